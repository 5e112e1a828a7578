// Stands in for the anti-fraud SDK's report sender; its server isn't there, so no report is sent.
package com.vivo.mobilead.antifraud.net;

public class ResponseHandlers {

    public Sender send(RequestBuilder builder) {
        return new Sender();
    }

    public static class Sender {
        public void submit(byte[] body, boolean hasData, Object extra, ResponseHandler<?> handler) {
        }
    }

    public abstract static class ResponseHandler<T> {
        public final State state = new State();
        private final boolean async;
        private final int priority;

        public ResponseHandler(boolean async, int priority) {
            this.async = async;
            this.priority = priority;
        }

        public abstract void onSuccess(String response);

        /** True when the failure is final: no retry is left. */
        public boolean onFailure(String response, int errorCode) {
            return ++state.retryCount >= state.maxRetries;
        }
    }

    public static class State {
        public boolean rejected;
        public int retryCount;
        public int maxRetries;
        public byte[] body;
        public String tag;
    }
}
