/*
 * Keeps a device identifier in several redundant stores, app-private SharedPreferences under
 * derived names and files under the external storage root, and reads it back. A lazily created
 * provider gets its sources from init. saveId writes into the hashed prefs store and the
 * external-file store. populate copies each source's value into an IdSink, and getFirstAvailableId
 * picks the first non-empty value among three prefs sources. Every source inherits a fair
 * read/write lock that guards its reads and writes. The prefs and package-name steps need
 * AppContextHolder.appContext to be set, and any getter called before a successful init returns
 * "".
 */
package com.vivo.mobilead.antifraud.deviceid;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.text.TextUtils;

import com.vivo.mobilead.antifraud.VivoAntiFraud;
import com.vivo.mobilead.antifraud.codec.CryptoUtil;
import com.vivo.mobilead.antifraud.codec.StringCodec;
import com.vivo.mobilead.antifraud.report.AppContextHolder;
import com.vivo.mobilead.antifraud.dfp.SMSDK;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

public class DeviceIdProvider2 {
    /**
     * Created on first use by getInstance and shared by all callers afterwards.
     */
    private static DeviceIdProvider2 instance = null;
    private IdSource hashSource;
    private IdSource externalFileSource;
    private IdSource constantSource;
    private static String defaultValue = "";
    private IdSource listSource;
    private IdSource dirSource;
    private IdSource packageSource;

    private DeviceIdProvider2() {
    }

    /**
     * The outer null check avoids locking once the instance exists, and the inner check under the
     * class lock stops two racing threads from each building an instance.
     */
    public static DeviceIdProvider2 getInstance() {
        if (instance == null) {
            synchronized (DeviceIdProvider2.class) {
                if (instance == null) {
                    instance = new DeviceIdProvider2();
                }
            }
        }
        return instance;
    }

    /**
     * Sources are tried in list order. A source whose getId throws is skipped instead of ending
     * the search, and "" comes back when no source yields a value.
     */
    private static String firstNonEmpty(List<IdSource> list) {
        for (Iterator it = list.iterator(); it.hasNext(); ) {
            try {
                String idSourceId = ((IdSource) it.next()).getId();
                if (!(TextUtils.isEmpty(idSourceId))) {
                    return idSourceId;
                }
            } catch (Throwable th) {
            }
        }
        return "";
    }

    /**
     * A null source (init not run, or stopped early) fills its slot with "". This method is not
     * synchronized, but the first-available value is still taken under the provider lock through
     * getFirstAvailableId.
     */
    public final void populate(final IdSink outSink) {
        outSink.setHashId(hashSource == null ? "" : hashSource.getId());
        outSink.setExternalId(externalFileSource == null ? "" : externalFileSource.getId());
        outSink.setConstantId(constantSource == null ? "" : constantSource.getId());
        outSink.setListId(listSource == null ? "" : listSource.getId());
        outSink.setPackageId(packageSource == null ? "" : packageSource.getId());
        outSink.setDirId(dirSource == null ? "" : dirSource.getId());

        outSink.setFirstAvailableId(getFirstAvailableId());
    }


    /**
     * Only these two sources receive the id. BaseIdSource.setId drops empty ids, and
     * ExternalFileSource wraps the id before it is stored.
     */
    public final void saveId(final String id) {
        if (hashSource != null) {
            hashSource.setId(id);
        }
        if (externalFileSource != null) {
            externalFileSource.setId(id);
        }
    }


    /**
     * r feeds the hashed prefs name and the external-file content prefix, and guid is appended to
     * file names. Sources are built in this order. If one constructor throws, the exception is
     * swallowed and the fields after it keep their previous value, which is null on a first call.
     */
    public synchronized final void init(final String guid, final String r) {
        try {
            hashSource = new HashedPrefsSource(r);
            externalFileSource = new ExternalFileSource(r, guid);
            constantSource = new DerivedPrefsSource();
            listSource = new ListFileSource();
            packageSource = new PackagePrefsSource();
            dirSource = new DirFileSource(guid);
        } catch (Exception e) {
        }
    }

    public synchronized final String getExternalId() {
        return externalFileSource == null ? "" : externalFileSource.getId();
    }

    /**
     * Priority is hashed prefs, then package prefs, then derived prefs; file sources are not
     * consulted. Example: hashed gives "" and package gives "abc", so the result is "abc". A null
     * read counts as empty and the loop moves on.
     */
    public synchronized final String getFirstAvailableId() {
        List<IdSource> tmpList = new ArrayList<IdSource>();
        if (hashSource != null) {
            tmpList.add(hashSource);
        }
        if (packageSource != null) {
            tmpList.add(packageSource);
        }
        if (constantSource != null) {
            tmpList.add(constantSource);
        }
        for (IdSource source : tmpList) {
            String sourceId = source.getId();
            if (!TextUtils.isEmpty(sourceId)) {
                return sourceId;
            }
        }
        return "";
    }

