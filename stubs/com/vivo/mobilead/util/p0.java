// Stand-in for the ad SDK's media config: it comes from the ad server, which isn't there, so external caching is off.
package com.vivo.mobilead.util;

public class p0 {
    private static final p0 INSTANCE = new p0();

    public static p0 b() {
        return INSTANCE;
    }

    public boolean C() {
        return false;
    }
}
