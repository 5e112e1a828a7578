/*
 * Supplies media data sources that read through, and write to, a disk cache that every instance in
 * the process shares. createDataSource reads an int preference into recoveredFlag and builds the
 * static SimpleCache on its first call only. It then wraps the network-capable upstream with a
 * FileDataSource for cache reads and a CacheDataSink for cache writes. buildCache uses external
 * storage with a 300 MiB least-recently-used limit when storage access is granted and p0.b().C()
 * is true, and otherwise the app cache directory with 100 MiB. Because the cache is static, the
 * context and flag of whichever instance builds it first decide its folder and settings.
 */
package com.vivo.ad.c;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import com.vivo.google.android.exoplayer3.upstream.DataSource;
import com.vivo.google.android.exoplayer3.upstream.DefaultBandwidthMeter;
import com.vivo.google.android.exoplayer3.upstream.DefaultDataSourceFactory;
import com.vivo.google.android.exoplayer3.upstream.DefaultHttpDataSourceFactory;
import com.vivo.google.android.exoplayer3.upstream.FileDataSource;
import com.vivo.google.android.exoplayer3.upstream.cache.CacheDataSink;
import com.vivo.google.android.exoplayer3.upstream.cache.CacheDataSource;
import com.vivo.google.android.exoplayer3.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.vivo.google.android.exoplayer3.upstream.cache.SimpleCache;
import com.vivo.mobilead.util.p0;

import java.io.File;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

/**
 * Builds {@link DataSource} instances that cache data to a {@link SimpleCache}.
 */
public class b implements DataSource.Factory {
    private final Context context;
    private final DefaultDataSourceFactory upstreamFactory;
    /**
     * Refreshed on every createDataSource call, but it only matters when SimpleCache is
     * constructed: 1 becomes true, and any other value, including the default 0 for a missing key,
     * becomes false.
     */
    private int recoveredFlag;
    // One cache per folder: a second SimpleCache can't use the same folder
    private static SimpleCache cache;
    public b(Context context, String userAgent) {
        this.context = context;
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        upstreamFactory =
                new DefaultDataSourceFactory(context, bandwidthMeter,
                        new DefaultHttpDataSourceFactory(userAgent, bandwidthMeter));
    }

    private SimpleCache buildCache() {
        File cacheDir = null;
        boolean hasEnoughPermission;

        // Before Android M, permissions are granted at install time, so no runtime check is made.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            hasEnoughPermission = true;
        } else {
            hasEnoughPermission =
                    context.checkSelfPermission(StringDecoder.decode(new byte[]{}, 129)) == PackageManager.PERMISSION_GRANTED
                    && context.checkSelfPermission(StringCipherKt.decryptToString(new byte[]{}, 173)) ==
                                PackageManager.PERMISSION_GRANTED;

        }
        // On Android R and later only all-files access counts and the two runtime checks are
        // ignored; in every case p0.b().C() must also return true.
        boolean hasStoragePermission =
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? Environment.isExternalStorageManager() : hasEnoughPermission)
                        && p0.b().C();
        LeastRecentlyUsedCacheEvictor leastRecentlyUsedCacheEvictor;
        try {
            if (hasStoragePermission) {
                cacheDir = new File(Environment.getExternalStorageDirectory(),
                        StringDecoder.decode(new byte[]{}, 177));
                leastRecentlyUsedCacheEvictor = new LeastRecentlyUsedCacheEvictor(300 * 1024 * 1024);
            } else {
                cacheDir = new File(context.getCacheDir(),
                        StringCipherKt.decryptToString(new byte[]{}, 222));
                leastRecentlyUsedCacheEvictor = new LeastRecentlyUsedCacheEvictor(100 * 1024 * 1024);
            }
        } catch (Exception e) {
            cacheDir = new File(context.getCacheDir(),
                    StringCipherKt.decryptToString(new byte[]{}, 152));
            leastRecentlyUsedCacheEvictor = new LeastRecentlyUsedCacheEvictor(100 * 1024 * 1024);
        }
        boolean isRecovered = recoveredFlag == 1;
        return new SimpleCache(cacheDir, leastRecentlyUsedCacheEvictor,
                isRecovered);
    }

    @Override
    public DataSource createDataSource() {
        recoveredFlag = com.vivo.mobilead.manager.SettingsManager.getPreferences().getInt(StringDecoder.decode(new byte[]{}, 188), 0);
        if (cache == null) {
            cache = buildCache();
        }
        // The sink argument 3145728 equals 3 × 1024 × 1024 bytes. A fresh upstream source is
        // created on each call, while the cache object is shared.
        return new CacheDataSource(cache, upstreamFactory.createDataSource(), new FileDataSource(),
                new CacheDataSink(cache, 3145728),
                3,
                null);
    }
}
