package org.dranetix.ipc.client;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import org.dranetix.ipc.remote.IdentifierService;

// Connection to the identifier service: hands the bound service to its client and wakes the waiting getId.
public class IdentifierServiceConnection implements ServiceConnection {
    private final DeviceIdClient client;

    public IdentifierServiceConnection(DeviceIdClient client) {
        this.client = client;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        client.service = IdentifierService.IdentifierServiceStub.asInterface(binder);
        synchronized (client.lock) {
            client.lock.notify();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.service = null;
    }
}
