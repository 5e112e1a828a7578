// Stands in for the security box SDK's cipher error, with its error code.
package com.vivo.secboxsdk;

public class SecBoxCipherException extends Exception {
    private final int errorCode;

    public SecBoxCipherException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }
}
