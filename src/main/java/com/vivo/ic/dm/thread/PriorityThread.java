/*
 * Thread subclass whose constructors mirror Thread's. When the static highPriority flag is true at
 * the start of run, it lowers the running thread to the platform's background priority before
 * running its target. The manager's pool creates its workers from this class.
 */
package com.vivo.ic.dm.thread;

import android.os.Process;

import com.vivo.ic.VLog;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

public class PriorityThread extends Thread {
	private static final String logTag = StringDecoder.decode(new byte[]{}, 0x14);

    /**
     * Shared with PriorityHandlerThread, which reads it when choosing a thread's priority.
     */
    public static boolean highPriority;

    public PriorityThread() {
    }

    public PriorityThread(Runnable runnable) {
        super(runnable);
    }

    public PriorityThread(ThreadGroup threadGroup, Runnable runnable) {
        super(threadGroup, runnable);
    }

    public PriorityThread(String name) {
        super(name);
    }

    public PriorityThread(ThreadGroup threadGroup, String name) {
        super(threadGroup, name);
    }

    public PriorityThread(Runnable runnable, String name) {
        super(runnable, name);
    }

    public PriorityThread(ThreadGroup threadGroup, Runnable runnable, String name) {
        super(threadGroup, runnable, name);
    }

    public PriorityThread(ThreadGroup threadGroup, Runnable runnable, String name, long stackSize) {
        super(threadGroup, runnable, name, stackSize);
    }

    @Override
    public void run() {
        try {
            if (highPriority) {
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            }
        } catch (Exception e) {
            VLog.i(StringCipherKt.decryptToString(new byte[]{}, 0xdd), StringDecoder.decode(new byte[]{}, 0xaf) + e.getMessage());
        }
        super.run();
    }
}
