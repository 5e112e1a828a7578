/*
 * An empty class whose instances hold no data.
 */
package app.ads.core.data;

public class AdData {
}
