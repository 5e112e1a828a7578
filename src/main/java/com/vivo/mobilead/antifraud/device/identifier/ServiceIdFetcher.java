/*
 * Binds to a service, waits up to five seconds for its binder, then makes a raw Binder transaction
 * with code 3 and reads the identifier string from the reply. The connection callback and fetchId
 * share the one-slot binderQueue: onServiceConnected puts the binder in while fetchId blocks
 * polling for it. Android delivers that callback on the main thread, so fetchId must run on
 * another thread, or the poll simply times out.
 */
package com.vivo.mobilead.antifraud.device.identifier;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Parcel;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

public final class ServiceIdFetcher extends IdFetcher {
    /**
     * Capacity 1 holds a single binder. A second put blocks until the slot is taken.
     */
    private final LinkedBlockingQueue<IBinder> binderQueue;
    private ServiceConnection connection;
    private Context context;

    public ServiceIdFetcher(Context context) {
        this.binderQueue = new LinkedBlockingQueue<>(1);
        this.connection = new ServiceConnection() {
            @Override
            public final void onServiceConnected(ComponentName name, IBinder service) {
                try {
                    ServiceIdFetcher.getBinderQueue(ServiceIdFetcher.this).put(service);
                } catch (Exception ignored) {
                }
            }

            @Override
            public final void onServiceDisconnected(ComponentName name) {
            }
        };
        this.context = context;
    }

    @Override
    public final String fetchId() {
        Intent intent = new Intent();
        intent.setAction(StringCipherKt.decryptToString(new byte[]{}, 253));
        intent.setComponent(new ComponentName(StringCipherKt.decryptToString(new byte[]{}, 184),
                StringDecoder.decode(new byte[]{}, 180)));
        boolean boundService = context.bindService(intent, this.connection, Context.BIND_AUTO_CREATE);
        String accessId = "";
        if (boundService) {
            try {
                // Waits until the service connection delivers its binder, or gives up
                IBinder binder = binderQueue.poll(5, TimeUnit.SECONDS);
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The interface token must match the descriptor the remote side checks.
                    // reply.readException rethrows any exception the service reported before the
                    // string is read.
                    data.writeInterfaceToken(StringCipherKt.decryptToString(new byte[]{}, 2));
                    binder.transact(3, data, reply, 0);
                    reply.readException();
                    accessId = reply.readString();
                } catch (Throwable ignored) {
                } finally {
                    // 调用context.unbindService(ServiceConnection)
                    context.unbindService(this.connection);
                    data.recycle();
                    reply.recycle();
                }
            } catch (Exception ignored) {
            }
        }
        return accessId;
    }

    /**
     * Static accessor through which the anonymous ServiceConnection reaches the shared queue.
     */
    public static LinkedBlockingQueue getBinderQueue(ServiceIdFetcher serviceIdFetcher) {
        return serviceIdFetcher.binderQueue;
    }
}
