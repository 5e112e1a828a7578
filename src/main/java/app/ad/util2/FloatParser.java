/*
 * Parses a float, returning the fallback for any Throwable, including a null or malformed string.
 */
package app.ad.util2;

public class FloatParser {
    public static float parseFloatOr(String value, float fallback) {
        try {
            return Float.parseFloat(value);
        } catch (Throwable ignored) {
            return fallback;
        }
    }
}
