/*
 * Declares ResponseListener, which receives a code, data and a message.
 */
package com.account;

public class AccountClient {

    public interface ResponseListener {
        void onResponse(int code, String data, String message);
    }
}
