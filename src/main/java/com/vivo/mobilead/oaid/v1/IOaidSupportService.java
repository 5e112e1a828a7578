/*
 * Gives callers a typed client for a remote service that answers two questions over Binder:
 * whether the feature is supported, and what the OAID string is. asInterface turns an IBinder into
 * either a same-process implementation or a proxy. Each proxy call writes an interface token into
 * a pooled Parcel, sends it with a fixed transaction code and unpacks the reply. When the remote
 * side reports that it did not handle a call, the proxy passes the call to a static fallback
 * implementation, if one has been set.
 */
package com.vivo.mobilead.oaid.v1;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

public interface IOaidSupportService extends IInterface {
    public static abstract class OaidSupportServiceStub extends Binder implements IOaidSupportService {
        public static class OaidSupportServiceProxy implements IOaidSupportService {
            // Used when the remote side does not handle a transaction
            public static IOaidSupportService defaultImpl;
            /**
             * Binder handle to the remote object; every call is sent through it, and asBinder
             * returns it unchanged.
             */
            private IBinder remote;

            public OaidSupportServiceProxy(IBinder binder) {
                this.remote = binder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            @Override // com.vivo.mobilead.oaid.v1.IOaidSupportService
            public boolean isSupport() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken(StringCipherKt.decryptToString(new byte[]{54, 111, 88, 111, 120, 113, 102, 85, 111, 100, 76, 56, 107, 101, 75, 68, 114, 102, 54, 76, 43, 52, 118, 110, 103, 117, 43, 75, 53, 74, 68, 120, 103, 47, 113, 43, 57, 55, 79, 100, 49, 74, 68, 53, 110, 100, 121, 49, 48, 98, 51, 48, 109, 117, 54, 76, 43, 90, 47, 43, 110, 102, 103, 61, 10}, 137));
                    // transact returns false when the remote side did not handle code 1. Only
                    // then, and only when a fallback is set, is the reply skipped and the call
                    // delegated. Code 1 here and code 3 in getOAID must match the numbering the
                    // remote side uses.
                    if (this.remote.transact(1, data, reply, 0) || IOaidSupportService.OaidSupportServiceStub.getDefaultImpl() == null) {
                        // Rethrows any exception the remote side recorded at the head of the
                        // reply, so it has to be read before the result.
                        reply.readException();
                        // The boolean travels as an int: a reply of 1 gives true and 0 gives
                        // false.
                        if (reply.readInt() != 0) {
                            result = true;
                        }
                        return result;
                    }
                    return IOaidSupportService.OaidSupportServiceStub.getDefaultImpl().isSupport();
                } finally {
                    // Recycling in finally returns both pooled parcels on every path, including
                    // thrown exceptions and the fallback call.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.vivo.mobilead.oaid.v1.IOaidSupportService
            public String getOAID() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringCipherKt.decryptToString(new byte[0], 96));
                    if (this.remote.transact(3, data, reply, 0) || IOaidSupportService.OaidSupportServiceStub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readString();
                    }
                    return IOaidSupportService.OaidSupportServiceStub.getDefaultImpl().getOAID();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public static IOaidSupportService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // A binder living in this process hands back its own implementation registered under
            // the descriptor, and that object is then used directly with no marshalling.
            IInterface localInterface = binder.queryLocalInterface(StringDecoder.decode(new byte[0], 240));
            // Anything else, including a binder from another process, is wrapped in a new proxy,
            // so each call on this branch builds a fresh wrapper.
            if (localInterface == null || !(localInterface instanceof IOaidSupportService)) {
                return new OaidSupportServiceProxy(binder);
            }
            return (IOaidSupportService) localInterface;
        }

        public static IOaidSupportService getDefaultImpl() {
            return OaidSupportServiceProxy.defaultImpl;
        }
    }

    String getOAID() throws RemoteException;

    boolean isSupport() throws RemoteException;
}
