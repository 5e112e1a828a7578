// Stand-in for the sign-in/billing SDK's listener of the game's activity state.
package com.vivo.unionsdk.lifecycle;

public interface ActivityListener {
    void onStateChanged(int state);
}
