package app.ad.util2;

import yaq.gdtadv;

/**
 * Bridge to the native {@code gdtadv} static methods.
 */
public class AdSdkBridge {

    public static final String getString() {
        return (String) gdtadv.getobjresult(374, 1);
    }

    public static int getInt() {
        return gdtadv.getIresult(378, 1);
    }

}
