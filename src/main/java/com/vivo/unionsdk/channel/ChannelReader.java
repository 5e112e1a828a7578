/*
 * Reads the channel identifier embedded in the installed APK on a worker thread and hands it to a
 * callback. startReadChannel wraps the current package in a ChannelReadTask. doTask picks a reader
 * from the mode reported for the APK file and reports an empty string when the read fails under an
 * enabled session config or throws; otherwise it reports the channel string.
 */
package com.vivo.unionsdk.channel;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.vivo.unionsdk.core.SessionConfig;
import com.vivo.unionsdk.open.ChannelInfoCallback;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.SafetyTask;
import com.vivo.unionsdk.utils.ThreadUtils;
import com.vivounion.ic.channelreader.ChannelReaderUtil;
import com.vivounion.ic.channelreader.V1ChannelReader;
import com.vivounion.ic.channelreader.V2ChannelReader;
import com.vivounion.ic.channelunit.item.ChannalInfo;

import java.io.File;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

public class ChannelReader {

    /**
     * Runs asynchronously, and the callback is invoked on the worker thread, not on the caller's
     * thread.
     */
    public static void startReadChannel(Context context, ChannelInfoCallback callback) {
        ThreadUtils.runOnWorkerThread(new ChannelReadTask(context,
                context.getPackageName(), callback));
    }

    /**
     * 读取渠道信息任务
     */
    public static class ChannelReadTask extends SafetyTask {

        private final Context context;
        private final String packageName;
        private final ChannelInfoCallback callback;

        public ChannelReadTask(Context context, String packageName, ChannelInfoCallback callback) {
            this.context = context;
            this.packageName = packageName;
            this.callback = callback;
        }

        @Override
        public void doTask() {
            // Without a callback nobody can receive the result, so the APK is not read at all.
            if (callback == null) {
                return;
            }
            ChannalInfo channelInfo;
            try {
                ApplicationInfo ai = context.getPackageManager().getApplicationInfo(packageName, 0);
                // sourceDir is the path of the installed base APK.
                File sourceFile = new File(ai.sourceDir);
                // Mode 1 and mode 2 switch to the dedicated readers below; any other value keeps
                // the result of the generic ChannelReaderUtil read.
                int type = ChannelReaderUtil.getMode(sourceFile, packageName);
                channelInfo = ChannelReaderUtil.readChannel(sourceFile, packageName);
                if (type == 1) {
                    channelInfo = V1ChannelReader.readChannel(sourceFile, packageName);
                } else if (type == 2) {
                    channelInfo = V2ChannelReader.readChannl(sourceFile, packageName);
                }
                // A failed read is reported as "" only when the session config is enabled;
                // otherwise control continues and the channel from the failed read is passed on.
                if (!channelInfo.isRight()) {
                    if (SessionConfig.getInstance().isEnabled()) {
                        if (channelInfo.mException != null) {
                            LOG.i(StringDecoder.decode(new byte[]{}, 249),
                                    StringDecoder.decode(new byte[]{}, 193), channelInfo.mException);
                        } else {
                            LOG.i(StringCipherKt.decryptToString(new byte[]{}, 206),
                                    StringDecoder.decode(new byte[]{}, 43));
                        }
                        callback.onReadResult("");
                        return;
                    }
                }
                String channel = channelInfo.getChannel();
                LOG.i(StringCipherKt.decryptToString(new byte[]{}, 36),
                        StringCipherKt.decryptToString(new byte[]{}, 153) + channel);
                callback.onReadResult(channel);
            } catch (Exception e) {
                LOG.e(StringDecoder.decode(new byte[]{}, 29),
                        StringDecoder.decode(new byte[]{}, 140), e);
                callback.onReadResult("");
            }
        }
    }
}
