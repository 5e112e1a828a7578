/*
 * Keeps a single download-progress notification for the whole process. init stores the context and
 * a NotificationManager; showProgress builds the channel (Android O and up) and one reused
 * Notification.Builder on first use, then posts the progress under id 11; cancel removes it. An
 * owner tag lets only one ad update the notification at a time: the first caller claims it and
 * cancel releases it. showProgress does nothing until init has run.
 */
package com.vivo.mobilead.download;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;

import com.vivo.mobilead.cache.DiskCache;
import com.vivo.mobilead.util.BitmapUtil;
import com.zm.klcpyq.vivo.R;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

/**
 * 下载进度自定义通知栏
 */
public class DownloadNotifier {
    /**
     * volatile is needed for the double-checked locking in getInstance, so other threads never see
     * a half-built instance.
     */
    private static volatile DownloadNotifier instance = null;

    private NotificationManager notificationManager;
    private Context context;
    private Notification.Builder builder;
    private Bitmap largeIcon;
    private String iconUrl;
    private NotificationChannel channel;
    /**
     * An empty value means no owner. The first showProgress call stores its tag, and calls with
     * any other tag are ignored until cancel resets it.
     */
    private String ownerTag = "";//用来标记哪个广告在占用状态栏

    public static DownloadNotifier getInstance() {
        if (instance == null) {
            synchronized (DownloadNotifier.class) {
                if (instance == null) {
                    instance = new DownloadNotifier();
                }
            }
        }
        return instance;
    }

    private DownloadNotifier() {
    }

    public void init(Context context) {
        // The service is cast to NotificationManager; showProgress returns early while this or the
        // context is still null.
        notificationManager = (NotificationManager) context.getSystemService(StringCipherKt.decryptToString(new byte[]{}, 39));
        this.context = context;
    }

    public void showProgress(float num, String iconUrl, String ownerTag) {

        if (notificationManager == null || context == null) {
            return;
        }
        // Example: tag "a" posts progress, then a call with "b" returns here; after cancel sets
        // the tag back to "", "b" can claim it.
        if (!TextUtils.isEmpty(this.ownerTag) && !this.ownerTag.equals(ownerTag)) {
            return;
        } else {
            this.ownerTag = ownerTag;
        }

        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // The channel is created once and cached, with lights, vibration and sound turned off.
            if (channel == null) {
                channel = new NotificationChannel(StringCipherKt.decryptToString(new byte[]{}, 246),
                        StringDecoder.decode(new byte[]{75, 122, 57, -120, -100, -107, 66, 118, -30, -88, -96, 16, 91, 67, -43, 93, -78, 81, 60, 4, 46}, 37), NotificationManager.IMPORTANCE_DEFAULT);
                channel.setDescription(StringCipherKt.decryptToString(new byte[]{44, -98, -23, 34, 121, 58, 40, -29, 105, -94, 50, -76, 98, -2, 118, 88, -92, 117, -5}, 31));
                channel.enableLights(false);
                channel.enableVibration(false);
                channel.setSound(null, null);
                notificationManager.createNotificationChannel(channel);
            }
        }
        // The builder is created once and reused, so later calls only change the title, progress
        // and icon.
        if (builder == null) {
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                builder = new Notification.Builder(context, StringDecoder.decode(new byte[]{}, 209));
            } else {
                builder = new Notification.Builder(context);
            }
            builder.setAutoCancel(false)
                    .setOngoing(false)
                    .setSmallIcon(R.drawable.vivo_module_ad_download)
                    .setPriority(Notification.PRIORITY_DEFAULT);
        }
        // The disk cache is read again only when a new, non-empty URL arrives; repeated calls with
        // the same URL reuse the loaded bitmap.
        if (!TextUtils.isEmpty(iconUrl) && !iconUrl.equals(this.iconUrl)) {
            this.iconUrl = iconUrl;
            largeIcon = DiskCache.getInstance().getBitmap(this.iconUrl);
        }
        if (largeIcon == null) {
            largeIcon = DiskCache.getInstance().getBitmap(this.iconUrl);
            if (largeIcon == null) {
                // Falls back to a bundled default icon when the cache has no bitmap, so largeIcon
                // is set from here on.
                largeIcon = BitmapUtil.getDefaultIcon(context, StringDecoder.decode(new byte[]{-81, -37, -85, -70, -34, -98, 23, 31, 15, 65, 27, -77, 49, -50, -127, 127, -15}, 71));
            }
            builder.setLargeIcon(largeIcon);
        }
        if (builder != null && notificationManager != null) {
            // The cast truncates, so 57.9 shows as 57 in the title and on a bar whose maximum is
            // 100.
            builder.setContentTitle(StringCipherKt.decryptToString(new byte[]{30, -26, -72, -82, -100, 107, -16, 73}, 110) + (int) num + StringCipherKt.decryptToString(new byte[]{-105, 92, 84, 69, -86, -53, 47, 72, -53, -47, -106, 39}, 107));
            builder.setProgress(100, (int) num, false);
            notificationManager.notify(11, builder.build());
        }
    }

    /**
     * Uses the same id 11 as showProgress. Clearing ownerTag lets another caller take over the
     * notification.
     */
    public void cancel() {
        if (notificationManager != null) {
            notificationManager.cancel(11);
        }
        ownerTag = "";
    }
}
