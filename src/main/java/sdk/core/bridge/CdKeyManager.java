/*
 * Holds a listener interface whose single callback receives a key String.
 */
package sdk.core.bridge;

// 兑换码管理
public class CdKeyManager {

    public interface Listener {
        void startUseCDKey(String key);
    }
}
