/*
 * Keeps downloaded resources on disk in three size-bounded DiskLruCache stores and one plain
 * directory whose files are tracked by an in-memory LruCache of key to absolute path. A single
 * lazily created instance holds all of them. initCaches opens every store under the app cache
 * directory and must run before the others are used; until then the store-backed query and write
 * methods return false, null, 1, -1 or an empty string instead of data. Every lookup first turns
 * the url into a key with hashKey, so writers and readers agree on entry names. The image helpers
 * decode entry 0 of a primary-store snapshot with BitmapFactory.
 */
package com.vivo.mobilead.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.LruCache;

import com.vivo.mobilead.unified.base.callback.LoadCallback;
import com.vivo.mobilead.util.CacheLoadTask;
import com.vivo.mobilead.util.CloseUtils;
import com.vivo.mobilead.util.LogUtils;
import com.vivo.mobilead.util.ThreadUtils2;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import app.crypto.StringDecoder;
import app.crypto.StringCipherKt;

public class DiskCache {

    /**
     * Selectors that tell openCache which field the opened directory is stored in.
     */
    private static final int CACHE_PRIMARY = 1;
    private static final int CACHE_SECONDARY = 2;
    private static final int CACHE_TERTIARY = 3;
    // Plain file directory indexed by pathIndex
    private static final int CACHE_FILES = 4;

    /**
     * Log tag shared by every warning and error written from this class.
     */
    private static final String tag = StringDecoder.decode(new byte[]{}, 95);
    /**
     * Maps a hashed key to the absolute path of a file in cacheDir; set up only by openCache for
     * CACHE_FILES, so it is null before initCaches.
     */
    private LruCache<String, String> pathIndex;
    /**
     * Store used by the bitmap, size, byte and file readers; each of them reads value index 0 of
     * an entry.
     */
    private DiskLruCache primaryCache;
    private DiskLruCache secondaryCache;
    private DiskLruCache tertiaryCache;
    /**
     * Directory behind pathIndex, where saveFile writes and getPath looks.
     */
    private File cacheDir;

    /**
     * Private so the only instance is the one SingletonHolder creates.
     */
    private DiskCache() {
    }

    /**
     * The holder idiom builds the instance when SingletonHolder is first initialized, on the first
     * call here, with the JVM's class-initialization locking preventing a second instance.
     */
    public static DiskCache getInstance() {
        return DiskCache.SingletonHolder.get();
    }

    /**
     * Opens the three stores with caps of 20, 10 and 10 MiB and the file directory with a cap of
     * 50 entries; each store gets version 1 and one value per entry.
     */
    public void initCaches(Context context) {
        openCache(CACHE_PRIMARY, context, StringDecoder.decode(new byte[]{}, 91), 1, 1, 20 * 1024 * 1024);
        openCache(CACHE_SECONDARY, context, StringDecoder.decode(new byte[]{}, 229), 1, 1, 10 * 1024 * 1024);
        openCache(CACHE_TERTIARY, context, StringDecoder.decode(new byte[]{}, 90), 1, 1, 10 * 1024 * 1024);
        openCache(CACHE_FILES, context, StringDecoder.decode(new byte[]{}, 250), 1, 1, 50);
    }

