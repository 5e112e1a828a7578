/*
 * Obtains an identifier from a bound service over raw binder IPC. getDeviceId binds with an
 * explicit component and action, then waits on a one-slot queue that the connection callback fills
 * with the service binder. It sends one transaction with an interface token, reads the reply
 * string and unbinds. Any failure returns an empty string.
 */
package com.vivo.mobilead.antifraud.device.identifier;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Parcel;

import java.util.concurrent.LinkedBlockingQueue;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

public final class ServiceBinderIdReader extends DeviceIdReader {

    private final Context context;
    private ServiceConnection serviceConnection;
    /**
     * Hands the binder from the connection callback to the thread running getDeviceId; with
     * capacity one, put blocks while an earlier binder is still queued.
     */
    private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<IBinder>(1);

    public ServiceBinderIdReader(Context context) {
        serviceConnection = new ServiceConnection() {
            @Override
            public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                try {
                    // An interrupt while waiting for space drops this binder.
                    binderQueue.put(iBinder);
                } catch (InterruptedException ignored) {
                }
            }

            @Override
            public final void onServiceDisconnected(ComponentName componentName) {

            }
        };
        this.context = context;
    }

    @Override
    public final String getDeviceId() {
        Intent intent = new Intent();
        intent.setClassName(StringCipherKt.decryptToString(new byte[]{}, 175), StringCipherKt.decryptToString(new byte[]{}, 12));
        intent.setAction(StringDecoder.decode(new byte[]{}, 69));
        // This app's package name travels as an extra on the bind intent.
        intent.putExtra(StringDecoder.decode(new byte[]{}, 236), context.getPackageName());
        if (this.context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)) {
            try {
                // take waits with no timeout until onServiceConnected runs. Since Android delivers
                // that callback on the main thread, this method must be called off the main thread
                // or it never returns.
                IBinder binder = binderQueue.take();
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String result;
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, 156));
                    // The code FIRST_CALL_TRANSACTION + 2 selects the third method of the remote
                    // interface. readException rethrows any exception the service wrote ahead of
                    // the result string.
                    binder.transact(IBinder.FIRST_CALL_TRANSACTION + 2, data, reply, 0);
                    reply.readException();
                    result = reply.readString();
                } catch (Throwable ignored) {
                    data.recycle();
                    reply.recycle();
                    this.context.unbindService(serviceConnection);
                    return "";
                }
                data.recycle();
                reply.recycle();
                this.context.unbindService(serviceConnection);
                return result;
            } catch (Exception ignored) {
            }
        }
        return "";
    }
}
