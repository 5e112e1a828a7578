/*
 * Declares four response callbacks that differ only in their parameters: data alone; data and
 * code; code, data and message; data, code and message.
 */
package com.service;

public class ServiceClient {

    public interface StringCallback {
        void onResponse(String data);
    }

    public interface StringIntCallback {
        void onResponse(String data, int code);
    }

    public interface IntStringCallback {
        void onResponse(int code, String data, String message);
    }

    public interface StringIntStringCallback {
        void onResponse(String data, int code, String message);
    }
}
