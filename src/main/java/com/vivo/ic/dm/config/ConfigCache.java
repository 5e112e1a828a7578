/*
 * Resolves string configuration values for a package from two sources, consulted in order: a
 * shared-preferences store and a JSON config file on disk. getStringInPackage builds one source
 * list per package and caches it in packageSources. lookupInSources then returns the first
 * non-empty value from a source whose isAvailable is true. PrefsConfigSource.isAvailable first
 * imports a matching config file into preferences, but only when the file name's prefix equals the
 * formatted CRC32 of its contents. Both sources share readFileBytes and parseConfigJson, and init
 * must supply a Context before any lookup can return anything but the default.
 */
package com.vivo.ic.dm.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.CRC32;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lazily created singleton; the sources it creates are reached here only through the synchronized
 * getStringInPackage, so their unguarded caches rely on that lock.
 */
public class ConfigCache {
    private static final String fileSuffix = StringDecoder.decode(new byte[]{}, 151);
    private static final String separator = StringCipherKt.decryptToString(new byte[]{}, 200);
    private Context appContext;
    /**
     * Maps a package name to its ordered source list; entries are added on first lookup and never
     * removed, so each source's cached data lives as long as the singleton.
     */
    private Map<String, List<ConfigSource>> packageSources;

    public abstract class BaseConfigSource implements ConfigSource {
        /**
         * Used by both sources to build file paths, file-name matches and preference keys.
         */
        public String packageName;

        public BaseConfigSource(String packageName) {
            this.packageName = packageName;
        }
    }

    public interface ConfigSource {
        String get(String key);

        boolean isAvailable();
    }

    public class FileConfigSource extends BaseConfigSource implements ConfigSource {
        /**
         * Null until the first load attempt; afterwards it is a map, possibly empty, so a missing
         * or unparsable file is not read again.
         */
        private Map<String, String> entries;

        public FileConfigSource(String packageName) {
            super(packageName);
        }

