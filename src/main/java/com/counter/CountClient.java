/*
 * ResponseListener here receives data, a code and a count, in that order.
 */
package com.counter;

public class CountClient {

    public interface ResponseListener {
        void onResponse(String data, int code, int count);
    }
}
