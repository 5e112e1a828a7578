/*
 * Implements ModuleCallback without adding any fields or methods of its own.
 */
package app.ad.service;

import app.core.base.common.registry.callback.ModuleCallback;

public class AdServiceImpl implements ModuleCallback {
}