    /**
     * Creates the directory if needed and opens the store picked by type; IO and other failures
     * are logged and leave the matching field null.
     */
    private void openCache(int type, Context context, String dirName, int version, int valueCount, long maxSize) {
        // No separator is inserted here, so dirName must supply its own leading separator to land
        // inside the cache directory.
        String cacheDirPath = context.getCacheDir().getAbsolutePath() + dirName;
        File dirFile = new File(cacheDirPath);
        // mkdir creates only the last path level; if it fails, the exists check below skips
        // opening and the field stays null.
        if (!dirFile.exists()) {
            dirFile.mkdir();
        }
        if (dirFile.exists()) {
            try {
                // For the three DiskLruCache types, maxSize is a byte budget handed to
                // DiskLruCache.open.
                if (type == CACHE_PRIMARY) {
                    primaryCache = DiskLruCache.open(dirFile, version, valueCount, maxSize);
                } else if (type == CACHE_SECONDARY) {
                    secondaryCache = DiskLruCache.open(dirFile, version, valueCount, maxSize);
                } else if (type == CACHE_TERTIARY) {
                    tertiaryCache = DiskLruCache.open(dirFile, version, valueCount, maxSize);
                } else if (type == CACHE_FILES) {
                    cacheDir = dirFile;
                    // LruCache counts each entry as size 1 by default, so maxSize 50 here limits
                    // the index to 50 paths, not 50 bytes.
                    pathIndex = new LruCache<String, String>((int) maxSize) {
                        @Override
                        public void entryRemoved(boolean evicted, String key, String oldValue, String newValue) {
                            LogUtils.w(tag, key + StringCipherKt.decryptToString(new byte[]{}, 113) + oldValue + StringDecoder.decode(new byte[]{}, 74) + newValue);
                            // evicted is true only when the cache trims itself for size; a put
                            // that replaces an existing key passes false and the old file is kept.
                            if (evicted) {
                                CacheFileUtils.deleteFile(oldValue);
                            }
                        }
                    };
                    // Rebuilds the index from files already on disk, using each name as the key
                    // since saveFile names files by their hashed key. With more than 50 files,
                    // each put past the limit evicts the least recent entry, which deletes that
                    // file.
                    File[] files = dirFile.listFiles();
                    for (File file : files) {
                        pathIndex.put(file.getName(), file.getAbsolutePath());
                    }
                }
            } catch (IOException e) {
                LogUtils.w(tag, StringDecoder.decode(new byte[]{}, 134) + e.getMessage());
            } catch (Exception e) {
                LogUtils.w(tag, StringCipherKt.decryptToString(new byte[]{}, 164) + e.getMessage());
            }
        }
    }

    /**
     * Stores the stream's bytes in the primary store under hashKey(url); the three put methods
     * differ only in the target store.
     */
    public boolean putPrimary(String url, InputStream inputStream) {
        return writeToCache(primaryCache, url, inputStream);
    }

    public boolean putSecondary(String url, InputStream inputStream) {
        return writeToCache(secondaryCache, url, inputStream);
    }

    public boolean putTertiary(String url, InputStream inputStream) {
        return writeToCache(tertiaryCache, url, inputStream);
    }

    /**
     * Returns true only after the entry is committed; a null store, a null editor or any exception
     * leaves it false.
     */
    public boolean writeToCache(
            DiskLruCache diskLruCache, String url, InputStream inputStream) {
        if (diskLruCache == null) {
            LogUtils.w(tag, StringDecoder.decode(new byte[]{}, 16));
            return false;
        }
        // An empty url hashes to "", so all empty urls share one key.
        String key = hashKey(url);
        boolean result = false;
        DiskLruCache.Editor editor = null;
        OutputStream outputStream = null;
        InputStream bufferInputStream = null;
        try {
            // When edit returns null, nothing is written and result stays false, but the store is
            // still flushed below.
            editor = diskLruCache.edit(key);
            if (editor != null) {
                // Both sides are buffered at 8 KiB, so the byte-at-a-time loop below mostly
                // touches memory rather than the file or the caller's stream.
                outputStream = new BufferedOutputStream(editor.newOutputStream(0), 8 * 1024);
                bufferInputStream = new BufferedInputStream(inputStream, 8 * 1024);
                int nRead;
                while ((nRead = bufferInputStream.read()) != -1) {
                    outputStream.write(nRead);
                }
                // Pushes the buffered bytes into the editor stream before commit, otherwise up to
                // 8 KiB at the tail would be missing from the committed entry.
                outputStream.flush();
                editor.commit();
                result = true;
            }
            // Writes the store's journal so the commit is recorded on disk.
            diskLruCache.flush();
        } catch (IOException e) {
            LogUtils.w(tag, StringCipherKt.decryptToString(new byte[]{}, 116) + e.getMessage());
            // Aborting releases the key so a later edit can start; a partly written value is not
            // published.
            if (editor != null) {
                try {
                    editor.abort();
                } catch (Exception ex) {
                    LogUtils.w(tag, StringCipherKt.decryptToString(new byte[]{}, 182) + e.getMessage());
                }
            }
        } catch (Exception e) {
            LogUtils.w(tag, StringCipherKt.decryptToString(new byte[]{}, 83) + e.getMessage());
        } finally {
            // Closing the BufferedInputStream also closes the caller's stream; when edit returned
            // null, the wrapper was never made and the caller's stream stays open.
            try {
                CloseUtils.closeQuietly(outputStream);
                CloseUtils.closeQuietly(bufferInputStream);
            } catch (Exception e) {
                LogUtils.w(tag, StringDecoder.decode(new byte[]{}, 91) + e.getMessage());
            }
        }
        return result;
    }

