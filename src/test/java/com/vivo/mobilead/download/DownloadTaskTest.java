/*
 * Runs DownloadTask in Robolectric with ShadowDownloadManager in place of the download manager.
 * The shadow serves a static list of downloads and records each pause and start call. For the
 * state test, a stub content provider stands in for the download table. The tests cover pausing
 * the download that matches an ad's URL, starting a download only once on repeated taps, and
 * mapping a running row to button state 3. They also cover keeping a finished file only when its
 * size fits the ad, spotting an installed package, and passing a cached APK to the installer as a
 * content URI.
 */
package com.vivo.mobilead.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.vivo.ad.model.AdModel;
import com.vivo.ic.dm.DownloadInfo;
import com.vivo.ic.dm.DownloadManager;
import com.vivo.ic.dm.Downloads;
import com.vivo.mobilead.unified.base.view.DownloadButton;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DownloadTaskTest.ShadowDownloadManager.class, instrumentedPackages = "com.vivo.ic.dm")
public class DownloadTaskTest {
    /**
     * This is the download URL used by the tests' ads. The shadow's queryDownloads returns the
     * stored downloads only when its single selection argument equals this value.
     */
    private static final String URL = "https://example.com/app.apk";

    @Test
    public void pauseFindsTheDownloadEnqueuedForTheAdsUrl() throws Exception {
        // The task should find this download: id 42, with a hint equal to the encoded file name of
        // URL. Both fields are written through set, by reflection.
        DownloadInfo info = new DownloadInfo();
        set(info, "id", 42L);
        set(info, "hint", DownloadUtils.encodeFileName(URL));
        ShadowDownloadManager.downloads = Collections.singletonList(info);

        JSONObject ad = new JSONObject().put("detailInfo",
                new JSONObject().put("appName", "Some App").put("downloadUrl", URL));
        // The result is polled for rather than asserted at once, so the pause may be recorded on
        // another thread.
        new DownloadTask(new AdModel(ad)).pauseDownload();

        // Polls at most 100 times, 50 ms apart, which is about 5 seconds, and stops once a pause
        // is recorded.
        for (int i = 0; i < 100 && ShadowDownloadManager.paused.isEmpty(); i++) {
            Thread.sleep(50);
        }
        assertEquals(Collections.singletonList(42L), ShadowDownloadManager.paused);
    }

    @Test
    public void aTapOnAnIdleAdStartsItsDownloadOnce() throws Exception {
        // With an empty list, no existing download is found for the URL, so a tap should start a
        // new one.
        ShadowDownloadManager.downloads = new ArrayList<>();
        JSONObject ad = new JSONObject().put("detailInfo",
                new JSONObject().put("appName", "Some App").put("downloadUrl", URL));
        DownloadTask task = new DownloadTask(new AdModel(ad));

        // Two identical taps are sent, and only one of them may reach DownloadManager.start.
        task.onUserAction(9, 1);
        task.onUserAction(9, 1);

        for (int i = 0; i < 100 && ShadowDownloadManager.started.isEmpty(); i++) {
            Thread.sleep(50);
        }
        // The extra 200 ms gives a second start time to be recorded, if one happens, before the
        // count is checked.
        Thread.sleep(200);
        assertEquals(1, ShadowDownloadManager.started.size());
    }

    @Test
    public void aRunningDownloadShowsAsDownloading() throws Exception {
        // Registers RunningDownloadTable under the authority of Downloads.Impl.CONTENT_URI. The
        // task's query of the download table then reads the single row, whose status is 192.
        Robolectric.buildContentProvider(RunningDownloadTable.class).create(Downloads.Impl.CONTENT_URI.getAuthority());
        JSONObject ad = new JSONObject().put("detailInfo",
                new JSONObject().put("downloadUrl", "https://example.com/running.apk"));

        // A row with status 192 is expected to map to button state 3.
        assertEquals(3, new DownloadTask(new AdModel(ad)).computeButtonState());
    }

    @Test
    public void aFinishedDownloadIsKeptOnlyWhenItHasTheAdsFileSize() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        JSONObject ad = new JSONObject().put("detailInfo",
                new JSONObject().put("downloadUrl", URL).put("fileSize", 20));
        DownloadTask task = new DownloadTask(new AdModel(ad));
        // the download's path as the file cache names it; its hidden folder name is empty here
        File apk = new File(context.getCacheDir() + DownloadUtils.encodeFileName(URL));

