// Stands in for the ad SDK's request error: an error code and its message.
package com.vivo.mobilead.net;

public class RequestException extends Exception {
    private final int errorCode;

    public RequestException(int errorCode, String errorMsg) {
        super(errorMsg);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return getMessage();
    }
}
