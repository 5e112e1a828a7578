/*
 * A callback handed one NativeHashMapBridge result.
 */
package app.bridge.callback2;

public interface NativeResultCallback {
    void onResult(NativeHashMapBridge result);
}
