/*
 * Makes a random request tag, stores it with the current time, and queues a background call to a
 * content provider whose answer is a JSON string. The two interval fields of that answer are
 * written back through AdPrefs.saveIntervals. Failures end only in debug logs, and no exception
 * leaves requestConfig.
 */
package com.vivo.ad.config;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigSync {

    /**
     * Created on the first scheduleRequest and then reused. It has no core threads and at most one
     * worker, so queued requests run one after another, and the idle worker ends after 3 seconds.
     */
    private static ExecutorService executor;

    /**
     * Runs on the executor thread, and the tag reaches the provider in the extras Bundle. A null
     * Bundle or an empty answer string leaves answerReceived false.
     */
    public static void requestConfig(Context context, String requestTag, AdPrefs prefsHelper) {
        boolean answerReceived = false;
        try {
            Uri configUri = Uri.parse(StringDecoder.decode(new byte[]{}, 86));
            Bundle args = new Bundle();
            args.putString(StringCipherKt.decryptToString(new byte[]{}, 87), requestTag);
            Bundle result = context.getContentResolver().call(configUri,
                    StringCipherKt.decryptToString(new byte[]{}, 241), null, args);
            if (result != null) {
                String callResult = result.getString(StringDecoder.decode(new byte[]{}, 176));
                DebugLog.logInfo(StringDecoder.decode(new byte[]{}, 206),
                        StringDecoder.decode(new byte[]{}, 22) + callResult);
                if (!TextUtils.isEmpty(callResult)) {
                    // A non-empty answer counts as received, even if it cannot be parsed
                    answerReceived = true;
                    try {
                        JSONObject json = new JSONObject(callResult);
                        int code = json.optInt(StringDecoder.decode(new byte[]{}, 88));
                        String message = json.optString(StringDecoder.decode(new byte[]{}, 167));
                        // Missing fields default to -1, which saveIntervals ignores. For example,
                        // an answer that carries only the field read into requestTime updates just
                        // the expiry interval.
                        long formatTime = json.optLong(StringCipherKt.decryptToString(new byte[]{}, 195), -1L);
                        long requestTime = json.optLong(StringCipherKt.decryptToString(new byte[]{}, 114), -1L);
                        prefsHelper.saveIntervals(formatTime, requestTime);
                        DebugLog.logInfo(StringCipherKt.decryptToString(new byte[]{}, 148),
                                StringCipherKt.decryptToString(new byte[]{}, 8) + code +
                                        StringDecoder.decode(new byte[]{}, 215)+
                                        message + StringDecoder.decode(new byte[]{}, 45) +
                                        formatTime + StringDecoder.decode(new byte[]{}, 232)
                                        + requestTime);
                    } catch (JSONException e) {
                        DebugLog.logError(
                                StringDecoder.decode(new byte[]{-5, -110, -10, -109, -64, -91, -58, -77,
                                        -63, -92, -14, -109, -1, -118, -17, -84, -61, -83, -61, -90,
                                        -59, -79}, 179),
                                StringDecoder.decode(new byte[]{}, 211), e);
                    }
                }
            }
        } catch (Exception e) {
            // Catches anything the provider call or Bundle handling throws, so the worker thread
            // keeps running for later queued requests.
            DebugLog.logError(StringDecoder.decode(new byte[]{}, 89),
                    StringCipherKt.decryptToString(new byte[]{}, 243), e);
        }
        // Logs once more when no non-empty answer arrived, whether the Bundle was null, the string
        // was empty or the call failed.
        if (!answerReceived) {
            DebugLog.logInfo(StringDecoder.decode(new byte[]{}, 254),
                    StringCipherKt.decryptToString(new byte[]{}, 183));
        }
    }

    public static String scheduleRequest(final Context context, final AdPrefs prefsHelper, long currentTime) {
        // The tag is the decimal form of Math.abs of a random int. It is saved before the request
        // is queued, so getSessionId can return it at once while the call is still pending.
        final String requestTag = Integer.toString(Math.abs(new Random().nextInt()));
        prefsHelper.saveId(requestTag, currentTime);
        if (executor == null) {
            executor = new ThreadPoolExecutor(0,1,3,TimeUnit.SECONDS,new LinkedBlockingQueue<Runnable>());
        }
        // submit returns at once and the Future is not kept, so errors show only through
        // requestConfig's own logging.
        executor.submit(new Runnable() {
            @Override
            public void run() {
                requestConfig(context,requestTag,prefsHelper);
            }
        });
        return requestTag;
    }


}
