/*
 * Single-method callback; BaseAdLayout keeps one in its closeListener field.
 */
package app.ads.nativeview;

public interface CloseListener {
    void onClose();
}
