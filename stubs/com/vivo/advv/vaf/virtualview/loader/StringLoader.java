// Stands in for the ad SDK renderer's table of template strings and their ids.
package com.vivo.advv.vaf.virtualview.loader;

import java.util.HashMap;
import java.util.Map;

public class StringLoader {
    private final Map<String, Integer> ids = new HashMap<>();

    public int getStringId(String str, boolean add) {
        Integer id = ids.get(str);
        if (id == null && add) {
            id = str.hashCode();
            ids.put(str, id);
        }
        return id != null ? id : 0;
    }
}
