/*
 * Holds a listener whose single callback reports one boolean result.
 */
package sdk.core.bridge;

// 状态查询
public class StateChecker {

    public interface ResponseListener {
        void onResponse(boolean result);
    }
}
