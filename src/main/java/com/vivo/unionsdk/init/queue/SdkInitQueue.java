/*
 * Buffers SDK method calls made before the client exists and replays them in order on the UI
 * thread once init supplies it. Calls arrive through enqueue as MethodInvoker objects. init stores
 * the client, asks the UI thread to run initSdk, and then starts dispatch. dispatch hands one
 * queued call at a time to the UI thread and reschedules itself after each one, until the queue is
 * empty.
 */
package com.vivo.unionsdk.init.queue;

import android.content.Context;

import com.vivo.unionsdk.client2.InitManager;
import com.vivo.unionsdk.open.InitCallback;
import com.vivo.unionsdk.open.SdkInitCallback;
import com.vivo.unionsdk.open.shared.ISdkClient;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.SafetyTask;
import com.vivo.unionsdk.utils.ThreadUtils;

import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

public class SdkInitQueue {
    private ISdkClient client;
    private ArrayBlockingQueue<MethodInvoker> queue;

    public SdkInitQueue() {
        // Capacity is 100, and offer in enqueue does not block, so an invoker offered while 100
        // are already waiting is not added.
        queue = new ArrayBlockingQueue<>(100);
    }

    /**
     * 初始化SdkClient
     * 在UI线程初始化, 然后分发队列中的调用
     */
    public void init(final ISdkClient innerClient, final Context context, final String appId,
                     final Map<String, String> extraConfigs,
                     final SdkInitCallback sdkInitcallback, final InitCallback initCallback) {
        this.client = innerClient;
        // The initSdk task is submitted before dispatch runs, so it reaches the UI thread ahead of
        // any replayed call.
        initOnUiThread(context, appId, extraConfigs, sdkInitcallback, initCallback);
        dispatch();
    }

    private void initOnUiThread(final Context context, final String appId,
                                final Map<String, String> extraConfigs,
                                final SdkInitCallback sdkInitcallback, final InitCallback initCallback) {

        ThreadUtils.runOnUiThread(new SafetyTask() {
            @Override
            public void doTask() {
                try {
                    LOG.d(StringDecoder.decode(new byte[]{}, 235),
                            StringCipherKt.decryptToString(new byte[]{}, 115));
                    client.initSdk(context, appId, extraConfigs, sdkInitcallback, initCallback);
                } catch (Throwable throwable) {
                    LOG.e(StringDecoder.decode(new byte[]{}, 26),
                            StringDecoder.decode(new byte[]{}, 16));
                    InitManager.getInstance().getProxyClient().onCrash(throwable);
                }
            }
        });
    }

    public void enqueue(MethodInvoker methodInvoker) {
        queue.offer(methodInvoker);
        dispatch();
    }

    /**
     * 调度传递数据
     * 队列为空或client未设置时不进行调度.
     * 否则在UI线程逐个分发, 每次分发后再次调度
     */
    private void dispatch() {
        LOG.d(StringCipherKt.decryptToString(new byte[]{}, 102),
                StringCipherKt.decryptToString(new byte[]{}, 225));

        // While no client is set, calls just stay queued; the dispatch started by init picks them
        // up later.
        if (queue.isEmpty() || client == null) {
            return;
        }

        LOG.d(StringDecoder.decode(new byte[]{}, 35),
                StringCipherKt.decryptToString(new byte[]{}, 111));
        ThreadUtils.runOnUiThread(new SafetyTask() {
            @Override
            public void doTask() {
                // Each enqueue can start another dispatch chain, so a different chain may already
                // have drained the queue by the time this task runs; the check keeps poll from
                // returning null.
                if (!queue.isEmpty()) {
                    queue.poll().invoke(client);
                }
                dispatch();
            }
        });
    }
}
