package com.vivo.ad.endingcard;

import android.graphics.Color;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

// The views' colours are hidden strings that this build leaves empty; tests read them as black.
@Implements(Color.class)
public class ShadowHiddenColor {

    @Implementation
    protected static int parseColor(String colorString) {
        return Color.BLACK;
    }
}
