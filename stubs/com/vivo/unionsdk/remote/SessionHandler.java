// Stand-in for the sign-in/billing SDK's base of a session with its service.
package com.vivo.unionsdk.remote;

import android.content.Context;

public abstract class SessionHandler {
    public interface SessionListener {
        void onStatusChanged(int status);
    }

    protected Context context;
    protected String packageName;
    protected int sessionType;
    protected SessionListener listener;

    public SessionHandler(Context context, String packageName, int sessionType, SessionListener listener) {
        this.context = context;
        this.packageName = packageName;
        this.sessionType = sessionType;
        this.listener = listener;
    }

    public abstract void startConnection();

    public void start() {
        startConnection();
    }

    public void cancel() {
        listener = null;
    }
}
