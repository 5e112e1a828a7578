/*
 * Sends one HTTP request described by an ApiRequest and returns the parsed body of a 200 response.
 * executeWithRetry calls execute until one attempt succeeds, and each failed attempt shows up as a
 * RequestException. execute checks the network and the request state, builds a URL-encoded body
 * when the request type is 2, and opens the connection through openConnection. It then reads the
 * headers and status, and on 200 passes a NetResponse to the request for parsing and delivery.
 * Every path closes the streams it opened and disconnects the connection before it returns or
 * throws.
 */
package com.vivo.mobilead.net;

import android.net.Uri;

import com.vivo.mobilead.manager.SdkManager;
import com.vivo.mobilead.util.LogUtils;
import com.vivo.mobilead.util.NetworkUtils;

import java.io.BufferedOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

public class HttpRequestTask extends AbstractRequest {
    /**
     * The request supplies the URL, the type code, the body parameters and the parsing and
     * delivery of the result. The constructor stores it as given.
     */
    private ApiRequest request;

    public HttpRequestTask(ApiRequest request) {
        this.request = request;
    }

    /**
     * Makes at most retryCount attempts, numbered from 0. With retryCount 3 it tries 0, 1 and 2
     * and returns the first result that does not throw. A retryCount of zero or less skips the
     * loop and throws at once.
     */
    public Object executeWithRetry(int retryCount) throws RequestException {
        String attemptPrefix = StringCipherKt.decryptToString(new byte[]{}, 211);
        for (int execCount = 0; execCount < retryCount; execCount++) {
            StringBuilder attemptLog = new StringBuilder();

            attemptLog.append(attemptPrefix);
            attemptLog.append(execCount);
            LogUtils.debug(StringCipherKt.decryptToString(new byte[]{}, 12), attemptLog.toString());
            try {
                // A success ends the loop at once. Only a RequestException leads to another
                // attempt; any other exception from execute leaves this method.
                return execute();
            } catch (RequestException e) {
                LogUtils.error(StringDecoder.decode(new byte[]{}, 62), StringDecoder.decode(new byte[]{}, 80));
            }
        }
        // This is reached only after every attempt has failed. It reports the same code, 40216,
        // that execute uses for its own failures.
        throw new RequestException(40216, StringDecoder.decode(new byte[]{}, 70));
    }

