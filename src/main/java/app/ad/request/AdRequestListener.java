/*
 * Declares no callbacks; any class can implement it without adding methods.
 */
package app.ad.request;

public interface AdRequestListener {
}
