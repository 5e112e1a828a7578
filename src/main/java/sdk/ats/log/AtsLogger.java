/*
 * Declares a logging interface tagged with the ATSApi name alog, each method bearing a numeric
 * ATSMethod code. The codes skip 2 and 12, so each number is assigned by hand rather than
 * following declaration order.
 */
package sdk.ats.log;

import android.content.Context;

import com.bytedance.sdk.openadsdk.ats.ATSApi;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;

import org.json.JSONObject;

@ATSApi("alog")
public interface AtsLogger {

    @ATSMethod(1)
    void init(Context context, JSONObject config);

    @ATSMethod(3)
    void upload();

    @ATSMethod(4)
    void setLevel(int v);

    @ATSMethod(5)
    void uploadFile(Context context, String tag, String completedDirPath);

    @ATSMethod(6)
    void setTag(String tag);

    @ATSMethod(7)
    void flush();

    @ATSMethod(8)
    void logInfo(String tag, String msg);

    @ATSMethod(9)
    void logDebug(String tag, String msg);

    @ATSMethod(10)
    void logWarn(String tag, String msg);

    @ATSMethod(11)
    void logTrace(String tag, String msg);

    /**
     * Unlike logInfo, the message comes before the tag here and in logDebugWithCause.
     */
    @ATSMethod(13)
    void logInfoWithCause(String msg, String tag, Throwable throwable);

    @ATSMethod(14)
    void logCritical(String tag, String msg);

    @ATSMethod(15)
    void logDebugWithCause(String msg, String tag, Throwable th);

    @ATSMethod(16)
    void logErrorWithCause(String msg, Throwable th);

    @ATSMethod(17)
    void close();
}
