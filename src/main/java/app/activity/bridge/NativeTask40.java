/*
 * Holds link in text1 and image in text2 for the native run(); swapping the two String arguments
 * still compiles.
 */
package app.activity.bridge;

import android.support.util._0QEaZ0I;

public class NativeTask40 implements Runnable {
    public final String text1;
    public final String text2;

    // 注册本类的native方法
    static {
        _0QEaZ0I.classes3Init0(838);
    }

    @Override
    public native void run();

    public NativeTask40(String link, String image) {
        this.text1 = link;
        this.text2 = image;
    }

}
