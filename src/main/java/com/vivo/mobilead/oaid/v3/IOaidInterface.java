/*
 * Binder client for a service offering an OAID lookup and a support check. A caller passes the
 * binder it obtained to asInterface and gets either the in-process object or a proxy. Each proxy
 * method sends one transaction, code 1 for getOAID and code 3 for isSupport, with an interface
 * token written first, and reads the reply under a remote-exception check. Unhandled transactions
 * go to the static fallback when one is set.
 */
package com.vivo.mobilead.oaid.v3;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

public interface IOaidInterface extends IInterface {
    public static abstract class OaidInterfaceStub extends Binder implements IOaidInterface {
        public static class OaidInterfaceProxy implements IOaidInterface {
            // Used when the remote side does not handle a transaction
            public static IOaidInterface defaultImpl;
            /**
             * Held binder that receives every transaction and is returned by asBinder.
             */
            private IBinder remote;

            public OaidInterfaceProxy(IBinder binder) {
                this.remote = binder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            @Override // com.vivo.mobilead.oaid.v3.IOaidInterface
            public String getOAID() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringCipherKt.decryptToString(new byte[0], 242));
                    // Delegation happens only when transact returns false and a fallback exists;
                    // otherwise the reply is read as is.
                    if (this.remote.transact(1, data, reply, 0) || IOaidInterface.OaidInterfaceStub.getDefaultImpl() == null) {
                        // Rethrows a remote exception before the string is read.
                        reply.readException();
                        return reply.readString();
                    }
                    return IOaidInterface.OaidInterfaceStub.getDefaultImpl().getOAID();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.vivo.mobilead.oaid.v3.IOaidInterface
            public boolean isSupport() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    // This token is produced by a different decoder than the one in getOAID.
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{-40, -73, -38, -12, -114, -5, -110, -68, -40, -67, -53, -94, -63, -92, -51, -87, -38, -65, -51, -69, -46, -79, -44, -6, -77, -9, -110, -28, -115, -18, -117, -30, -122, -49, -95, -43, -80, -62, -92, -59, -90, -61}, 187));
                    // Transaction code 3 selects the support check on the remote side.
                    if (this.remote.transact(3, data, reply, 0) || IOaidInterface.OaidInterfaceStub.getDefaultImpl() == null) {
                        reply.readException();
                        // An int reply of 0 means unsupported; any other value, such as 1, means
                        // supported.
                        if (reply.readInt() != 0) {
                            result = true;
                        }
                        return result;
                    }
                    return IOaidInterface.OaidInterfaceStub.getDefaultImpl().isSupport();
                } finally {
                    // Recycled in finally so the pooled parcels return on success, on exception
                    // and on the fallback path.
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public static IOaidInterface asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // Finds an implementation in the same process, if the binder has one.
            IInterface localInterface = binder.queryLocalInterface(StringCipherKt.decryptToString(new byte[0], 63));
            // A missing or foreign local object results in a new proxy around the binder.
            if (localInterface == null || !(localInterface instanceof IOaidInterface)) {
                return new OaidInterfaceProxy(binder);
            }
            return (IOaidInterface) localInterface;
        }

        public static IOaidInterface getDefaultImpl() {
            return OaidInterfaceProxy.defaultImpl;
        }
    }

    String getOAID() throws RemoteException;

    boolean isSupport() throws RemoteException;
}
