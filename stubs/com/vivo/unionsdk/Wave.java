// Stand-in for the sign-in/billing SDK's startup hook of its service side, which isn't there.
package com.vivo.unionsdk;

public class Wave {
    public static void start() {
    }
}
