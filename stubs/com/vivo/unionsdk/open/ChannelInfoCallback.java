// Stand-in for the sign-in/billing SDK's channel info callback.
package com.vivo.unionsdk.open;

public interface ChannelInfoCallback {
    void onReadResult(String channelId);
}
