/*
 * A callback with one method that takes and returns nothing.
 */
package app.ad.listener;

public interface VoidCallback {
    void OOoooo0();
}
