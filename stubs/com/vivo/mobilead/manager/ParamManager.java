// Stand-in for the ad SDK's parameter manager: appends URL parameters; the server calls and reports go to an ad server that isn't there, so none is made.
package com.vivo.mobilead.manager;

import android.net.Uri;

public class ParamManager {
    private static final ParamManager INSTANCE = new ParamManager();

    public static ParamManager getInstance() {
        return INSTANCE;
    }

    public static String appendParam(String url, String key, String value) {
        return Uri.parse(url).buildUpon().appendQueryParameter(key, value).build().toString();
    }

    public void refreshParams() {
    }

    public void requestParams() {
    }

    public void reportException(Throwable e, boolean network, String orderNumber, String requestId, String token) {
    }
}
