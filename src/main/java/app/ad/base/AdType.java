/*
 * Names four ad kinds; the constants carry no data or behaviour.
 */
package app.ad.base;

public enum AdType {
    NATIVEEXPRESSAD,
    NATIVEUNIFIEDAD,
    UNIFIED_BANNER,
    UNIFIED_INTERSTITIAL
}
