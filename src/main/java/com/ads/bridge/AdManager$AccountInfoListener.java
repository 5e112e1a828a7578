/*
 * Receives account results as an AccountListener<AccountInfo>. Both onAccountInfo and
 * onAccountLevel are native, and they can reach the owning AdManager through this$0, which is
 * fixed at construction.
 */
package com.ads.bridge;

import android.support.util._0QEaZ0I;

import sdk.core.bridge.account.AccountInfo;
import sdk.core.service.client.net.callback.account.AccountListener;

public class AdManager$AccountInfoListener implements AccountListener<AccountInfo> {
    public final AdManager this$0;

    static {
        _0QEaZ0I.classes3Init0(168);
    }

    public AdManager$AccountInfoListener(AdManager outer) {
        this$0 = outer;
    }

    public native void onAccountInfo(AccountInfo info);

    public native void onAccountLevel(String level);
}
