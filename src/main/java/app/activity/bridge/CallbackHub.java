/*
 * Holds ResultCallback, whose one method receives networkOk and checkSign.
 */
package app.activity.bridge;

// 回调集合
public final class CallbackHub {

    public interface ResultCallback {
        void OOoooo0(boolean networkOk, String checkSign);
    }
}
