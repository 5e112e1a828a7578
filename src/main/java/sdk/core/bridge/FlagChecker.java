/*
 * Holds a nested ResponseListener interface that declares no methods at all.
 */
package sdk.core.bridge;

// 开关查询
public class FlagChecker {

    public interface ResponseListener {
    }
}
