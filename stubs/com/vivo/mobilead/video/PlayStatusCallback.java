// Stand-in for the ad SDK's player status callback; receivers override the events they take.
package com.vivo.mobilead.video;

public interface PlayStatusCallback {
    default void onReady() {
    }

    default void onPrepared() {
    }

    default void onStatusChanged(int status) {
    }

    default void onVideoStart() {
    }

    default void onVideoPause() {
    }

    default void onVideoResume() {
    }

    default void onVideoCompletion() {
    }

    default void onProgress(long position, long duration) {
    }

    default void onBufferingUpdate(int percent) {
    }

    default void onError(int errorCode, int subCode, String errorMsg) {
    }

    default void onStop() {
    }

    default void onPlayStopped() {
    }

    default void onVideoPrepared() {
    }

    default void onVideoError(int errorCode, int subCode, String errorMsg) {
    }

    default void onVideoProgress(int position, int duration) {
    }
}
