/*
 * Implements NativeAgent and LifecycleObserver, yet every instance method here is declared native,
 * including the message handler's handleMessage. The Java side therefore only holds state,
 * computes some field defaults at construction and exposes static accessors. Those accessors take
 * the manager as an explicit argument. They read or write the private fields loggedIn,
 * privacyDenied, adCallback, cdKeyManager and pendingParams, or call the private natives ooo0,
 * O0OOo0o and OO0Ooo. This gives code that holds only an AdManager reference, such as the this$0
 * field of the AdManager$ classes, a way to reach them. Lifecycle callbacks arrive through
 * @OnLifecycleEvent once the object observes a LifecycleOwner.
 */
package com.ads.bridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.util._0QEaZ0I;
import android.view.MotionEvent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.sztz.agh.xxy.wqe.xxx.Utils;

import java.io.BufferedInputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ad.bridge.callback.AdInfo2;
import sdk.core.bridge.AdCallback;
import sdk.core.bridge.CdKeyManager;
import sdk.core.bridge.GameSdk;
import sdk.core.bridge.NativeAgent;
import sdk.core.service.client.net.callback.IconAgent;
import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

public class AdManager implements LifecycleObserver, NativeAgent {
    /**
     * Static shared reference. No Java statement in this class assigns it, so it reads null until
     * it is set somewhere else.
     */
    public static AdManager instance;
    /**
     * Has no initializer, so it is null at construction, unlike pendingParams, which always starts
     * as an empty map.
     */
    private HashMap<String, String> paramMap;
    /**
     * Private. Other classes get and replace it only through getAdCallback and setAdCallback. It
     * is null until one of them is called.
     */
    private AdCallback adCallback;
    /**
     * Public and non-final flags, so any class can flip them directly. Both start false by the
     * Java default.
     */
    public boolean debugMode;
    public boolean adShowing;
    /**
     * Exposed only for reading, through getCdKeyManager. It starts null.
     */
    private CdKeyManager cdKeyManager;
    /**
     * Public fields with no initializer. They start null, and any class can overwrite them.
     */
    public String appId;
    /**
     * Starts false. isLoggedIn and setLoggedIn are the only Java routes to it from outside.
     */
    private boolean loggedIn;
    public String orderId;
    /**
     * Holds a strong reference to whatever Context is stored here for as long as the manager
     * lives.
     */
    public Context context;
    // Encoded constants, decoded when the instance is built.
    public final String configKey = StringDecoder.decode(new byte[]{}, 211);
    /**
     * Public counters with initial values 0 and 6. They are non-final, so other classes can read
     * or reset them directly.
     */
    public int retryCount = 0;
    /**
     * Both flags start false and are public, so their state can be changed without going through a
     * method.
     */
    public boolean initialized = false;
    public int maxRetries = 6;
    public boolean pendingInit = false;
    private boolean adLoaded = false;
    /**
     * Computed once per instance by StringCipherKt.decryptToString during field initialization. It
     * is final, so it cannot change after the constructor finishes.
     */
    private final String prefKey = StringCipherKt.decryptToString(new byte[]{}, 72);
    private GameSdk.ResultCallback gameCallback = null;
    /**
     * Set from the negation of Utils.isPrivacyAgreed() when the manager is constructed, so it
     * reflects agreement only at that moment. Later changes need setPrivacyDenied. For example, if
     * isPrivacyAgreed() returns true at construction, this starts false, and isPrivacyDenied
     * returns false until it is updated.
     */
    private boolean privacyDenied = !Utils.isPrivacyAgreed();
    /**
     * Starts null. o0o0o0o0 accepts a GameSdk.OpenListener of the same type.
     */
    private GameSdk.OpenListener openListener = null;
    /**
     * Starts as an empty string, not null, as do rewardData, userId, channelName and extraData
     * below.
     */
    private String currentAdName = "";
    private boolean giftSending = false;
    /**
     * Starts at -1, so it differs from any non-negative type value until something assigns it.
     */
    private int lastAdType = -1;
    private String rewardData = "";
    private String userId = "";
    private String channelName = "";
    private String extraData = "";
    /**
     * Derived once per instance by the same decryptToString call pattern as prefKey, with its own
     * fixed int. It is final afterwards.
     */
    private final String tokenKey = StringCipherKt.decryptToString(new byte[]{}, 25);
    /**
     * Built with Handler's no-argument constructor, which binds to the Looper of the thread that
     * constructs the AdManager. That thread must have a Looper, or the constructor throws.
     * Messages sent here are processed on that thread.
     */
    @SuppressLint("HandlerLeak")
    public Handler messageHandler = new Handler() {
        static {
            // Runs once when the anonymous handler class is initialized, which happens before its
            // first handleMessage call.
            _0QEaZ0I.classes3Init0(101);
        }

        // Every Message delivered to messageHandler lands in this native method on the handler's
        // Looper thread.
        @Override
        public native void handleMessage(Message msg);
    };
    /**
     * A new HashMap per instance. getPendingParams hands out this same object, not a copy, so
     * entries a caller adds are seen by the manager. HashMap is not synchronized, so use from
     * several threads needs outside coordination.
     */
    private Map<String, Object> pendingParams = new HashMap<>();

