/*
 * HandlerThread whose name-only constructor picks background priority when
 * PriorityThread.highPriority is set and default priority otherwise, logging the choice; the
 * two-argument constructor uses the priority as given.
 */
package com.vivo.ic.dm.thread;

import android.os.HandlerThread;
import android.os.Process;

import com.vivo.ic.VLog;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

public class PriorityHandlerThread extends HandlerThread {
	private static final String logTag = null;

	public PriorityHandlerThread(String name) {
		super(name, isPriorityEnabled(name) ? Process.THREAD_PRIORITY_BACKGROUND : Process.THREAD_PRIORITY_DEFAULT);
	}

	private static boolean isPriorityEnabled(String name) {
		// The flag is read at construction, so later changes to it affect only threads created
		// afterward.
		boolean enable = PriorityThread.highPriority;
		VLog.d(StringDecoder.decode(new byte[]{}, 0x16), StringCipherKt.decryptToString(new byte[]{}, 0x77) + enable + StringDecoder.decode(new byte[]{}, 0x20) + name);
		return enable;
	}

	public PriorityHandlerThread(String name, int priority) {
		super(name, priority);
	}
}
