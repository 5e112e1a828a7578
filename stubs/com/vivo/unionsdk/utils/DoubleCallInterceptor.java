// Stand-in for the sign-in/billing SDK's guard against a method being called twice.
package com.vivo.unionsdk.utils;

import java.util.HashSet;
import java.util.Set;

public class DoubleCallInterceptor {
    private static final Set<String> CALLED = new HashSet<>();

    // True when the method was called before.
    public static synchronized boolean intercept(String method) {
        return !CALLED.add(method);
    }
}
