// Stand-in for the ad SDK's public error: a code and a message.
package com.vivo.mobilead.unified.base;

public class VivoAdError {
    public VivoAdError(int code, String msg) {
    }
}
