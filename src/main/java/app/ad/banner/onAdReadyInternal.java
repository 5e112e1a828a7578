/*
 * An empty class, with no fields or methods beyond Object's.
 */
package app.ad.banner;

public class onAdReadyInternal {
}
