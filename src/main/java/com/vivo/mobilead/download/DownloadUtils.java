/*
 * Static helpers around the vivo download library. initDownloader sets up the library, the
 * notifier, the download config and the file cache, then pauses every task and removes stale ones.
 * Cached APK paths sit under the app cache directory, or under external storage below API 24, and
 * are named by encodeFileName's Base64 form of the URL. Other helpers query, cancel and match
 * tasks by URL or hint, map library status codes to the SDK's own codes, and compare file sizes in
 * KB with a tolerance. Failures are swallowed and turned into defaults such as "", 1, false or -1.
 */
package com.vivo.mobilead.download;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;

import com.vivo.ic.BaseLib;
import com.vivo.ic.dm.DownloadConfig;
import com.vivo.ic.dm.DownloadInfo;
import com.vivo.ic.dm.DownloadManager;
import com.vivo.ic.dm.Downloads;
import com.vivo.mobilead.filecache.FileCacheManager;
import com.vivo.mobilead.manager.SdkManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

/**
 * 工具类
 */
public class DownloadUtils {

    /**
     * 根据url获取缓存地址
     */
    public static String getCachePath(Context context, String apkUrl) {
        // Returns "" when the context is null or the URL is empty. Otherwise the path ends with
        // the encoded file name, so one URL always maps to the same file.
        if (context != null && !TextUtils.isEmpty(apkUrl)) {
            String path = context.getCacheDir() + StringCipherKt.decryptToString(new byte[]{10, 30, -100, -81, -98, -30, 20, 66, -20}, 45) + encodeFileName(apkUrl);
            try {
                // Below API 24 the path moves to external storage; if that lookup throws, the
                // cache-directory path built above is kept.
                if (Build.VERSION.SDK_INT < 24) {
                    path = Environment.getExternalStorageDirectory().getPath() + StringCipherKt.decryptToString(new byte[]{15, -98, 84, -17, -48, 28, -95, -69, -122, 119}, 191) + StringCipherKt.decryptToString(new byte[]{27, -114, 88, -25, -65, -28, 72, 116, -38, -71, -120, -45, -8, -106, -37, -113, -58, 40, 105, 92}, 127) + encodeFileName(apkUrl);
                }
            } catch (Exception e) {
            }
            return path;
        }
        return "";
    }

    /**
     * 初始化下载器
     */
    public static void initDownloader(Context context) {

        // The steps run in order: the notifier and manager must be initialised before pauseAll and
        // cleanExpiredFiles query the manager. Any exception silently skips every step after it.
        try {
            BaseLib.init(context, StringCipherKt.decryptToString(new byte[]{-90, 7, -66, 43, 57, 122, 48, 26, 40}, 165));
            DownloadNotifier.getInstance().init(context);
            String downloadPath = context.getCacheDir() + StringDecoder.decode(new byte[]{33, 87, 9, -25, -100, 60, 36, 27, 62, -11, 97, -22}, 11);
            // Allows mobile data, disables auto-start, runs one download at a time, reports
            // progress at most every 500 ms and sends data reports to DownloadReporter.LISTENER.
            DownloadConfig downloadConfig = new DownloadConfig.Builder(downloadPath)
                    .setAllowDownloadInMobile(true)
                    .setAutoStartDownload(false)
                    .setConcurrentNum(1)
                    .setDetect(true)
                    .setDownloadProgressGapMs(500)
                    .setCoreSize(3)
                    .setDataReportListener(DownloadReporter.LISTENER)
                    .build();
            DownloadManager.getInstance().init(downloadConfig);
            pauseAll();
            cleanExpiredFiles(SdkManager.getInstance().getContext());
            FileCacheManager.getInstance().init(context);
        } catch (Exception ignored) {
        }
    }

    /**
     * 用base64将文件名加密，以免文件名存在特殊字符，路径出现错误
     */
    public static String encodeFileName(String url) {
        // Default returned when encoding throws, for example when url is null.
        String filename = StringDecoder.decode(new byte[]{10, 89, 3, -32, -48, 86}, 6);
        try {
            // Encodes the URL bytes as Base64 with no line breaks, converts them back to a String
            // with the decoded charset name, then appends a fixed suffix.
            filename = new String(Base64.encode(url.getBytes(),
                            Base64.NO_WRAP),
                    StringDecoder.decode(new byte[]{4, -10, -23, 8, 97, -101, -17, 56, 11, 22, -113, 62, -30, -64, 74, 90, -18, -111, 33, 69, 90}, 80));
            filename = filename + StringCipherKt.decryptToString(new byte[]{-4, 110, 92, -122, 87, 67, -44, -48, 120, 71, -78, -59}, 39);
        } catch (Exception ignored) {
        }
        return filename;
    }

