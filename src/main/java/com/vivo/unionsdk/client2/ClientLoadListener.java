/*
 * Receives the result of the client request started in InitManager.init and finishes wiring the
 * client in. When the client arrives, it stores it in the manager, writes the load time into the
 * shared stability record, then posts UI-thread work paired with an InitFinishListener that times
 * the rest of init from a fresh stamp. The fields carry the manager, creator, start time and init
 * arguments across to this callback.
 */
package com.vivo.unionsdk.client2;

import android.content.Context;

import com.vivo.unionsdk.dynamic.stability.StabilityRecorder;
import com.vivo.unionsdk.dynamic.stability.StabilityRecorder.StabilityRecord;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.shared.ISdkClient;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.ThreadUtils;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

public class ClientLoadListener implements ClientCreator.ClientCallback {

    public final InitManager manager;
    public final ClientCreator creator;
    public final StabilityRecord record;
    public final long startTime;
    public final Context context;
    public final String appKey;
    public final VivoConfigInfo configInfo;

    public ClientLoadListener(InitManager manager, ClientCreator creator, StabilityRecord record, long startTime, Context context, String appKey, VivoConfigInfo configInfo) {
        this.manager = manager;
        this.creator = creator;
        this.record = record;
        this.startTime = startTime;
        this.context = context;
        this.appKey = appKey;
        this.configInfo = configInfo;
    }

    @Override
    public void onClientReady(ISdkClient client, int versionCode) {
        String loaderInfo = StringDecoder.decode(new byte[]{}, 199) + client.getClass().getClassLoader();
        LOG.d(StringCipherKt.decryptToString(new byte[]{}, 243), loaderInfo);
        // After this, InitManager.getClient is non-null, so the proxy stops warning on calls and
        // getClientClassLoader switches to this client's loader.
        InitManager.setClient(manager, client);
        InitManager.setSdkClient(manager, creator.getClient());

        // The time runs from the stamp taken in InitManager.init, e.g. a start of 1000 and a
        // current time of 1450 give 450.
        record.clientLoadMillis = System.currentTimeMillis() - startTime;
        // This separate stamp becomes the start of the init-phase time that InitFinishListener
        // measures.
        long stamp = System.currentTimeMillis();

        StabilityRecorder.record(context, versionCode, record);

        InitFinishListener finishListener = new InitFinishListener(this, stamp);
        ThreadUtils.runOnUiThread(new UiInitRunnable(this, finishListener));
    }

}
