/*
 * Listens for broadcasts, and on the first one where NetworkUtils reports a nonzero network state
 * it sets a flag, then asks ParamManager to refresh and request params. Later broadcasts are only
 * logged and return early.
 */
package com.vivo.mobilead.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vivo.mobilead.manager.ParamManager;
import com.vivo.mobilead.manager.SdkManager;
import com.vivo.mobilead.util.LogUtils;
import com.vivo.mobilead.util.NetworkUtils;

import static app.crypto.StringCipherKt.decryptToString;
import static app.crypto.StringDecoder.decode;

public class NetworkReceiver extends BroadcastReceiver {
    // Params are refreshed only once, on the first broadcast that finds a network
    private boolean triggered = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.info(decode(new byte[0], 135), decode(new byte[0], 168));
        // The flag belongs to this receiver object, so a separately created receiver would trigger
        // the param refresh once more.
        if(triggered){
            LogUtils.warn(decode(new byte[0], 177), decode(new byte[0], 1));
            return;
        }

        int netWorkState = NetworkUtils.getNetworkState(SdkManager.getInstance().getContext());
        // A state of 0 leaves triggered false, so the next broadcast checks the network again.
        if(netWorkState != 0){
            LogUtils.info(decryptToString(new byte[0], 195),decryptToString(new byte[0], 9));
            triggered = true;
            ParamManager.getInstance().refreshParams();
            ParamManager.getInstance().requestParams();
        }
    }
}
