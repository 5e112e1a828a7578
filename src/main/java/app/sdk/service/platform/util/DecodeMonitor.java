package app.sdk.service.platform.util;

import app.platform.ThreadHelper;

// Posts to the main thread, as ThreadHelper does.
public class DecodeMonitor extends ThreadHelper {
}
