/*
 * Client side of a Binder service that reports whether OAID is supported and returns the OAID
 * string. asInterface picks either the local implementation or a proxy that marshals each call. A
 * proxy call writes an interface token, sends a fixed transaction code through the held binder and
 * reads back an exception header followed by the result. If the remote side leaves a call
 * unhandled, the shared static fallback answers instead, provided it is not null.
 */
package com.vivo.mobilead.oaid.v2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

public interface IOaidQueryService extends IInterface {
    public static abstract class OaidQueryServiceStub extends Binder implements IOaidQueryService {
        public static class OaidQueryServiceProxy implements IOaidQueryService {
            // Used when the remote side does not handle a transaction
            public static IOaidQueryService defaultImpl;
            /**
             * Target of every transact call; asBinder exposes this same object.
             */
            private IBinder remote;

            public OaidQueryServiceProxy(IBinder binder) {
                this.remote = binder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            @Override // com.vivo.mobilead.oaid.v2.IOaidQueryService
            public boolean isSupportOaid() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken(StringCipherKt.decryptToString(new byte[]{102, 66, 78, 43, 85, 67, 86, 75, 76, 107, 99, 48, 71, 110, 85, 70, 89, 65, 53, 113, 68, 51, 107, 81, 99, 120, 89, 52, 87, 84, 66, 85, 79, 66, 90, 90, 75, 85, 119, 105, 90, 103, 78, 49, 72, 72, 56, 97, 85, 122, 100, 83, 80, 69, 103, 104, 82, 121, 53, 76, 79, 87, 111, 80, 102, 81, 116, 105, 65, 87, 81, 61, 10}, 31));
                    // Transaction code 2 identifies this method on the remote side. The code is
                    // tied to the method, not to the order of declarations in the interface, where
                    // isSupportOaid comes first yet getOaid uses code 1.
                    if (this.remote.transact(2, data, reply, 0) || IOaidQueryService.OaidQueryServiceStub.getDefaultImpl() == null) {
                        // Any exception written by the remote side is rethrown here before the
                        // result is read.
                        reply.readException();
                        // Non-zero means supported; for example, a reply int of 1 returns true and
                        // 0 returns false.
                        if (reply.readInt() != 0) {
                            result = true;
                        }
                        return result;
                    }
                    return IOaidQueryService.OaidQueryServiceStub.getDefaultImpl().isSupportOaid();
                } finally {
                    // Both parcels come from a pool, so they are recycled on every exit, including
                    // the fallback branch.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.vivo.mobilead.oaid.v2.IOaidQueryService
            public String getOaid() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringCipherKt.decryptToString(new byte[0], 139));
                    // The reply is parsed when the call was handled or when no fallback exists;
                    // otherwise the fallback's getOaid result is returned.
                    if (this.remote.transact(1, data, reply, 0) || IOaidQueryService.OaidQueryServiceStub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readString();
                    }
                    return IOaidQueryService.OaidQueryServiceStub.getDefaultImpl().getOaid();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public static IOaidQueryService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // A non-null result here means the service object lives in this process, so no proxy
            // is needed.
            IInterface localInterface = binder.queryLocalInterface(StringDecoder.decode(new byte[0], 189));
            // A missing or mismatched local object leads to a proxy around the raw binder.
            if (localInterface == null || !(localInterface instanceof IOaidQueryService)) {
                return new OaidQueryServiceProxy(binder);
            }
            return (IOaidQueryService) localInterface;
        }

        public static IOaidQueryService getDefaultImpl() {
            return OaidQueryServiceProxy.defaultImpl;
        }
    }

    boolean isSupportOaid() throws RemoteException;

    String getOaid() throws RemoteException;
}
