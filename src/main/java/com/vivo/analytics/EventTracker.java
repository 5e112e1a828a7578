/*
 * Exposes the AnalyticsApi surface, covering lifecycle hooks, page and level tracking, account
 * sign-in, payments, item use and uploads, with every method declared native so that no behavior
 * lives in Java. The static block runs _0QEaZ0I.classes3Init0(440) once when the class is
 * initialized. The JVM guarantees that this happens before any of these methods, static or
 * instance, can be called.
 */
package com.vivo.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.util._0QEaZ0I;

import java.util.HashMap;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

import sdk.analytics.api.AnalyticsApi;
import app.sdk.core.api.registry.callback.DnaCallback;

public class EventTracker extends AnalyticsApi {
    static {
        _0QEaZ0I.classes3Init0(440);
    }

    @Override
    public native boolean init(Context context);

    @Override
    public native void setOpenGLContext(GL10 gl10);

    @Override
    public native void setPlayerLevel(int i);

    @Override
    public native void onPageStart(String s);

    @Override
    public native void onPageEnd(String s);

    @Override
    public native void setAccountId(String s);

    @Override
    public native void applicationAttachBaseContext(Application application);

    @Override
    public native void applicationOnCreate(Application application);

    @Override
    public native void onActivityResult(Activity activity, int i, int i1, Intent intent);

    @Override
    public native void onCreate(Activity activity);

    @Override
    public native void onResume(Activity activity);

    @Override
    public native void onPause(Activity activity);

    @Override
    public native void onDestroy(Activity activity);

    @Override
    public native void setDebugMode(boolean b);

    @Override
    public native void setDNAnalyticsInitCallBack(DnaCallback dnaCallback);

    @Override
    public native void event(Context context, String s);

    @Override
    public native void event(Context context, String s, String s1);

    @Override
    public native void event(Context context, String s, HashMap<String, String> hashMap);

    @Override
    public native void eventValue(Context context, String s, HashMap<String, String> hashMap, int i);

    @Override
    public native void profileSignIn(String s);

    @Override
    public native void profileSignIn(String s, String s1);

    @Override
    public native void profileSignOff();

    @Override
    public native void startLevel(String s);

    @Override
    public native void finishLevel(String s, String s1);

    @Override
    public native void failLevel(String s, String s1);

    @Override
    public native void pay(double v, double v1, int i);

    @Override
    public native void pay(double v, String s, int i, double v1, int i1);

    @Override
    public native void use(String s, int i, double v);

    @Override
    public native void buy(String s, int i, double v);

    @Override
    public native void bonus(double v, int i);

    @Override
    public native void bonus(String s, int i, double v, int i1);

    /**
     * Both upload methods take HashMap<String, Object> values, unlike the event methods, whose
     * maps hold only strings.
     */
    @Override
    public native void crashUpload(String s, HashMap<String, Object> hashMap);

    @Override
    public native void realTimeUpload(String s, HashMap<String, Object> hashMap);

    /**
     * Unlike the overridden event methods, it is static, so it can be called without an instance,
     * and it accepts any Map, not only a HashMap.
     */
    public static native void trackEvents(String s, Map<String, Object> map);

    @Override
    public native void trackCommonParameter(Map<String, Object> map);

    @Override
    public native void trackCustomParameter(String s);
}
