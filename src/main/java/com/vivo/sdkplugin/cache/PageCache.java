/*
 * Process-wide singleton that keeps CacheItem entries by position id and maps a caller package to
 * the position id of its splash entry. init must run before register, because register reads the
 * package name from the stored application context. register stores entries only when the caller
 * package equals this app's own package. findEntry follows the chain from package to id to entry,
 * while unregister removes only the package mapping.
 */
package com.vivo.sdkplugin.cache;

import android.content.Context;
import android.text.TextUtils;

import com.vivo.unionsdk.utils.LOG;

import java.util.HashMap;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

public class PageCache {

    private static PageCache instance;

    private Context appContext;
    private String currentPackage;
    private HashMap<String, String> packageToKey;
    private HashMap<String, CacheItem> entries;

    private PageCache() {
        packageToKey = new HashMap<>();
        entries = new HashMap<>();
    }

    /**
     * Synchronized so that concurrent first calls still create a single instance.
     */
    public static synchronized PageCache getInstance() {
        if (instance == null) {
            instance = new PageCache();
        }
        return instance;
    }

    public CacheItem getEntry(String entryId) {
        return entries.get(entryId);
    }

    public void setCurrentPackage(String pkg) {
        this.currentPackage = pkg;
    }

    public String getCurrentPackage() {
        return currentPackage;
    }

    /**
     * Only the first call has effect and later contexts are ignored; storing the application
     * context avoids holding on to an activity.
     */
    public void init(Context appContext) {
        if (this.appContext != null)
            return;
        this.appContext = appContext.getApplicationContext();
    }

    public void register(String callerPkg, CacheItem splashEntry, CacheItem alertEntry) {
        String ident = StringCipherKt.decryptToString(new byte[]{}, 223) + callerPkg + StringDecoder.decode(new byte[]{}, 31) + appContext.getPackageName();
        LOG.i(StringDecoder.decode(new byte[]{}, 214), ident);
        // Registrations from any other package are logged and then ignored.
        if (appContext.getPackageName().equals(callerPkg)) {
            synchronized (entries) {
                // The splash entry is required because its posId is read unconditionally, while
                // the alert entry is optional.
                entries.put(splashEntry.getPosId(), splashEntry);
                if (alertEntry != null) {
                    entries.put(alertEntry.getPosId(), alertEntry);
                }
            }
            // The package points to the splash entry's id, so findEntry returns the splash entry
            // and never the alert entry.
            this.packageToKey.put(callerPkg, splashEntry.getPosId());
        }
    }

    /**
     * Drops only the package mapping; the entries themselves stay reachable through getEntry.
     */
    public void unregister(String callerPkg, int reason) {
        this.packageToKey.remove(callerPkg);
    }

    /**
     * Returns null for an empty package, an empty mapping, an unknown package, or an id with no
     * stored entry.
     */
    public CacheItem findEntry(String callerPkg) {
        if (!TextUtils.isEmpty(callerPkg) && packageToKey.size() > 0) {
            String key = packageToKey.get(callerPkg);
            if (TextUtils.isEmpty(key)) {
                return null;
            }
            return entries.get(key);
        }
        return null;
    }
}
