/*
 * Hands an error and its message to BaseAgent.logError, under the AdUtil tag.
 */
package app.ad.util2;

public class LogUtil {

    public static void error(String msg, Throwable e) {
        BaseAgent.logError(msg, e);
    }
}
