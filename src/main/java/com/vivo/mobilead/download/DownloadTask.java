/*
 * Tracks one ad app's download from start to install. User taps reach onUserAction, which starts,
 * pauses or resumes a DownloadManager job for the download URL. Callbacks such as updateProgress,
 * updateStatus and verifyAndStart move the status code and button text to the registered
 * DownloadButton listeners on the main thread. Once the file is cached, installApk opens the
 * system installer and schedules a 3-second and a 10-minute poll. The slow poll ends in
 * markCompleted or resetState, and both unregister the task from DownloadTaskManager. Shared state
 * is the int status, installMode (0 after reset, 1 once the installer opens, 2 after completion)
 * and several once-only flags.
 */
package com.vivo.mobilead.download;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.vivo.ad.fileprovider.FileUriHelper;
import com.vivo.ad.model.AdDetailInfo;
import com.vivo.ad.model.AdModel;
import com.vivo.ic.dm.DownloadManager;
import com.vivo.ic.dm.Downloads;
import com.vivo.mobilead.filecache.FileCacheManager;
import com.vivo.mobilead.manager.AutoInstallManager;
import com.vivo.mobilead.manager.SdkManager;
import com.vivo.mobilead.unified.base.view.DownloadButton;
import com.vivo.mobilead.util.AdJumpHelper;
import com.vivo.mobilead.util.HashUtils;
import com.vivo.mobilead.util.ErrorReporter;
import com.vivo.mobilead.util.thread.SafeRunnable;
import com.vivo.mobilead.util.thread.ThreadUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

public class DownloadTask {
    /**
     * Defaults to 9 and is replaced by the value given to onUserAction when a start or resume is
     * requested. It is sent with resume and click reports.
     */
    private int eventType = 9;
    private String downloadUrl;
    private String packageName;
    private int installMode = 0;
    private int sourceType = 1;
    /**
     * Once-only guards, so that click, close and show are each reported at most once per task.
     */
    private volatile boolean clickReported = false;
    private volatile boolean closeReported = false;
    private volatile boolean showReported = false;
    private String requestId;
    /**
     * Download status code: 1 means idle, 192 is set when an existing job is resumed and 200 when
     * installation starts. Other codes come from the download manager and are classified with the
     * Downloads.Impl helpers.
     */
    private int status = 1;
    /**
     * Job id in DownloadManager. getDownloadId returns -1 when no job exists for the URL, which is
     * how startDownload chooses between resuming and enqueueing.
     */
    private long downloadId;
    private AdModel adModel;
    private String appName;
    private String appTitle;
    /**
     * Copy-on-write, so the loops posted to the main thread can iterate while other threads add,
     * remove or clear buttons.
     */
    private final CopyOnWriteArrayList<DownloadButton> listeners = new CopyOnWriteArrayList<>();
    /**
     * Set when the file is already cached at construction or after installApk opens the installer.
     * While it is set, checkInstallState does not open the installer again.
     */
    private boolean installedFlag = false;
    /**
     * Counts runs of timeoutTask and is reset to 0 by cancelDownload.
     */
    private final AtomicInteger retryCounter = new AtomicInteger(0);
    /**
     * beginDownload posts this 15 s after a failed verification, and each run increments
     * retryCounter. Runs 1 to 4 re-enqueue the download. On run 5 it updates the buttons, shows a
     * toast, sets status back to idle, cancels the job and unregisters the task.
     */
    private SafeRunnable timeoutTask = new SafeRunnable() {
        public void safelyRun() {
            if (retryCounter.incrementAndGet() <= 4) {
                retryDownload();
            } else {
                ThreadUtils.runOnMainThread(new SafeRunnable() {
                    @Override
                    public void safelyRun() {
                        for (DownloadButton button : listeners) {
                            button.setInstallText(StringDecoder.decode(new byte[]{}, 177));
                        }
                        showToast(appTitle);
                    }
                });
                status = 1;
                cancelDownload();
                listeners.clear();
                DownloadTaskManager.getInstance().removeTask(downloadUrl);
            }
        }
    };