    public synchronized final String getHashId() {
        return (hashSource == null) ? "" : hashSource.getId();
    }

    /**
     * Subclasses supply readStored and store, and this base adds the locking around them. The lock
     * is fair, so a waiting writer is not starved by a stream of readers.
     */
    public abstract static class BaseIdSource implements IdSource {
        private ReadWriteLock lock;

        public abstract String readStored();

        public abstract void store(String id);

        private BaseIdSource() {
            this.lock = new ReentrantReadWriteLock(true);
        }

        @Override
        public final String getId() {
            try {
                // Readers wait at most 50 ms. On a timeout or an interrupt the id is reported as
                // "", so "" can mean either nothing stored or the store being busy.
                if (this.lock.readLock().tryLock(50, TimeUnit.MILLISECONDS)) {
                    try {
                        return readStored();
                    } finally {
                        this.lock.readLock().unlock();
                    }
                }
            } catch (Exception e) {
            }
            return "";
        }

        @Override
        public void setId(String id) {
            // Null or empty ids never reach store, so setId cannot clear a stored value.
            if (TextUtils.isEmpty(id)) {
                return;
            }
            try {
                // The write lock excludes concurrent readers. Exceptions from store are swallowed,
                // and the finally releases the lock either way.
                this.lock.writeLock().lock();
                store(id);
            } catch (Exception e) {
            } finally {
                this.lock.writeLock().unlock();
            }

        }
    }

    /**
     * The prefs file name and the key are the same string: encrypt(r + separator + package name),
     * computed once. Without a context, or when encryption throws, hashedId stays null, so reads
     * return null and store writes nothing.
     */
    public static final class HashedPrefsSource extends PrefsIdSource {
        private String hashedId;

        public HashedPrefsSource(final String r) {
            Context context;
            context = AppContextHolder.appContext;
            if (context != null) {
                try {
                    hashedId = CryptoUtil.encrypt(r + StringDecoder.decode(new byte[]{}, 129) + context.getPackageName());
                } catch (Exception e) {
                }
            }
        }

        @Override
        public final String getPrefsName() {
            return hashedId;
        }

        @Override
        public final String getPrefsKey() {
            return hashedId;
        }
    }

    public static final class FixedPrefsSource extends PrefsIdSource {
        /**
         * Both constants are decoded once, when the class loads.
         */
        private final static String prefsName = StringCodec.decodeHex(StringDecoder.decode(new byte[]{}, 129));
        private final static String prefsKey = StringCodec.decodeHex(StringCipherKt.decryptToString(new byte[]{}, 10));

        public FixedPrefsSource() {
        }

        @Override
        public final String getPrefsName() {
            return prefsName;
        }

        @Override
        public final String getPrefsKey() {
            return prefsKey;
        }
    }


    /**
     * Unlike FixedPrefsSource, the name and key are decoded again on every call instead of being
     * cached.
     */
    public static final class DerivedPrefsSource extends PrefsIdSource {
        private DerivedPrefsSource() {
        }

        @Override
        public final String getPrefsName() {
            return StringCodec.decodeHex(StringDecoder.decode(new byte[]{}, 154));
        }

        @Override
        public final String getPrefsKey() {
            return StringCodec.decodeHex(StringCipherKt.decryptToString(new byte[]{}, 215));
        }
    }

    public static final class PackagePrefsSource extends PrefsIdSource {
        private static final String suffix = StringCodec.decodeHex(StringDecoder.decode(new byte[]{}, 69));

        private PackagePrefsSource() {
        }

        @Override
        public final String getPrefsName() {
            Context context;
            context = AppContextHolder.appContext;
            // Recomputed on every call and reused as the key. It is null when there is no context,
            // which makes PrefsIdSource read null and skip writes.
            return context == null ? null : CryptoUtil.encrypt(context.getPackageName() + suffix);
        }

        @Override
        public final String getPrefsKey() {
            return getPrefsName();
        }

        @Override
        public final String readStored() {
            String readStored = super.readStored();
            if (TextUtils.isEmpty(readStored)) {
                return "";
            }
            // An empty stored value returns "" before SMSDK.xx6 is called. Otherwise the raw value
            // is passed through xx6 with the prefs name as the second argument.
            return SMSDK.xx6(readStored, getPrefsName());
        }
    }

