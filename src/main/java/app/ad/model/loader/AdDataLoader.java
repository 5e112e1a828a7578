/*
 * Declares a loader, generic over a NativeAgent response type, with two steps: loadAd takes a
 * request with its assets parser, context and request listener, and handleResponse takes a typed
 * response with those same inputs plus an AdCallback.
 */
package app.ad.model.loader;

import app.ad.assets.AssetsParser;
import app.ad.base.AdContext;
import app.ad.base.AdRequest;
import app.ad.model.NativeAgent;
import app.ad.model.loader.listener.AdCallback;
import app.ad.request.AdRequestListener;

public class AdDataLoader<T extends NativeAgent> {
    public  void loadAd(final AdRequest adRequest
            , final AssetsParser adAssetsParser, final AdContext extraInfo, final AdRequestListener
                                        adRequestListener) {
        throw null;
    }

    public  void handleResponse(T adResponse, AdRequest adRequest, AssetsParser
            assetsParser, AdContext extraInfo, AdCallback adCallback, AdRequestListener adRequestListener) {
        throw null;
    }
}