    /**
     * True from installApk until the fast poll, checkInstallState or cancelPendingInstall clears
     * it. It decides whether an install-check result is still owed.
     */
    private boolean pendingInstall = false;
    /**
     * These three guards stop repeated taps from sending duplicate start, pause or resume
     * requests. setStatusAndRefresh clears all of them.
     */
    private final AtomicBoolean startRequested = new AtomicBoolean(false);
    private final AtomicBoolean pauseRequested = new AtomicBoolean(false);
    private final AtomicBoolean resumeRequested = new AtomicBoolean(false);
    /**
     * Each poll holds the task only weakly, so a queued poll does not keep a discarded task alive.
     */
    private final Runnable slowPollTask = new SlowPollRunnable(this);
    private final Runnable fastPollTask = new FastPollRunnable(this);
    /**
     * Makes the install-success report fire only once. startDownload clears it when a fresh job is
     * enqueued.
     */
    private boolean completedFlag = false;

    /**
     * With a null model, every field keeps its default. A file already cached at the expected size
     * marks installedFlag at once. requestId ties all of this task's reports together.
     */
    public DownloadTask(AdModel adModel) {
        if (adModel == null) {
            return;
        }
        this.adModel = adModel;
        AdDetailInfo adDetailInfo = adModel.getAdDetailInfo();
        if (adDetailInfo != null) {
            appName = adDetailInfo.getAppName();
            packageName = adDetailInfo.getPackageName();
            appTitle = adDetailInfo.getAppTitle();
            downloadUrl = adDetailInfo.getDownloadUrl();
            long fileSize = adDetailInfo.getFileSize();
            if (FileCacheManager.getInstance().isCached(SdkManager.getInstance().getContext(), downloadUrl, fileSize)) {
                installedFlag = true;
            }
        }
        requestId = HashUtils.generateRequestId();
    }

    /**
     * The fast poll only settles the install-check report. The slow poll, after 10 minutes,
     * decides between completion and reset.
     */
    private void schedulePolls() {
        ThreadUtils.executeDelayed(fastPollTask, 3000L);
        ThreadUtils.executeDelayed(slowPollTask, 10L * 60L * 1000L);
    }

    /**
     * Enqueues a new job on a background thread without checking for an existing one. timeoutTask
     * uses it for retries.
     */
    public void retryDownload() {
        ThreadUtils.execute(new SafeRunnable() {
            @Override
            public void safelyRun() {
                enqueueDownload();
            }
        });
    }

    /**
     * Returns installMode to 0 so computeButtonState falls back to 4 or lower. It reports install
     * result 0, drops every listener and unregisters the task.
     */
    private void resetState() {
        installMode = 0;
        ThreadUtils.runOnMainThread(new SafeRunnable() {
            public void safelyRun() {
                for (DownloadButton button : listeners) {
                    button.setInstallText(StringCipherKt.decryptToString(new byte[]{}, 157));
                }
            }
        });
        ErrorReporter.reportInstallResult(adModel, 0);
        listeners.clear();
        DownloadTaskManager.getInstance().removeTask(downloadUrl);
    }

    /**
     * Does nothing once the file is cached and the status counts as success. An id of 1 or less is
     * treated as unknown and looked up again by URL. The resume report is sent at once, before the
     * background resume runs.
     */
    public void resumeDownload() {
        if (isInstalledAndDone(status)) {
            return;
        }
        ThreadUtils.execute(new SafeRunnable() {
            @Override
            public void safelyRun() {
                if (downloadId <= 1L) {
                    downloadId = DownloadUtils.getDownloadId(downloadUrl, downloadUrl);
                }
                DownloadManager.getInstance().resume(downloadId);
            }
        });
        ErrorReporter.reportResume(adModel, eventType, requestId);
    }

