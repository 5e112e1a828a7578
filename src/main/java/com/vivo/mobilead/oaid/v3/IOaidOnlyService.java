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

            public OaidOnlyServiceProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            @Override // com.vivo.mobilead.oaid.v3.IOaidOnlyService
            public String getOAID() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(StringDecoder.decode(new byte[0], 206));
                    if (this.remote.transact(1, obtain, obtain2, 0) || IOaidOnlyService.OaidOnlyServiceStub.getDefaultImpl() == null) {
                        obtain2.readException();
                        return obtain2.readString();
                    }
                    return IOaidOnlyService.OaidOnlyServiceStub.getDefaultImpl().getOAID();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }

        public static IOaidOnlyService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(StringDecoder.decode(new byte[0], 214));
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IOaidOnlyService)) {
                return new OaidOnlyServiceProxy(iBinder);
            }
            return (IOaidOnlyService) queryLocalInterface;
        }

        public static IOaidOnlyService getDefaultImpl() {
            return OaidOnlyServiceProxy.defaultImpl;
        }
    }

    String getOAID() throws RemoteException;
}
