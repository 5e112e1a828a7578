// Stand-in for the ad SDK's channel config: the channel id is set when the SDK is set up, which it isn't here.
package com.vivo.mobilead.config.channel;

public class ChannelConfig {
    public static int channelId;
}
