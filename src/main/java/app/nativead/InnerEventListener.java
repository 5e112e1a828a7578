/*
 * An HttpService.ResponseHandler that receives an HttpResponse for the NativeAdController it was
 * built with; the handler OOoooo0 is native, and ListenerTask keeps one of these listeners.
 */
package app.nativead;

import android.support.util._0QEaZ0I;

import app.http.HttpResponse;
import app.http.HttpService;

public class InnerEventListener implements HttpService.ResponseHandler {
    public final NativeAdController controller;

    static {
        _0QEaZ0I.classes3Init0(476);
    }

    public InnerEventListener(NativeAdController controller) {
        this.controller = controller;
    }

    @Override
    public native void OOoooo0(HttpResponse result);


}
