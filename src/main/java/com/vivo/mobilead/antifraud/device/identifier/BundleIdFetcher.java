/*
 * Reads a device identifier from a content provider by invoking a provider call method and taking
 * one string from the returned Bundle. An empty string comes back when the provider is absent, the
 * call returns no bundle, the status is not 0, or any exception is thrown.
 */
package com.vivo.mobilead.antifraud.device.identifier;

import android.content.ContentProviderClient;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

public final class BundleIdFetcher extends IdFetcher {
    private final Context context;

    public BundleIdFetcher(Context context) {
        this.context = context;
    }

    @Override
    public final String fetchId() {
        String id = "";
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, 117));
        try {
            int sdkInt = Build.VERSION.SDK_INT;
            Bundle bundle = null;
            // Above API 17 a ContentProviderClient is acquired explicitly and then released. Older
            // levels use the ContentResolver.call shortcut instead.
            if (sdkInt > 17) {
                ContentProviderClient client = this.context.getContentResolver().acquireContentProviderClient(uri);
                if (client != null) {
                    bundle = client.call(StringCipherKt.decryptToString(new byte[]{}, 184), null, null);
                    // close() replaces release() from API 24 on
                    if (sdkInt >= 24) {
                        client.close();
                    } else {
                        client.release();
                    }
                }
            } else {
                bundle = this.context.getContentResolver().call(uri,
                        StringCipherKt.decryptToString(new byte[]{}, 200), null, null);
            }
            // A missing bundle or a missing status key both count as -1, so only an explicit
            // status of 0 leads to reading the identifier. For example, a status of 1 leaves id
            // empty.
            if ((bundle != null ? bundle.getInt(StringDecoder.decode(new byte[]{}, 34), -1) : -1) == 0) {
                id = bundle.getString(StringDecoder.decode(new byte[]{}, 172));
            }
        } catch (Exception unused) {
        }
        // Any exception, such as a SecurityException from the provider, is swallowed and the empty
        // default is returned.
        return id;
    }
}
