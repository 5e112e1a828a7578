package app.ad.context;

import app.sdk.service.events.AdManager;

// The app's Context, as AdManager holds it.
public class AppHolder extends AdManager {
}
