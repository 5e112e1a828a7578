// Stand-in for the sign-in/billing SDK's task base; runs doTask and logs what it throws.
package com.vivo.unionsdk.utils;

public abstract class SafetyTask implements Runnable {
    public abstract void doTask();

    @Override
    public void run() {
        try {
            doTask();
        } catch (Throwable t) {
            LOG.e("SafetyTask", "task failed", t);
        }
    }
}
