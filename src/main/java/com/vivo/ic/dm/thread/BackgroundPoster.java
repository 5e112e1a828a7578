/*
 * Runs work on one shared background looper thread that is started once and never quit. Callers
 * post runnables, optionally delayed or coalesced by message type, or cancel them. Every priority
 * call changes that single thread's priority for all work queued on it.
 */
package com.vivo.ic.dm.thread;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Process;

import app.crypto.StringCipherKt;

public class BackgroundPoster {
	private static HandlerThread thread = new PriorityHandlerThread(
			StringCipherKt.decryptToString(new byte[]{}, 0xdd));
	private static Handler handler;
	public interface ResultCallback {
		void accept(Object b);
	}
	static {
		thread.start();
		handler = new Handler(thread.getLooper());
	}

	public static void postMessage(int msgType, Runnable runnable) {
		// Drops any still-pending message of the same type, so only the newest runnable for that
		// type runs.
		handler.removeMessages(msgType);
		Message msg = Message.obtain(handler, runnable);
		msg.what = msgType;
		msg.sendToTarget();
	}

	public static void post(Runnable runnable) {
		runWithPriority(runnable, 0l, Thread.NORM_PRIORITY);
	}

	public static void postWithPriority(Runnable runnable, int priority) {
		runWithPriority(runnable, 0l, priority);
	}

	// Runs inline when already on the background thread, otherwise posts to it
	public static void runWithPriority(Runnable runnable, long delayMs, int priority) {
		thread.setPriority(priority);
		if (thread.getThreadId() == Process.myTid()) {
			runnable.run();
		} else {
			handler.postDelayed(runnable, delayMs);
		}
	}

	public static void cancel(Runnable runnable) {
		handler.removeCallbacks(runnable);
	}
}
