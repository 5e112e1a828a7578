// Stand-in for the sign-in/billing SDK plugin's config response.
package com.vivo.sdkplugin.model;

import com.vivo.unionsdk.request.DataResult;

public class ConfigData extends DataResult {
    private int type;
    private String url;
    private String name;
    private int status;
    private int level;

    public void setType(int type) { this.type = type; }
    public void setUrl(String url) { this.url = url; }
    public void setName(String name) { this.name = name; }
    public void setStatus(int status) { this.status = status; }
    public void setLevel(int level) { this.level = level; }
}
