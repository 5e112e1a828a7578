// Stands in for the anti-fraud SDK's holder of the app context and the server-given id, set when the SDK is set up.
package com.vivo.mobilead.antifraud.report;

import android.content.Context;

public class AppContextHolder {
    public static volatile Context appContext;
    public static volatile String serverId;
}