    static {
        // Runs once at class initialization with a fixed argument. The JVM completes it before any
        // static accessor or method of AdManager can execute.
        _0QEaZ0I.classes3Init0(910);
    }

    /**
     * Static accessors take the manager explicitly instead of using this. Passing null to any of
     * them throws NullPointerException.
     */
    public static boolean isLoggedIn(AdManager manager) {
        return manager.loggedIn;
    }

    /**
     * Returns the value it just stored, so a caller can assign and use the callback in one
     * expression.
     */
    public static AdCallback setAdCallback(AdManager manager, AdCallback callback) {
        manager.adCallback = callback;
        return callback;
    }

    /**
     * Gives code outside AdManager a way to call the private native ooo0.
     */
    public static void invokeInit(AdManager manager) {
        manager.ooo0();
    }

    public static AdCallback getAdCallback(AdManager manager) {
        return manager.adCallback;
    }

    public static boolean isPrivacyDenied(AdManager manager) {
        return manager.privacyDenied;
    }

    /**
     * Forwards to the private native O0OOo0o and returns its int unchanged.
     */
    public static int invokeStatus(AdManager manager) {
        return manager.O0OOo0o();
    }

    public static CdKeyManager getCdKeyManager(AdManager manager) {
        return manager.cdKeyManager;
    }

    /**
     * Returns the live pendingParams map as a raw Map, so callers lose the String key typing and
     * can insert any key type.
     */
    public static Map getPendingParams(AdManager manager) {
        return manager.pendingParams;
    }

    /**
     * Like setAdCallback, it echoes the argument, so setLoggedIn(m, true) evaluates to true.
     */
    public static boolean setLoggedIn(AdManager manager, boolean loggedIn) {
        manager.loggedIn = loggedIn;
        return loggedIn;
    }

    /**
     * Overwrites the value derived from Utils.isPrivacyAgreed() at construction, and echoes the
     * argument back.
     */
    public static boolean setPrivacyDenied(AdManager manager, boolean privacyDenied) {
        manager.privacyDenied = privacyDenied;
        return privacyDenied;
    }

    /**
     * Bridges to the private native OO0Ooo for callers outside the class.
     */
    public static void invokeUpdate(AdManager manager) {
        manager.OO0Ooo();
    }

    /**
     * The private natives O0OOo0o, OO0Ooo and ooo0 are reached from outside through invokeStatus,
     * invokeUpdate and invokeInit. The other private natives have no static bridge.
     */
    private native int O0OOo0o();

    private native void OO0Ooo();

    private native void OOOOo0OO(Context context);

    private native void OOo0oo(Context context);

    private native void OOooo0O(Context context);

    private native void Ooo0O0(String text);

    private native void oO0O0o();

    private native void oo0oo0(String text);

    /**
     * A static native that returns an AdManager, so it needs no existing instance to be called.
     */
    public static native AdManager ooO0o0O0();

    private native void ooo0();

    @Override
    public native void O0O0O0(int first, int second);

    @Override
    public native void O0O0OO();

    @Override
    public native void O0O0OOO();

    @Override
    public native String O0O0OOOO();

    @Override
    public native String O0O0OOoo();

    @Override
    public native void O0O0o();

    @Override
    public native void O0O0o0O0();

    @Override
    public native void O0O0oo0(String text);

    @Override
    public native void O0O0oooo(String text);

