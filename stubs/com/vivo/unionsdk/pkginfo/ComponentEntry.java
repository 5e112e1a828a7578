// Stand-in for the sign-in/billing SDK's declared component (by class name).
package com.vivo.unionsdk.pkginfo;

public class ComponentEntry {
    private final String name;

    public ComponentEntry(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
