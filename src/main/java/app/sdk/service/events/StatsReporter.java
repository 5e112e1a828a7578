package app.sdk.service.events;

import app.platform.Logger;

// Event statistics: no statistics server is here, so an event is only logged.
public class StatsReporter {

    public static void onEvent(String event) {
        Logger.logDebug("StatsReporter", event);
    }
}
