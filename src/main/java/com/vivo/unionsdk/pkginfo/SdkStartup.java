/*
 * Holds two startup hooks. One schedules a manifest check on a worker thread when self-check is on
 * and the environment is not dynamic. The other throws if either of two shared interfaces reports
 * an unexpected canonical name.
 */
package com.vivo.unionsdk.pkginfo;

import android.content.Context;
import android.text.TextUtils;

import com.vivo.unionsdk.core.UnionSdkManager;
import com.vivo.unionsdk.open.shared.IClientPolicy;
import com.vivo.unionsdk.open.shared.ISdkClient;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.ThreadUtils;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

public class SdkStartup {
    public static void runDynamicCheck(Context context) {
        // Both conditions must hold, and the log line appends the current isDynamicEnv result.
        if (UnionSdkManager.getInstance().isSelfCheck() && !Helpers.isDynamicEnv()) {
            LOG.i(StringDecoder.decode(new byte[]{}, 165), StringDecoder.decode(new byte[]{}, 117) + Helpers.isDynamicEnv());
            // ManifestChecker runs off the calling thread, so this method returns before the check
            // finishes.
            ThreadUtils.runOnWorkerThread(new ManifestChecker(context));
        }
    }

    // Throws when the shared interfaces no longer carry their expected canonical names.
    public static void verifyClientInterfaces() {
        boolean valid = true;
        // The ternary short-circuits: the IClientPolicy name is compared only when the ISdkClient
        // name matches, and a mismatch in either makes the check fail.
        boolean client = TextUtils.equals(ISdkClient.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, 130)) ? TextUtils.equals(IClientPolicy.class.getCanonicalName(), StringCipherKt.decryptToString(new byte[]{}, 106)) : false;
        if (!client) {
            valid = false;
        }
        if (!valid) {
            throw new RuntimeException(StringDecoder.decode(new byte[]{}, 31));
        }
    }
}
