// Stand-in for the sign-in/billing SDK's listener for a raw response stream.
package com.vivo.unionsdk.request;

import java.io.InputStream;

public abstract class StreamDataCallback implements DataLoadListener {
    public abstract void onDataLoaded(InputStream stream);

    @Override
    public void onDataLoadSucceeded(DataResult result) {
    }
}