    /**
     * Looks up a SharedPreferences file and key from the subclass on every read and write, so a
     * subclass may compute them lazily.
     */
    public abstract static class PrefsIdSource extends BaseIdSource {
        public abstract String getPrefsKey();

        public abstract String getPrefsName();

        private PrefsIdSource() {
        }

        @Override
        public String readStored() {
            try {
                String prefsName = getPrefsName();
                String prefsKey = getPrefsKey();
                // An empty name or key yields null, not "", and no preferences file is opened.
                if (TextUtils.isEmpty(prefsName) || TextUtils.isEmpty(prefsKey)) {
                    return null;
                }
                SharedPreferences prefs = getPrefs(prefsName);
                if (prefs == null) {
                    return null;
                }
                // A missing key reads as "".
                return prefs.getString(prefsKey, "");
            } catch (Exception e) {
                return "";
            }
        }

        @Override
        public final void store(String id) {
            try {
                String prefsName = getPrefsName();
                String prefsKey = getPrefsKey();
                if (TextUtils.isEmpty(prefsName) || TextUtils.isEmpty(prefsKey)) {
                    return;
                }
                SharedPreferences prefs = getPrefs(prefsName);
                if (prefs == null) {
                    return;
                }
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString(prefsKey, id);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so a later read in this process sees the new id.
                editor.apply();
            } catch (Exception e) {
            }
        }

        private static SharedPreferences getPrefs(String prefsName) {
            Context context;
            context = AppContextHolder.appContext;
            if (context == null) {
                return null;
            }
            // MODE_PRIVATE keeps the preferences file private to this app.
            return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        }
    }

    /**
     * The file name is the decoded prefix plus guid, placed under each directory entry relative to
     * the external root. The empty first entry resolves directly under the root, because File
     * collapses the doubled separator.
     */
    public static final class DirFileSource extends FileIdSource {
        private final static String filePrefix = StringCodec.decodeHex(StringDecoder.decode(new byte[]{}, 29));
        private final static String[] dirs = {"", StringCodec.decodeHex(StringCipherKt.decryptToString(new byte[]{}, 27)), StringCodec.decodeHex(StringDecoder.decode(new byte[]{}, 130)), StringCodec.decodeHex(StringDecoder.decode(new byte[]{}, 68)), StringCodec.decodeHex(StringDecoder.decode(new byte[]{}, 98))};


        private String fileName;
        private List<String> paths;

        public DirFileSource(final String guid) {
            fileName = filePrefix + guid;
            paths = new ArrayList<String>();
            for (int i = 0, len = dirs.length; i < len; i++) {
                paths.add(dirs[i] + File.separator + fileName);
            }

        }

        @Override
        public final List<String> getPaths() {
            return paths;
        }

        @Override
        public final String readStored() {
            String readStored = super.readStored();
            if (TextUtils.isEmpty(readStored)) {
                return "";
            }
            // As in PackagePrefsSource, an empty read short-circuits to "". Otherwise the content
            // goes through SMSDK.xx6, keyed here by the file name.
            return SMSDK.xx6(readStored, fileName);
        }

    }

    /**
     * Holds a single relative path with no directory part, so the file sits directly under the
     * external storage root.
     */
    public static final class ListFileSource extends FileIdSource {
        private final static String fileName = StringCodec.decodeHex(StringDecoder.decode(new byte[]{}, 149));

        private List<String> pathList;

        public ListFileSource() {
            pathList = new ArrayList<String>();
            pathList.add(fileName);
        }

        @Override
        public final List<String> getPaths() {
            return pathList;
        }
    }

    /**
     * Reads and writes the id as plain file content at each relative path from getPaths, resolved
     * against the external storage root.
     */
    public abstract static class FileIdSource extends BaseIdSource {
        public abstract List<String> getPaths();

        private static String externalRoot() {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }

        private FileIdSource() {
        }