    /**
     * Copies the stream into cacheDir under the hashed key and records its path. Returns true when
     * the key is already indexed (the stream is then not read) or the copy succeeds. Any
     * exception, including a null index before initCaches, gives false.
     */
    public boolean saveFile(String url, InputStream inputStream) {
        try {
            String key = hashKey(url);
            if (!TextUtils.isEmpty(pathIndex.get(key))) {
                return true;
            }
            // Path is cacheDir + separator + key, the same form getPath probes and openCache
            // re-indexes by file name.
            String path = cacheDir.getAbsolutePath() + File.separator + key;
            // The index is updated only after a successful save, so a failed copy never leaves a
            // path that points nowhere.
            if (CacheFileUtils.saveToFile(path, inputStream)) {
                pathIndex.put(key, path);
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * cacheType is passed to CacheLoadTask in the same int slot that submitBitmapTask uses for
     * sampleSize.
     */
    public void submitFileTask(
            final String url, final int cacheType, final LoadCallback fileCallback) {
        // With an empty url or no primary store, a present callback gets a null result right away
        // and the method returns; with a null callback, the task is still queued.
        if (TextUtils.isEmpty(url) || primaryCache == null) {
            if (fileCallback != null) {
                fileCallback.onLoaded(url, null);
                return;
            }
        }
        ThreadUtils2.execute(new CacheLoadTask(url, cacheType, fileCallback));
    }

    /**
     * Returns the cached file's absolute path, or "" when neither the index nor the directory has
     * the key.
     */
    public String getPath(String url) {
        String key = hashKey(url);
        String path = pathIndex.get(key);
        // An index hit is returned without checking that the file still exists on disk.
        if (!TextUtils.isEmpty(path)) {
            return path;
        }
        // Falls back to the disk so a file saved but since dropped from the index is found again
        // and put back in the index.
        path = cacheDir.getAbsolutePath() + File.separator + key;
        File file = new File(path);
        if (file.exists()) {
            String realPath = file.getAbsolutePath();
            pathIndex.put(key, realPath);
            return realPath;
        }
        return "";
    }

    /**
     * Asks the primary store for the file behind value 0 of the entry; any exception, including a
     * null store, is logged and yields null.
     */
    public File getFile(String url) {
        DiskLruCache.Snapshot snapshot = null;

        try {
            String key = this.hashKey(url);
            return primaryCache.getFile(key, 0);
        } catch (Exception e) {
            LogUtils.w(tag, StringDecoder.decode(new byte[]{}, 114) + e.getMessage());
        } finally {
            DiskLruCache.release(snapshot);
        }
        return null;
    }

    /**
     * Reads the whole primary entry into memory; any exception is logged and null is returned.
     */
    public byte[] readBytes(String url) {
        String key = hashKey(url);
        DiskLruCache.Snapshot snapshot = null;
        InputStream in = null;
        byte[] result = null;
        ByteArrayOutputStream output = null;

        try {
            // Holding the snapshot keeps the entry's stream open until release in the finally
            // block.
            snapshot = primaryCache.get(key);
            in = snapshot.getInputStream(0);

            if (in != null) {
                output = new ByteArrayOutputStream();

                // The entry length sizes the buffer, so a typical entry is copied in one read plus
                // the read that returns -1. The int cast assumes the entry is under 2 GiB.
                int total = (int) snapshot.getLength(0);
                // A zero-length buffer would never reach end of stream
                byte[] buffer = new byte[total > 0 ? total : 8 * 1024];
                int count = 0;

                in.mark(total);

                // Copies until end of stream, so the result holds every byte even if read returns
                // fewer than requested.
                while ((count = in.read(buffer, 0, buffer.length)) != -1) {
                    output.write(buffer, 0, count);
                }

                output.flush();
                result = output.toByteArray();
            }
        } catch (Exception e) {
            LogUtils.w(tag, StringCipherKt.decryptToString(new byte[]{}, 64) + e.getMessage());
        } finally {
            DiskLruCache.release(snapshot);
            if (output != null) {
                try {
                    output.close();
                } catch (Exception e) {
                    LogUtils.w(tag, StringDecoder.decode(new byte[]{}, 86) + e.getMessage());
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                    LogUtils.w(tag, StringCipherKt.decryptToString(new byte[]{}, 57) + e.getMessage());
                }
            }
        }
        return result;
    }

    /**
     * Turns any url into a hex digest of its default-charset bytes, used as the entry name in all
     * four stores; "" for empty input.
     */
    public String hashKey(String key) {
        String cacheKey;
        if (TextUtils.isEmpty(key)) {
            return "";
        }

        try {
            // The digest algorithm name is looked up at runtime; if the algorithm or any other
            // step fails, the key falls back to the decimal String.hashCode.
            MessageDigest messageDigest = MessageDigest.getInstance(StringCipherKt.decryptToString(new byte[]{}, 126));
            messageDigest.update(key.getBytes());
            cacheKey = toHexString(messageDigest.digest());
        } catch (NoSuchAlgorithmException e) {
            // The fallback key is shorter and can collide for different urls, but it stays stable
            // for the same url.
            cacheKey = String.valueOf(key.hashCode());
        } catch (Exception e) {
            cacheKey = String.valueOf(key.hashCode());
        }

        return cacheKey;
    }

    /**
     * Renders each byte as two lowercase hex digits; null gives "".
     */
    private String toHexString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }

        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < bytes.length; ++i) {
            // Masking with 255 maps negative bytes to 0..255, so byte -1 becomes "ff" rather than
            // a sign-extended "ffffffff".
            String hex = Integer.toHexString(255 & bytes[i]);
            // Pads single digits, so byte 10 becomes "0a" and every byte yields exactly two
            // characters.
            if (hex.length() == 1) {
                sb.append('0');
            }
            sb.append(hex);
        }

        return sb.toString();
    }

