// Stand-in for the sign-in/billing SDK's in-app session; its service isn't there, so it reports the connection failed (3).
package com.vivo.unionsdk.remote;

import android.content.Context;

public class FallbackSession extends SessionHandler {
    public FallbackSession(Context context, String appId, int mode, SessionListener listener) {
        super(context, appId, mode, listener);
    }

    @Override
    public void startConnection() {
        if (listener != null) {
            listener.onStatusChanged(3);
        }
    }
}
