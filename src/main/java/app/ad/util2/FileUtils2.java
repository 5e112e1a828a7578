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
        return new File(AppHolder.getInstance().getContext().getCacheDir(), decode(new byte[]{}, 235));
    }

    public static File getBaseDir() {
        File dir = new File(getBestCacheDir(), decode(new byte[]{}, 10));
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static File getBaseSubDir() {
        File dir = new File(getBaseDir(), decryptToString(new byte[]{}, 14));
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static File getBestCacheDir() {
        File externalCacheDir = AppHolder.getInstance().getContext().getApplicationContext().getExternalCacheDir();
        File cacheDir = AppHolder.getInstance().getContext().getApplicationContext().getCacheDir();
        return externalCacheDir == null ? cacheDir : externalCacheDir;
    }

    // Returns the cached file only when its marker file exists too; a lone marker is removed.
    public static File getCachedFile(String str) {
        try {
            File baseSubDir = getBaseSubDir();
            String hashSafeName = hashSafeName(str);
            if (!TextUtils.isEmpty(hashSafeName)) {
                File file = new File(baseSubDir, hashSafeName + decode(new byte[]{}, 212));
                File file2 = new File(baseSubDir, hashSafeName);
                if (file.exists()) {
                    if (file2.exists()) {
                        file2.setLastModified(System.currentTimeMillis());
                        file.setLastModified(System.currentTimeMillis());
                        BaseAgent.log(logTag, decode(new byte[]{}, 9), file2.getName());
                        return file2;
                    }
                    file.delete();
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

    public static File getTempFile(String str) {
        try {
            File tempDir = getTempDir();
            if (!TextUtils.isEmpty(str) && tempDir != null && tempDir.exists()) {
                File file = new File(tempDir, str);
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

    public static String hashName(String str) {
        return DigestUtils.hashString(str);
    }

    public static String hashSafeName(String str) {
        return DigestUtils.hashString(str);
    }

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

    public static boolean copyStreamToFile(InputStream inputStream, File file) {
        if (inputStream == null || file == null) {
            return false;
        }
        FileOutputStream fileOutputStream = null;
        try {
            File parentFile = file.getParentFile();
            if (parentFile != null && !parentFile.exists() && !parentFile.mkdirs()) {
                return false;
            }
            fileOutputStream = new FileOutputStream(file);
            byte[] bArr = new byte[16384];
            while (true) {
                int read = inputStream.read(bArr);
                if (read <= 0) {
                    break;
                }
                fileOutputStream.write(bArr, 0, read);
            }
            return true;
        } catch (Throwable th) {
            ErrorLog.log(String.format(decryptToString(new byte[]{}, 252), file.getAbsolutePath()));
            return false;
        } finally {
            closeInputStream(inputStream);
            closeOutputStream(fileOutputStream);
        }
    }

    public static boolean moveFile(File file, File file2) {
        if (file == null || file2 == null || !file.exists()) {
            return false;
        }
        if (file.renameTo(file2)) {
            return true;
        }
        try {
            return copyStreamToFile(new FileInputStream(file), file2);
        } catch (FileNotFoundException unused) {
            return false;
        }
    }

    public static byte[] readFileBytes(File paramFile) {
        if(paramFile == null || !paramFile.exists()) {
            return null;
        }
        FileInputStream paramStream = null;
        try {
            paramStream = new FileInputStream(paramFile);
            byte[] arrayOfByte = new byte[paramStream.available()];
            paramStream.read(arrayOfByte);
            return arrayOfByte;
        }
        catch (IOException exception) {
            return null;
        }
        finally {
            try {
                if (paramStream != null){
                    paramStream.close();
                }
            } catch (IOException exception) {
            }
        }
    }

    public static String readFileAsString(File file) {
        byte[] readFileBytes = readFileBytes(file);
        if (readFileBytes != null) {
            return new String(readFileBytes, Charsets.Encodings);
        }
        return null;
    }

    public static boolean writeBytes(File file, byte[] bArr) {
        if (file == null || bArr == null) {
            return false;
        }
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(bArr);
            fileOutputStream.flush();
            fileOutputStream.close();
            return true;
        } catch (IOException unused) {
            return false;
        }
    }

    // An existing file is replaced by writing a temporary file first and renaming it over the target.
    public static void writeBytesAtomic(File file, byte[] bArr) throws Exception {
        if (file == null || bArr == null || bArr.length == 0) {
            return;
        }
        File parentFile = file.getParentFile();
        if (parentFile != null) {
            parentFile.mkdirs();
        }
        if (!file.exists()) {
            writeBytesDirect(file, bArr);
            return;
        }
        File tempFile = new File(parentFile, file.getName() + decryptToString(new byte[]{}, 196) + Thread.currentThread().getName() + decryptToString(new byte[]{}, 78) + System.nanoTime());
        writeBytesDirect(tempFile, bArr);
        tempFile.renameTo(file);
    }

    public static void writeBytesDirect(File file, byte[] bArr) throws Exception {
        if (file == null || bArr == null || bArr.length == 0) {
            return;
        }
        BufferedOutputStream bufferedOutputStream = null;
        try {
            bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file));
            bufferedOutputStream.write(bArr);
            bufferedOutputStream.flush();
        } catch (Throwable th) {
            if (bufferedOutputStream != null) {
                bufferedOutputStream.close();
            }
            throw th;
        }
        bufferedOutputStream.close();
    }

    public static boolean writeString(File file, String str) {
        if (file == null || TextUtils.isEmpty(str)) {
            return false;
        }
        return writeBytes(file, str.getBytes(Charsets.Encodings));
    }

    public static void writeStringSafely(File file, String str) throws Exception {
        if (file == null || TextUtils.isEmpty(str)) {
            return;
        }
        writeBytesAtomic(file, str.getBytes(Charsets.Encodings));
    }

    public static boolean isValidZip(File file) {
        try {
            new ZipFile(file).close();
            return true;
        } catch (Exception unused) {
            return false;
        }
    }
}