        /**
         * The map is created before reading, so on a read or parse failure it stays empty and
         * later get calls return "" without touching disk.
         */
        private void loadFile() {
            if (this.entries == null) {
                this.entries = new HashMap();
                byte[] readFileBytes = ConfigCache.this.readFileBytes(new File(StringCipherKt.decryptToString(new byte[]{}, 226) + this.packageName));
                if (readFileBytes == null) {
                    Log.e(getTag(), StringDecoder.decode(new byte[]{}, 247));
                    return;
                }
                try {
                    Map parseConfigJson = ConfigCache.this.parseConfigJson(readFileBytes);
                    if (parseConfigJson != null) {
                        // A null result means the JSON lacked the required key; the map then stays
                        // empty.
                        this.entries.putAll(parseConfigJson);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public String get(String key) {
            loadFile();
            String value = this.entries.get(key);
            // Missing and empty values both become "", which lookupInSources treats as "try the
            // next source".
            return TextUtils.isEmpty(value) ? "" : value;
        }

        @Override
        public boolean isAvailable() {
            // Reports true once a load was attempted, even a failed one, or if a file exists at a
            // path built from the package name.
            return this.entries != null || new File(StringCipherKt.decryptToString(new byte[]{}, 100) + this.packageName).exists();
        }
    }

    public class PrefsConfigSource extends BaseConfigSource implements ConfigSource {
        /**
         * Guards importFile so it runs at most once per source instance.
         */
        private boolean loaded;
        /**
         * Snapshot of every preference entry, taken on the first get; later changes to the store
         * are not seen by this instance.
         */
        private Map<String, ?> prefsCache;

        public PrefsConfigSource(String packageName) {
            super(packageName);
            this.loaded = false;
        }

        // Copies the package's config file into shared preferences once, if its name prefix matches the file's CRC32.
        private void importFile() {
            if (this.loaded) {
                return;
            }
            // Set before any work, so an import that fails below is not retried on later lookups.
            this.loaded = true;
            File configDir = new File(StringCipherKt.decryptToString(new byte[]{}, 248));
            File configFile = null;
            if (configDir.exists()) {
                // Accepts files whose path ends with the package name; if several match, only the
                // first returned by listFiles is used.
                File[] listFiles = configDir.listFiles(new FileFilter() {
                    @Override
                    public boolean accept(File candidate) {
                        if (candidate == null) {
                            return false;
                        }
                        String path = candidate.getPath();
                        return !TextUtils.isEmpty(path) && path.endsWith(PrefsConfigSource.this.packageName);
                    }
                });
                if (listFiles != null && listFiles.length > 0) {
                    configFile = listFiles[0];
                }
            }
            if (configFile == null || !configFile.exists()) {
                return;
            }
            String name = configFile.getName();
            int lastIndexOf = name.lastIndexOf(this.packageName);
            // The name must be a non-empty prefix followed by the package name. For example,
            // package "p" with name "abcp" gives prefix "abc", while name "p" gives index 0 and is
            // rejected.
            if (lastIndexOf <= 0) {
                return;
            }
            try {
                SharedPreferences sharedPreferences = ConfigCache.getContext(ConfigCache.this).getSharedPreferences(StringDecoder.decode(new byte[]{}, 43), 0);
                String substring = name.substring(0, lastIndexOf);
                // A stored marker equal to the current prefix means this exact file was already
                // imported, so it is skipped.
                if (sharedPreferences.getString(StringCipherKt.decryptToString(new byte[]{}, 76) + this.packageName, "").equals(substring)) {
                    Log.i(getTag(), StringDecoder.decode(new byte[]{}, 143));
                    return;
                }
                byte[] readFile = ConfigCache.readFile(ConfigCache.this, configFile);
                if (readFile == null) {
                    Log.e(getTag(), StringDecoder.decode(new byte[]{}, 200));
                    return;
                }
                CRC32 crc32 = new CRC32();
                crc32.update(readFile);
                String format = String.format(StringCipherKt.decryptToString(new byte[]{}, 32), Long.valueOf(crc32.getValue()));
                // The prefix must equal the contents' CRC32 run through a fixed format pattern; a
                // file whose bytes no longer match its name is not imported.
                if (!substring.equals(format)) {
                    Log.e(getTag(), StringDecoder.decode(new byte[]{}, 116));
                    return;
                }
                Map parseConfigJson = ConfigCache.parseConfig(ConfigCache.this, readFile);
                // A parse result that is null or empty writes nothing, not even the marker, so the
                // same file is tried again by a future source instance.
                if (parseConfigJson != null && parseConfigJson.size() > 0) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    // The marker and the entries go into one edit, so a successful commit records
                    // both together.
                    edit.putString(StringDecoder.decode(new byte[]{}, 156) + this.packageName, format);
                    for (Map.Entry entry : (Set<Map.Entry>) parseConfigJson.entrySet()) {
                        edit.putString((String) entry.getKey(), (String) entry.getValue());
                    }
                    if (edit.commit()) {
                        return;
                    }
                    Log.e(getTag(), StringCipherKt.decryptToString(new byte[]{}, 52));
                }
            } catch (Exception e) {
                Log.e(getTag(), StringCipherKt.decryptToString(new byte[]{}, 167), e);
            }
        }

        @Override
        public String get(String key) {
            // All entries are read once and then served from prefsCache.
            SharedPreferences sharedPreferences = ConfigCache.getContext(ConfigCache.this).getSharedPreferences(StringCipherKt.decryptToString(new byte[]{}, 76), 0);
            if (this.prefsCache == null) {
                this.prefsCache = sharedPreferences.getAll();
            }
            Object value = this.prefsCache.get(key);
            if (value == null) {
                return "";
            }
            if (value instanceof String) {
                return (String) value;
            }
            // Non-string values, such as ints or booleans in the same store, are treated as
            // absent.
            return "";
        }

        @Override
        public boolean isAvailable() {
            importFile();
            // Always true, so preferences are consulted first even when the import was skipped or
            // failed.
            return true;
        }
    }

    private ConfigCache() {
    }

    /**
     * Static accessors let the inner source classes reach the outer instance's context and
     * helpers.
     */
    public static Context getContext(ConfigCache configCache) {
        return configCache.appContext;
    }

    public static ConfigCache getInstance() {
        // The second check inside the lock stops two threads that both saw null from each creating
        // an instance.
        if (instance == null) {
            synchronized (ConfigCache.class) {
                if (instance == null) {
                    instance = new ConfigCache();
                }
            }
        }
        return instance;
    }

    public static String getTag() {
        return TAG;
    }

    public static byte[] readFile(ConfigCache configCache, File file) {
        return configCache.readFileBytes(file);
    }

    public static Map parseConfig(ConfigCache configCache, byte[] data) throws UnsupportedEncodingException, JSONException {
        return configCache.parseConfigJson(data);
    }

    public void init(Context context) {
        if (context == null) {
            Log.e(TAG, StringCipherKt.decryptToString(new byte[]{}, 65));
        } else {
            // Keeps the application context rather than the caller's; a null context only logs and
            // leaves any earlier value.
            this.appContext = context.getApplicationContext();
        }
    }

    public String getString(String key, String defaultValue) {
        // Delegates with a fixed package-name argument instead of the caller's package.
        return getStringInPackage(key, defaultValue, StringDecoder.decode(new byte[]{}, 32));
    }

    public synchronized String getStringInPackage(String key, String defaultValue, String packageName) {
        String targetPackage;
        // Without init, every lookup returns the default.
        if (this.appContext == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, 30));
            return defaultValue;
        }
        if (TextUtils.isEmpty(key)) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, 28));
            return defaultValue;
        }
        if (packageName == null) {
            // A null package name means the running app's own package.
            targetPackage = this.appContext.getPackageName();
        } else {
            targetPackage = packageName;
        }
        if (this.packageSources == null) {
            this.packageSources = new HashMap();
        }
        Log.d(TAG, StringDecoder.decode(new byte[]{}, 14) + this.packageSources.size());
        List<ConfigSource> list = this.packageSources.get(targetPackage);
        // First lookup for a package fixes the order: preferences first, then the file.
        if (list == null) {
            list = new ArrayList<>();
            list.add(new PrefsConfigSource(targetPackage));
            list.add(new FileConfigSource(targetPackage));
            this.packageSources.put(targetPackage, list);
        }
        String lookupInSources = lookupInSources(key, list);
        // The default is returned whenever no source produced a non-empty value.
        return (TextUtils.isEmpty(lookupInSources) || "".equals(lookupInSources)) ? defaultValue : lookupInSources;
    }

    private String lookupInSources(String key, List<ConfigSource> sources) {
        String value = null;
        // Unavailable sources are skipped, and the loop stops at the first non-empty value. For
        // example, preferences returning "" and the file returning "x" yields "x".
        for (ConfigSource configSource : sources) {
            if (configSource.isAvailable()) {
                value = configSource.get(key);
                if (!TextUtils.isEmpty(value)) {
                    break;
                }
            }
        }
        return TextUtils.isEmpty(value) ? "" : value;
    }

    private static final String nullTag = null;
    private static final String TAG = StringDecoder.decode(new byte[]{}, 174);
    private static ConfigCache instance = null;
    private static final String valueFormat = StringDecoder.decode(new byte[]{}, 32);
    private static final String dirName = StringDecoder.decode(new byte[]{}, 38);
    private static final String cacheDirPath = StringCipherKt.decryptToString(new byte[]{}, 147);
    private static final String fileExtension = StringDecoder.decode(new byte[]{}, 199);
    private static final String prefsKeyPrefix = StringDecoder.decode(new byte[]{}, 148);

    /**
     * Reads the whole file in 1024-byte chunks; any exception, including a missing file, yields
     * null, which callers treat as a failed read. Both streams are closed in finally whatever the
     * outcome.
     */
    private byte[] readFileBytes(File file) {
        FileInputStream fileInputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            byte[] buffer = new byte[1024];
            byteArrayOutputStream = new ByteArrayOutputStream(1024);
            while (true) {
                int read = fileInputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
            return byteArrayOutputStream.toByteArray();
        } catch (Exception e) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, 16), e);
            return null;
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private Map<String, String> parseConfigJson(byte[] data) throws UnsupportedEncodingException, JSONException {
        // Bytes are decoded with a fixed charset and trimmed before parsing, so surrounding
        // whitespace does not break JSON parsing.
        JSONObject root = new JSONObject(new String(data, StringDecoder.decode(new byte[]{}, 225)).trim());
        String requiredKey = StringCipherKt.decryptToString(new byte[]{}, 174);
        // Without the required key the method returns null rather than an empty map.
        if (root.has(requiredKey)) {
            JSONArray entries = root.getJSONArray(StringDecoder.decode(new byte[]{}, 219));
            HashMap hashMap = new HashMap();
            for (int i = 0; i < entries.length(); i++) {
                JSONObject entry = entries.getJSONObject(i);
                // An entry lacking either field makes org.json's getString throw, so one malformed
                // entry fails the whole parse.
                String key = entry.getString(StringCipherKt.decryptToString(new byte[]{}, 252));
                String value = entry.getString(StringCipherKt.decryptToString(new byte[]{}, 246));
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                    // Entries with an empty key or value are dropped; for a repeated key, the
                    // later entry overwrites the earlier one.
                    hashMap.put(key, value);
                }
            }
            return hashMap;
        }
        return null;
    }
}
