// Stands in for the ad SDK's argument checks: throws on a null argument.
package com.vivo.mobilead.cache;

public final class Preconditions {
    public static void checkNotNull(Object... values) {
        if (values == null) {
            throw new NullPointerException();
        }
        for (Object value : values) {
            if (value == null) {
                throw new NullPointerException();
            }
        }
    }
}
