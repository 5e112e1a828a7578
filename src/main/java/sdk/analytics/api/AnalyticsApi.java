/*
 * Adds to the agent base the statistics calls, all left abstract for a concrete agent to
 * implement. They cover Application attach and create hooks, an OpenGL context, debug mode and an
 * init callback, and account id, sign-in and sign-off. They also cover page start and end, player
 * level and game level start, finish and failure, item use, purchase and bonus, and valued events.
 * Finally they cover crash and real-time uploads and common or custom tracking parameters.
 */
package sdk.analytics.api;

import android.app.Application;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

import app.core.agent.BaseAgent;
import app.sdk.core.api.registry.callback.DnaCallback;

// 统计SDK接口
public abstract class AnalyticsApi extends BaseAgent {

    public abstract void setOpenGLContext(GL10 gl10);

    public abstract void setPlayerLevel(int level);

    public abstract void onPageStart(String pageName);

    public abstract void onPageEnd(String pageName);

    public abstract void setAccountId(String accountId);

    public abstract void applicationAttachBaseContext(Application application);

    public abstract void applicationOnCreate(Application application);

    public abstract void setDebugMode(boolean debug);

    public abstract void setDNAnalyticsInitCallBack(DnaCallback dnaCallback);

    public abstract void eventValue(Context context, String eventId, HashMap<String, String> params, int value);

    public abstract void profileSignIn(String userId);

    /**
     * This overload also names the provider the user signed in through.
     */
    public abstract void profileSignIn(String userId, String provider);

    public abstract void profileSignOff();

    public abstract void startLevel(String level);

    public abstract void finishLevel(String level, String result);

    public abstract void failLevel(String level, String reason);

    public abstract void use(String item, int num, double price);

    public abstract void buy(String item, int num, double price);

    public abstract void bonus(double coin, int trigger);

    /**
     * bonus has a coin form and an item form; both carry a trigger code.
     */
    public abstract void bonus(String item, int num, double price, int trigger);

    public abstract void crashUpload(String key, HashMap<String, Object> params);

    public abstract void realTimeUpload(String key, HashMap<String, Object> params);

    public abstract void trackCommonParameter(Map<String, Object> params);

    public abstract void trackCustomParameter(String param);
}