    public static int getDownloadStatus(String apkUrl) {
        Cursor cursor = null;
        try {
            String[] projection = {"status"};
            Uri mUri = Downloads.Impl.CONTENT_URI;
            ContentResolver cr = SdkManager.getInstance().getContext().getContentResolver();
            // Reads the raw library status of the first row matching apkUrl. The value is not
            // passed through mapStatus.
            cursor = cr.query(mUri, projection, StringDecoder.decode(new byte[]{13, -35, 56, 73, (byte) -129, -91, -35, -34, 90, 29, -37, 56, 97, -53, -17, -100, 54, 33, 3, 45, 83, 112, -92, 47, 100, 90}, 236), new String[]{apkUrl}, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
        } catch (Exception ignored) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // 1 is returned when no row matches or the query fails.
        return 1;

    }

    /**
     * 判断文件是否下载完成
     */
    public static boolean isFileComplete(Context context, String apkUrl, long size) {
        if (context == null || TextUtils.isEmpty(apkUrl)) {
            return false;
        }
        String filePath = getCachePath(context, apkUrl);
        File targetFile = new File(filePath);
        // The size is compared in KB. Example: size 2048 accepts a file of 2039 to 2057 KB,
        // because both bounds are exclusive. A missing file fails the exists check.
        long currentSize = targetFile.length() / 1024;
        return (targetFile.exists() && ((currentSize > size - 10 && currentSize < size + 10)));

    }

    /**
     * 将downloadManager的状态转换成自己的状态
     */
    public static int mapStatus(int code) {
        // The checks run in order and the first match wins, so a code the library counts as both
        // success and error maps to 4. Codes that match none stay 1.
        int status = 1;
        // 已完成--
        if (Downloads.Impl.isStatusSuccess(code)) {
            status = 4;
        }
        // 错误--
        else if (Downloads.Impl.isStatusError(code)) {
            status = 5;
        }
        // 暂停--
        else if (Downloads.Impl.isStatusPause(code)) {
            status = 2;
        }
        // 等待--
        else if (code == 190) {
            status = 8;
        }
        // 下载中--
        else if (Downloads.Impl.isDownloading(code)) {
            status = 3;
        }
        return status;
    }

    public static void pauseAll() {
        try {
            // Queries every task with no filter and pauses each by id; an exception stops the loop
            // early.
            List<DownloadInfo> downloadInfos = DownloadManager.getInstance().queryDownloads(null, null, null);
            if (downloadInfos != null && downloadInfos.size() > 0) {
                for (DownloadInfo info : downloadInfos) {
                    DownloadManager.getInstance().pause(info.getId());
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 拿到文件的绝对路径
     */
    public static String getFilePath(Context context, String filename) {
        // Like getCachePath, but the file name is used as given, with no encoding.
        if (context == null || TextUtils.isEmpty(filename)) {
            return "";
        }
        String desPath = context.getCacheDir() + StringCipherKt.decryptToString(new byte[]{12, 31, -111, -20, -38, 111, -99, 120, -18}, 32) + filename;
        try {
            if (Build.VERSION.SDK_INT < 24) {
                desPath = Environment.getExternalStorageDirectory().getPath() + StringCipherKt.decryptToString(new byte[]{-16, 81, 109, -100, 54, 12, -72, 75, 62, -51, 100}, 35) + StringDecoder.decode(new byte[]{-104, 72, -111, -37, 103, -67}, 202) + filename;
            }
        } catch (Exception e) {
        }
        return desPath;
    }

    /**
     * Runs in two passes. First it cancels tasks not modified for 48 hours (172,800,000 ms) and
     * deletes their file and a suffixed variant. Then it deletes files in a cache subfolder that
     * match no surviving task. If the manager returns no tasks at all, the folder is not scanned.
     */
    public static void cleanExpiredFiles(Context context) {
        try {
            List<DownloadInfo> infos = DownloadManager.getInstance().queryDownloads(null, null, null);
            if (infos != null && infos.size() > 0) {
                List<String> fileNames = new ArrayList<>();
                for (DownloadInfo info : infos) {
                    //如果48小时没更新，就移除下载记录
                    if (System.currentTimeMillis() - info.getLastMod() > 48 * 60 * 60 * 1000) {
                        DownloadManager.getInstance().cancel(info.getId());
                        deleteFile(info.getFileName() + StringDecoder.decode(new byte[]{16}, 1));
                        deleteFile(info.getFileName());
                    } else {
                        fileNames.add(info.getFileName());
                    }
                }
                if (context != null) {
                    // The context is only needed for this second pass; with a null context, only
                    // expired tasks are removed.
                    File apkDir = new File(context.getCacheDir() + StringCipherKt.decryptToString(new byte[]{119, 18, -61, 120, -107, 104, -62, -7, 47, -95, 55, -80, -6, -105, 0, 32, 36, -64, 113, 13, -1, -67, -69, 12, -44, 13}, 86));
                    File[] files = apkDir.listFiles();
                    if (files != null) {
                        boolean macthed = false;
                        for (File f : files) {
                            String filePath = f.getAbsolutePath();
                            for (String taskFileName : fileNames) {
                                // A file is kept when its absolute path equals a surviving task's
                                // file name, or that name plus a fixed suffix.
                                if (!TextUtils.isEmpty(taskFileName) && (taskFileName.equals(filePath) || (taskFileName + StringCipherKt.decryptToString(new byte[]{37, -73, 70, 34, -42, -63, 5, 53, 74, -34}, 57)).equals(filePath))) {
                                    macthed = true;
                                    break;
                                }
                            }
                            if (!macthed) {
                                f.delete();
                            } else {
                                // The flag is reset for each file, so one match does not protect
                                // the files after it.
                                macthed = false;
                            }
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    public static boolean isFileSizeMatch(Context context, String path, long size) {
        if (context == null || TextUtils.isEmpty(path)) {
            return false;
        }
        boolean targetExists = false;
        File targetFile = new File(path);
        if (targetFile.exists()) {
            long currentSize = targetFile.length() / 1024;
            // The same ±10 KB exclusive tolerance as isFileComplete, but checked on the given path
            // rather than one derived from a URL.
            if (currentSize > size - 10 && currentSize < size + 10) {
                targetExists = true;
            }
        }
        return targetExists;
    }

    public static void deleteFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        try {
            File f = new File(filePath);
            // The result of delete is ignored, so a missing file is not an error.
            f.delete();
        } catch (Exception ignored) {
        }
    }

    public static void cancelDownload(String apkUrl) {
        if (TextUtils.isEmpty(apkUrl)) {
            return;
        }
        try {
            // Cancels every task the selection returns for apkUrl and deletes its file and the
            // suffixed variant of it.
            List<DownloadInfo> downloadInfos = DownloadManager.getInstance().queryDownloads(StringCipherKt.decryptToString(new byte[]{-17, -43, 7, 70, -24, 70, -83, 94, -95, 44, 62, -36, -92, 93, -44, 12, -50, -111, 37, 81, -79, -70, -59, -108, -126}, 203), new String[]{apkUrl}, null);
            if (downloadInfos != null && downloadInfos.size() > 0) {
                for (DownloadInfo info : downloadInfos) {
                    DownloadManager.getInstance().cancel(info.getId());
                    deleteFile(info.getFileName() + StringDecoder.decode(new byte[]{11}, 165));
                    deleteFile(info.getFileName());
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 根据URL和文件名找到对应的下载id
     */
    public static long getDownloadId(String downloadUrl, String filename) {

        // Returns -1 for an empty URL, when no task matches or when the query throws. Matching
        // uses only the file name.
        if (TextUtils.isEmpty(downloadUrl)) {
            return -1;
        }
        try {
            List<DownloadInfo> infos = DownloadManager.getInstance().queryDownloads(null, null, null);
            if (infos != null && infos.size() > 0) {
                for (DownloadInfo info : infos) {
                    // A task matches when its hint equals the encoded file name, or that name plus
                    // a fixed suffix; the first match in query order is returned.
                    if (encodeFileName(filename).equals(info.getHint()) ||
                            (encodeFileName(filename) + StringDecoder.decode(new byte[]{92, -70}, 72)).equals(info.getHint())) {
                        return info.getId();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return -1;

    }

}
