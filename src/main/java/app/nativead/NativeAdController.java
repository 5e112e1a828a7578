/*
 * Holds the ad state shared by this package's listener, observer and task classes through their
 * controller field. Static members (adData, loaded, tag) are common to every controller, while the
 * flags, counters, pending id list and two callbacks belong to each instance. Every method except
 * the constructor is native.
 */
package app.nativead;

import android.support.util._0QEaZ0I;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;
import ad.bridge.callback.AdInfo2;
import app.nativead.model.NativeAdData;

public class NativeAdController {
    /**
     * Static, so one NativeAdData and one loaded flag serve all controllers at once.
     */
    public static NativeAdData adData = null;
    public static boolean loaded = false;
    public static String tag;
    public String label;
    public boolean cancelled;
    public boolean ready;
    public boolean showing;
    public int retryCount;
    public int loadCount;
    public List<String> pendingIds;
    public Runnable onDismiss;
    public Runnable onLoaded;


    static {
        _0QEaZ0I.classes3Init0(180);
        tag = StringCipherKt.decryptToString(new byte[]{}, 16);
        new HashMap<>();
    }

    public final native void O0O0oooo();

    public native void o0oO0oo();

    public native void o0ooO0();
    public native void o0o0O0O0(int status);
    public NativeAdController() {
        this.label = StringDecoder.decode(new byte[]{}, 48);
        this.onLoaded = null;
        this.onDismiss = null;
        // Both counters start at 1, not 0; ready is not assigned here and keeps Java's default
        // false.
        this.retryCount = 1;
        this.loadCount = 1;
        this.showing = false;
        this.cancelled = false;
        // Starts empty rather than null, so callers can add ids without a null check.
        this.pendingIds = new ArrayList();

    }

    public final native void ooo0ooo0(String adUnitId);
    public final native void ooOOO0o0();

    public final native void ooOOoo0();


    public final native boolean ooo0OOo0();

    public final native boolean oo0OO(AdInfo2 ad);

    public final native void ooo0o0o0();

    public native void oO0ooO();

}
