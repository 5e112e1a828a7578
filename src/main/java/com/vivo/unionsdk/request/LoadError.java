/*
 * Carries a load failure's error code, always -1 here, and a message that is set only for type 0
 * and stays null otherwise.
 */
package com.vivo.unionsdk.request;

import app.crypto.StringDecoder;

public class LoadError {
    private int errorCode = -1;
    private String errorMessage;

    public LoadError(int type) {
        if (type == 0) {
            this.errorMessage = StringDecoder.decode(new byte[]{}, 12);
        }
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }
}
