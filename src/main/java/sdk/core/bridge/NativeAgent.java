/*
 * Declares the call surface a bridge implementation must provide: more than three hundred methods
 * covering lifecycle events, touch forwarding, app identity strings and many argument-only
 * requests. Every method is abstract with no default body, so an implementing class supplies all
 * of them, and adding one here breaks each implementer until it catches up. Parameters are
 * positional Strings, ints, floats, doubles, booleans and HashMaps with generic names, so the
 * order at each call site is the only guide to which value goes where. Results come back directly
 * as String, int, long, boolean or Object, or later through the GameSdk and IconAgent callback
 * types passed in.
 */
package sdk.core.bridge;

import android.content.Context;
import android.view.MotionEvent;

import androidx.lifecycle.LifecycleOwner;

import java.io.BufferedInputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ad.bridge.callback.AdInfo2;
import sdk.core.service.client.net.callback.IconAgent;

// SDK对接接口, implemented by com.ads.bridge.AdManager
public interface NativeAgent {

    /**
     * Several methods share this (int, int) parameter list, among them Oo0ooO0, o0O0oo0, oo0OOoo
     * and ooOOoo0; swapping the two ints or calling the wrong one of them still compiles.
     */
    void O0O0O0(int first, int second);

    void O0O0OO();

    void O0O0OOO();

    String O0O0OOOO();

    String O0O0OOoo();

    void O0O0o();

    void O0O0o0O0();

    void O0O0oo0(String text);

    void O0O0oooo(String text);

    void O0OO0O0(String first, HashMap<String, String> second, int third);

    void O0OO0oo(int value);

    String O0OOO0();

    void O0OOO0O(String text);

    void O0OOO0O0(String first, String second, String third, String fourth);

    void O0OOO0OO();

    void O0OOO0o0();

    void O0OOOO0(String first, String second);

    void O0OOOo(String first, HashMap<String, String> second);

    void O0OOo(String text);

    void O0OOo0o0(int first, String second);

    void O0OOoOO(int value);

    /**
     * Takes a String and then five ints; OOooO0o has the same shape with one int fewer.
     */
    void O0OOooOO(String first, int second, int third, int fourth, int fifth, int sixth);

    void O0OOooo(String first, String second);

    String O0Oo0();

    void O0Oo0O0();

    void O0Oo0oo(String first, String second);

    void O0OooO(String text);

    void O0OooOO();

    /**
     * Nine positional arguments, with ints in third, seventh and eighth place; neighbouring
     * Strings can be swapped without a compile error, so keep this order exactly.
     */
    void O0Oooo0(String first, String second, int third, String fourth, String fifth, String sixth, int seventh, int eighth, String ninth);

    void O0o0O();

    String O0o0O0O();

    void O0o0O0o();

    void O0o0OOo0();

    void O0o0Oo(String text);

    void O0o0Oo0();

    boolean O0o0o0O();

    void O0o0o0o(String first, String second, boolean third);

    void O0o0oO0(String first, String second, String third, String fourth);

    void O0o0oOO();

    String O0oO(String first, String second);

    void O0oO0O0(String first, String second, String third, String fourth, String fifth);

    void O0oOO(int first, float second);

    void O0oOO0();

    void O0oOo();

    /**
     * The only method taking an AdInfo2, and it answers synchronously with a boolean.
     */
    boolean O0oo(AdInfo2 adParam);

    void O0ooO0(String text);

    void O0ooO0o0();

    int O0ooOO(String text);

    boolean O0ooOOO();

    void O0ooOOOO(String first, String second);

    void O0ooOOoo();

    void O0ooOo0(String text);

    String O0ooo0O(String text);

    void O0oooO(String text);

    String OO();

    /**
     * Twelve positional arguments that alternate String and int irregularly; swapping two values
     * of the same type still compiles, so each call must follow this order.
     */
    void OO0O0(String first, int second, String third, int fourth, String fifth, int sixth, String seventh, String eighth, int ninth, String tenth, String eleventh, int twelfth);

    void OO0O0O();

    /**
     * The parameter type is BufferedInputStream, so a caller holding a plain InputStream must wrap
     * it before calling.
     */
    String OO0OO(BufferedInputStream input);

    void OO0OO0(int first, int second, int third, String fourth);

    String OO0o0O();

    boolean OO0o0O0();

    void OO0o0o0();

