// Stand-in for the sign-in/billing SDK's module-update config response.
package com.vivo.unionsdk.module.update.loader.model;

import com.vivo.unionsdk.request.DataResult;

public class ConfigResult extends DataResult {
    public boolean enabled;
    public String fileId;
    public int versionCode;
    public String url;
    public String description;
}
