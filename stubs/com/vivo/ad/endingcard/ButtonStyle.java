// Stands in for the ad SDK's action button styles.
package com.vivo.ad.endingcard;

public class ButtonStyle {

    public enum Type {
        SOLID, OUTLINE
    }
}
