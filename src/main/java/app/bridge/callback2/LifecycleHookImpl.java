/*
 * Implements LifecycleCallback, adding no fields or methods.
 */
package app.bridge.callback2;

import app.callback.LifecycleCallback;

public class LifecycleHookImpl implements LifecycleCallback {
}
