/*
 * ClickType names the three clickable areas: PERMISSION, INTRODUCE, PRIVACY.
 */
package app.ad.core.view.track;

// 广告点击区域
public class ClickTracker {

    public enum ClickType {
        PERMISSION, INTRODUCE, PRIVACY
    }
}
