// Stand-in for the sign-in/billing SDK's holder of the last signed-in account.
package com.vivo.unionsdk.core;

class AccountHolder {
    private static final AccountHolder INSTANCE = new AccountHolder();
    private String lastAccount;

    static AccountHolder getInstance() {
        return INSTANCE;
    }

    void setLastAccount(String account) {
        this.lastAccount = account;
    }
}
