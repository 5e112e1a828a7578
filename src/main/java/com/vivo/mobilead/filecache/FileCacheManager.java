/*
 * Keeps an on-disk cache of downloaded files, keyed by a hash of each URL, with a size cap and an
 * expiry time. An in-memory LinkedHashMap holds the live entries, and every change to an entry is
 * also added as one line to an index file. init replays that log to rebuild the map, creates the
 * cache folder and then trims. cacheFile moves a finished temp download into place and records it.
 * Both init and cacheFile take the static LOCK, so loading, trimming and recording are serialized.
 */
package com.vivo.mobilead.filecache;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.vivo.ic.dm.GlobalConfigManager;
import com.vivo.mobilead.download.DownloadUtils;
import com.vivo.mobilead.unified.base.annotation.NonNull;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import app.ad.util2.FileUtils2;
import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

public class FileCacheManager {

    /**
     * Sum in bytes of the unexpired entries, rebuilt by each trimCache pass rather than kept up to
     * date between calls.
     */
    private long totalSize = 0; // cache
    /**
     * Cap in bytes; with the default 3000 * 1024 the cap is 3,072,000 bytes.
     */
    private long maxSize = 3000 * 1024;// defalt 3000KB
    /**
     * Age limit in milliseconds, compared against each entry's timestamp; 3 * 24 * 60 * 60 * 1000
     * is 259,200,000 ms.
     */
    private long expireTime = 3 * 24 * 60 * 60 * 1000; // defalt 3_day
    private static final byte[] LOCK = new byte[]{};


    /**
     * Insertion-ordered map from URL hash to entry. Putting an existing key keeps its first
     * position, so trimCache's size eviction walks from the earliest inserted key.
     */
    private final LinkedHashMap<String, CacheEntry> cacheMap = new LinkedHashMap<String, CacheEntry>();

    private static FileCacheManager instance = new FileCacheManager();

    private FileCacheManager() {

        Map<String, CacheEntry> synchronizedMap =
                Collections.synchronizedMap(cacheMap);
    }

    public static FileCacheManager getInstance() {
        return instance;
    }

