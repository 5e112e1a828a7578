/*
 * Runs one HTTP request as a SafetyTask and reports the outcome to a DataLoadListener. The
 * constructor stores the parameters, method flag, URL, callback and parser, and doTask does the
 * work only while SessionConfig is enabled. It opens the connection, adds a signature to the
 * parameters and writes them as a form-encoded body, or as JSON when sendAsJson is true. A 200
 * reply with a parser is read as text, parsed into a JSONObject, turned into a DataResult and
 * passed to onDataLoadSucceeded. Otherwise the raw stream goes to a StreamDataCallback or a
 * failure is reported; the stream is then closed and the connection disconnected.
 */
package com.vivo.unionsdk.request;

import android.text.TextUtils;

import com.vivo.unionsdk.core.SessionConfig;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.SafetyTask;
import com.vivo.unionsdk.utils.UrlHelpers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

import org.json.JSONObject;

public class HttpDataLoader extends SafetyTask {
    /**
     * Used both to URL-encode parameters and to decode the response body.
     */
    private static final Charset UTF8_CHARSET = StandardCharsets.UTF_8;
    private DataLoadListener callback;
    private HashMap<String, String> params;
    private DataParser parser;
    private boolean sendAsJson = false;
    /**
     * A value of 1 selects the first request method string below; any other value selects the
     * second.
     */
    private int requestMethod = 0;
    private String url;

    public HttpDataLoader(HashMap<String, String> params, int method, String url, DataLoadListener callback, DataParser parser) {
        this.params = params;
        this.url = url;
        this.callback = callback;
        this.parser = parser;
        this.requestMethod = method;
    }

