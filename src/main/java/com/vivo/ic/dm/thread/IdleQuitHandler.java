/*
 * A Handler for a named manager thread that ends the thread after ten idle seconds.
 * sendMessageAtTime records the latest time any ordinary message is due and cancels a pending
 * quit. After each dispatch, the quit is rescheduled only if that time has passed. A handler that
 * never dispatches a message never schedules a quit.
 */
package com.vivo.ic.dm.thread;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.vivo.ic.VLog;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

/**
 * Handler that asks the manager to quit its thread once no message has been
 * pending for the idle timeout.
 */
public class IdleQuitHandler extends Handler {
	private static final String logTag = null;
	private static final boolean debug = true;
	private static final int idleTimeoutMs = 10 * 1000;
	private static final int MSG_QUIT = -0x1b;
	private final String threadName;
	private boolean quitting = false;
	/**
	 * Latest due time among non-quit messages sent, or -1 until the first one. For example, a post
	 * delayed 5000 ms at uptime 1000 sets 6000, so a message dispatched at 1100 gives delta -4900
	 * and schedules no quit until the delayed one runs.
	 */
	private long scheduledTime = -1;

	public IdleQuitHandler(String threadName, Looper looper) {
		super(looper);
		this.threadName = threadName;
		log(StringDecoder.decode(new byte[]{}, 0xc2));
	}

	private void resetIdleTimer() {
		if (quitting) return;
		long delta = SystemClock.uptimeMillis() - scheduledTime;
		log(StringDecoder.decode(new byte[]{}, 0x91) + delta + StringCipherKt.decryptToString(new byte[]{}, 0x83));
		// Only restart the idle timer once the latest scheduled message time has passed
		if (delta >= 0) {
			removeMessages(MSG_QUIT);
			sendEmptyMessageDelayed(MSG_QUIT, idleTimeoutMs);
		}
	}

	@Override
	public void dispatchMessage(android.os.Message msg) {
		log(StringCipherKt.decryptToString(new byte[]{}, 0xf7) + msg.what);
		super.dispatchMessage(msg);
		resetIdleTimer();
	}

	@Override
	public void handleMessage(android.os.Message msg) {
		log(StringCipherKt.decryptToString(new byte[]{}, 0x24) + msg.what);
		switch (msg.what) {
			case MSG_QUIT:
				HandlerThreadManager.getInstance().removeHandler(threadName);
				removeMessages(MSG_QUIT);
				// Stops resetIdleTimer from scheduling another quit after this dispatch returns.
				quitting = true;
				break;
			default:
				super.handleMessage(msg);
				break;
		}
	}

	@Override
	public boolean sendMessageAtTime(android.os.Message msg, long when) {
		log(StringCipherKt.decryptToString(new byte[]{}, 0xf1) + msg.what);
		if (msg.what != MSG_QUIT && scheduledTime < when) {
			scheduledTime = when;
			removeMessages(MSG_QUIT);
		}
		return super.sendMessageAtTime(msg, when);
	}

	private void log(String message) {
		message = threadName + StringDecoder.decode(new byte[]{}, 0x1d) + message;
		VLog.d(StringCipherKt.decryptToString(new byte[]{}, 0xac), message);
	}
}
