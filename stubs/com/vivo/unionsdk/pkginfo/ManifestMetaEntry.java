// Stand-in for the sign-in/billing SDK's required meta-data entry (name and value).
package com.vivo.unionsdk.pkginfo;

public class ManifestMetaEntry extends ComponentEntry {
    private final String value;

    public ManifestMetaEntry(String name, String value) {
        super(name);
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