        // A 2 × 1024 = 2048-byte file does not fit fileSize 20, so verifyAndStart returns false
        // and deletes the file.
        Files.write(apk.toPath(), new byte[2 * 1024]);
        assertFalse(task.verifyAndStart(200, apk.getPath()));
        assertFalse(apk.exists());

        // A 20 × 1024 = 20480-byte file fits fileSize 20, so the file is kept and verifyAndStart
        // returns true.
        Files.write(apk.toPath(), new byte[20 * 1024]);
        assertTrue(task.verifyAndStart(200, apk.getPath()));
        assertTrue(apk.exists());
    }

    @Test
    public void anInstalledAppIsFoundByItsPackageName() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo app = new PackageInfo();
        app.packageName = "com.example.app";
        // Registers the package with the shadow package manager, so a lookup by the ad's
        // packageName finds it.
        Shadows.shadowOf(context.getPackageManager()).installPackage(app);
        JSONObject ad = new JSONObject().put("detailInfo",
                new JSONObject().put("downloadUrl", URL).put("packageName", "com.example.app"));
        DownloadTask task = new DownloadTask(new AdModel(ad));
        final List<String> shown = new ArrayList<>();
        // This anonymous DownloadButton records every text passed to setInstallText, which lets
        // the test count install-state updates.
        task.addListener(new DownloadButton(context) {
            @Override
            public void setInstallText(String text) {
                shown.add(text);
            }
        });

        task.checkInstallState();

        // the button is told that the app is installed
        assertEquals(1, shown.size());
    }

    @Test
    public void anApkInTheCacheIsHandedToTheInstallerThroughTheProvider() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File apk = new File(context.getCacheDir(), "app.apk");
        Files.write(apk.toPath(), new byte[16]);

        new DownloadTask(new AdModel(new JSONObject())).installApkFile(context, apk.getPath());

        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("content://" + context.getPackageName() + "/cache/app.apk", String.valueOf(started.getData()));
    }

    /**
     * Writes a field declared on target's own class, bypassing access checks. A field declared
     * only in a superclass is not found and makes getDeclaredField throw NoSuchFieldException.
     */
    private static void set(Object target, String name, Object value) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    /** The download table with one running download, row 7; like SQLite, it gives all columns, the row id first, when none is named. */
    public static class RunningDownloadTable extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // With no projection, the columns are _id then status. With a projection, only the
            // named columns are returned, in the order given.
            String[] columns = projection == null || projection.length == 0 ? new String[]{"_id", "status"} : projection;
            MatrixCursor cursor = new MatrixCursor(columns);
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                // Every status column gets 192 and every other column gets 7, so _id is 7.
                row[i] = "status".equals(columns[i]) ? 192 : 7;
            }
            cursor.addRow(row);
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as created; insert, update and delete do
            // nothing.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /**
     * A download manager that holds the test's downloads, each for URL, and records what is paused.
     * Like SQLite, it takes selection arguments only with a selection that holds their places.
     */
    @Implements(DownloadManager.class)
    public static class ShadowDownloadManager {
        /**
         * The field is not final, so a test can swap in its own list. queryDownloads always
         * returns a new ArrayList copy of it.
         */
        static List<DownloadInfo> downloads = new ArrayList<>();
        /**
         * These are CopyOnWriteArrayList because the tests poll them while the task may add to
         * them from another thread.
         */
        static final List<Long> paused = new CopyOnWriteArrayList<>();
        static final List<ContentValues> started = new CopyOnWriteArrayList<>();

        @Implementation
        protected List<DownloadInfo> queryDownloads(String selection, String[] selectionArgs, String sortOrder) {
            // A null selection with arguments throws, as SQLite does when there are no
            // placeholders to bind. A null selection without arguments returns every stored
            // download.
            if (selection == null) {
                if (selectionArgs != null) {
                    throw new IllegalArgumentException("Too many bind arguments");
                }
                return new ArrayList<>(downloads);
            }
            // With a selection, downloads come back only for exactly one argument equal to URL;
            // any other arguments give an empty list.
            boolean forUrl = selectionArgs != null && selectionArgs.length == 1 && URL.equals(selectionArgs[0]);
            return forUrl ? new ArrayList<>(downloads) : new ArrayList<DownloadInfo>();
        }

        @Implementation
        protected long start(ContentValues values) {
            started.add(values);
            // Records the values and returns -1 as the new download's id.
            return -1;
        }

        @Implementation
        protected void pause(long id) {
            paused.add(id);
        }
    }
}
