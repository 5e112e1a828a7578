/*
 * An empty interface that LifecycleHookImpl implements.
 */
package app.callback;

public interface LifecycleCallback {
}