    void OO0o0oo(int first, String second, int third, int fourth, int fifth, HashMap<String, String> sixth, String seventh, String eighth);

    void OO0oOO(String text);

    void OO0oo(IconAgent listener);

    void OO0oo0(String text);

    void OO0ooO(String first, String second);

    void OO0ooO0();

    String OOO();

    void OOO0O0O0(String text);

    void OOO0O0o(double first, int second);

    void OOO0OOO(String text);

    /**
     * Shares the (String, int, float) parameter list with OOo0o0 and ooo0OOo0.
     */
    void OOO0OOO0(String first, int second, float third);

    void OOO0OOoo(String text);

    void OOO0Oo0();

    void OOO0Ooo();

    boolean OOO0o0OO();

    void OOO0oo0(int first, String second);

    void OOO0ooO();

    void OOO0ooOO();

    void OOOO(String first, int second, String third);

    void OOOOO0();

    void OOOOO0O0(HashMap<String, String> params);

    void OOOOOO0();

    String OOOOOoo(String text);

    void OOOOo0O0(int first, String second);

    void OOOOo0oo(String first, String second);

    void OOOOoO0(String text);

    void OOOOooo0();

    void OOOOoooo(String text);

    int OOOo();

    void OOOo0(String first, String second, String third, String fourth);

    String OOOo0o0();

    /**
     * Parameter for parameter the same as OO0o0oo except the sixth, which is a String here where
     * OO0o0oo takes a HashMap.
     */
    void OOOooO(int first, String second, int third, int fourth, int fifth, String sixth, String seventh, String eighth);

    void OOOooO0(String text);

    void OOo(String first, String second);

    void OOo0O0(Context context);

    void OOo0O0O();

    String OOo0O0O0();

    int OOo0O0o();

    void OOo0OOo0();

    int OOo0OOoo();

    void OOo0Oo();

    /**
     * Same (String, int, int, int) list as ooOo0O; only the name separates the two.
     */
    void OOo0Oo0(String first, int second, int third, int fourth);

    void OOo0Ooo();

    void OOo0o0(String first, int second, float third);

    void OOo0o0OO(String text);

    void OOoO(String first, String second);

    String OOoOoo();

    void OOoo();

    boolean OOoo0();

    String OOoo0o0();

    void OOoo0oo();

    void OOooO0o(String first, int second, int third, int fourth, int fifth);

    void OOooOOO(String first, String second);

    void OOooOOO0(int first, int second, String third);

    void OOooOOOO();

    void OOooOOo0(String text);

    void OOooOOoo(String text);

    void OOooOo();

    void OOooo0();

    void OOooo0O0(String text);

    void OOoooO(String text);

    int OOoooOO(String text);

    void OOoooo0(String text);

    void Oo(String first, String second, String third, String fourth, String fifth, int sixth);

    boolean Oo0();

    String Oo0O0OO();

    long Oo0OO0();

    void Oo0OOO(String first, int second, String third);

    boolean Oo0OOO0(String text);

    void Oo0Ooo(String text);

    void Oo0o0O(int first, HashMap<String, String> second);

    String Oo0o0OO();

    String Oo0o0o();

    void Oo0oO(String text);

    void Oo0ooO0(int first, int second);

    void Oo0ooOO(String text);

    void OoO0oo(String first, String second);

    boolean OoOOoo();

    void Ooo(String text);

    void Ooo0O();

    void Ooo0OO();

    String Ooo0o0();

    String OooO0oo();

    void OooOO(String text);

    String OooOO0(String first, String second);

    void OoooO();

    void OooooOO(int first, int second, String third, String fourth, int fifth, String sixth, String seventh, String eighth, String ninth);

    int Oooooo();

    void Oooooo0(String text);

    void d(String first, String second);

    /**
     * Returns void, unlike Activity.dispatchTouchEvent, so forwarding a touch here cannot report
     * it as consumed; the caller keeps handling the event itself.
     */
    void dispatchTouchEvent(MotionEvent event);

    /**
     * getAppName, getChannel, getOaid and getSignature each take no argument and return a String,
     * so any lookup or caching is left to the implementation.
     */
    String getAppName();

    String getChannel();

    String getOaid();

    String getSignature();

    /**
     * Answers readiness for a name synchronously, in contrast to the requests that report back
     * through GameSdk callbacks.
     */
    boolean isAdReady(String adName);

    void o0O0OOO();

    void o0O0o0OO(String first, String second, String third);

