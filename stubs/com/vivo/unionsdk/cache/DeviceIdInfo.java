// Stand-in for the sign-in/billing SDK's device ids that include the OAID.
package com.vivo.unionsdk.cache;

import com.vivo.unionsdk.open.IdInfo;

public class DeviceIdInfo implements IdInfo {
    private String oaid;
    private String vaid;

    public String getOaid() {
        return oaid;
    }

    @Override
    public String getVaid() {
        return vaid;
    }
}
