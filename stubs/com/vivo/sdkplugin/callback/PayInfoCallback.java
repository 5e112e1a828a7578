// Stand-in for the sign-in/billing SDK plugin's callback that receives pay details.
package com.vivo.sdkplugin.callback;

import com.vivo.unionsdk.open.VivoPayInfo;

public interface PayInfoCallback {
    void onPayInfo(VivoPayInfo payInfo);
}
