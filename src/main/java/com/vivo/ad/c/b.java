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
    private final Context a;
    private final DefaultDataSourceFactory b_3;
    private int c;
    public b(Context context, String userAgent) {
        this.a = context;
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        b_3 =
                new DefaultDataSourceFactory(context, bandwidthMeter,
                        new DefaultHttpDataSourceFactory(userAgent, bandwidthMeter));
    }

    private SimpleCache a() {
        File cacheDir = null;
        boolean hasEnoughPermission;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            hasEnoughPermission = true;
        } else {
            hasEnoughPermission =
                    a.checkSelfPermission(StringDecoder.decode(new byte[]{}, 129)) == PackageManager.PERMISSION_GRANTED
                    && a.checkSelfPermission(StringCipherKt.decryptToString(new byte[]{}, 173)) ==
                                PackageManager.PERMISSION_GRANTED;

        }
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
                cacheDir = new File(a.getCacheDir(),
                        StringCipherKt.decryptToString(new byte[]{}, 222));
                leastRecentlyUsedCacheEvictor = new LeastRecentlyUsedCacheEvictor(100 * 1024 * 1024);
            }
        } catch (Exception e) {
            cacheDir = new File(a.getCacheDir(),
                    StringCipherKt.decryptToString(new byte[]{}, 152));
            leastRecentlyUsedCacheEvictor = new LeastRecentlyUsedCacheEvictor(100 * 1024 * 1024);
        }
        boolean isRecovered = c == 1;
        return new SimpleCache(cacheDir, leastRecentlyUsedCacheEvictor,
                isRecovered);
    }

    @Override
    public DataSource createDataSource() {
        c = com.vivo.mobilead.manager.SettingsManager.getPreferences().getInt(StringDecoder.decode(new byte[]{}, 188), 0);
        SimpleCache cache = a();
        return new CacheDataSource(cache, b_3.createDataSource(), new FileDataSource(),
                new CacheDataSink(cache, 3145728),
                3,
                null);
    }
}