    public Object execute() throws RequestException {
        // The network check runs only when the SDK has a context. With a null context the request
        // goes ahead without checking.
        if (SdkManager.getInstance().getContext() != null && NetworkUtils.isNetworkUnavailable(SdkManager.getInstance().getContext())) {
            throw new RequestException(40216, StringCipherKt.decryptToString(new byte[]{}, 238));
        }
        String url = this.request.getUrl();
        // A request that is running and not cancelled is refused with its own error code, 402127,
        // before any connection is opened.
        if (this.request.isRunning() && !this.request.isCancelled()) {
            throw new RequestException(402127, StringDecoder.decode(new byte[]{}, 203));
        }
        StringBuilder urlLog = new StringBuilder();
        urlLog.append(StringDecoder.decode(new byte[]{}, 12));
        urlLog.append(url);
        urlLog.append(StringCipherKt.decryptToString(new byte[]{}, 223));
        LogUtils.debug(StringDecoder.decode(new byte[]{}, 58), urlLog.toString());
        HttpURLConnection conn = null;
        int requestType = this.request.getRequestType();
        Uri.Builder uriBuilder = new Uri.Builder();
        // Only type 2 carries a body. The parameters are URL-encoded into the builder's query, and
        // a null map is treated as empty. For example, a=1 and b="x y" give a=1&b=x%20y, which is
        // 11 bytes.
        if (requestType == 2) {
            Map<String, String> params = this.request.buildParams();
            if (params == null) {
                params = new HashMap<>();
            }
            for (Map.Entry<String, String> entry : params.entrySet()) {
                uriBuilder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        String query = uriBuilder.build().getEncodedQuery();
        StringBuilder requestLog = new StringBuilder();
        requestLog.append(StringCipherKt.decryptToString(new byte[]{}, 83));
        requestLog.append(url);
        LogUtils.debug(StringDecoder.decode(new byte[]{}, 112), requestLog.toString());
        InputStream inputStream = null;
        BufferedOutputStream bufferedOutputStream = null;
        OutputStream out = null;
        try {
            conn = openConnection(url);
            // Both timeouts are 10000 ms, so one attempt can wait 10 s to connect and another 10 s
            // on each read.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            if (requestType == 2) {
                conn.setDoOutput(true);
                // The fixed length must be set before getOutputStream is called. It uses the byte
                // count of the encoded query, 11 in the example above. The encoded query is ASCII,
                // so its byte count matches what write sends.
                conn.setFixedLengthStreamingMode(query.getBytes().length);
                conn.setRequestMethod(StringCipherKt.decryptToString(new byte[]{}, 56));
                out = conn.getOutputStream();
                bufferedOutputStream = new BufferedOutputStream(out);
                bufferedOutputStream.write(query.getBytes());
                bufferedOutputStream.flush();
                // The stream is closed and its variable set to null right away, so the catch
                // blocks below do not close it a second time.
                bufferedOutputStream.close();
                bufferedOutputStream = null;
                out.close();
                out = null;
            } else if (requestType == 1) {
                conn.setRequestMethod(StringDecoder.decode(new byte[]{}, 152));
            }
            // Reading the header fields makes the connection finish the request and fetch the
            // response. For type 2 this happens after the whole body has been written.
            Map<String, String> headers = HttpUtils.flattenHeaders(conn.getHeaderFields());
            String TAG = StringCipherKt.decryptToString(new byte[]{}, 36);
            StringBuilder responseLog = new StringBuilder();
            responseLog.append(StringCipherKt.decryptToString(new byte[]{}, 139));
            responseLog.append(conn.getResponseCode());
            LogUtils.debug(TAG, responseLog.toString());
            // Only status 200 counts as success. Any other code, including other 2xx codes, logs
            // and falls through to the failure throw at the end.
            if (conn.getResponseCode() == 200) {
                inputStream = conn.getInputStream();
                // The headers were flattened before the body is read, so the parser gets both
                // together.
                Object data = this.request.parseResponse(new NetResponse(inputStream, headers));
                // A null result is not delivered but is still returned as the success value. This
                // means executeWithRetry does not retry a null result.
                if (data != null) {
                    this.request.deliverResult(data);
                }
                // The stream is closed and the connection released here, before returning, because
                // the shared cleanup below runs only on the failure paths.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Exception e) {
                        StringBuilder msg = new StringBuilder();
                        msg.append(StringCipherKt.decryptToString(new byte[]{}, 68));
                        msg.append(e);
                        LogUtils.error(StringDecoder.decode(new byte[]{}, 77), msg.toString());
                    }
                }
                if (conn != null) {
                    conn.disconnect();
                }
                return data;
            }
            LogUtils.debug(StringDecoder.decode(new byte[]{}, 190), StringDecoder.decode(new byte[]{}, 28) + false);
        } catch (EOFException e) {
            LogUtils.error(StringDecoder.decode(new byte[]{}, 182), StringDecoder.decode(new byte[]{}, 161), e);
            // The cleanup order is buffered stream, raw output stream, then input stream. A
            // failure to close is logged and does not replace the original failure.
            if (bufferedOutputStream != null) {
                try {
                    bufferedOutputStream.close();
                } catch (Exception closeError) {
                    StringBuilder msg = new StringBuilder();
                    msg.append(StringDecoder.decode(new byte[]{}, 159));
                    msg.append(closeError);
                    LogUtils.error(StringCipherKt.decryptToString(new byte[]{}, 147), msg.toString());
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (Exception closeError) {
                    StringBuilder msg = new StringBuilder();
                    msg.append(StringDecoder.decode(new byte[]{}, 243));
                    msg.append(closeError);
                    LogUtils.error(StringCipherKt.decryptToString(new byte[]{}, 150), msg.toString());
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception closeError) {
                    StringBuilder msg = new StringBuilder();
                    msg.append(StringDecoder.decode(new byte[]{}, 170));
                    msg.append(closeError);
                    LogUtils.error(StringDecoder.decode(new byte[]{}, 25), msg.toString());
                }
            }
        } catch (IOException e) {
            LogUtils.error(StringCipherKt.decryptToString(new byte[]{}, 104), StringCipherKt.decryptToString(new byte[]{}, 247), e);
            if (bufferedOutputStream != null) {
                try {
                    bufferedOutputStream.close();
                } catch (Exception closeError) {
                    StringBuilder msg = new StringBuilder();
                    msg.append(StringDecoder.decode(new byte[]{}, 75));
                    msg.append(closeError);
                    LogUtils.error(StringCipherKt.decryptToString(new byte[]{}, 162), msg.toString());
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (Exception closeError) {
                    StringBuilder msg = new StringBuilder();
                    msg.append(StringCipherKt.decryptToString(new byte[]{}, 207));
                    msg.append(closeError);
                    LogUtils.error(StringDecoder.decode(new byte[]{}, 239), msg.toString());
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception closeError) {
                    StringBuilder msg = new StringBuilder();
                    msg.append(StringCipherKt.decryptToString(new byte[]{}, 4));
                    msg.append(closeError);
                    LogUtils.error(StringCipherKt.decryptToString(new byte[]{}, 100), msg.toString());
                }
            }
        } catch (Exception e) {
            LogUtils.error(StringDecoder.decode(new byte[]{}, 200), StringCipherKt.decryptToString(new byte[]{}, 225), e);
            if (bufferedOutputStream != null) {
                try {
                    bufferedOutputStream.close();
                } catch (Exception closeError) {
                    StringBuilder msg = new StringBuilder();
                    msg.append(StringDecoder.decode(new byte[]{}, 1));
                    msg.append(closeError);
                    LogUtils.error(StringDecoder.decode(new byte[]{}, 60), msg.toString());
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (Exception closeError) {
                    StringBuilder msg = new StringBuilder();
                    msg.append(StringCipherKt.decryptToString(new byte[]{}, 225));
                    msg.append(closeError);
                    LogUtils.error(StringCipherKt.decryptToString(new byte[]{}, 109), msg.toString());
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception closeError) {
                    StringBuilder msg = new StringBuilder();
                    msg.append(StringCipherKt.decryptToString(new byte[]{}, 63));
                    msg.append(closeError);
                    LogUtils.error(StringCipherKt.decryptToString(new byte[]{}, 154), msg.toString());
                }
            }
        } catch (Throwable th) {
            if (bufferedOutputStream != null) {
                try {
                    bufferedOutputStream.close();
                } catch (Exception closeError) {
                    StringBuilder msg = new StringBuilder();
                    msg.append(StringDecoder.decode(new byte[]{}, 201));
                    msg.append(closeError);
                    LogUtils.error(StringCipherKt.decryptToString(new byte[]{}, 124), msg.toString());
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (Exception closeError) {
                    StringBuilder msg = new StringBuilder();
                    msg.append(StringDecoder.decode(new byte[]{}, 35));
                    msg.append(closeError);
                    LogUtils.error(StringDecoder.decode(new byte[]{}, 41), msg.toString());
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception closeError) {
                    StringBuilder msg = new StringBuilder();
                    msg.append(StringDecoder.decode(new byte[]{}, 156));
                    msg.append(closeError);
                    LogUtils.error(StringCipherKt.decryptToString(new byte[]{}, 17), msg.toString());
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
            throw th;
        }
        // Non-200 responses and handled failures end here
        if (conn != null) {
            // This single disconnect serves the non-200 path and all three catch blocks that
            // absorb the failure.
            conn.disconnect();
        }
        throw new RequestException(40216, StringCipherKt.decryptToString(new byte[]{}, 206));
    }

    /**
     * An HTTPS connection is passed to HttpUtils.enableTls before execute sets any timeout or
     * method, and before it connects. Plain HTTP connections are returned unchanged.
     */
    private HttpURLConnection openConnection(String urlString) throws IOException {
        URL url = new URL(urlString);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        if (conn instanceof HttpsURLConnection) {
            HttpUtils.enableTls((HttpsURLConnection) conn);
        }
        return conn;
    }
}
