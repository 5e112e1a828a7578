// Stand-in for the SDK service app's binder interface IAccountCallBack (account callback); only a local binder can be had.
package com.vivo.plugin.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IAccountCallBack extends IInterface {
    void loginResult(String account, String token, String params) throws RemoteException;

    void updateCancel() throws RemoteException;

    void loginCancel() throws RemoteException;

    abstract class Stub extends Binder implements IAccountCallBack {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
