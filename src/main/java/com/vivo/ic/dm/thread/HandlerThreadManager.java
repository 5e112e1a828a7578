/*
 * Process-wide singleton that offers two ways to run work: a thread pool for independent tasks,
 * and named looper threads keyed by string, so tasks posted under one key run in order on one
 * thread. Each named thread is created on first use and wrapped in an IdleQuitHandler, which calls
 * removeHandler after the thread sits idle; a later post with the same key then starts a fresh
 * thread. The handler-related methods are synchronized on the instance, so lookup, creation and
 * removal of an entry are atomic with respect to each other.
 */
package com.vivo.ic.dm.thread;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.vivo.ic.VLog;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

public class HandlerThreadManager {
	public static final int MODE_NORMAL = 0x1;
	public static final int MODE_URGENT = 0x2;
	private static final int CORE_POOL_SIZE = 0x4;
	private static final int MAX_POOL_SIZE = Integer.MAX_VALUE;
	private static final int KEEP_ALIVE_SECONDS = 0xa;
	private static final String logTag = StringCipherKt.decryptToString(new byte[]{}, 0x23);
	private static HandlerThreadManager instance;
	private final ExecutorService executor;
	private final ConcurrentHashMap<String, IdleQuitHandler> handlers = new ConcurrentHashMap<>();
	private static final ThreadFactory threadFactory = new ThreadFactory() {
		private final AtomicInteger counter = new AtomicInteger(1);

		@Override
		public Thread newThread(Runnable runnable) {
			return new PriorityThread(runnable, StringDecoder.decode(new byte[]{}, 0x90) + counter.getAndIncrement());
		}
	};

	private HandlerThreadManager() {
		// A SynchronousQueue buffers nothing: each task goes to an idle worker or to a new thread,
		// and with an unbounded maximum the pool grows as needed.
		final SynchronousQueue<Runnable> queue = new SynchronousQueue<>();
		ThreadPoolExecutor executor = new ThreadPoolExecutor(
				CORE_POOL_SIZE,
				MAX_POOL_SIZE,
				KEEP_ALIVE_SECONDS, TimeUnit.SECONDS,
				queue, HandlerThreadManager.threadFactory);
		// Lets even the four core threads exit after 10 idle seconds, so an unused pool shrinks to
		// zero threads.
		executor.allowCoreThreadTimeOut(true);
		this.executor = executor;
	}

	public static synchronized HandlerThreadManager getInstance() {
		if (instance == null) {
			instance = new HandlerThreadManager();
		}
		return instance;
	}

	public ExecutorService getExecutor() {
		return executor;
	}

	synchronized private Handler getOrCreateHandler(String name) {
		Handler handler = handlers.get(name);
		if (handler != null) {
			return handler;
		}

		VLog.d(StringCipherKt.decryptToString(new byte[]{}, 0x1b), StringDecoder.decode(new byte[]{}, 0x2b) + name);
		HandlerThread thread = new PriorityHandlerThread(name);
		thread.start();

		IdleQuitHandler quitHandler = new IdleQuitHandler(name, thread.getLooper());
		handlers.put(name, quitHandler);

		return quitHandler;
	}

	synchronized public void removeHandler(String name) {
		VLog.d(StringCipherKt.decryptToString(new byte[]{}, 0xb7), StringDecoder.decode(new byte[]{}, 0xe4) + name);
		Handler handler = handlers.remove(name);
		if (handler != null && handler.getLooper() != null) {
			// quitSafely lets messages that are already due run but discards later-scheduled ones,
			// and then the thread ends.
			handler.getLooper().quitSafely();
		}
	}

	synchronized public void post2(Runnable r, String handlerKey) {
		Handler handler = getOrCreateHandler(handlerKey);
		handler.post(r);
	}

	synchronized public void postDelayed2(Runnable r, String handlerKey, long delayMillis) {
		Handler handler = getOrCreateHandler(handlerKey);
		handler.postDelayed(r, delayMillis);
	}

	synchronized public void postWhat(Runnable r, String handlerKey, int what) {
		Handler handler = getOrCreateHandler(handlerKey);
		// Cancels any pending message with this what on this key's thread, so only the latest
		// runnable for that what is kept.
		handler.removeMessages(what);
		Message msg = Message.obtain(handler, r);
		msg.what = what;
		msg.sendToTarget();
	}

	synchronized public void postWhatDelayed(Runnable r, String handlerKey, int what, long delayMillis) {
		Handler handler = getOrCreateHandler(handlerKey);
		handler.removeMessages(what);
		Message msg = Message.obtain(handler, r);
		msg.what = what;
		handler.sendMessageDelayed(msg, delayMillis);
	}

	public void execute(Runnable runnable) {
		executor.execute(runnable);
	}
}
