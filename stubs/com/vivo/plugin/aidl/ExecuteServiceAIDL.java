// Stand-in for the SDK service app's binder interface ExecuteServiceAIDL (its command service); only a local binder can be had.
package com.vivo.plugin.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ExecuteServiceAIDL extends IInterface {
    void registerCallBack(String pkg, IAccountCallBack account, IPayAndRechargeCallBack pay, int orientation, ISinglePayCallBack singlePay) throws RemoteException;

    void registerClient(IClient client, String pkg, String appId, int type, int version) throws RemoteException;

    void registerProcessDeath(IBinder token, String pkg) throws RemoteException;

    void doCommand(int key, String args, String pkg, int version) throws RemoteException;

    boolean checkApkAbility(String feature, String arg1, String arg2) throws RemoteException;

    abstract class Stub extends Binder implements ExecuteServiceAIDL {
        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Any binder that isn't a local one gives null here, unlike AIDL-generated Stub code,
         * which wraps a binder from another process in a proxy.
         */
        public static ExecuteServiceAIDL asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(ExecuteServiceAIDL.class.getName());
            return local instanceof ExecuteServiceAIDL ? (ExecuteServiceAIDL) local : null;
        }
    }
}
