// Stand-in for the channel-reader library's result: a channel id, or why none was read.
package com.vivounion.ic.channelunit.item;

public class ChannalInfo {
    public Exception mException;
    private String channel;

    public boolean isRight() {
        return channel != null && mException == null;
    }

    public String getChannel() {
        return channel;
    }
}
