// Stand-in for the sign-in/billing SDK's channel-config response.
package com.vivo.unionsdk.channel;

import com.vivo.unionsdk.request.DataResult;

public class CacheEntry extends DataResult {
    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isSuccess() {
        return getCode() == 200;
    }
}