    String o0O0o0o0(String text);

    String o0O0oO(String text);

    void o0O0oO0(String first, String second);

    void o0O0oo0(int first, int second);

    void o0O0ooo0();

    void o0OO(String text);

    void o0OO0();

    void o0OO0o();

    String o0OOO0O(String text);

    void o0OOOO(String text);

    void o0OOOO0();

    void o0OOOOO(String text);

    void o0OOOOOO(double first, String second, int third, double fourth, int fifth);

    void o0OOOOo0();

    void o0OOOo0(String text);

    void o0OOoo0();

    void o0o(String text);

    void o0o0O(String text);

    void o0o0O0();

    void o0o0O0O0(double first, double second, int third);

    String o0o0O0OO(String text);

    void o0o0OOo(int first, int second);

    void o0o0OOoo(String text);

    /**
     * GameSdk.OpenListener reports both outcomes with the same pair of values, a loaded flag and a
     * data String, so a receiver tells success from failure only by which method is called.
     */
    void o0o0o0o0(GameSdk.OpenListener listener);

    void o0o0oO(String text);

    void o0o0ooO();

    void o0o0ooO0(boolean first, String second);

    boolean o0oO();

    /**
     * Same (int, int, int, String) list as OO0OO0.
     */
    void o0oO0O(int first, int second, int third, String fourth);

    void o0oO0OO(String text);

    void o0oO0oo(String text);

    void o0oo0o(String text);

    /**
     * One of three methods with the identical (int, GameSdk.RequestCallback) list, alongside
     * o0ooOo0 and ooooO0o0; mixing them up still compiles.
     */
    void o0ooO(int first, GameSdk.RequestCallback second);

    void o0ooO0(String first, String second, float third);

    void o0ooO0O();

    boolean o0ooO0oo(String first, int second);

    int o0ooOO();

    int o0ooOO0();

    void o0ooOOo0();

    void o0ooOo0(int first, GameSdk.RequestCallback second);

    void o0ooOoo(String text);

    void o0oooO(String first, String second);

    void o0oooO0(HashMap<String, String> params);

    void o0oooOO(String first, String second);

    void o0oooo0(String text);

    /**
     * Thirteen positional arguments; the HashMap in tenth place is the only one the compiler keeps
     * apart from its String and int neighbours, so keep the order exactly.
     */
    void oO0(int first, String second, String third, String fourth, String fifth, int sixth, int seventh, int eighth, int ninth, HashMap<String, String> tenth, String eleventh, String twelfth, String thirteenth);

    /**
     * One of four methods taking a lone boolean named enabled, with oO0ooO0, ooO0O0 and ooo0OOO0;
     * only the names tell them apart.
     */
    void oO0OO0(boolean enabled);

    void oO0OOOO();

    String oO0OOo();

    /**
     * Raw Map elements and an Object result leave both unchecked by the compiler, so callers must
     * cast the result and know the expected map contents.
     */
    Object oO0OOo0(String first, List<Map> second);

    void oO0Oo0(String text);

    void oO0Ooo(String text);

    boolean oO0o0OO();

    void oO0oO(String text);

    /**
     * Returns the concrete HashMap type, so an implementation cannot hand back another Map type
     * without changing this signature.
     */
    HashMap<String, String> oO0oOO();

    String oO0oo();

    boolean oO0ooO(String text);

    void oO0ooO0(boolean enabled);

    String oO0oooo(int value);

    boolean oOO0OO();

    String oOOOO();

    void oOOOOO(String first, float second);

    void oOOOOoo(String first, String second, String third, float fourth, String fifth, String sixth, String seventh);

    void oOOo0O(int value);

    String oOOo0o0(int first, String second);

    void oOOoO0(boolean first, String second);

    int oOOoOO();

    String oOOoo();

    void oOOoo0(String first, String second);

    int oOOooO();

    String oOOoooo(String text);

    String oOo();

    void oOo0o(GameSdk.ResultCallback callback);

    boolean oOoO0();

    /**
     * These six take a LifecycleOwner like the androidx DefaultLifecycleObserver callbacks, but
     * NativeAgent does not extend that interface, so it cannot be passed to Lifecycle.addObserver
     * as is; each event must be forwarded, normally in create, start, resume, pause, stop, destroy
     * order.
     */
    void onCreate(LifecycleOwner owner);

    void onDestroy(LifecycleOwner owner);

