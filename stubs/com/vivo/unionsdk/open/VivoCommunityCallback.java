// Stand-in for the sign-in/billing SDK's community callback.
package com.vivo.unionsdk.open;

public interface VivoCommunityCallback {
    void onCommunityResult(boolean hasCommunity, String errorMsg, String commNum);
}
