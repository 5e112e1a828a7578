// Stands in for the anti-fraud SDK's cache of unsent requests, kept in memory by tag.
package com.vivo.mobilead.antifraud.core.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RequestCache {
    private static final RequestCache INSTANCE = new RequestCache();
    private final Map<String, String> requests = new ConcurrentHashMap<>();

    public static RequestCache getInstance() {
        return INSTANCE;
    }

    public void cache(String body, String tag) {
        if (body != null && tag != null) {
            requests.put(tag, body);
        }
    }
}
