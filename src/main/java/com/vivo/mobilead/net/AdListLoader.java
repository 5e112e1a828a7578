/*
 * Builds one ad-list request in the constructor and sends it when run as a Callable. The
 * constructor collects placement, bid, size, device, screen and SDK values into a string map. Some
 * entries are added only when a flag, the mode or the channel type calls for them. The map is then
 * wrapped in a JsonRequest whose AdListParser gets the same channel type and orientation. call()
 * runs that request through an HttpRequestTask, reports the list or the request error to the
 * listener, and returns the list.
 */
package com.vivo.mobilead.net;

import android.content.Context;
import android.text.TextUtils;

import com.vivo.ic.SystemUtils;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.ScreenInfo;
import com.vivo.ad.size.AdSizeProvider;
import com.vivo.mobilead.manager.ScreenInfoManager;
import com.vivo.mobilead.manager.SdkManager;
import com.vivo.mobilead.manager.SettingsManager;
import com.vivo.mobilead.model.ApiConfig;
import com.vivo.mobilead.parser.AdListParser;
import com.vivo.mobilead.util.CommonUtils;
import com.vivo.mobilead.util.ConfigUtils;
import com.vivo.mobilead.util.DeviceInfo;
import com.vivo.mobilead.util.ScreenUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

public class AdListLoader implements Callable<List<AdModel>> {

    private AdRequestListener listener;
    private JsonRequest request;

    public AdListLoader(String posId, String advPoskey, int channelType, int count, int mode, final int adw, final int adh,
                        String traceId, Map<String, String> extras, HashMap<String, String> macro,
                        AdRequestListener listener, int orientation, int ctaButtonHeight, String csjBidEcpm, String bidId,
                        int gdtIntentionType, int videoProcess) {
        this.listener = listener;
        // This is a static call, so the channel type is stored in CommonUtils at class level,
        // outside this instance, as soon as a loader is built.
        CommonUtils.setChannelType(channelType);
        HashMap<String, String> params = new HashMap<>();
        params.put(StringCipherKt.decryptToString(new byte[]{}, 137), posId);
        params.put(StringCipherKt.decryptToString(new byte[]{}, 121), csjBidEcpm);
        // Extras go in after the first two entries, so an extra with the same key replaces them,
        // while every later put replaces a matching extra.
        if(extras != null) {
            params.putAll(extras);
        }
        // -1 means no height and leaves the entry out; any other value, 0 included, is sent.
        if(ctaButtonHeight != -1) {
            params.put(StringCipherKt.decryptToString(new byte[]{}, 179), String.valueOf(ctaButtonHeight));
        }
        if(!TextUtils.isEmpty(bidId)) {
            params.put(StringCipherKt.decryptToString(new byte[]{}, 56), bidId);
        }
        // A zero intention type is left out instead of being sent as "0".
        if(gdtIntentionType != 0) {
            params.put(StringCipherKt.decryptToString(new byte[]{}, 129), String.valueOf(gdtIntentionType));
        }
        params.put(StringCipherKt.decryptToString(new byte[]{}, 185), String.valueOf(videoProcess));

        // A null or empty key is sent as an empty string, so that parameter is always present.
        String adkey = advPoskey;
        if (TextUtils.isEmpty(adkey)) {
            adkey = "";
        }
        // The channel type adds exactly one branch of entries. 5 adds orientation, 4 adds count,
        // and 2 adds the stored format (1 if none is stored) plus a fixed value. Any other type
        // adds the SDK version.
        switch (channelType) {
            case 5:
                params.put(StringCipherKt.decryptToString(new byte[]{}, 61), String.valueOf(orientation));
                break;
            case 4:
                params.put(StringDecoder.decode(new byte[]{}, 116), String.valueOf(count));
                break;
            case 2:
                int format = SettingsManager.getPreferences().getInt(StringCipherKt.decryptToString(new byte[]{}, 113), 1);
                params.put(StringDecoder.decode(new byte[]{}, 75), String.valueOf(format));
                params.put(StringCipherKt.decryptToString(new byte[]{}, 66), StringCipherKt.decryptToString(new byte[]{}, 128));
                break;
            default:
                params.put(StringDecoder.decode(new byte[]{}, 182), String.valueOf(CommonUtils.getSdkVersion()));
                break;
        }

        params.put(StringCipherKt.decryptToString(new byte[]{}, 153), String.valueOf(CommonUtils.getSdkVersion()));
        params.put(StringDecoder.decode(new byte[]{}, 17), String.valueOf(mode));
        params.put(StringCipherKt.decryptToString(new byte[]{}, 132), adkey);
        // The macro map is added as Base64-encoded JSON, and only when the JSON text is non-empty.
        String macroString = HttpUtils.mapToJson(macro);
        if(!TextUtils.isEmpty(macroString)) {
            macroString = HttpUtils.base64Encode(macroString);
            params.put(StringDecoder.decode(new byte[]{}, 223), macroString);
        }
        String ua = DeviceInfo.getInstance().getUserAgent();
        params.put(StringCipherKt.decryptToString(new byte[]{}, 107), ua);
        if(SystemUtils.isVivoPhone() && DeviceInfo.getInstance().isConfigEnabled()) {
            params.put(StringCipherKt.decryptToString(new byte[]{}, 118), ConfigUtils.getInstance().getConfig(channelType));
        }
        // Without a context, the screen width and height and the ad-size JSON are left out of the
        // request.
        Context context = SdkManager.getInstance().getContext();
        if(context != null) {
            ScreenInfo screenInfo = ScreenInfoManager.getInstance().getScreenInfo(context);
            if(screenInfo != null) {
                int width = screenInfo.getWidth();
                int height = screenInfo.getHeight();
                params.put(StringCipherKt.decryptToString(new byte[]{}, 195), String.valueOf(width));
                params.put(StringCipherKt.decryptToString(new byte[]{}, 13), String.valueOf(height));
            }
            if(SystemUtils.isVivoPhone()) {
                String innerAdSizeJson = AdSizeProvider.getAdSizeJson(context);
                params.put(StringDecoder.decode(new byte[]{}, 25), innerAdSizeJson);
            }
        }
        // Width is sent only for mode 2 on channel 5, for example mode 2 with channel 4 sends no
        // width. Height is sent in every case.
        if(2 == mode && 5 == channelType) {
            params.put(StringCipherKt.decryptToString(new byte[]{}, 164), String.valueOf(adw));
        }
        String sdkv = SdkManager.getInstance().getVersion();
        params.put(StringCipherKt.decryptToString(new byte[]{}, 173), sdkv);
        params.put(StringCipherKt.decryptToString(new byte[]{}, 20), String.valueOf(adh));
        params.put(StringCipherKt.decryptToString(new byte[]{}, 87), ScreenUtils.getScreenParams());
        request = new JsonRequest(2, ApiConfig.AD_LIST_URL, params, null, new AdListParser(channelType, orientation));
    }

    @Override
    public List<AdModel> call() throws Exception {
        HttpRequestTask task = new HttpRequestTask(request);
        List<AdModel> adModels = null;
        try {
            // The cast relies on the AdListParser given above producing a List<AdModel>. A null
            // result is passed to onSuccess as it is.
            adModels = (List<AdModel>) task.execute();
            if(listener != null) {
                listener.onSuccess(adModels);
            }
        } catch (RequestException e) {
            if(listener != null) {
                listener.onFailure(e.getErrorCode(), e.getErrorMsg());
            }
        }
        return adModels;
    }
}
