package app.sdk.core.runtime.context;

import app.sdk.service.events.AdManager;

// The app's Context and current Activity, as AdManager holds them.
public class AppContextHolder extends AdManager {
}
