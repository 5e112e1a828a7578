/*
 * Singleton that obtains a channel id for the host app, caches it, sends it on, and delivers it to
 * registered callbacks. init loads a cached id from PackageStore or starts ChannelReader, and it
 * must run first because requestChannelInfo does nothing while context is null. onReadResult
 * stores the first id, sends it as a command and, if callbacks are waiting, asks ConfigRequester
 * for a status. registerCallback either waits, dispatches at once, or triggers that request.
 * dispatchResult posts to the main thread, calls each waiting callback and then clears the list.
 */
package com.vivo.unionsdk.channel;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.vivo.unionsdk.PackageStore;
import com.vivo.unionsdk.cmd.CommandClient;
import com.vivo.unionsdk.cmd.SendChannelInfoCommand;
import com.vivo.unionsdk.dynamic.client.internal.DynamicClient;
import com.vivo.unionsdk.open.ChannelInfoCallback;
import com.vivo.unionsdk.report.StatReporter;
import com.vivo.unionsdk.utils.LOG;
import com.vivounion.ic.channelreader.NetChannelReader;

import java.util.List;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

//渠道上报处理类
public class ChannelInfoManager implements ChannelInfoCallback {

    private ChannelInfoManager() {}

    /**
     * Holder idiom: the instance is created when the nested class is first initialised, which the
     * JVM does once.
     */
    public static class InstanceHolder {
        private static final ChannelInfoManager instance = new ChannelInfoManager();

        public static ChannelInfoManager getInstance() {
            return instance;
        }
    }

    //上报成功
    private static final int CHANNELSTATUS_SUCCESS = 2;

    //上报失败
    public static final int CHANNELSTATUS_FAIL = 1;

    //未上报
    private static final int CHANNELSTATUS_INIT = 0;

    private Context context;

    /**
     * Channel id taken from the cache or from the first reader result; null or empty means none is
     * known yet.
     */
    private String result;

    /**
     * Set once an id is available, from the cache or the reader; while it is true, later reader
     * results are ignored.
     */
    private AtomicBoolean resultReceived = new AtomicBoolean(false);

    /**
     * Stops requestChannelInfo from starting a second reader call until onReadResult clears it.
     */
    private AtomicBoolean requesting = new AtomicBoolean(false);

    private int channelStatus = CHANNELSTATUS_INIT;

    // 从未赋值；失败状态下分发时会改用 result
    private String failedChannelId = null;

    /**
     * Bound to the main looper, so callbacks run on the UI thread whatever thread delivers the
     * result.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Callbacks waiting for the next dispatch; the list is emptied after each one.
     */
    private List<ChannelInfoCallback> callbacks = new Vector<>();

    public static ChannelInfoManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public String getChannelInfo() {
        return result;
    }

    /**
     * 请求渠道.
     */
    public void requestChannelInfo() {
        // Returns early when an id is already known, before init, or while a reader call is
        // outstanding.
        if (!TextUtils.isEmpty(result)) {
            return;
        }

        if (context == null) {
            return;
        }

        if (requesting.get()) {
            return;
        }
        // resultReceived is reset so that onReadResult accepts the reader's answer.
        resultReceived.set(false);
        requesting.set(true);
        NetChannelReader.getChannelInfo(context, context.getPackageName(), this);
    }

    private void requestChannelInfoFromServer() {
        // With no id there is nothing to ask the server, so waiting callbacks are dispatched at
        // once without one.
        if (TextUtils.isEmpty(result)) {
            dispatchResult(null);
            return;
        }

        ConfigRequester.requestConfig(result, context.getPackageName(), new ChannelInfoManager.ChannelCallback() {
            @Override
            public void onResult(int statusCode, String resultCode) {
                // Status 0 marks success. Status 1 marks failure and is persisted, so a later init
                // with a cached id restores it. Any other code resets the state and is reported as
                // a stat, for example 5 is sent as the string 5.
                switch (statusCode) {
                    case 0:
                        channelStatus = CHANNELSTATUS_SUCCESS;
                        break;
                    case 1:
                        channelStatus = CHANNELSTATUS_FAIL;
                        PackageStore.getInstance(context).setChannelStatus(CHANNELSTATUS_FAIL);
                        break;
                    default:
                        channelStatus = CHANNELSTATUS_INIT;
                        StatReporter.reportParams(context, StringCipherKt.decryptToString(new byte[]{}, 18),
                                new String[]{String.valueOf(statusCode)});
                        break;
                }

                // Callbacks receive the server's resultCode, except in the failure state, where
                // dispatchResult substitutes result.
                dispatchResult(resultCode);
            }
        });
    }