        @Override
        public String readStored() {
            try {
                List<String> paths;
                // If this CryptoUtil.isEnabled check fails, the read returns null without touching
                // storage.
                if (!CryptoUtil.isEnabled(StringCipherKt.decryptToString(new byte[]{68, 50, 69, 70, 100, 120, 104, 120, 70, 84, 116, 76, 76, 108, 119, 120, 87, 67, 116, 89, 77, 86, 52, 119, 72, 107, 119, 74, 83, 65, 120, 84, 70, 107, 52, 97, 88, 119, 49, 68, 65, 107, 52, 82, 81, 104, 90, 90, 67, 48, 111, 78, 83, 65, 61, 61, 10}, 110))) {
                    return null;
                }
                final Set<String> excludeKeys = VivoAntiFraud.option.getExcludedKeys();
                // A configured exclusion set that contains this decoded key disables file reads,
                // which then return "".
                if (excludeKeys != null && excludeKeys.contains(StringCodec.decodeHex(StringCipherKt.decryptToString(new byte[]{}, 32)))) {
                    return "";
                }
                paths = getPaths();
                if (paths == null || paths.size() == 0) {
                    return null;
                }
                File file;
                String externalRoot = FileIdSource.externalRoot();
                final Iterator it = paths.iterator();
                // Paths are tried in list order, and the first existing file wins even if its
                // content is empty. A file that fails to read is skipped for the next path.
                while (it.hasNext()) {
                    String relativePath = (String) it.next();
                    file = new File(externalRoot + File.separator + relativePath);
                    try {
                        if (file.exists()) {
                            return CryptoUtil.readFile(file);
                        }
                    } catch (Exception e) {
                    }
                }
                return "";
            } catch (Exception e) {
            }
            return "";
        }

        /**
         * Writes only to paths that have no file yet, so an id already on disk is never replaced.
         * Each path fails independently of the others.
         */
        @Override
        public final void store(String id) {
            try {
                if (!CryptoUtil.isEnabled(StringDecoder.decode(new byte[]{}, 163))) {
                    return;
                }
                final Set<String> excludedKeys = VivoAntiFraud.option.getExcludedKeys();
                if (excludedKeys != null && excludedKeys.contains(StringCodec.decodeHex(StringCipherKt.decryptToString(new byte[]{}, 36)))) {
                    return;
                }
                List<String> paths = getPaths();
                if (paths == null || paths.size() == 0) {
                    return;
                }
                String externalRoot = FileIdSource.externalRoot();
                Iterator<String> it = paths.iterator();
                while (it.hasNext()) {
                    File file = new File(externalRoot + File.separator + it.next());
                    try {
                        if (file.exists()) {
                            continue;
                        }
                        // The mkdirs result is ignored. If the directories cannot be made, the
                        // writer below throws and only this path is abandoned.
                        file.getParentFile().mkdirs();
                        // Written to a temporary file first, then moved into place.
                        File tempFile = new File(file.getPath() + StringDecoder.decode(new byte[]{}, 125));
                        FileWriter fileWriter = null;
                        try {
                            // A null or whitespace-only id aborts this path before the temporary
                            // file is opened.
                            if (StringCodec.isEmptyTrimmed(id)) {
                                throw new IOException(StringDecoder.decode(new byte[]{-62, -85, -57, -94, -126, -19, -97, -65, -35, -92, -48, -75, -58, -26, -125, -18, -98, -22, -109}, 164));
                            }
                            fileWriter = new FileWriter(tempFile);
                            fileWriter.write(id);
                        } finally {
                            if (fileWriter != null) {
                                fileWriter.close();
                            }
                        }
                        // The content is written and closed in a temporary sibling before the
                        // rename, so the final path is not observed half-written.
                        tempFile.renameTo(file);
                    } catch (Exception e) {
                    }
                }
            } catch (Exception e) {
            }

        }
    }

    /**
     * The file name is the decoded suffix plus guid, and the path list is built from the directory
     * entries. Ids written here carry baseName, the r passed to init, as a prefix.
     */
    public static final class ExternalFileSource extends FileIdSource {
        private final static String fileSuffix = StringCodec.decodeHex(StringDecoder.decode(new byte[]{}, 61));
        private final static String[] dirs = {};

        private List<String> paths;
        private String baseName;

        public ExternalFileSource(String baseName, final String guid) {
            this.baseName = baseName;
            final String fileName = fileSuffix + guid;
            paths = new ArrayList<String>();
            for (int i = 0; i < 4; i++) {
                paths.add(dirs[i] + File.separator + fileName);
            }
        }

        @Override
        public final List<String> getPaths() {
            return paths;
        }

        @Override
        public final void setId(String id) {
            try {
                // Example: with baseName "r1" and id "abc", the bytes of "r1" + separator + "abc"
                // are encoded and that text is stored. getBytes uses the platform default charset.
                // readStored is not overridden, so getId returns this encoded form unchanged. An
                // IOException from encoding drops the write.
                super.setId(CryptoUtil.encode((baseName + StringDecoder.decode(new byte[]{}, 139) + id).getBytes()));
            } catch (IOException e) {
            }
        }
    }

    /**
     * getId returns the stored value, and setId stores one; BaseIdSource implementations return ""
     * on lock timeout and ignore empty ids.
     */
    public interface IdSource {
        String getId();

        void setId(String id);
    }

}