    void onPause(LifecycleOwner owner);

    void onResume(LifecycleOwner owner);

    void onStart(LifecycleOwner owner);

    void onStop(LifecycleOwner owner);

    void oo0O0o(HashMap<String, String> first, String second, int third, String fourth, int fifth);

    void oo0OO();

    String oo0OO0();

    void oo0OOo0(String first, String second);

    void oo0OOoo(int first, int second);

    void oo0Oo(String first, int second, double third);

    int oo0o0O0();

    void oo0o0o();

    void oo0oOO(String first, String second, String third);

    String oo0ooO();

    /**
     * Same (String, int, int, String) list as ooO0oo0.
     */
    void oo0ooO0(String first, int second, int third, String fourth);

    String oo0ooOO();

    int ooO0();

    void ooO0O(String first, int second, double third, int fourth);

    void ooO0O0(boolean enabled);

    void ooO0OO0(String text);

    void ooO0OOO(String text);

    void ooO0o0(int value);

    void ooO0o0O(int value);

    String ooO0oO0(String text);

    void ooO0oo(HashMap<String, String> params);

    void ooO0oo0(String first, int second, int third, String fourth);

    String ooO0ooo();

    void ooOO0OO();

    void ooOO0o();

    void ooOO0oo();

    void ooOOO(int value);

    void ooOOO0();

    /**
     * Same (String, int, double) list as oo0Oo; ooO0O adds a trailing int.
     */
    void ooOOO0o(String first, int second, double third);

    void ooOOO0o0(String first, int second, String third, String fourth, int fifth, String sixth, String seventh, String eighth);

    String ooOOOo();

    void ooOOo(String text);

    String ooOOo0(String first, String second);

    void ooOOo0O0(String text);

    String ooOOo0o();

    /**
     * Takes ooOOO0o0's eight parameters in the same order, plus a ninth String.
     */
    void ooOOoO0(String first, int second, String third, String fourth, int fifth, String sixth, String seventh, String eighth, String ninth);

    void ooOOoo0(int first, int second);

    String ooOOooO();

    void ooOo0O(String first, int second, int third, int fourth);

    void ooOo0o0(int first, String second, String third, float fourth, int fifth);

    void ooOoO(boolean first, long second);

    String ooOooO();

    String ooOooo0();

    void ooo0O();

    void ooo0OO0(String text);

    void ooo0OOO0(boolean enabled);

    String ooo0OOo(int first, int second);

    void ooo0OOo0(String first, int second, float third);

    void ooo0Oo(String first, String second);

    void ooo0o(String first, String second);

    int ooo0o0O0();

    /**
     * Reports through GameSdk.RequestCallback like o0ooO, o0ooOo0 and ooooO0o0, but takes two
     * Strings instead of an int.
     */
    void ooo0o0OO(String first, String second, GameSdk.RequestCallback third);

    boolean ooo0o0o0(String text);

    void ooo0oo(String first, int second);

    /**
     * Same types as the first eight parameters of OooooOO, which adds a ninth String; moving a
     * call between them means adding or dropping that last argument.
     */
    void ooo0oo0(int first, int second, String third, String fourth, int fifth, String sixth, String seventh, String eighth);

    boolean ooo0ooOO();

    void ooo0ooo0(String text);

    void oooO(String text);

    void oooOOO(int value);

    void oooOOO0(String first, String second);

    void oooo0o0(int value);

    void ooooO0o(String first, String second, String third, String fourth);

    void ooooO0o0(int first, GameSdk.RequestCallback second);

    /**
     * Same (String, String, float) list as o0ooO0.
     */
    void ooooOO(String first, String second, float third);

    void ooooOO0(long number);

    boolean ooooOOO(int value);

    /**
     * Same first nine parameter types as oO0, but a String sits in tenth place where oO0 takes a
     * HashMap; a call moved between the two must change that argument.
     */
    void ooooOOOO(int first, String second, String third, String fourth, String fifth, int sixth, int seventh, int eighth, int ninth, String tenth, String eleventh, String twelfth, String thirteenth);

    boolean ooooOOo(String text);

    void ooooOOo0(String text);

    String ooooOOoo();

    boolean ooooOo(String text);

    String ooooOo0(int value);

    void ooooo0(String text);

    void ooooo0O(int value);

    void ooooo0o0();

    void oooooO(int first, String second, int third);

    void oooooOO(String text);
}
