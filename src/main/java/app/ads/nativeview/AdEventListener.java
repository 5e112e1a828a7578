package app.ads.nativeview;

import app.ads.core.data.AdData;

public interface AdEventListener {

    void onAdLoaded(AdData adData);

    void onAdExposed();

    void onClick();

    void setCloseListener(CloseListener closeListener);

}
