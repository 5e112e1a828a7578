// Stand-in for the sign-in/billing SDK's request listener.
package com.vivo.unionsdk.request;

public interface DataLoadListener {
    void onDataLoadSucceeded(DataResult result);

    void onDataLoadFailed(LoadError error);
}
