/*
 * Classifies URL strings by scheme and by host. Both the http check and the non-http check go
 * through isHttpScheme, and the host check reports false instead of passing on any error.
 */
package app.ad.util2;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Collection;

import app.crypto.StringDecoder;

public class UrlUtils {

    public static boolean isHttpUrl(String url) {
        Uri uri = Uri.parse(url);
        return isHttpScheme(uri);
    }

    public static boolean isNonHttpUrl(String url) {
        // Checks for emptiness first, so Uri.parse never gets a null or empty string here and such
        // input counts as not non-http.
        return !TextUtils.isEmpty(url) && !isHttpUrl(url);
    }

    public static boolean isHostInList(String adUrl, Collection<String> hostList) {
        try {
            // Gives false for an empty URL or a null or empty host list; a URL with no host is
            // tested as a null host against the list.
            return !TextUtils.isEmpty(adUrl) && hostList != null && hostList.size() > 0
                    && hostList.contains(Uri.parse(adUrl).getHost());
        } catch (Throwable e) {
            LogUtil.error(e.getMessage(), e);
            return false;
        }
    }

    public static boolean isHttpScheme(Uri uri) {
        // Compares the scheme without regard to case against two decoded scheme names, and gives
        // false for a null Uri or a missing scheme.
        return uri != null && uri.getScheme() != null &&
                (uri.getScheme().equalsIgnoreCase(StringDecoder.decode(new byte[] {}, 116))
                || uri.getScheme().equalsIgnoreCase(StringDecoder.decode(new byte[] {}, 26)));
    }
}