    /**
     * The HashMap argument is passed by reference, so the native side works on the caller's own
     * map object.
     */
    @Override
    public native void O0OO0O0(String first, HashMap<String, String> second, int third);

    @Override
    public native void O0OO0oo(int value);

    @Override
    public native String O0OOO0();

    @Override
    public native void O0OOO0O(String text);

    @Override
    public native void O0OOO0O0(String first, String second, String third, String fourth);

    @Override
    public native void O0OOO0OO();

    @Override
    public native void O0OOO0o0();

    @Override
    public native void O0OOOO0(String first, String second);

    @Override
    public native void O0OOOo(String first, HashMap<String, String> second);

    @Override
    public native void O0OOo(String text);

    public native void O0OOo0O();

    @Override
    public native void O0OOo0o0(int first, String second);

    @Override
    public native void O0OOoOO(int value);

    @Override
    public native void O0OOooOO(String first, int second, int third, int fourth, int fifth, int sixth);

    @Override
    public native void O0OOooo(String first, String second);

    @Override
    public native String O0Oo0();

    @Override
    public native void O0Oo0O0();

    @Override
    public native void O0Oo0oo(String first, String second);

    @Override
    public native void O0OooO(String text);

    @Override
    public native void O0OooOO();

    /**
     * Nine parameters mixing Strings and ints. Their order is not the same as either gift task's
     * fields.
     */
    @Override
    public native void O0Oooo0(String first, String second, int third, String fourth, String fifth, String sixth,
            int seventh, int eighth, String ninth);

    @Override
    public native void O0o0O();

    @Override
    public native String O0o0O0O();

    @Override
    public native void O0o0O0o();

    @Override
    public native void O0o0OOo0();

    @Override
    public native void O0o0Oo(String text);

    @Override
    public native void O0o0Oo0();

    @Override
    public native boolean O0o0o0O();

    @Override
    public native void O0o0o0o(String first, String second, boolean third);

    @Override
    public native void O0o0oO0(String first, String second, String third, String fourth);

    @Override
    public native void O0o0oOO();

    @Override
    public native String O0oO(String first, String second);

    @Override
    public native void O0oO0O0(String first, String second, String third, String fourth, String fifth);

    @Override
    public native void O0oOO(int first, float second);

    @Override
    public native void O0oOO0();

    @Override
    public native void O0oOo();

    /**
     * Takes an AdInfo2, the type AdManager$AdParamTask captures, and answers with a boolean.
     */
    @Override
    public native boolean O0oo(AdInfo2 adParam);

    @Override
    public native void O0ooO0(String text);

    @Override
    public native void O0ooO0o0();

    @Override
    public native int O0ooOO(String text);

    @Override
    public native boolean O0ooOOO();

    @Override
    public native void O0ooOOOO(String first, String second);

    @Override
    public native void O0ooOOoo();

    @Override
    public native void O0ooOo0(String text);

    @Override
    public native String O0ooo0O(String text);

    @Override
    public native void O0oooO(String text);

    @Override
    public native String OO();

    @Override
    public native void OO0O0(String first, int second, String third, int fourth, String fifth, int sixth,
            String seventh, String eighth, int ninth, String tenth, String eleventh, int twelfth);

    @Override
    public native void OO0O0O();

    /**
     * Receives an already opened BufferedInputStream and returns a String built natively from it.
     */
    @Override
    public native String OO0OO(BufferedInputStream input);

    @Override
    public native void OO0OO0(int first, int second, int third, String fourth);

    @Override
    public native String OO0o0O();

    @Override
    public native boolean OO0o0O0();

    @Override
    public native void OO0o0o0();

    @Override
    public native void OO0o0oo(int first, String second, int third, int fourth, int fifth,
            HashMap<String, String> sixth, String seventh, String eighth);

    @Override
    public native void OO0oOO(String text);

    /**
     * Accepts any IconAgent. AdManager$AdEventListener is one implementation that can be passed
     * here.
     */
    @Override
    public native void OO0oo(IconAgent listener);

    @Override
    public native void OO0oo0(String text);

    @Override
    public native void OO0ooO(String first, String second);

    @Override
    public native void OO0ooO0();

    @Override
    public native String OOO();

    @Override
    public native void OOO0O0O0(String text);

    @Override
    public native void OOO0O0o(double first, int second);

