/*
 * Closes the init timing. When init completes, it forwards the event to any callback registered on
 * the manager, then stores the time elapsed since its stamp in the shared stability record and
 * logs the record.
 */
package com.vivo.unionsdk.client2;

import com.vivo.unionsdk.open.SdkInitCallback;
import com.vivo.unionsdk.utils.LOG;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

public class InitFinishListener implements SdkInitCallback {
    public final long startTime;
    public final ClientLoadListener listener;

    public InitFinishListener(ClientLoadListener listener, long stamp) {
        this.listener = listener;
        this.startTime = stamp;
    }

    @Override
    public void onInitFinished() {
        // The callback is optional; when none is set, only the timing is recorded.
        if (null != InitManager.getInitCallback(listener.manager)) {
            InitManager.getInitCallback(listener.manager).onInitFinished();
        }
        // The callback above runs before this measurement, so its run time is counted in
        // initMillis.
        listener.record.initMillis = System.currentTimeMillis() - startTime;
        String statisticInfo = StringDecoder.decode(new byte[]{}, 148) + listener.record;
        LOG.d(StringCipherKt.decryptToString(new byte[]{}, 252), statisticInfo);
    }

}
