// Stand-in for the sign-in/billing SDK's built-in client factory: the game client, and the web client to fall back on.
package com.vivo.unionsdk.dynamic.client.internal;

import android.content.Context;
import android.util.SparseArray;

import com.vivo.unionsdk.client.GameSdkClient;
import com.vivo.unionsdk.client.UnionSdkImpl;
import com.vivo.unionsdk.lifecycle.StateNotifier;
import com.vivo.unionsdk.open.shared.ActivityInfo;
import com.vivo.unionsdk.open.shared.IClientPolicy;
import com.vivo.unionsdk.open.shared.ISdkClient;

public class ClientPolicyImpl implements IClientPolicy {
    @Override
    public ISdkClient createDegradeClient(Context context) {
        return new UnionSdkImpl();
    }

    @Override
    public ISdkClient createClient(Context context, String name, SparseArray<ActivityInfo> activities, int flag) {
        StateNotifier.getInstance().init(context, activities);
        return new GameSdkClient();
    }
}