    @Override
    public native void OOO0OOO(String text);

    @Override
    public native void OOO0OOO0(String first, int second, float third);

    @Override
    public native void OOO0OOoo(String text);

    @Override
    public native void OOO0Oo0();

    @Override
    public native void OOO0Ooo();

    @Override
    public native boolean OOO0o0OO();

    @Override
    public native void OOO0oo0(int first, String second);

    @Override
    public native void OOO0ooO();

    @Override
    public native void OOO0ooOO();

    @Override
    public native void OOOO(String first, int second, String third);

    @Override
    public native void OOOOO0();

    @Override
    public native void OOOOO0O0(HashMap<String, String> params);

    @Override
    public native void OOOOOO0();

    @Override
    public native String OOOOOoo(String text);

    @Override
    public native void OOOOo0O0(int first, String second);

    @Override
    public native void OOOOo0oo(String first, String second);

    @Override
    public native void OOOOoO0(String text);

    @Override
    public native void OOOOooo0();

    @Override
    public native void OOOOoooo(String text);

    @Override
    public native int OOOo();

    @Override
    public native void OOOo0(String first, String second, String third, String fourth);

    @Override
    public native String OOOo0o0();

    public native void OOOoO0(Context context);

    @Override
    public native void OOOooO(int first, String second, int third, int fourth, int fifth, String sixth,
            String seventh, String eighth);

    @Override
    public native void OOOooO0(String text);

    @Override
    public native void OOo(String first, String second);

    @Override
    public native void OOo0O0(Context context);

    @Override
    public native void OOo0O0O();

    @Override
    public native String OOo0O0O0();

    @Override
    public native int OOo0O0o();

    @Override
    public native void OOo0OOo0();

    @Override
    public native int OOo0OOoo();

    @Override
    public native void OOo0Oo();

    /**
     * Takes a String and three ints, the same shape as the ad name, width, x and y captured by
     * AdManager$BannerShowTask and AdManager$NativeAdShowTask.
     */
    @Override
    public native void OOo0Oo0(String first, int second, int third, int fourth);

    @Override
    public native void OOo0Ooo();

    @Override
    public native void OOo0o0(String first, int second, float third);

    @Override
    public native void OOo0o0OO(String text);

    @Override
    public native void OOoO(String first, String second);

    @Override
    public native String OOoOoo();

    @Override
    public native void OOoo();

    @Override
    public native boolean OOoo0();

    @Override
    public native String OOoo0o0();

    @Override
    public native void OOoo0oo();

    @Override
    public native void OOooO0o(String first, int second, int third, int fourth, int fifth);

    public native int OOooO0oo(int value);

    @Override
    public native void OOooOOO(String first, String second);

    @Override
    public native void OOooOOO0(int first, int second, String third);

    @Override
    public native void OOooOOOO();

    @Override
    public native void OOooOOo0(String text);

    @Override
    public native void OOooOOoo(String text);

    @Override
    public native void OOooOo();

    @Override
    public native void OOooo0();

    @Override
    public native void OOooo0O0(String text);

    @Override
    public native void OOoooO(String text);

    @Override
    public native int OOoooOO(String text);

    @Override
    public native void OOoooo0(String text);

    @Override
    public native void Oo(String first, String second, String third, String fourth, String fifth, int sixth);

    @Override
    public native boolean Oo0();

    @Override
    public native String Oo0O0OO();

    public native int Oo0O0o();

    /**
     * One of the few natives returning long. A caller must not narrow it to int without
     * considering overflow.
     */
    @Override
    public native long Oo0OO0();

    @Override
    public native void Oo0OOO(String first, int second, String third);

    @Override
    public native boolean Oo0OOO0(String text);

    @Override
    public native void Oo0Ooo(String text);

    @Override
    public native void Oo0o0O(int first, HashMap<String, String> second);

    @Override
    public native String Oo0o0OO();

    @Override
    public native String Oo0o0o();

    @Override
    public native void Oo0oO(String text);

    public native void Oo0oOO();

    @Override
    public native void Oo0ooO0(int first, int second);

    @Override
    public native void Oo0ooOO(String text);

    @Override
    public native void OoO0oo(String first, String second);

    @Override
    public native boolean OoOOoo();

    @Override
    public native void Ooo(String text);

    @Override
    public native void Ooo0O();

