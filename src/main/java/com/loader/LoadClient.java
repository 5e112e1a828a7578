/*
 * LoadListener reports, through two separate calls, that loading finished and a result code.
 */
package com.loader;

public class LoadClient {

    public interface LoadListener {
        void onLoaded();

        void onResult(int code);
    }
}
