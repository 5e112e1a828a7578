package app.config;

import sdk.platform.core.service.config.SdkConfig;

// Named values such as Activity class names, read from the SDK settings.
public class NativeConfigStore {

    private static final NativeConfigStore instance = new NativeConfigStore();

    public static NativeConfigStore getInstance() {
        return instance;
    }

    public String getString(String key) {
        return SdkConfig.getInstance().getConfigValue(key);
    }

    public String getGameActivity(String eventName) {
        String name = getString(eventName);
        return name == null ? "" : name;
    }
}