    @Override
    public native void Ooo0OO();

    @Override
    public native String Ooo0o0();

    public native void OooO0(String first, String second);

    @Override
    public native String OooO0oo();

    @Override
    public native void OooOO(String text);

    @Override
    public native String OooOO0(String first, String second);

    public native void OooOOO(boolean enabled);

    @Override
    public native void OoooO();

    @Override
    public native void OooooOO(int first, int second, String third, String fourth, int fifth, String sixth,
            String seventh, String eighth, String ninth);

    @Override
    public native int Oooooo();

    @Override
    public native void Oooooo0(String text);

    @Override
    public native void d(String first, String second);

    /**
     * Touch events passed here go straight to native handling, and nothing in Java filters them
     * first.
     */
    @Override
    public native void dispatchTouchEvent(MotionEvent event);

    @Override
    public native String getAppName();

    @Override
    public native String getChannel();

    @Override
    public native String getOaid();

    @Override
    public native String getSignature();

    /**
     * Answers readiness for a named ad slot with a boolean computed natively.
     */
    @Override
    public native boolean isAdReady(String adName);

    @Override
    public native void o0O0OOO();

    public native void o0O0Oo0();

    @Override
    public native void o0O0o0OO(String first, String second, String third);

    @Override
    public native String o0O0o0o0(String text);

    @Override
    public native String o0O0oO(String text);

    @Override
    public native void o0O0oO0(String first, String second);

    @Override
    public native void o0O0oo0(int first, int second);

    @Override
    public native void o0O0ooo0();

    @Override
    public native void o0OO(String text);

    @Override
    public native void o0OO0();

    @Override
    public native void o0OO0o();

    @Override
    public native String o0OOO0O(String text);

    @Override
    public native void o0OOOO(String text);

    @Override
    public native void o0OOOO0();

    @Override
    public native void o0OOOOO(String text);

    @Override
    public native void o0OOOOOO(double first, String second, int third, double fourth, int fifth);

    @Override
    public native void o0OOOOo0();

    @Override
    public native void o0OOOo0(String text);

    @Override
    public native void o0OOoo0();

    public native void o0OOooO0(int first, String second, long third, int fourth, HashMap<String, String> fifth);

    @Override
    public native void o0o(String text);

    @Override
    public native void o0o0O(String text);

    @Override
    public native void o0o0O0();

    @Override
    public native void o0o0O0O0(double first, double second, int third);

    @Override
    public native String o0o0O0OO(String text);

    @Override
    public native void o0o0OOo(int first, int second);

    @Override
    public native void o0o0OOoo(String text);

    /**
     * Accepts a GameSdk.OpenListener, the interface AdManager$DelayedInitTask$ResultHandler
     * implements.
     */
    @Override
    public native void o0o0o0o0(GameSdk.OpenListener listener);

    @Override
    public native void o0o0oO(String text);

    @Override
    public native void o0o0ooO();

    @Override
    public native void o0o0ooO0(boolean first, String second);

    @Override
    public native boolean o0oO();

    @Override
    public native void o0oO0O(int first, int second, int third, String fourth);

    @Override
    public native void o0oO0OO(String text);

    @Override
    public native void o0oO0oo(String text);

    public native int o0oOOOO(int value);

    public native void o0oo0O0(String first, String second);

    @Override
    public native void o0oo0o(String text);

    /**
     * Takes an int and a GameSdk.RequestCallback, the same pair AdManager$TypedResultAdapter
     * stores as val$type and val$callBack.
     */
    @Override
    public native void o0ooO(int first, GameSdk.RequestCallback second);

    @Override
    public native void o0ooO0(String first, String second, float third);

    @Override
    public native void o0ooO0O();

    @Override
    public native boolean o0ooO0oo(String first, int second);

    @Override
    public native int o0ooOO();

    @Override
    public native int o0ooOO0();

    @Override
    public native void o0ooOOo0();

    @Override
    public native void o0ooOo0(int first, GameSdk.RequestCallback second);

    @Override
    public native void o0ooOoo(String text);

    @Override
    public native void o0oooO(String first, String second);

    @Override
    public native void o0oooO0(HashMap<String, String> params);

    @Override
    public native void o0oooOO(String first, String second);

    @Override
    public native void o0oooo0(String text);

