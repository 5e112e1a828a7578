/*
 * An empty interface that declares no methods for implementers.
 */
package app.ad.model;

public interface NativeAgent {
}
