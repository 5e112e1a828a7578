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
            private IBinder remote;

            public OaidInterfaceProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            @Override // com.vivo.mobilead.oaid.v3.IOaidInterface
            public String getOAID() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(StringCipherKt.decryptToString(new byte[0], 242));
                    if (this.remote.transact(1, obtain, obtain2, 0) || IOaidInterface.OaidInterfaceStub.getDefaultImpl() == null) {
                        obtain2.readException();
                        return obtain2.readString();
                    }
                    return IOaidInterface.OaidInterfaceStub.getDefaultImpl().getOAID();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override // com.vivo.mobilead.oaid.v3.IOaidInterface
            public boolean isSupport() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                boolean z = false;
                try {
                    obtain.writeInterfaceToken(StringDecoder.decode(new byte[]{-40, -73, -38, -12, -114, -5, -110, -68, -40, -67, -53, -94, -63, -92, -51, -87, -38, -65, -51, -69, -46, -79, -44, -6, -77, -9, -110, -28, -115, -18, -117, -30, -122, -49, -95, -43, -80, -62, -92, -59, -90, -61}, 187));
                    if (this.remote.transact(3, obtain, obtain2, 0) || IOaidInterface.OaidInterfaceStub.getDefaultImpl() == null) {
                        obtain2.readException();
                        if (obtain2.readInt() != 0) {
                            z = true;
                        }
                        return z;
                    }
                    return IOaidInterface.OaidInterfaceStub.getDefaultImpl().isSupport();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }

        public static IOaidInterface asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(StringCipherKt.decryptToString(new byte[0], 63));
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IOaidInterface)) {
                return new OaidInterfaceProxy(iBinder);
            }
            return (IOaidInterface) queryLocalInterface;
        }

        public static IOaidInterface getDefaultImpl() {
            return OaidInterfaceProxy.defaultImpl;
        }
    }

    String getOAID() throws RemoteException;

    boolean isSupport() throws RemoteException;
}
