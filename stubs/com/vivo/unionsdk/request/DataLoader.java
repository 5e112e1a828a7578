// Stand-in for the sign-in/billing SDK's request entry; runs the project's HttpDataLoader on a worker thread.
package com.vivo.unionsdk.request;

import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.ThreadUtils;

import java.util.HashMap;
import java.util.Map;

public class DataLoader {
    public static void load(String url, Map<String, String> params, DataLoadListener listener, DataParser parser) {
        load(url, 0, params, listener, parser);
    }

    public static void load(String url, int method, Map<String, String> params, DataLoadListener listener, DataParser parser) {
        LOG.d("DataLoader", "request " + url + " " + params);
        HashMap<String, String> body = params == null ? null : new HashMap<>(params);
        ThreadUtils.runOnWorkerThread(new HttpDataLoader(body, method, url, listener, parser));
    }
}
