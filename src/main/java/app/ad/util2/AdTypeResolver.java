/*
 * Maps an ad type and ad id to an integer read from the app config's slot values. Native express
 * and native unified ads share one lookup key, banner and interstitial each have their own key,
 * and every other type returns 50 without any lookup.
 */
package app.ad.util2;

import app.ad.base.AdType;
import app.ad.core.AppHolder;
import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

/**
 * 广告类型到代码的映射
 */
public class AdTypeResolver {

    /**
     * 根据广告类型和广告 ID 解析广告代码。
     */
    public static int resolveCode(AdType type, String adId) {
        String key;
        switch (type) {
            case NATIVEEXPRESSAD:
            case NATIVEUNIFIEDAD:
                key = StringDecoder.decode(new byte[] {}, 67
                );
                break;
            case UNIFIED_BANNER:
                key = StringDecoder.decode(new byte[] {}, 188
                );
                break;
            case UNIFIED_INTERSTITIAL:
                key = StringCipherKt.decryptToString(new byte[] {}, 213);
                break;
            default:
                return 50;
        }
        // Passes 50 as the fallback too, so unsupported types and missing slot values give the
        // same result.
        return AppHolder.getInstance().getConfig().getSlotValue(key, adId, 50);
    }
}