    /**
     * The three has methods differ only in which store existsInCache checks.
     */
    public boolean hasSecondary(String url) {
        return existsInCache(secondaryCache, url);
    }

    public boolean hasPrimary(String url) {
        return existsInCache(primaryCache, url);
    }

    public boolean hasTertiary(String url) {
        return existsInCache(tertiaryCache, url);
    }

    /**
     * Builds a path under the app cache directory from fixed segments, the hashed key and a
     * suffix, but only when the secondary store has the entry; otherwise "".
     */
    public String getSecondaryPath(Context context, String url) {
        if (hasSecondary(url)) {
            try {
                // The path is assembled from strings, not asked of the store, so it matches the
                // store's real file only while both use the same directory and naming.
                return context.getCacheDir().getAbsolutePath() + StringCipherKt.decryptToString(new byte[]{}, 247)
                        + StringDecoder.decode(new byte[]{}, 32) + this.hashKey(url) + StringDecoder.decode(new byte[]{}, 158);
            } catch (Exception e) {
                LogUtils.w(tag, StringDecoder.decode(new byte[]{}, 188) + e.getMessage());
            }

            return "";
        } else {
            return "";
        }
    }

    /**
     * Same as getSecondaryPath, checked against the tertiary store and with its own segments.
     */
    public String getTertiaryPath(Context context, String url) {
        if (hasTertiary(url)) {
            try {
                return context.getCacheDir().getAbsolutePath() + StringDecoder.decode(new byte[]{}, 36)
                        + StringCipherKt.decryptToString(new byte[]{}, 24) + this.hashKey(url) + StringDecoder.decode(new byte[]{}, 45);
            } catch (Exception e) {
                LogUtils.w(tag, StringDecoder.decode(new byte[]{}, 73) + e.getMessage());
            }

            return "";
        } else {
            return "";
        }
    }

