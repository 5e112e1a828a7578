/*
 * Tests whether a URL answers with a success or redirect status. It opens a connection with
 * 10-second timeouts, sets a method and a user-agent header, and reads only the response code. It
 * returns false at once when a context exists and the network is reported disabled; with no
 * context it still runs the check. Each failure is logged and yields false. The connection is then
 * disconnected, and any error during that cleanup is logged with a message picked by the earlier
 * failure.
 */
package com.vivo.mobilead.net;

import com.vivo.mobilead.manager.SdkManager;
import com.vivo.mobilead.util.DeviceInfo;
import com.vivo.mobilead.util.IoUtils;
import com.vivo.mobilead.util.LogUtils;
import com.vivo.mobilead.util.NetworkUtils;

import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

public class UrlChecker extends AbstractRequest {

    public boolean isReachable(String urlString) {
        // With a null context the network-state check is skipped and the request is still tried.
        if (SdkManager.getInstance().getContext() != null && NetworkUtils.isNetworkDisabled(SdkManager.getInstance().getContext())) {
            return false;
        }
        boolean reachable = false;
        HttpURLConnection conn = null;
        // 0: no failure, 1: EOFException, 2: IOException, 3: other Exception; each cleanup path logs its own message
        int failure = 0;
        try {
            try {
                // A malformed URL throws MalformedURLException, an IOException, so it lands in the
                // second catch with failure set to 2.
                URL url = new URL(urlString);
                conn = openConnection(url);
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);
                conn.setDoOutput(false);
                conn.setUseCaches(false);
                conn.setRequestMethod(StringDecoder.decode(new byte[]{}, 151));
                conn.setRequestProperty(StringDecoder.decode(new byte[]{}, 148), DeviceInfo.getInstance().getUserAgent());
                // Reading the response code is what opens the connection and sends the request; no
                // body is read.
                int responseCode = conn.getResponseCode();
                LogUtils.debug(StringCipherKt.decryptToString(new byte[]{}, 103), StringDecoder.decode(new byte[]{}, 246) + responseCode);
                // The range is inclusive, so 200 and 301 give true, while 404 and the -1 returned
                // for a non-HTTP reply give false.
                reachable = (responseCode >= 200 && responseCode <= 399);
            } catch (EOFException e) {
                failure = 1;
                LogUtils.error(StringDecoder.decode(new byte[]{}, 24), StringDecoder.decode(new byte[]{}, 106), e);
            } catch (IOException e) {
                failure = 2;
                LogUtils.error(StringCipherKt.decryptToString(new byte[]{}, 34), StringCipherKt.decryptToString(new byte[]{}, 88), e);
            } catch (Exception e) {
                failure = 3;
                LogUtils.error(StringDecoder.decode(new byte[]{}, 182), StringDecoder.decode(new byte[]{}, 183), e);
            }
        } catch (Throwable t) {
            try {
                IoUtils.closeQuietly(new Closeable[]{null});
                IoUtils.closeQuietly(new Closeable[]{null});
                if (conn != null) {
                    conn.disconnect();
                }
            } catch (Exception e) {
                LogUtils.error(StringCipherKt.decryptToString(new byte[]{}, 137), StringDecoder.decode(new byte[]{}, 245) + e);
            }
            throw t;
        }
        // Normal cleanup runs after both success and a caught failure, and the failure code only
        // picks which log message a cleanup error gets.
        try {
            IoUtils.closeQuietly(new Closeable[]{null});
            IoUtils.closeQuietly(new Closeable[]{null});
            if (conn != null) {
                conn.disconnect();
            }
        } catch (Exception e) {
            switch (failure) {
                case 1:
                    LogUtils.error(StringCipherKt.decryptToString(new byte[]{}, 58), StringDecoder.decode(new byte[]{}, 64) + e);
                    break;
                case 2:
                    LogUtils.error(StringDecoder.decode(new byte[]{}, 32), StringCipherKt.decryptToString(new byte[]{}, 23) + e);
                    break;
                case 3:
                    LogUtils.error(StringCipherKt.decryptToString(new byte[]{}, 143), StringDecoder.decode(new byte[]{}, 136) + e);
                    break;
                default:
                    LogUtils.error(StringCipherKt.decryptToString(new byte[]{}, 160), StringDecoder.decode(new byte[]{}, 42) + e);
                    break;
            }
        }
        return reachable;
    }

    /**
     * HTTPS connections get TLS settings from HttpUtils.enableTls before use, and plain HTTP is
     * returned as it is. A non-HTTP scheme fails the cast, which isReachable logs as failure 3 and
     * reports as false.
     */
    private HttpURLConnection openConnection(URL url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        if(conn instanceof HttpsURLConnection) {
            HttpUtils.enableTls((HttpsURLConnection)conn);
        }
        return conn;
    }


}
