/*
 * Declares two native ad callbacks. The first reports clicks, loading, open results and status
 * changes for each ad slot. The second reports loading, an open failure code, open success and
 * showing.
 */
package ad.bridge.callback;

import sdk.core.ad.api.AdOpenResult;

// 原生广告
public class NativeAd {

    public interface NativeAdListener {
        void onClicked(AdInfo2 adParam);

        void onNativeLoaded(AdInfo2 adParam);

        void onOpenResult(AdInfo2 adParam, AdOpenResult result, AdInfo info);

        void onStatusChanged(AdInfo2 adParam, int status);
    }

    public interface AdStatusListener {
        void onAdLoading();

        void onAdOpenFail(int code);

        void onAdOpenSuccess();

        void onAdShow();
    }
}
