/*
 * An empty interface that ServiceBridgeImpl implements.
 */
package app.sdk.core.api.registry.service;

public interface ServiceApi {
}
