// Stand-in for the ad SDK's broadcast listener.
package com.vivo.mobilead.util.broadcast;

public interface BroadcastListener {
    void onMessage(BroadcastMessage message);
}
