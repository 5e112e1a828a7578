// Stand-in for the sign-in/billing SDK's callback of a named call.
package com.vivo.unionsdk.open.template;

import java.util.Map;

public interface SdkCallback {
    void onSdkResult(Map<String, String> callResult);
}