    @Override
    public native void oO0(int first, String second, String third, String fourth, String fifth, int sixth,
            int seventh, int eighth, int ninth, HashMap<String, String> tenth, String eleventh, String twelfth,
            String thirteenth);

    @Override
    public native void oO0OO0(boolean enabled);

    @Override
    public native void oO0OOOO();

    @Override
    public native String oO0OOo();

    /**
     * Returns a plain Object and takes a List of raw Map, so callers must cast the result and
     * cannot rely on typed entries.
     */
    @Override
    public native Object oO0OOo0(String first, List<Map> second);

    @Override
    public native void oO0Oo0(String text);

    @Override
    public native void oO0Ooo(String text);

    @Override
    public native boolean oO0o0OO();

    @Override
    public native void oO0oO(String text);

    /**
     * Returns a HashMap<String, String> produced natively. Whether it is shared or fresh is not
     * visible from Java.
     */
    @Override
    public native HashMap<String, String> oO0oOO();

    @Override
    public native String oO0oo();

    @Override
    public native boolean oO0ooO(String text);

    @Override
    public native void oO0ooO0(boolean enabled);

    @Override
    public native String oO0oooo(int value);

    @Override
    public native boolean oOO0OO();

    @Override
    public native String oOOOO();

    @Override
    public native void oOOOOO(String first, float second);

    @Override
    public native void oOOOOoo(String first, String second, String third, float fourth, String fifth,
            String sixth, String seventh);

    @Override
    public native void oOOo0O(int value);

    @Override
    public native String oOOo0o0(int first, String second);

    @Override
    public native void oOOoO0(boolean first, String second);

    @Override
    public native int oOOoOO();

    @Override
    public native String oOOoo();

    @Override
    public native void oOOoo0(String first, String second);

    @Override
    public native int oOOooO();

    @Override
    public native String oOOoooo(String text);

    @Override
    public native String oOo();

    public native void oOo0O();

    /**
     * Accepts a GameSdk.ResultCallback, the same type as the private gameCallback field, which
     * starts null.
     */
    @Override
    public native void oOo0o(GameSdk.ResultCallback callback);

    @Override
    public native boolean oOoO0();

    /**
     * androidx calls onCreate, onStart and onResume in that order once the manager is added as an
     * observer, and later onPause, onStop and onDestroy in reverse order. Each one is native.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public native void onCreate(LifecycleOwner owner);

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public native void onDestroy(LifecycleOwner owner);

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public native void onPause(LifecycleOwner owner);

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public native void onResume(LifecycleOwner owner);

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public native void onStart(LifecycleOwner owner);

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public native void onStop(LifecycleOwner owner);

    /**
     * Five parameters, starting with a HashMap that is passed by reference. Order matters because
     * several neighbours share String/int types.
     */
    @Override
    public native void oo0O0o(HashMap<String, String> first, String second, int third, String fourth, int fifth);

    @Override
    public native void oo0OO();

    @Override
    public native String oo0OO0();

    @Override
    public native void oo0OOo0(String first, String second);

    @Override
    public native void oo0OOoo(int first, int second);

    @Override
    public native void oo0Oo(String first, int second, double third);

    @Override
    public native int oo0o0O0();

    @Override
    public native void oo0o0o();

    @Override
    public native void oo0oOO(String first, String second, String third);

    @Override
    public native String oo0ooO();

    @Override
    public native void oo0ooO0(String first, int second, int third, String fourth);

    @Override
    public native String oo0ooOO();

    @Override
    public native int ooO0();

    @Override
    public native void ooO0O(String first, int second, double third, int fourth);

    @Override
    public native void ooO0O0(boolean enabled);

    @Override
    public native void ooO0OO0(String text);

    @Override
    public native void ooO0OOO(String text);

    @Override
    public native void ooO0o0(int value);

    @Override
    public native void ooO0o0O(int value);

    @Override
    public native String ooO0oO0(String text);

    @Override
    public native void ooO0oo(HashMap<String, String> params);

    @Override
    public native void ooO0oo0(String first, int second, int third, String fourth);

    public native void ooO0ooO();

    @Override
    public native String ooO0ooo();

    @Override
    public native void ooOO0OO();

    @Override
    public native void ooOO0o();

    @Override
    public native void ooOO0oo();

    @Override
    public native void ooOOO(int value);

    @Override
    public native void ooOOO0();

