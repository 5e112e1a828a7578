/*
 * Client for a remote service with a single OAID lookup. asInterface returns the local
 * implementation when the binder lives in this process, and wraps it in a proxy otherwise. getOAID
 * writes an interface token, sends transaction code 1 and reads a string reply after rethrowing
 * any remote exception. If the remote side does not handle the call, the static fallback answers
 * instead, provided it is set.
 */
package com.vivo.mobilead.oaid.v3;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.crypto.StringDecoder;

public interface IOaidOnlyService extends IInterface {
    public static abstract class OaidOnlyServiceStub extends Binder implements IOaidOnlyService {
        public static class OaidOnlyServiceProxy implements IOaidOnlyService {
            // Used when the remote side does not handle a transaction
            public static IOaidOnlyService defaultImpl;
            private IBinder remote;

            public OaidOnlyServiceProxy(IBinder binder) {
                this.remote = binder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            @Override // com.vivo.mobilead.oaid.v3.IOaidOnlyService
            public String getOAID() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[0], 206));
                    // transact returning false together with a non-null fallback sends the call to
                    // the fallback; every other case parses the reply.
                    if (this.remote.transact(1, data, reply, 0) || IOaidOnlyService.OaidOnlyServiceStub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readString();
                    }
                    return IOaidOnlyService.OaidOnlyServiceStub.getDefaultImpl().getOAID();
                } finally {
                    // Both pooled parcels are released on every exit path.
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public static IOaidOnlyService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // A non-null local object means no marshalling is required.
            IInterface localInterface = binder.queryLocalInterface(StringDecoder.decode(new byte[0], 214));
            if (localInterface == null || !(localInterface instanceof IOaidOnlyService)) {
                return new OaidOnlyServiceProxy(binder);
            }
            return (IOaidOnlyService) localInterface;
        }

        public static IOaidOnlyService getDefaultImpl() {
            return OaidOnlyServiceProxy.defaultImpl;
        }
    }

    String getOAID() throws RemoteException;
}
