/*
 * Implements ServiceApi and adds no fields or methods.
 */
package app.service.impl;

import app.sdk.core.api.registry.service.ServiceApi;

public class ServiceBridgeImpl implements ServiceApi {
}
