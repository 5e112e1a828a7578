/*
 * Ad view event interface with four methods: one takes AdData, one takes a CloseListener, onClick,
 * and one without arguments.
 */
package app.ads.nativeview;

import app.ads.core.data.AdData;

public interface AdEventListener {

    void OO0ooO0(AdData adData);

    void OOoooo0();

    void onClick();

    void ooOO0oo(CloseListener closeListener);

}
