package app.ad.cache.check;

import java.io.File;

public class CacheValidator {

    // A cache file is usable when it is a readable file with content.
    public static boolean isValid(File file) {
        return file.isFile() && file.canRead() && file.length() > 0;
    }
}
