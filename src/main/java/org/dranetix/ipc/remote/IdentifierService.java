/*
 * Declares a Binder interface plus a client proxy that sends one identifier query to another
 * process. asInterface returns the local object when the binder belongs to this process and
 * implements the interface; otherwise it wraps the binder in IdentifierServiceProxy. The proxy's
 * queryIdentifier writes an interface token and three strings, sends transaction code 1, and reads
 * back one string.
 */
package org.dranetix.ipc.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

public interface IdentifierService extends IInterface {

    abstract class IdentifierServiceStub extends Binder implements IdentifierService {
        public static IdentifierService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // queryLocalInterface returns non-null only for a binder in this process that is
            // registered under that descriptor.
            IInterface iInterface = binder.queryLocalInterface(StringCipherKt.decryptToString(new byte[]{}, 221));
            return ((iInterface != null) && (iInterface instanceof IdentifierService))
                    ? (IdentifierService) iInterface
                    : new IdentifierService.IdentifierServiceStub.IdentifierServiceProxy(binder);
        }

        public static class IdentifierServiceProxy implements IdentifierService {
            public IBinder remote;

            public IdentifierServiceProxy(IBinder binder) {
                this.remote = binder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            public String queryIdentifier(String packageName, String signatureHash, String supplierName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String descriptor = StringDecoder.decode(new byte[]{}, 17);

                String result;
                try {
                    // The token and the three strings must be written in the order the remote side
                    // reads them, and transaction code 1 selects the operation.
                    data.writeInterfaceToken(descriptor);
                    data.writeString(packageName);
                    data.writeString(signatureHash);
                    data.writeString(supplierName);
                    this.remote.transact(1, data, reply, 0);
                    // Rethrows any exception the remote side wrote into the reply, before the
                    // result string is read.
                    reply.readException();
                    result = reply.readString();
                } finally {
                    // Both parcels are recycled on every path, including when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }
        }
    }
}
