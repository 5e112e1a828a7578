// Stand-in for the SDK service app's binder interface IPayAndRechargeCallBack (pay and recharge callback); only a local binder can be had.
package com.vivo.plugin.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IPayAndRechargeCallBack extends IInterface {
    void payResult(String cpOrder, boolean succ, String msg, String result, String signMsg) throws RemoteException;

    void rechargeResult(String transNo, boolean succ, String msg, String result, String signMsg) throws RemoteException;

    abstract class Stub extends Binder implements IPayAndRechargeCallBack {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
