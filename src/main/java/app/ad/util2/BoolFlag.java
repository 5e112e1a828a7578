/*
 * Holds one process-wide AtomicBoolean that starts false and is read atomically through isFlagSet.
 */
package app.ad.util2;

import java.util.concurrent.atomic.AtomicBoolean;

public class BoolFlag {

    public static final AtomicBoolean flag = new AtomicBoolean(false);

    static {
        new AtomicBoolean(false);
    }

    public static boolean isFlagSet() {
        return flag.get();
    }
}
