// Stand-in for the sign-in/billing SDK's handler of a named call.
package com.vivo.unionsdk.realname.handler;

import com.vivo.unionsdk.open.shared.ISdkClient;
import com.vivo.unionsdk.open.template.SdkCall;

public interface CallHandler {
    void handle(ISdkClient client, SdkCall call);
}
