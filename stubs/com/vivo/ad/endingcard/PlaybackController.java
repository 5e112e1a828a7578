// Stands in for the ad SDK's control of a playing ad video.
package com.vivo.ad.endingcard;

public interface PlaybackController {
    void pause();

    void resume();
}
