/*
 * Target repeats ClickTracker's three ClickType constants, so each field is the same enum value,
 * and == matches under either name.
 */
package app.ads.core.view.event;

import app.ad.core.view.track.ClickTracker;

// AdClickEvent.Target names the click types of ClickTracker
public class AdClickEvent {

    public static final class Target {
        public static final ClickTracker.ClickType PERMISSION = ClickTracker.ClickType.PERMISSION;
        public static final ClickTracker.ClickType INTRODUCE = ClickTracker.ClickType.INTRODUCE;
        public static final ClickTracker.ClickType PRIVACY = ClickTracker.ClickType.PRIVACY;
    }
}
