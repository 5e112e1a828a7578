// Stand-in for the ad SDK's API constants; the ad server isn't there, so its addresses are left empty.
package com.vivo.mobilead.model;

public class ApiConfig {
    public static final String AD_LIST_URL = "";
    public static final String SERVER_URL = "";

    public enum ClickAreaType {
        NORMAL, ACTION, POSITION
    }

    public enum EventType {
        AD_SHOW, AD_CLICK, VIDEO_START, VIDEO_END
    }

    public enum TrackType {
        JS_TRACK
    }
}