    /**
     * Returns {width, height} of the cached primary image without decoding its pixels, or null for
     * an empty url, no store, no entry or any exception.
     */
    public int[] getImageSize(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        if (this.primaryCache == null) {
            LogUtils.w(tag, StringDecoder.decode(new byte[]{}, 233));
            return null;
        }

        DiskLruCache.Snapshot snapshot = null;
        InputStream bufferStream = null;

        try {
            String key = this.hashKey(url);
            snapshot = primaryCache.get(key);
            if (snapshot == null) {
                return null;
            }

            bufferStream = snapshot.getInputStream(0);
            BitmapFactory.Options optionsFactory = new BitmapFactory.Options();
            // Bounds-only decoding parses just the header; when the data can't be decoded, Android
            // sets both outWidth and outHeight to -1.
            optionsFactory.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(bufferStream, null, optionsFactory);
            return new int[]{optionsFactory.outWidth, optionsFactory.outHeight};
        } catch (Exception e) {
            LogUtils.w(tag, StringDecoder.decode(new byte[]{}, 192) + e.getMessage());
            return null;
        } finally {
            if (bufferStream != null) {
                try {
                    bufferStream.close();
                } catch (Exception e) {
                    LogUtils.w(tag, StringDecoder.decode(new byte[]{}, 197) + e.getMessage());
                }
            }

            if (snapshot != null) {
                try {
                    snapshot.close();
                } catch (Exception e) {
                    LogUtils.w(tag, StringDecoder.decode(new byte[]{}, 233) + e.getMessage());
                }
            }
        }
    }

    /**
     * Tests presence by opening a snapshot and closing it at once in finally; any exception counts
     * as absent.
     */
    public boolean existsInCache(DiskLruCache diskLruCache, String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        if (diskLruCache == null) {
            LogUtils.w(tag, StringDecoder.decode(new byte[]{}, 187));
            return false;
        }

        DiskLruCache.Snapshot snapshot = null;

        try {
            String key = this.hashKey(url);
            if (TextUtils.isEmpty(key)) {
                return false;
            } else {
                // A non-null snapshot means the entry has a committed value under this key.
                snapshot = diskLruCache.get(key);
                return snapshot != null;
            }
        } catch (IOException e) {
            LogUtils.w(tag, StringCipherKt.decryptToString(new byte[]{}, 25) + e.getMessage());
        } catch (Exception e) {
            LogUtils.w(tag, StringDecoder.decode(new byte[]{}, 89) + e.getMessage());
        } finally {
            if (snapshot != null) {
                try {
                    snapshot.close();
                } catch (Exception e) {
                    LogUtils.w(tag, StringCipherKt.decryptToString(new byte[]{}, 191) + e.getMessage());
                }
            }
        }

        return false;
    }

