// Stand-in for the SDK service app's binder interface ISinglePayCallBack (single pay callback); only a local binder can be had.
package com.vivo.plugin.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ISinglePayCallBack extends IInterface {
    void payResult(String cpOrder, boolean succ, String msg, String result, String signMsg) throws RemoteException;

    abstract class Stub extends Binder implements ISinglePayCallBack {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