    public void init(Context context) {
        // The application context keeps the singleton from holding on to a shorter-lived context.
        this.context = context.getApplicationContext();
        result = PackageStore.getInstance(this.context).getChannelInfo();
        // With no cached id the reader is started and answers through onReadResult; with one, the
        // stored status is restored and the id counts as received.
        if (TextUtils.isEmpty(result)) {
            ChannelReader.startReadChannel(this.context, this);
        } else {
            //读取缓存的结果
            LOG.d(StringCipherKt.decryptToString(new byte[]{}, 24), StringDecoder.decode(new byte[]{}, 112));
            resultReceived.set(true);
            channelStatus = PackageStore.getInstance(this.context).getChannelStatus();
        }
    }

    public void registerCallback(ChannelInfoCallback callback) {
        callbacks.add(callback);
        // Before an id exists the callback only waits; onReadResult will then issue the server
        // request because the list is non-empty.
        if (resultReceived.get()) {
            if(channelStatus == CHANNELSTATUS_FAIL) { //失败了直接回传结果，并不再进行请求
                dispatchResult(failedChannelId);
            } else {
                // Each registration after an id exists triggers a new server request.
                requestChannelInfoFromServer();
            }
        } else {
            LOG.d(StringDecoder.decode(new byte[]{}, 239), StringCipherKt.decryptToString(new byte[]{}, 89));
        }
    }

    @Override
    public void onReadResult(String channelId) {
        LOG.d(StringCipherKt.decryptToString(new byte[]{}, 156), StringDecoder.decode(new byte[]{}, 203) + callbacks.size());
        requesting.set(false);

        // Only the first result after a reset is kept; after a cached init or an earlier answer,
        // later calls do nothing.
        if (resultReceived.get()) {
            LOG.d(StringCipherKt.decryptToString(new byte[]{}, 99), StringDecoder.decode(new byte[]{}, 59));
            return;
        }
        resultReceived.set(true);
        result = channelId;
        // Persisting the id means the next init takes the cached path; an empty id is stored as
        // empty, so the next init reads again.
        PackageStore.getInstance(context).setChannelInfo(channelId);
        sendChannelInfo();
        if (callbacks.size() > 0) {
            requestChannelInfoFromServer();
        }
    }


    //上传渠道号
    private void sendChannelInfo() {
        if (!TextUtils.isEmpty(result)) {
            if (!DynamicClient.getInstance().isRunning()) {
                SendChannelInfoCommand command = new SendChannelInfoCommand();
                command.setParams(result);
                CommandClient.getInstance().sendCommandToServer(context.getPackageName(), command);
                LOG.d(StringCipherKt.decryptToString(new byte[]{}, 80), StringCipherKt.decryptToString(new byte[]{}, 103) + result);
            }
        }
    }

    /**
     * 回调  告诉接入方渠道号。
     */
    private void dispatchResult(final String channelId) {
        // Nothing is posted when no one is waiting; later registrants trigger a fresh request
        // instead.
        if (callbacks.size() == 0) {
            return;
        }

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Null becomes an empty string, and in the failure state the stored result
                // replaces whatever was passed.
                String id = channelId;
                if (id == null) {
                    id = "";
                }
                if (channelStatus == CHANNELSTATUS_FAIL) {
                    id = result;
                }

                for (int i = 0; i < callbacks.size(); i++) {
                    callbacks.get(i).onReadResult(id);
                }

                // Clearing after the loop makes each registration one-shot.
                callbacks.clear();
                LOG.d(StringDecoder.decode(new byte[]{}, 0), StringCipherKt.decryptToString(new byte[]{}, 133) + id);
            }
        };

        mainHandler.post(runnable);
    }

    public interface ChannelCallback {
        void onResult(int statusCode, String resultCode);
    }
}
