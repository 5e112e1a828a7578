/*
 * Base for typed API requests. Subclasses build the params and turn a NetResponse into T. This
 * class keeps the URL, request type and an optional RequestOptions callback, and deliverResult
 * forwards the parsed value to that callback. The running and cancelled flags are volatile, so a
 * change made on one thread is seen by another thread reading isRunning or isCancelled.
 */
package com.vivo.mobilead.net;

import java.util.Map;

import app.crypto.StringDecoder;

public abstract class ApiRequest<T> extends AbstractRequest {

    /**
     * parse server result
     */
    public abstract T parseResponse(NetResponse response) throws RequestException;

    /**
     * build http params
     */
    public abstract Map<String, String> buildParams();

    public String getRequestPath() {
        return StringDecoder.decode(new byte[]{}, 135);
    }

    private final String url;
    public RequestOptions callback;
    /**
     * task running status
     */
    private volatile boolean running = false;
    private volatile boolean cancelled = false;
    private final int requestType;

    public ApiRequest(int requestType, String url, RequestOptions callback) {
        this.requestType = requestType;
        this.url = url;
        this.callback = callback;
    }

    public void deliverResult(T result) {
        // The public field is read once into a local, so a change to it between the null check and
        // the call cannot cause a null call.
        RequestOptions callback = this.callback;
        if (callback != null) {
            callback.onResult(result);
        }
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public String getUrl() {
        return url;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public boolean isRunning() {
        return running;
    }

    public int getRequestType() {
        return requestType;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