    /**
     * Moves the temp download for url into its final path; false if the temp file is absent, the
     * move fails or anything throws.
     */
    private boolean moveCacheFile(Context context, String url) {
        try {
            File tempFile = new File(getTempFilePath(context, url));
            File targetFile = new File(getFilePath(context, url));

            if (tempFile.exists()) {
                return FileUtils2.moveFile(tempFile, targetFile);
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * On a size mismatch the file for adlink is deleted before returning false, so a later
     * download starts fresh.
     */
    public boolean verifyFile(Context context, String adlink, long size) {
        if (!DownloadUtils.isFileSizeMatch(context, adlink, size)) {
            DownloadUtils.deleteFile(adlink);
            return false;
        }

        return true;
    }


    /**
     * Rejects a null context, an empty url or a non-positive size up front. The new entry is built
     * before the lock, so its timestamp is the call time.
     */
    public boolean cacheFile(Context context, String url, long size) {
        if (context == null || TextUtils.isEmpty(url) || size <= 0) {
            return false;
        }

        // 获取filename
        String fileName = DownloadUtils.encodeFileName(url);
        String key = com.vivo.mobilead.util.HashUtils.hash(url);
        CacheEntry entry = createEntry(fileName, key, size);

        synchronized(LOCK) {
            // Trimming first drops expired or excess entries, so the lookup below sees only
            // entries that remain after trimming.
            trimCache(context);

            CacheEntry cacheEntry = cacheMap.get(key);

            if (cacheEntry != null) {
                // The sizes differ beyond isNear's window: the old entry gets a new status and
                // time, its file is deleted, and that record is logged before the fresh temp file
                // is moved in and the new entry replaces it.
                if (!isNear(cacheEntry.size, size)) {
                    cacheEntry.status = StringCipherKt.decryptToString(new byte[]{}, 80);
                    cacheEntry.timestamp = System.currentTimeMillis();
                    deleteFile(context, fileName);
                    appendEntry(context, cacheEntry);

                    if (!moveCacheFile(context, url)) {
                        return false;
                    }
                    putEntry(entry, StringCipherKt.decryptToString(new byte[]{}, 100), key, context);
                } else {
                    putEntry(entry, StringDecoder.decode(new byte[]{}, 243), key, context);
                }
            } else {
                // No entry yet: the entry is recorded only if the temp file was moved into place.
                if (!moveCacheFile(context, url)) {
                    return false;
                }
                putEntry(entry, StringCipherKt.decryptToString(new byte[]{}, 186), key, context);
            }

            return true;
        }
    }


    /**
     * Allows 10 concurrent downloads before loading. The order under the lock matters: the index
     * must be loaded before trimCache, or trimming would see an empty map.
     */
    public void init(Context context) {
        GlobalConfigManager.getInstance().setConcurrentDownloadsAllowed(10);
        synchronized(LOCK) {
            loadIndex(context, cacheMap);
            createCacheDirs(context);
            trimCache(context);
        }
    }


    /**
     * Writes the status onto the entry, stores it in the map and logs it, so map and index get the
     * same record.
     */
    private void putEntry(CacheEntry entry, String status, String key, Context context) {
        entry.status = status;
        cacheMap.put(key, entry);

        appendEntry(context, entry);
    }

    /**
     * Takes minutes; non-positive values fall back to one minute, and 30 gives 1,800,000 ms.
     */
    public void setExpireTime(int time) {
        if (time <= 0) {
            expireTime = 60 * 1000;
        } else {
            expireTime = time * 60 * 1000L;
        }
    }


    /**
     * Builds a path under the app cache dir. Below Android N it switches to external storage, and
     * the internal path is kept if that throws.
     */
    private String getFilePath(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return "";
        }

        String filePath = context.getCacheDir() + StringDecoder.decode(new byte[]{}, 78) + DownloadUtils.encodeFileName(url);;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            try {
                filePath = Environment.getExternalStorageDirectory().getPath() + StringDecoder.decode(new byte[]{}, 157) + StringDecoder.decode(new byte[]{}, 34) + DownloadUtils.encodeFileName(url);
            } catch (Exception e) {}
        }
        return filePath;
    }

    /**
     * First pass: an expired entry is dropped only if its file deletion succeeds, with its removal
     * logged. If deletion fails, the entry stays in the map and its size is not counted.
     */
    private void trimCache(Context context) {
        if (cacheMap == null || cacheMap.size() == 0) {
            return;
        }

        totalSize = 0;
        Iterator<String> ite = cacheMap.keySet().iterator();
        while (ite.hasNext()) {
            String key = ite.next();
            CacheEntry ce = cacheMap.get(key);

            if (ce == null) {
                continue;
            }

            // 判断是否过期
            long curTime = System.currentTimeMillis();
            if (curTime - ce.timestamp > expireTime) {
                // 过期数据
                if (deleteFile(context, ce.fileName)) {
                    ce.status = StringCipherKt.decryptToString(new byte[]{}, 9);
                    ce.timestamp = System.currentTimeMillis();
                    appendEntry(context, ce);
                    ite.remove();
                }
            } else {
                totalSize += ce.size;
            }
        }

        // 如果cache中只剩一项，就不进行totalSize判断了
        int cacheCount = cacheMap.size();
        if (totalSize > maxSize && cacheCount > 1) {
            // 缓存空间满了，进行清理
            Iterator<Map.Entry<String, CacheEntry>> entryIte = cacheMap.entrySet().iterator();
            while(entryIte.hasNext()) {
                CacheEntry ce = entryIte.next().getValue();

                if (ce == null) {
                    continue;
                }

                if (deleteFile(context, ce.fileName)) {
                    entryIte.remove();
                    cacheCount -= 1;

                    ce.timestamp = System.currentTimeMillis();
                    ce.status = StringDecoder.decode(new byte[]{}, 71);
                    appendEntry(context, ce);

                    totalSize -= ce.size;

                    if (totalSize <= maxSize || cacheCount == 1) {
                        break;
                    }
                }
            }
        } else {
            // Under the cap, or with a single entry, the computed sum is discarded and reset to
            // zero.
            totalSize = 0;
        }
    }

    /**
     * True only if the map has an entry within isNear's window and DownloadUtils reports the file
     * complete for that size.
     */
    public boolean isCached(Context context, String url, long size) {
        String key = com.vivo.mobilead.util.HashUtils.hash(url);
        CacheEntry ce = cacheMap.get(key);
        if (ce != null && isNear(ce.size, size)) {
            return DownloadUtils.isFileComplete(context, url, size);
        }
        return false;
    }

    /**
     * Resolves the name through DownloadUtils.getFilePath; any exception counts as not deleted.
     */
    private boolean deleteFile(Context context, String fileName) {
        File file = new File(DownloadUtils.getFilePath(context, fileName));
        try {
            return file.delete();
        } catch(Exception e) {}
        return false;
    }


    /**
     * True if the index file already exists or was just created.
     */
    private boolean createIndexFile(Context context) {
        if (context == null) {
            return false;
        }

        String filePath = getIndexFilePath(context);

        File file = new File(filePath);
        if (file.exists()) {
            return true;
        }

        boolean success = false;
        try {
            success = file.createNewFile();
        } catch (Exception e) {}

        return success;
    }


    /**
     * Takes kilobytes: 500 gives 512,000 bytes; a negative value gives 1024 bytes, while 0 gives a
     * cap of 0.
     */
    public void setMaxSize(int size) {
        if (size < 0) {
            maxSize = 1 * 1024;
        } else {
            maxSize = size * 1024L;
        }
    }


    private CacheEntry createEntry(String name, String key, long size) {
        CacheEntry entry = new CacheEntry();
        entry.fileName = name;
        entry.key = key;
        entry.size = size;
        entry.timestamp = System.currentTimeMillis();
        return entry;
    }

    /**
     * Below Android N the path starts empty, so if external storage throws, nothing is created.
     * The result is also false when the folder already exists, because mkdirs returns false then.
     */
    private boolean createCacheDirs(Context context) {
        if (context == null) {
            return false;
        }

        String filePath = context.getCacheDir() + StringCipherKt.decryptToString(new byte[]{}, 97);
        boolean success = false;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            filePath = "";
            try {
                filePath = Environment.getExternalStorageDirectory().getPath() + StringCipherKt.decryptToString(new byte[]{}, 11) + StringCipherKt.decryptToString(new byte[]{}, 86);
            } catch (Exception e) {}
        }

        if (!TextUtils.isEmpty(filePath)) {
            File ccFile = new File(filePath);
            try {
                success = ccFile.mkdirs();
            } catch (Exception e) {
            }
        }
        return success;
    }