    // 开始下载
    public void startDownload() {
        // Looks up an existing job for the URL. If one is found (id not -1), it is resumed and the
        // status becomes 192. Otherwise a fresh job is enqueued and a toast with the app title is
        // shown.
        ThreadUtils.execute(new SafeRunnable() {
            @Override
            public void safelyRun() {
                downloadId = DownloadUtils.getDownloadId(downloadUrl, downloadUrl);
                if (downloadId != -1L) {
                    resumeDownload();
                    setStatusAndRefresh(192);
                } else {
                    completedFlag = false;
                    enqueueDownload(); //加入
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            showErrorToast(appTitle);
                        }
                    });
                }
            }
        });
    }

    public void updateStatus(int status) {
        // The check reads the current status, not the new one. Once the task is paused, updates
        // are ignored until something else changes status.
        if (Downloads.Impl.isStatusPause(this.status)) { // 当前状态更新
            return;
        }
        this.status = status;
        ThreadUtils.runOnMainThread(new SafeRunnable() {
            @Override
            public void safelyRun() {
                for (DownloadButton button : listeners) {
                    button.setInstallText(StringDecoder.decode(new byte[]{}, 121));
                }
            }
        });
        ErrorReporter.reportStatusChange(adModel, requestId);
    }

    /**
     * Removes only the fast poll and reports install check 1; the 10-minute poll stays scheduled.
     * It does nothing unless the installer was opened and no result has been reported yet.
     */
    public void cancelPendingInstall() {
        if (pendingInstall) {
            pendingInstall = false;
            ThreadUtils.remove(fastPollTask);
            ErrorReporter.reportInstallCheck(adModel, 1);
        }
    }


    /**
     * An installed package ends the task through markCompleted. Otherwise, a cached file whose
     * installer has not yet been opened is handed to installApk.
     */
    public void checkInstallState() {
        pendingInstall = false;
        if (AdJumpHelper.isAppInstalled(SdkManager.getInstance().getContext(), packageName)) {
            markCompleted();
            return;
        }
        if (adModel != null && adModel.getAdDetailInfo() != null) {
            if (FileCacheManager.getInstance().isCached(SdkManager.getInstance().getContext(), downloadUrl, adModel.getAdDetailInfo().getFileSize()) && !installedFlag) {
                installApk();
            }
        }
    }

    /**
     * The success report fires only the first time. Setting installMode to 2 makes
     * computeButtonState return 7 while the file is cached or the status is success.
     */
    private void markCompleted() {
        ThreadUtils.runOnMainThread(new SafeRunnable() {
            public void safelyRun() {
                for (DownloadButton button : listeners) {
                    button.setInstallText(StringCipherKt.decryptToString(new byte[]{}, 40));
                }
            }
        });
        if (!completedFlag) {
            completedFlag = true;
            ErrorReporter.reportInstallResult(adModel, 1);
        }
        installMode = 2;
        listeners.clear();
        DownloadTaskManager.getInstance().removeTask(downloadUrl);
    }


    /**
     * On API 24 and up, the installer gets a content URI from installApkFile; below that,
     * openInstaller builds a URI from the path. Any exception is swallowed after the earlier steps
     * have run. In that case status stays 200 and installMode 1, but the polls may not be
     * scheduled and installedFlag stays false.
     */
    public void installApk() {
        try {
            this.status = 200;
            final String path = DownloadUtils.getCachePath(SdkManager.getInstance().getContext(), downloadUrl);
            ThreadUtils.runOnMainThread(new SafeRunnable() {
                @Override
                public void safelyRun() {
                    for (DownloadButton button : listeners) {
                        button.setInstallText(StringCipherKt.decryptToString(new byte[]{}, 245));
                    }
                }
            });
            ErrorReporter.reportInstallStart(adModel);
            installMode = 1;
            pendingInstall = true;
            if (Build.VERSION.SDK_INT >= 24) {
                installApkFile(SdkManager.getInstance().getContext(), path);
            } else {
                openInstaller(SdkManager.getInstance().getContext(), path);
            }
            schedulePolls();
            installedFlag = true;
        } catch (Exception e) {
        }
    }

    /**
     * Used below API 24. The URI is a constant prefix plus the raw cache path.
     * FLAG_ACTIVITY_NEW_TASK is needed because the SDK context may not be an Activity.
     */
    private void openInstaller(Context context, String path) {
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, 4));
        Uri uri = Uri.parse(StringCipherKt.decryptToString(new byte[]{}, 104) + path);
        intent.setDataAndType(uri, StringDecoder.decode(new byte[]{}, 151));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    public void cancelDownload() {
        // Resetting the counter gives a later beginDownload four fresh retries. The job is
        // cancelled on a background thread, and the notification is cleared on the main thread.
        this.retryCounter.set(0);
        ThreadUtils.execute(new SafeRunnable() {
            @Override
            public void safelyRun() {
                DownloadManager.getInstance().cancel(downloadId);
            }
        });
        ThreadUtils.runOnMainThread(new SafeRunnable() {
            public void safelyRun() {
                DownloadNotifier.getInstance().cancel();
            }
        });
    }

    /**
     * Each button's text is replaced unless it already equals one particular constant. The
     * percentage uses integer division: 2,500,000 of 10,000,000 bytes gives 25. A total of zero or
     * less skips the notification, which also avoids division by zero.
     */
    public void updateProgress(final long currentBytes, final long totalBytes) {
        ThreadUtils.runOnMainThread(new SafeRunnable() {
            public void safelyRun() {
                for (DownloadButton button : listeners) {
                    String charSequence = button.getText().toString();
                    if (!StringDecoder.decode(new byte[]{}, 130).equals(charSequence)) {
                        button.setInstallText(StringDecoder.decode(new byte[]{}, 132));
                    }
                }
                if (totalBytes <= 0) {
                    return;
                }
                long progress = (currentBytes * 100) / totalBytes;
                DownloadNotifier instance = DownloadNotifier.getInstance();
                instance.showProgress(progress, packageName, downloadUrl);
            }
        });
    }

    /**
     * Appends a constant suffix to the name. It does nothing when the name is empty or the SDK has
     * no context.
     */
    public void showToast(String appName) {
        Context context = SdkManager.getInstance().getContext();
        if (TextUtils.isEmpty(appName) || context == null) {
            return;
        }
        Toast.makeText(context, appName + StringDecoder.decode(new byte[]{}, 5), Toast.LENGTH_SHORT).show();
    }


    /**
     * Verification runs only when the model has details. If the file size check or caching fails,
     * beginDownload(495) cancels the job and schedules a retry, and false is returned. On success
     * the status is stored, the installer opens only if auto-install is on, and the finished job
     * is cancelled.
     */
    public boolean verifyAndStart(int newStatus, String fileName) {
        if (adModel != null && adModel.getAdDetailInfo() != null) {
            long fileSize = adModel.getAdDetailInfo().getFileSize();
            if (!FileCacheManager.getInstance().verifyFile(SdkManager.getInstance().getContext(), fileName, fileSize) ||
                    !FileCacheManager.getInstance().cacheFile(SdkManager.getInstance().getContext(), downloadUrl, fileSize)) {
                beginDownload(495);
                return false;
            }
        }
        status = newStatus;
        if (AutoInstallManager.getInstance().isEnabled()) {
            installApk();
        }
        cancelDownload();
        return true;
    }


    /**
     * Null and already registered buttons are ignored, so a button is never updated twice per
     * pass.
     */
    public void addListener(DownloadButton button) {
        if (button == null) {
            return;
        }
        if (this.listeners.contains(button)) {
            return;
        }
        this.listeners.add(button);
    }


    public void removeListener(DownloadButton button) {
        if (button == null) {
            return;
        }
        this.listeners.remove(button);
    }

    /**
     * downloadUrl is kept unchanged, so the task goes on removing itself from DownloadTaskManager
     * under the same URL. A model without details is ignored.
     */
    public void updateModel(AdModel m) {
        if (m != null && m.getAdDetailInfo() != null) {
            this.adModel = m;
            AdDetailInfo detailInfo = adModel.getAdDetailInfo();
            this.appName = detailInfo.getAppName();
            this.packageName = detailInfo.getPackageName();
            this.appTitle = detailInfo.getAppTitle();
        }
    }


    /**
     * True when the task is idle, paused or successful; false while downloading or in error.
     */
    public boolean isFinishedState() {
        return status == 1 || Downloads.Impl.isStatusPause(status)
                || Downloads.Impl.isStatusSuccess(status);
    }


    /**
     * Refreshes status from the download manager first. A cached file takes priority: installMode
     * 2 gives 7, 1 gives 6, otherwise 4 (cached with installMode 1 gives 6). Otherwise success
     * follows the same mapping. Error gives 5, paused 2, status 190 gives 8, downloading 3, and
     * anything else 1. Because pause is checked before 190, a paused status never yields 8.
     */
    public int computeButtonState() {
        this.status = DownloadUtils.getDownloadStatus(this.downloadUrl);
        if (adModel != null && adModel.getAdDetailInfo() != null) {
            AdDetailInfo detailInfo = adModel.getAdDetailInfo();
            if (FileCacheManager.getInstance().isCached(SdkManager.getInstance().getContext(),
                    downloadUrl, detailInfo.getFileSize())) {
                return this.installMode == 2 ? 7 : this.installMode == 1 ? 6 : 4;
            }
        }
        if (Downloads.Impl.isStatusSuccess(this.status)) {
            return this.installMode == 2 ? 7 : this.installMode == 1 ? 6 : this.installMode == 0 ? 4 : 1;
        } else if (Downloads.Impl.isStatusError(this.status)) {
            return 5;
        } else {
            if (Downloads.Impl.isStatusPause(this.status)) {
                return 2;
            }
            if (this.status == 190) {
                return 8;
            }
            if (Downloads.Impl.isDownloading(this.status)) {
                return 3;
            }
        }
        return 1;
    }


    /**
     * Idle means status 1, which is the initial value and the value restored by a reset or by
     * timeoutTask giving up.
     */
    public boolean isIdle() {
        return status == 1;
    }

    /**
     * Dispatch depends on the current status. A paused task resumes and a downloading one pauses,
     * except for event type 14. An error only updates button text, and any other state starts a
     * download. The guards let each action through once until setStatusAndRefresh clears them.
     */
    public void onUserAction(int eventType, int sourceType) {
        if (Downloads.Impl.isStatusPause(status)) {
            if (!resumeRequested.get()) {
                resumeRequested.set(true);
                this.eventType = eventType;
                resumeDownload();
            }
        } else if (Downloads.Impl.isDownloading(status)) {
            if (eventType != 14 && !pauseRequested.get()) {
                pauseRequested.set(true);
                pauseDownload();
            }
        } else if (Downloads.Impl.isStatusError(status)) {
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    for (DownloadButton button : listeners) {
                        button.setInstallText(StringDecoder.decode(new byte[]{}, 60));
                    }
                }
            });
        } else if (!startRequested.get()) {
            this.status = 1;
            startRequested.set(true);
            this.eventType = eventType;
            startDownload();
            this.sourceType = sourceType;
        }
    }

    /**
     * Sends the eventType and sourceType stored by the last start request, or the defaults 9 and
     * 1.
     */
    public void reportClick() {
        if (clickReported) {
            return;
        }
        clickReported = true;
        ErrorReporter.reportClick(adModel, eventType, sourceType, requestId);
    }


    public void reportClose(int reason) {
        if (closeReported) {
            return;
        }
        closeReported = true;
        ErrorReporter.reportEvent(adModel, 0, reason, requestId);
    }


    public void reportShow() {
        if (showReported) {
            return;
        }
        showReported = true;
        ErrorReporter.reportEvent(adModel, 1, -1, requestId);
    }

    /**
     * Builds the job row from the app name, a file name derived from the URL, an int setting of 3
     * and the URL, then stores the new id. If this throws, downloadId keeps its previous value.
     */
    private void enqueueDownload() {
        try {
            ContentValues values = new ContentValues();
            String title = StringCipherKt.decryptToString(new byte[]{}, 147);
            values.put(title, appName);
            values.put(StringDecoder.decode(new byte[]{}, 75), StringDecoder.decode(new byte[]{}, 119));
            String fileNameKey = StringDecoder.decode(new byte[]{}, 192);
            values.put(fileNameKey, DownloadUtils.encodeFileName(downloadUrl));
            String decode2 = StringCipherKt.decryptToString(new byte[]{}, 134);
            values.put(decode2, 3);
            String urlKey = StringCipherKt.decryptToString(new byte[]{}, 48);
            values.put(urlKey, downloadUrl);
            this.downloadId = DownloadManager.getInstance().start(values);
        } catch (Exception e) {
        }
    }

    /**
     * True only when the file is cached at the expected size and the given status counts as
     * success. A missing model or details gives false.
     */
    public boolean isInstalledAndDone(int downloadStatus) {
        boolean cacheed = adModel != null && adModel.getAdDetailInfo() != null && FileCacheManager.getInstance().isCached(SdkManager.getInstance().getContext(),
                downloadUrl, adModel.getAdDetailInfo().getFileSize());
        if (cacheed && Downloads.Impl.isStatusSuccess(downloadStatus)) {
            return true;
        }

        return false;
    }

    /**
     * 3秒
     */
    public static class FastPollRunnable extends SafeRunnable {

        /**
         * A weak reference, so the fast poll never keeps a discarded task alive.
         */
        private WeakReference<DownloadTask> task;

        public FastPollRunnable(DownloadTask task) {
            this.task = new WeakReference<>(task);
        }

        /**
         * Skips silently if the task has already been collected.
         */
        public void safelyRun() {
            DownloadTask task = this.task.get();
            if (task != null) {
                task.finishFastPoll(this);
            }
        }

    }

    /**
     *  10分钟
     */
    public static class SlowPollRunnable extends SafeRunnable {

        /**
         * A weak reference for the same reason as the fast poll.
         */
        private WeakReference<DownloadTask> task;

        public SlowPollRunnable(DownloadTask task) {
            this.task = new WeakReference<>(task);
        }

        /**
         * Skips silently if the task has already been collected.
         */
        public void safelyRun() {
            DownloadTask task = this.task.get();
            if (task != null) {
                task.finishPoll(this);
            }
        }
    }


    /**
     * If the installer is still pending after 3 s, the flag is cleared and install check 0 is
     * reported. cancelPendingInstall reports 1 instead when it runs first. Clearing the flag means
     * only one of the two reports is sent per installApk.
     */
    private void finishFastPoll(FastPollRunnable fastPollRunnable) {
        ThreadUtils.remove(fastPollRunnable);
        if (!pendingInstall) {//如果没安装
            return;
        }
        pendingInstall = false;
        ErrorReporter.reportInstallCheck(adModel, 0);
    }

    /**
     * The 10-minute check. If the package is installed, status becomes 200 and the task completes;
     * otherwise status returns to idle and the task resets. Either way its listeners are dropped
     * and it is unregistered.
     */
    private void finishPoll(Runnable runnable) {
        ThreadUtils.remove(runnable);
        if (AdJumpHelper.isAppInstalled(SdkManager.getInstance().getContext(), packageName)) {
            this.status = 200; // 完
            markCompleted();
        } else {
            status = 1;
            resetState();
        }
    }

    /**
     * Mirrors resumeDownload: it skips finished installs and looks up the id by URL when it is 1
     * or less. Unlike resume, it sends no report.
     */
    public void pauseDownload() {
        if (isInstalledAndDone(status)) {
            return;
        }
        ThreadUtils.execute(new SafeRunnable() {
            @Override
            public void safelyRun() {
                if (downloadId <= 1L) {
                    downloadId = DownloadUtils.getDownloadId(downloadUrl, downloadUrl);
                }
                DownloadManager.getInstance().pause(downloadId);
            }
        });
    }

    /**
     * Stores the failure status and clears the buttons and the notification. It then cancels the
     * URL's job and posts timeoutTask, which runs 15 s later to retry or give up.
     */
    public void beginDownload(final int newStatus) {
        this.status = newStatus;
        ThreadUtils.runOnMainThread(
                new SafeRunnable() {
                    @Override
                    public void safelyRun() {
                        for (DownloadButton button : listeners) {
                            button.setInstallText(StringDecoder.decode(new byte[]{}, 53));
                        }
                        DownloadNotifier.getInstance().cancel();
                    }
                });
        DownloadUtils.cancelDownload(downloadUrl);
        ThreadUtils.postDelayed(this.timeoutTask, 15000L);
    }

    /**
     * On API 24 and up, apps cannot share file URIs, so the APK is exposed through a content URI.
     * The authority is the host package name plus a constant suffix, and the read grant lets the
     * installer open the file.
     */
    public void installApkFile(Context context, String apkPath) {
        String authCode = context.getPackageName() + StringDecoder.decode(new byte[]{}, 255);
        Uri fileUri = FileUriHelper.getUriForFile(context, authCode, new File(apkPath));
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, 238));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(fileUri, StringCipherKt.decryptToString(new byte[]{}, 203));
        context.startActivity(intent);
    }

    /**
     * Prefixes the app name with a constant message. It does nothing when the name is empty or
     * there is no context.
     */
    public void showErrorToast(String appName) {
        Context context = SdkManager.getInstance().getContext();
        if (!TextUtils.isEmpty(appName) && context != null) {
            String message = StringCipherKt.decryptToString(new byte[]{}, 64) + appName;
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Clears all three request guards so the next tap can act again. Status 192, or a paused
     * status as read when the main-thread runnable runs, sets the same button text; other statuses
     * leave the text alone.
     */
    public void setStatusAndRefresh(final int newStatus) {
        startRequested.set(false);
        resumeRequested.set(false);
        pauseRequested.set(false);
        this.status = newStatus;
        ThreadUtils.runOnMainThread(new SafeRunnable() {
            @Override
            public void safelyRun() {
                if (newStatus == 192) {
                    for (DownloadButton button : listeners) {
                        button.setInstallText(StringCipherKt.decryptToString(new byte[]{}, 40));
                    }
                } else if (Downloads.Impl.isStatusPause(status)) {
                    for (DownloadButton button : listeners) {
                        button.setInstallText(StringCipherKt.decryptToString(new byte[]{}, 40));
                    }
                }
            }
        });

    }
}
