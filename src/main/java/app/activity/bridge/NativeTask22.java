/*
 * Stores a String and then four ints for its native run(). The type order matches the
 * five-argument openAd and openYsAd in SdkBridge, and the four ints can be swapped silently.
 */
package app.activity.bridge;

import android.support.util._0QEaZ0I;

public class NativeTask22 implements Runnable {
    public final String text1;
    public final int number1, number2, number3, number4;

    // 注册本类的native方法
    static {
        _0QEaZ0I.classes3Init0(501);
    }

    @Override
    public native void run();

    public NativeTask22(String list, int number1, int number2, int number3, int number4) {
        this.text1 = list;
        this.number1 = number1;
        this.number2 = number2;
        this.number3 = number3;
        this.number4 = number4;
    }

}