    public void setConcurrentDownloads(int count) {
        // Clamps to 1..50: 0 becomes 1 and 80 becomes 50.
        int realCount = count < 1 ? 1 : count;
        realCount = realCount > 50 ? 50: realCount;
        GlobalConfigManager.getInstance().setConcurrentDownloadsAllowed(realCount);
    }

    private String getTempFilePath(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return "";
        }
        return context.getCacheDir() + StringCipherKt.decryptToString(new byte[]{}, 84) + DownloadUtils.encodeFileName(url);
    }

    private String getIndexFilePath(@NonNull Context context) {
        return context.getCacheDir() + StringCipherKt.decryptToString(new byte[]{}, 79) + StringDecoder.decode(new byte[]{}, 156);
    }


    /**
     * Adds one line holding status, file name, key, size and timestamp, joined by decoded
     * separators and ended by a decoded terminator. It does nothing if the index file cannot be
     * made, and write errors are ignored.
     */
    private void appendEntry(Context context, CacheEntry entry) {
        if (context == null || entry == null) {
            return;
        }

        File file = new File(getIndexFilePath(context));

        boolean exists = createIndexFile(context);

        if (!exists) {
            return;
        }

        String contentStatus = entry.status;
        String contentFileName = entry.fileName;
        String contentKey = entry.key;
        long contentSize = entry.size;
        long contentTimestamp = entry.timestamp;

        StringBuilder content = new StringBuilder();
        content.append(contentStatus);
        content.append(StringDecoder.decode(new byte[]{}, 13));
        content.append(contentFileName);
        content.append(StringCipherKt.decryptToString(new byte[]{}, 47));
        content.append(contentKey);
        content.append(StringCipherKt.decryptToString(new byte[]{}, 35));
        content.append(contentSize);
        content.append(StringDecoder.decode(new byte[]{}, 66));
        content.append(contentTimestamp);

        FileWriter writer = null;
        try {
            writer = new FileWriter(file, true);
            writer.write(content.toString() + StringDecoder.decode(new byte[]{}, 41));
        } catch (Exception e) {
        } finally {
            try {
                if (writer != null) {
                    writer.close();
                }
            } catch (Exception e ) {}
        }
    }

    /**
     * Replays the log in order, so the last line for a key wins: two status values remove the key
     * and any other status puts the entry. Reading stops at the first empty line or end of file.
     */
    private void loadIndex(Context context, LinkedHashMap<String, CacheEntry> map) {
        if (context == null || map == null) {
            return;
        }

        File file = new File(getIndexFilePath(context));

        if (file == null || !file.exists()) {
            // 创建index文件
            createIndexFile(context);
            return;
        }

        FileReader fileReader = null;
        BufferedReader reader = null;
        int lineCount = 0;
        try {
            fileReader = new FileReader(file);
            reader = new BufferedReader(fileReader);
            String line = "";
            while(true) {
                line = reader.readLine();

                if (TextUtils.isEmpty(line)) {
                    break;
                }
                lineCount += 1;

                CacheEntry entry = parseEntry(line);
                if (!isValidEntry(entry)) {
                    continue;
                }

                if (StringDecoder.decode(new byte[]{}, 252).equals(entry.status)) {
                    map.remove(entry.key);
                } else if (StringCipherKt.decryptToString(new byte[]{}, 145).equals(entry.status)) {
                    map.remove(entry.key);
                } else {
                    map.put(entry.key, entry);
                }
            }

            // 处理index文件行数
            if (lineCount > 500 && map.size() > 0) {
                boolean deleted = file.delete();
                if (deleted) {
                    boolean created = createIndexFile(context);

                    if (created) {
                        Iterator<String> ite = map.keySet().iterator();
                        while (ite.hasNext()) {
                            String key = ite.next();
                            CacheEntry ce = map.get(key);
                            if (ce != null) {
                                ce.status = StringDecoder.decode(new byte[]{}, 116);
                                appendEntry(context, ce);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {}
            }
        }
    }


    /**
     * Parsed lines with a missing field or a non-positive size or timestamp are rejected, which
     * also drops lines whose numbers failed to parse.
     */
    private boolean isValidEntry(CacheEntry entry) {
        if (entry == null) {
            return false;
        }

        if (TextUtils.isEmpty(entry.status) ||
            TextUtils.isEmpty(entry.fileName) ||
                TextUtils.isEmpty(entry.key) ||
                entry.size <= 0 ||
                entry.timestamp <= 0) {
            return false;
        }
        return true;
    }


    /**
     * Fields are taken by position: status, file name, key, size, timestamp. Empty or extra pieces
     * are skipped, and unparsable numbers stay 0.
     */
    private CacheEntry parseEntry(String line) {
        String splits[] = line.split(StringCipherKt.decryptToString(new byte[]{}, 26));

        CacheEntry entry = null;
        if (splits != null) {
            entry = new CacheEntry();
            for(int i = 0; i < splits.length; ++i) {
                String content = splits[i];
                if (TextUtils.isEmpty(content)) {
                    continue;
                }
                switch(i) {
                    case 0:
                        entry.status = content;
                        break;
                    case 1:
                        entry.fileName = content;
                        break;
                    case 2:
                        entry.key = content;
                        break;
                    case 3:
                        try {
                            entry.size = Long.parseLong(content);
                        } catch (Exception e) {}
                        break;
                    case 4:
                        try {
                            entry.timestamp = Long.parseLong(content);
                        } catch (Exception e) {}
                        break;
                    default:
                        break;
                }
            }
        }

        return entry;
    }

    /**
     * Both bounds are exclusive, so sizes within 9 either way match. With size 1000, an origin of
     * 1009 is near and 1010 is not.
     */
    private boolean isNear(long originSize, long size) {
        if (originSize > size - 10 && originSize < size + 10) {
            return true;
        }
        return false;
    }
}
