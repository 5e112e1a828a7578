// Stand-in for the sign-in/billing SDK's description of a module package to download.
package com.vivo.unionsdk.module.update.remote.loader;

public class ConfigResult {
    public String url;
    public String moduleId;
    public String checksum;
    public int version;
}