    /**
     * Returns a new list of the urls not yet in the primary store, in input order and with
     * duplicates kept; null for null or empty input.
     */
    public ArrayList<String> filterUncached(ArrayList<String> images) {
        if (images != null && !images.isEmpty()) {
            ArrayList<String> list = new ArrayList<>();

            for (String image : images) {
                if (!this.hasPrimary(image)) {
                    list.add(image);
                }
            }

            return list;
        } else {
            return null;
        }
    }

    /**
     * Decodes the cached primary image at full size; null for an empty url, no store, no entry,
     * undecodable data or any exception.
     */
    public Bitmap getBitmap(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        if (primaryCache == null) {
            LogUtils.w(tag, StringCipherKt.decryptToString(new byte[]{}, 211));
            return null;
        }

        DiskLruCache.Snapshot snapshot = null;
        InputStream bufferInputstream = null;
        Bitmap rawBitmap = null;

        try {
            String key = this.hashKey(url);
            snapshot = primaryCache.get(key);
            if (snapshot != null) {
                bufferInputstream = snapshot.getInputStream(0);
                rawBitmap = BitmapFactory.decodeStream(bufferInputstream);
            }
        } catch (Exception e) {
            LogUtils.w(tag, StringDecoder.decode(new byte[]{}, 42) + e.getMessage());
        } finally {
            if (bufferInputstream != null) {
                try {
                    bufferInputstream.close();
                } catch (Exception e) {
                    LogUtils.w(tag, StringDecoder.decode(new byte[]{}, 54) + e.getMessage());
                }
            }

            if (snapshot != null) {
                try {
                    snapshot.close();
                } catch (Exception e) {
                    LogUtils.w(tag, StringDecoder.decode(new byte[]{}, 253) + e.getMessage());
                }
            }
        }
        return rawBitmap;
    }

    /**
     * Picks an integer downscale factor for the cached image from its header size and the
     * requested size; any case without a usable factor returns 1.
     */
    public int calculateSampleSize(String url, float reqWidth, float reqHeight) {
        // Both dimensions zero, or an empty url, short-circuits to 1.
        if (!TextUtils.isEmpty(url) && (reqWidth != 0.0F || reqHeight != 0.0F)) {
            if (primaryCache == null) {
                LogUtils.w(tag, StringDecoder.decode(new byte[]{}, 166));
            } else {
                InputStream bufferInputStream = null;
                DiskLruCache.Snapshot snapshot = null;

                try {
                    String key = this.hashKey(url);
                    snapshot = primaryCache.get(key);
                    if (snapshot != null) {
                        bufferInputStream = snapshot.getInputStream(0);
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeStream(bufferInputStream, null, options);
                        // Takes the smaller ratio so the result stays at least as large as the
                        // request on both axes. Example: 1080x720 with request 300x300 gives
                        // floor(3.6)=3 and floor(2.4)=2, so 2. A zero request on either axis makes
                        // that term 1, so the result is then 1.
                        int sampleSize = Math.min(
                                reqWidth == 0.0F ? 1 : (int) Math.floor(options.outWidth / reqWidth),
                                reqHeight == 0.0F ? 1 : (int) Math.floor(options.outHeight / reqHeight));
                        // Ratios of 1 or less, including those from a failed header read where the
                        // sizes are -1, fall through to 1.
                        if (sampleSize > 1) {
                            return sampleSize;
                        }
                    }
                } catch (Exception e) {
                    LogUtils.w(tag, StringDecoder.decode(new byte[]{}, 32) + e.getMessage());
                } finally {
                    if (bufferInputStream != null) {
                        try {
                            bufferInputStream.close();
                        } catch (Exception e) {
                            LogUtils.w(tag, StringDecoder.decode(new byte[]{}, 102) + e.getMessage());
                        }
                    }

                    if (snapshot != null) {
                        try {
                            snapshot.close();
                        } catch (Exception e) {
                            LogUtils.w(tag, StringDecoder.decode(new byte[]{}, 38) + e.getMessage());
                        }
                    }

                }
            }

            return 1;
        } else {
            return 1;
        }
    }

