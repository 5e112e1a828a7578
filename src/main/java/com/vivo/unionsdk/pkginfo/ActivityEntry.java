/*
 * Holds one parsed activity-style component: the class name passed to ComponentEntry, a theme
 * resource value and the intent filters collected for it. PackageParserHelper fills it through
 * setTheme and addFilter before handing it to the registry.
 */
package com.vivo.unionsdk.pkginfo;

import android.content.IntentFilter;

import java.util.ArrayList;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

public class ActivityEntry extends ComponentEntry {
    /**
     * getFilters returns this same list object, so callers see the stored filters and can change
     * them.
     */
    private ArrayList<IntentFilter> filters = new ArrayList();
    private int theme;

    public ActivityEntry(String clsName) {
        super(clsName);
    }

    public void setTheme(int theme) {
        this.theme = theme;
    }

    public ArrayList<IntentFilter> getFilters() {
        return this.filters;
    }

    public int getTheme() {
        return this.theme;
    }

    public String toString() {
        return new StringBuilder(StringCipherKt.decryptToString(new byte[]{}, 19)).append(getName()).append(StringCipherKt.decryptToString(new byte[]{}, 112)).append(this.filters).append(StringDecoder.decode(new byte[]{}, 4)).toString();
    }

    public void addFilter(IntentFilter intentFilter) {
        // Null filters are dropped, so the list never holds null.
        if (intentFilter != null) {
            this.filters.add(intentFilter);
        }
    }
}
