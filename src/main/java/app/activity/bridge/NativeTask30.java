/*
 * Holds a String and four ints, assigned in constructor order, for its native run(); like
 * NativeTask22, it has the shape of the five-argument openAd and openYsAd.
 */
package app.activity.bridge;

import android.support.util._0QEaZ0I;

public class NativeTask30 implements Runnable {
    public final String text1;
    public final int number1, number2, number3, number4;

    // 注册本类的native方法
    static {
        _0QEaZ0I.classes3Init0(552);
    }

    @Override
    public native void run();

    public NativeTask30(String text1, int number1, int number2, int number3, int number4) {
        this.text1 = text1;
        this.number1 = number1;
        this.number2 = number2;
        this.number3 = number3;
        this.number4 = number4;
    }

}
