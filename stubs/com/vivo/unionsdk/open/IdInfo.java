// Stand-in for the sign-in/billing SDK's device ids.
package com.vivo.unionsdk.open;

public interface IdInfo {
    String getVaid();
}
