// Stands in for the anti-fraud SDK's task: runs at once, or posts itself to a ThreadManager slot when async.
package com.vivo.mobilead.antifraud.threading;

public abstract class ScheduledTask implements Runnable {
    private final boolean async;
    private final int slot;
    private final boolean atFront;
    private final long delayMillis;
    private final boolean replace;

    public ScheduledTask(boolean async, int slot) {
        this(async, slot, false, 0, false);
    }

    public ScheduledTask(boolean async, int slot, boolean atFront, long delayMillis, boolean replace) {
        this.async = async;
        this.slot = slot;
        this.atFront = atFront;
        this.delayMillis = delayMillis;
        this.replace = replace;
    }

    public void submit() {
        if (async) {
            ThreadManager.getInstance().postTask(this, slot, atFront, delayMillis, replace);
        } else {
            run();
        }
    }
}
