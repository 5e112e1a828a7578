// Stand-in for the sign-in/billing SDK's RestoreLoginStateCommand to its service app.
package com.vivo.unionsdk.cmd;

import com.vivo.sdkplugin.cache.CacheItem;

public class RestoreLoginStateCommand extends BaseCommand {
    public void setCommandPrams(CacheItem item) {
        params.putAll(item.toMap());
    }

    public void addParentParam(CacheItem parent) {
        put("parent", parent.toMap());
    }
}