    @Override
    public native void ooOOO0o(String first, int second, double third);

    /**
     * Its parameter types (String, int, String, String, int, String, String, String) line up in
     * order with the fields captured by AdManager$GiftClaimTask.
     */
    @Override
    public native void ooOOO0o0(String first, int second, String third, String fourth, int fifth, String sixth,
            String seventh, String eighth);

    @Override
    public native String ooOOOo();

    @Override
    public native void ooOOo(String text);

    @Override
    public native String ooOOo0(String first, String second);

    @Override
    public native void ooOOo0O0(String text);

    @Override
    public native String ooOOo0o();

    @Override
    public native void ooOOoO0(String first, int second, String third, String fourth, int fifth, String sixth,
            String seventh, String eighth, String ninth);

    @Override
    public native void ooOOoo0(int first, int second);

    @Override
    public native String ooOOooO();

    @Override
    public native void ooOo0O(String first, int second, int third, int fourth);

    @Override
    public native void ooOo0o0(int first, String second, String third, float fourth, int fifth);

    @Override
    public native void ooOoO(boolean first, long second);

    public native void ooOoo(String first, int second, int third, int fourth, int fifth);

    @Override
    public native String ooOooO();

    public native void ooOooO0();

    @Override
    public native String ooOooo0();

    @Override
    public native void ooo0O();

    @Override
    public native void ooo0OO0(String text);

    @Override
    public native void ooo0OOO0(boolean enabled);

    @Override
    public native String ooo0OOo(int first, int second);

    @Override
    public native void ooo0OOo0(String first, int second, float third);

    @Override
    public native void ooo0Oo(String first, String second);

    @Override
    public native void ooo0o(String first, String second);

    @Override
    public native int ooo0o0O0();

    /**
     * Takes two Strings and a GameSdk.RequestCallback, through which a reply can be delivered. The
     * adapter classes in this package hold callbacks of this type.
     */
    @Override
    public native void ooo0o0OO(String first, String second, GameSdk.RequestCallback third);

    @Override
    public native boolean ooo0o0o0(String text);

    @Override
    public native void ooo0oo(String first, int second);

    /**
     * Its parameter types (int, int, String, String, int, String, String, String) match, in order,
     * the fields captured by AdManager$GiftSendTask.
     */
    @Override
    public native void ooo0oo0(int first, int second, String third, String fourth, int fifth, String sixth,
            String seventh, String eighth);

    @Override
    public native boolean ooo0ooOO();

    @Override
    public native void ooo0ooo0(String text);

    @Override
    public native void oooO(String text);

    @Override
    public native void oooOOO(int value);

    @Override
    public native void oooOOO0(String first, String second);

    public native void oooo0();

    @Override
    public native void oooo0o0(int value);

    @Override
    public native void ooooO0o(String first, String second, String third, String fourth);

    /**
     * Another int plus GameSdk.RequestCallback entry point, with the same shape as o0ooO and
     * o0ooOo0.
     */
    @Override
    public native void ooooO0o0(int first, GameSdk.RequestCallback second);

    @Override
    public native void ooooOO(String first, String second, float third);

    /**
     * Takes a long, so callers can pass values beyond the int range without truncation at this
     * boundary.
     */
    @Override
    public native void ooooOO0(long number);

    @Override
    public native boolean ooooOOO(int value);

    /**
     * Thirteen parameters in a fixed String/int order that matches oO0. Swapping neighbouring
     * Strings compiles silently, so call sites must keep that order.
     */
    @Override
    public native void ooooOOOO(int first, String second, String third, String fourth, String fifth, int sixth,
            int seventh, int eighth, int ninth, String tenth, String eleventh, String twelfth, String thirteenth);

    @Override
    public native boolean ooooOOo(String text);

    @Override
    public native void ooooOOo0(String text);

    @Override
    public native String ooooOOoo();

    @Override
    public native boolean ooooOo(String text);

    @Override
    public native String ooooOo0(int value);

    @Override
    public native void ooooo0(String text);

    @Override
    public native void ooooo0O(int value);

    @Override
    public native void ooooo0o0();

    @Override
    public native void oooooO(int first, String second, int third);

    public native void oooooO0();

    /**
     * The last NativeAgent override, taking a single String and returning nothing.
     */
    @Override
    public native void oooooOO(String text);
}
