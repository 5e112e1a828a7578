package app.ad.cache;

import java.io.File;

// A cached file and the key it is cached under.
public class CacheEntry {

    public final File file;
    public final String key;

    private CacheEntry(File file, String key) {
        this.file = file;
        this.key = key;
    }

    public static CacheEntry create(File file, String key) {
        return new CacheEntry(file, key);
    }
}
