/*
 * Holds a static map from ServiceApi.class to a SparseArray whose key 0 holds a ServiceBridgeImpl.
 * The map is filled once at class initialization, right after classes3Init0(60) runs, and
 * getComponents, the ComponentStore accessor, is native.
 */
package com.vivo.registry;

import android.support.util._0QEaZ0I;
import android.util.SparseArray;

import java.util.HashMap;

import app.service.impl.ServiceBridgeImpl;
import app.registry.ComponentStore;
import app.sdk.core.api.registry.service.ServiceApi;

public final class ComponentRegistry implements ComponentStore {
    private final static HashMap<Class, SparseArray<Object>> registry;

    static {
        _0QEaZ0I.classes3Init0(60);
        registry = new HashMap<>();
        SparseArray<Object> callbackImpls = new SparseArray<>();
        callbackImpls.put(0, new ServiceBridgeImpl());
        registry.put(ServiceApi.class, callbackImpls);
    }

    @Override
    public native HashMap<Class, SparseArray<Object>> getComponents();
}
