/*
 * An empty interface that AdServiceImpl implements.
 */
package app.core.base.common.registry.callback;

public interface ModuleCallback {
}
