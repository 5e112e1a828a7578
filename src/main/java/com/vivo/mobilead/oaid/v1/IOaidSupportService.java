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
            private IBinder remote;

            public OaidSupportServiceProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            @Override // com.vivo.mobilead.oaid.v1.IOaidSupportService
            public boolean isSupport() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                boolean z = false;
                try {
                    obtain.writeInterfaceToken(StringCipherKt.decryptToString(new byte[]{54, 111, 88, 111, 120, 113, 102, 85, 111, 100, 76, 56, 107, 101, 75, 68, 114, 102, 54, 76, 43, 52, 118, 110, 103, 117, 43, 75, 53, 74, 68, 120, 103, 47, 113, 43, 57, 55, 79, 100, 49, 74, 68, 53, 110, 100, 121, 49, 48, 98, 51, 48, 109, 117, 54, 76, 43, 90, 47, 43, 110, 102, 103, 61, 10}, 137));
                    if (this.remote.transact(1, obtain, obtain2, 0) || IOaidSupportService.OaidSupportServiceStub.getDefaultImpl() == null) {
                        obtain2.readException();
                        if (obtain2.readInt() != 0) {
                            z = true;
                        }
                        return z;
                    }
                    return IOaidSupportService.OaidSupportServiceStub.getDefaultImpl().isSupport();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override // com.vivo.mobilead.oaid.v1.IOaidSupportService
            public String getOAID() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(StringCipherKt.decryptToString(new byte[0], 96));
                    if (this.remote.transact(3, obtain, obtain2, 0) || IOaidSupportService.OaidSupportServiceStub.getDefaultImpl() == null) {
                        obtain2.readException();
                        return obtain2.readString();
                    }
                    return IOaidSupportService.OaidSupportServiceStub.getDefaultImpl().getOAID();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }

        public static IOaidSupportService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(StringDecoder.decode(new byte[0], 240));
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IOaidSupportService)) {
                return new OaidSupportServiceProxy(iBinder);
            }
            return (IOaidSupportService) queryLocalInterface;
        }

        public static IOaidSupportService getDefaultImpl() {
            return OaidSupportServiceProxy.defaultImpl;
        }
    }

    String getOAID() throws RemoteException;

    boolean isSupport() throws RemoteException;
}
