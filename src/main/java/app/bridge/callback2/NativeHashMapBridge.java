/*
 * An empty class, used as the result type of NativeResultCallback.
 */
package app.bridge.callback2;

public class NativeHashMapBridge {
}
