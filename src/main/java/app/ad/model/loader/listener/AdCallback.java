/*
 * Declares an empty callback type that is passed to the loader's response handling.
 */
package app.ad.model.loader.listener;

public interface AdCallback {
}
