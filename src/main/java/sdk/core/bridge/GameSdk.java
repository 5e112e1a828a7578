/*
 * Groups three callback interfaces; only OpenListener declares methods, and both of them receive a
 * loaded flag and a data String.
 */
package sdk.core.bridge;

// 游戏SDK
public class GameSdk {

    public interface ResultCallback {
    }

    public interface OpenListener {
        void onFail(boolean loaded, String data);

        void onSuccess(boolean loaded, String data);
    }

    public interface RequestCallback {
    }
}
