package sdk.core.feature.base.config;

import sdk.platform.core.service.config.SdkConfig;

// Popup, float-menu and music switches, read from the SDK settings.
public class PopupController {

    private static final PopupController instance = new PopupController();

    public static PopupController getInstance() {
        return instance;
    }

    public String resolveHost(String key) {
        return SdkConfig.getInstance().getConfigValue(key);
    }

    // The settings key under which the game's Activity class is named.
    public String getEventName() {
        return SdkConfig.getInstance().getConfigValue("event_name");
    }
}
