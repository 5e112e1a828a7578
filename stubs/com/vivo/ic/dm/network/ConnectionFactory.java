// Stands in for the SDK download manager's connection maker: opens a URL, through a proxy when given.
package com.vivo.ic.dm.network;

import java.io.IOException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;

public class ConnectionFactory {
    private static final ConnectionFactory INSTANCE = new ConnectionFactory();

    public static ConnectionFactory getInstance() {
        return INSTANCE;
    }

    public URLConnection openConnection(URL url, Proxy proxy, int type) throws IOException {
        return proxy != null ? url.openConnection(proxy) : url.openConnection();
    }
}
