/*
 * Manages the app's cache, private and temp directories, and provides small helpers for reading,
 * writing, copying and moving files. The directory getters build their paths from the AppHolder
 * context, and most of them create a missing directory on demand. getBestCacheDir prefers external
 * cache storage and falls back to internal storage when external storage is not available. Cached
 * entries live in the base subdirectory, named by the DigestUtils hash of a key and paired with a
 * marker file. Most helpers report failure as false or null; writeBytesDirect, writeBytesAtomic
 * and writeStringSafely instead pass exceptions on to the caller.
 */
package app.ad.util2;

import static app.crypto.StringCipherKt.decryptToString;
import static app.crypto.StringDecoder.decode;

import android.text.TextUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipFile;

import app.ad.core.AppHolder;
import app.ad.text.Charsets;
import app.logging.ErrorLog;

public class FileUtils2 {
    public static final String logTag = decryptToString(new byte[]{}, 54);

    public static File getAppCacheDir() {
        // Unlike the other directory getters, this one does not create the directory, so callers
        // must create it before writing into it.
        return new File(AppHolder.getInstance().getContext().getCacheDir(), decode(new byte[]{}, 235));
    }

    public static File getBaseDir() {
        // The directory is created on first use. The result of mkdirs is not checked, so the
        // returned directory may still be absent.
        File dir = new File(getBestCacheDir(), decode(new byte[]{}, 10));
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static File getBaseSubDir() {
        // This directory lives inside getBaseDir, so calling this method also creates the base
        // directory.
        File dir = new File(getBaseDir(), decryptToString(new byte[]{}, 14));
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static File getBestCacheDir() {
        File externalCacheDir = AppHolder.getInstance().getContext().getApplicationContext().getExternalCacheDir();
        File cacheDir = AppHolder.getInstance().getContext().getApplicationContext().getCacheDir();
        // getExternalCacheDir returns null when external storage is unavailable, and the internal
        // cache is used then. The chosen location can therefore differ from one call to the next.
        return externalCacheDir == null ? cacheDir : externalCacheDir;
    }

    // Returns the cached file only when its marker file exists too; a lone marker is removed.
    public static File getCachedFile(String key) {
        try {
            File baseSubDir = getBaseSubDir();
            // The hash of the key serves as the file name. A null key hashes to null and is
            // treated as a miss, like an empty result.
            String hashSafeName = hashSafeName(key);
            if (!TextUtils.isEmpty(hashSafeName)) {
                File markerFile = new File(baseSubDir, hashSafeName + decode(new byte[]{}, 212));
                File cachedFile = new File(baseSubDir, hashSafeName);
                if (markerFile.exists()) {
                    if (cachedFile.exists()) {
                        // On each hit, both files get the current time as their last-modified
                        // time.
                        cachedFile.setLastModified(System.currentTimeMillis());
                        markerFile.setLastModified(System.currentTimeMillis());
                        BaseAgent.log(logTag, decode(new byte[]{}, 9), cachedFile.getName());
                        return cachedFile;
                    }
                    // A marker without its data file is stale, so it is deleted and the lookup
                    // returns null.
                    markerFile.delete();
                }
            }
        } catch (Exception e) {
            BaseAgent.logError(logTag, decryptToString(new byte[]{}, 125), e);
        }
        return null;
    }

    public static File getFilesSubDir() {
        File dir = new File(getPrivateDir(), decryptToString(new byte[]{}, 108));
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static File getPrivateDir() {
        // Context.getDir creates the directory if it is missing; mode 0 is Context.MODE_PRIVATE.
        return AppHolder.getInstance().getContext().getDir(decryptToString(new byte[]{}, 68), 0);
    }

    public static File getTempDir() {
        File baseDir = getBaseDir();
        if (baseDir == null) {
            return null;
        }
        File dir = new File(baseDir, decode(new byte[]{}, 218));
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static File getTempFile(String name) {
        try {
            File tempDir = getTempDir();
            // The file does not need to exist, so a File object is returned for a new name. An
            // existing file has its timestamp refreshed. An empty name or an unavailable temp
            // directory gives null.
            if (!TextUtils.isEmpty(name) && tempDir != null && tempDir.exists()) {
                File file = new File(tempDir, name);
                if (file.exists()) {
                    file.setLastModified(System.currentTimeMillis());
                }
                return file;
            }
            return null;
        } catch (Exception e) {
            BaseAgent.logError(logTag, decode(new byte[]{}, 29), e);
            return null;
        }
    }

    /**
     * Gives the same result as hashSafeName, because both delegate to DigestUtils.hashString.
     */
    public static String hashName(String text) {
        return DigestUtils.hashString(text);
    }

    public static String hashSafeName(String text) {
        return DigestUtils.hashString(text);
    }

    /**
     * Errors from close are swallowed, so these helpers can be called in finally blocks without
     * throwing.
     */
    public static void closeInputStream(InputStream inputStream) {
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (Exception e) {
            }
        }
    }

    public static void closeOutputStream(OutputStream outputStream) {
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * A null stream or file returns false before anything is opened. After that point, the finally
     * block closes both streams in every case, including the caller's input stream.
     */
    public static boolean copyStreamToFile(InputStream inputStream, File file) {
        if (inputStream == null || file == null) {
            return false;
        }
        FileOutputStream fileOutputStream = null;
        try {
            File parentFile = file.getParentFile();
            // If a missing parent directory cannot be created, the method returns false before the
            // output file is opened.
            if (parentFile != null && !parentFile.exists() && !parentFile.mkdirs()) {
                return false;
            }
            fileOutputStream = new FileOutputStream(file);
            byte[] buffer = new byte[16384];
            while (true) {
                int read = inputStream.read(buffer);
                if (read <= 0) {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
            }
            return true;
        } catch (Throwable e) {
            ErrorLog.log(String.format(decryptToString(new byte[]{}, 252), file.getAbsolutePath()));
            return false;
        } finally {
            closeInputStream(inputStream);
            closeOutputStream(fileOutputStream);
        }
    }

    public static boolean moveFile(File source, File target) {
        if (source == null || target == null || !source.exists()) {
            return false;
        }
        // renameTo is tried first and can fail, for example across file systems. When it fails,
        // the content is copied through copyStreamToFile.
        if (source.renameTo(target)) {
            return true;
        }
        try {
            return copyStreamToFile(new FileInputStream(source), target);
        } catch (FileNotFoundException unused) {
            return false;
        }
    }

    public static byte[] readFileBytes(File file) {
        if(file == null || !file.exists()) {
            return null;
        }
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(file);
            // The array is sized from available(), which for a FileInputStream is the number of
            // bytes left, and a single read fills it.
            byte[] bytes = new byte[inputStream.available()];
            inputStream.read(bytes);
            return bytes;
        }
        catch (IOException exception) {
            return null;
        }
        finally {
            try {
                if (inputStream != null){
                    inputStream.close();
                }
            } catch (IOException exception) {
            }
        }
    }

    public static String readFileAsString(File file) {
        byte[] bytes = readFileBytes(file);
        if (bytes != null) {
            // Decoded with Charsets.Encodings, the same charset that writeString and
            // writeStringSafely use to encode.
            return new String(bytes, Charsets.Encodings);
        }
        return null;
    }

    public static boolean writeBytes(File file, byte[] bytes) {
        if (file == null || bytes == null) {
            return false;
        }
        try {
            // Any existing content is overwritten. Any IOException, including one from a path that
            // cannot be opened, returns false.
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(bytes);
            fileOutputStream.flush();
            fileOutputStream.close();
            return true;
        } catch (IOException unused) {
            return false;
        }
    }

    // An existing file is replaced by writing a temporary file first and renaming it over the target.
    public static void writeBytesAtomic(File file, byte[] bytes) throws Exception {
        // Null or empty data is ignored, so existing content is never cut down to zero bytes.
        if (file == null || bytes == null || bytes.length == 0) {
            return;
        }
        File parentFile = file.getParentFile();
        if (parentFile != null) {
            parentFile.mkdirs();
        }
        // A file that does not exist yet is written directly, because there is no old content to
        // protect.
        if (!file.exists()) {
            writeBytesDirect(file, bytes);
            return;
        }
        // The temp name includes the thread name and nanoTime, so concurrent writers to the same
        // target use different temp files in the same directory.
        File tempFile = new File(parentFile, file.getName() + decryptToString(new byte[]{}, 196) + Thread.currentThread().getName() + decryptToString(new byte[]{}, 78) + System.nanoTime());
        writeBytesDirect(tempFile, bytes);
        tempFile.renameTo(file);
    }

    public static void writeBytesDirect(File file, byte[] bytes) throws Exception {
        if (file == null || bytes == null || bytes.length == 0) {
            return;
        }
        BufferedOutputStream bufferedOutputStream = null;
        try {
            bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file));
            bufferedOutputStream.write(bytes);
            bufferedOutputStream.flush();
        } catch (Throwable e) {
            if (bufferedOutputStream != null) {
                bufferedOutputStream.close();
            }
            throw e;
        }
        bufferedOutputStream.close();
    }

    public static boolean writeString(File file, String text) {
        // A null or empty text returns false and leaves the file unchanged.
        if (file == null || TextUtils.isEmpty(text)) {
            return false;
        }
        return writeBytes(file, text.getBytes(Charsets.Encodings));
    }

    public static void writeStringSafely(File file, String text) throws Exception {
        if (file == null || TextUtils.isEmpty(text)) {
            return;
        }
        writeBytesAtomic(file, text.getBytes(Charsets.Encodings));
    }

    public static boolean isValidZip(File file) {
        try {
            // Opening a ZipFile parses the archive structure, so missing, non-zip or damaged files
            // throw and give false. A valid archive is closed at once.
            new ZipFile(file).close();
            return true;
        } catch (Exception unused) {
            return false;
        }
    }
}
