// Stand-in for the sign-in/billing SDK's cookie signer; it holds no signing key, so it signs nothing.
package com.vivo.unionsdk.cookie;

import android.content.Context;

import java.util.Map;

class UrlSigner {
    static String sign(Context context, Map<String, String> params) {
        return "";
    }
}
