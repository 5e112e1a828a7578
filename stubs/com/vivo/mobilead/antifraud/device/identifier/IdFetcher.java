// Stands in for the anti-fraud SDK's base of the id fetchers.
package com.vivo.mobilead.antifraud.device.identifier;

public abstract class IdFetcher {
    public abstract String fetchId();
}
