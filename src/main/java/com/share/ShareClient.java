/*
 * ResponseListener receives an int code, a data string and a message.
 */
package com.share;

public class ShareClient {

    public interface ResponseListener {
        void onResponse(int code, String data, String message);
    }
}
