// Stand-in for the sign-in/billing SDK's main-thread step that starts the loaded client and replays queued calls.
package com.vivo.unionsdk.client2;

import com.vivo.unionsdk.utils.SafetyTask;

import java.util.Map;

public class UiInitRunnable extends SafetyTask {
    private final ClientLoadListener listener;
    private final InitFinishListener finishListener;

    public UiInitRunnable(ClientLoadListener listener, InitFinishListener finishListener) {
        this.listener = listener;
        this.finishListener = finishListener;
    }

    @Override
    public void doTask() {
        InitManager manager = listener.manager;
        Map<String, String> config = InitManager.getConfigMap(manager);
        InitManager.getEventTracker(manager).init(InitManager.getClient(manager), listener.context, listener.appKey,
                config, finishListener, listener.configInfo.getInitCallback());
    }
}