    /**
     * Decodes the cached primary image, downscaled when sampleSize is above 1; null for an empty
     * url, no store, no entry or any exception.
     */
    public Bitmap decodeBitmap(String url, int sampleSize) {
        if (!TextUtils.isEmpty(url)) {
            if (this.primaryCache == null) {
                LogUtils.w(tag, StringCipherKt.decryptToString(new byte[]{}, 56));
            } else {
                DiskLruCache.Snapshot snapshot = null;
                InputStream bufferInputstream = null;
                Bitmap rawBitmap = null;

                try {
                    String key = this.hashKey(url);
                    snapshot = primaryCache.get(key);
                    if (snapshot != null) {
                        // Sample sizes of 1 or less decode at full size on the plain path.
                        if (sampleSize > 1) {
                            bufferInputstream = snapshot.getInputStream(0);

                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inJustDecodeBounds = false;
                            // Each decoded side is about 1/sampleSize of the original; Android may
                            // round the factor to a power of two.
                            options.inSampleSize = sampleSize;
                            rawBitmap = BitmapFactory.decodeStream(bufferInputstream, null, options);
                        } else {
                            bufferInputstream = snapshot.getInputStream(0);
                            rawBitmap = BitmapFactory.decodeStream(bufferInputstream);
                        }
                    }
                    return rawBitmap;
                } catch (Exception e) {
                    LogUtils.w(tag, StringCipherKt.decryptToString(new byte[]{}, 104) + e.getMessage());
                } finally {
                    if (bufferInputstream != null) {
                        try {
                            bufferInputstream.close();
                        } catch (Exception e) {
                            LogUtils.w(tag, StringDecoder.decode(new byte[]{}, 128) + e.getMessage());
                        }
                    }

                    if (snapshot != null) {
                        try {
                            snapshot.close();
                        } catch (Exception e) {
                            LogUtils.w(tag, StringDecoder.decode(new byte[]{}, 181) + e.getMessage());
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Same queuing rule as submitFileTask, with the sample size passed to CacheLoadTask.
     */
    public void submitBitmapTask(
            final String url, final int sampleSize, final LoadCallback bitmapCallback) {
        // A present callback is answered with null at once for an empty url or no primary store; a
        // null callback still queues the task.
        if (TextUtils.isEmpty(url) || primaryCache == null) {
            if (bitmapCallback != null) {
                bitmapCallback.onLoaded(url, null);
                return;
            }
        }

        ThreadUtils2.execute(new CacheLoadTask(url, sampleSize, bitmapCallback));
    }

    /**
     * Returns the primary entry's size in bytes, or -1 for an empty url, no store, no entry, a
     * null stream or any exception.
     */
    public int getFileSize(String url) {
        if (TextUtils.isEmpty(url)) {
            return -1;
        }

        DiskLruCache.Snapshot snapshot = null;
        InputStream inputStream = null;
        try {
            if (primaryCache == null) {
                return -1;
            }

            snapshot = primaryCache.get(hashKey(url));
            if (snapshot == null) {
                return -1;
            }

            inputStream = snapshot.getInputStream(0);
            if (inputStream == null) {
                return -1;
            }

            // The value is what available() reports on a freshly opened stream, read before any
            // bytes are consumed.
            return inputStream.available();
        } catch (Exception e) {
            LogUtils.e(tag, StringDecoder.decode(new byte[]{}, 202) + e.getMessage());
            return -1;
        } finally {
            try {
                CloseUtils.closeQuietly(inputStream, snapshot);
            } catch (Exception e) {
                LogUtils.e(tag, StringCipherKt.decryptToString(new byte[]{}, 121) + e.getMessage());
            }
        }
    }

    /**
     * Holder for the single DiskCache; its static field is initialized only when get is first
     * called.
     */
    public static class SingletonHolder {
        private static final DiskCache instance = new DiskCache();

        public static DiskCache get() {
            return SingletonHolder.instance;
        }
    }
}