    /**
     * Builds "key=value&" for each entry, the last one included, with a null value written as
     * empty; e.g. {a: "x y"} gives "a=x+y&". On UnsupportedEncodingException the whole body
     * becomes an empty string.
     */
    private String encodeParams(Map<String, String> params) {
        StringBuilder buffer = new StringBuilder();
        try {
            Iterator<Map.Entry<String, String>> it = params.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> parameter = it.next();
                buffer.append(URLEncoder.encode(parameter.getKey(), UTF8_CHARSET.name()));
                buffer.append('=');
                buffer.append(parameter.getValue() == null ? "" : URLEncoder.encode(parameter.getValue(), UTF8_CHARSET.name()));
                buffer.append('&');
            }
            return buffer.toString();
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    @Override // com.vivo.unionsdk.utils.SafetyTask
    public void doTask() {
        // When disabled the task returns without calling the callback at all.
        if (!SessionConfig.getInstance().isEnabled()) {
            return;
        }
        InputStream inputStream = null;
        HttpURLConnection connection = null;
        // Set when the request failed with an exception; selects the cleanup below.
        boolean loadFailed = false;
        try {
            try {
                connection = (HttpURLConnection) new URL(this.url).openConnection();
                if (this.requestMethod == 1) {
                    connection.setRequestMethod(StringCipherKt.decryptToString(new byte[]{}, 100));
                } else {
                    connection.setRequestMethod(StringCipherKt.decryptToString(new byte[]{}, 113));
                }
                // Only a 5000 ms connect timeout is set; reads use the connection's default.
                connection.setConnectTimeout(5000);
                connection.setDoInput(true);
                connection.setInstanceFollowRedirects(true);
                if (this.sendAsJson) {
                    connection.setRequestProperty(StringDecoder.decode(new byte[]{}, 92), StringCipherKt.decryptToString(new byte[]{}, 158));
                }
                // A body is written only when params is non-null; the signature is added to the
                // caller's own map, so the map is changed after the call.
                if (this.params != null) {
                    String[] signs = UrlHelpers.getSignParamForPostRequest(this.params);
                    String signKey = null;
                    String signValue = null;
                    // The signature is used only when the helper returns at least two elements and
                    // both are non-empty.
                    if (signs.length > 1) {
                        signKey = signs[0];
                        signValue = signs[1];
                    }
                    if (!TextUtils.isEmpty(signKey) && !TextUtils.isEmpty(signValue)) {
                        this.params.put(signKey, signValue);
                    }
                    // The body must be written and closed before getResponseCode, which waits for
                    // the server's reply.
                    PrintWriter out = new PrintWriter(connection.getOutputStream());
                    if (this.sendAsJson) {
                        out.write(new JSONObject(this.params).toString());
                    } else {
                        out.write(encodeParams(this.params));
                    }
                    out.flush();
                    out.close();
                }
                // This branch covers both a non-200 status and a missing parser; a
                // StreamDataCallback gets the raw stream even for a non-200 status.
                if (connection.getResponseCode() != 200 || this.parser == null) {
                    DataLoadListener dataLoadListener = this.callback;
                    if (dataLoadListener instanceof StreamDataCallback) {
                        // For an error status getInputStream can throw, which goes to the catch
                        // below and reports code 0.
                        inputStream = connection.getInputStream();
                        if (inputStream == null) {
                            this.callback.onDataLoadFailed(new LoadError(2));
                        } else {
                            ((StreamDataCallback) this.callback).onDataLoaded(inputStream);
                        }
                    } else if (dataLoadListener != null) {
                        dataLoadListener.onDataLoadFailed(new LoadError(2));
                    }
                } else {
                    // The body is read line by line, appending a separator string after each line
                    // before parsing.
                    inputStream = connection.getInputStream();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, UTF8_CHARSET));
                    StringBuilder buffer = new StringBuilder();
                    while (true) {
                        String line = reader.readLine();
                        if (line == null) {
                            break;
                        }
                        buffer.append(line).append(StringDecoder.decode(new byte[]{}, 126));
                    }
                    String jsonString = buffer.toString();
                    // Malformed JSON, a parser exception or an exception thrown by
                    // onDataLoadSucceeded all end here and report code 1.
                    try {
                        JSONObject json = new JSONObject(jsonString);
                        DataResult result = this.parser.parseData(json);
                        DataLoadListener dataLoadListener2 = this.callback;
                        if (dataLoadListener2 != null) {
                            dataLoadListener2.onDataLoadSucceeded(result);
                        }
                    } catch (Exception e) {
                        DataLoadListener dataLoadListener3 = this.callback;
                        if (dataLoadListener3 != null) {
                            dataLoadListener3.onDataLoadFailed(new LoadError(1));
                        }
                        LOG.e(StringDecoder.decode(new byte[]{}, 208), StringDecoder.decode(new byte[]{}, 214), e);
                    }
                }
            } catch (Exception e4) {
                // Any other exception, such as a bad URL or an I/O error, reports code 0.
                loadFailed = true;
                DataLoadListener dataLoadListener6 = this.callback;
                if (dataLoadListener6 != null) {
                    dataLoadListener6.onDataLoadFailed(new LoadError(0));
                }
                LOG.e(StringDecoder.decode(new byte[]{}, 136), StringDecoder.decode(new byte[]{}, 94), e4);
            }
        } catch (Throwable th) {
            // Reached only for throwables the inner catch does not take, e.g. an Error or an
            // exception thrown by the callback inside that catch; it cleans up and rethrows.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e3) {
                    LOG.e(StringCipherKt.decryptToString(new byte[]{}, 13), StringDecoder.decode(new byte[]{}, 16), e3);
                    DataLoadListener dataLoadListener5 = this.callback;
                    if (dataLoadListener5 != null) {
                        // A failed close reports a null error, so listeners must accept null as
                        // well as a LoadError.
                        dataLoadListener5.onDataLoadFailed(null);
                    }
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
            throw th;
        }
        // Both branches close the stream the same way; the flag only records which path was taken.
        if (loadFailed) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e5) {
                    LOG.e(StringCipherKt.decryptToString(new byte[]{}, 252), StringDecoder.decode(new byte[]{}, 98), e5);
                    DataLoadListener dataLoadListener7 = this.callback;
                    if (dataLoadListener7 != null) {
                        dataLoadListener7.onDataLoadFailed(null);
                    }
                }
            }
        } else if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e2) {
                LOG.e(StringCipherKt.decryptToString(new byte[]{}, 155), StringDecoder.decode(new byte[]{}, 163), e2);
                DataLoadListener dataLoadListener4 = this.callback;
                if (dataLoadListener4 != null) {
                    dataLoadListener4.onDataLoadFailed(null);
                }
            }
        }
        // Disconnect runs last, after the stream close on either path.
        if (connection != null) {
            connection.disconnect();
        }
    }
}
