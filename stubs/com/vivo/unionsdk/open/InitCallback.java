// Stand-in for the sign-in/billing SDK's game's init callback.
package com.vivo.unionsdk.open;

public interface InitCallback {
}
