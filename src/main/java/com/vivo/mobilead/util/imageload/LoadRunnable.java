/*
 * Runs one load request off the main thread. It first tries the disk cache and, on a hit, posts
 * the result through CallbackDispatcher. On a miss, if a task for the url is already in flight and
 * this request has a callback, it posts a CachedTaskRunnable to join that task. Otherwise it
 * creates an ImageLoadTask, registers it in ImageLoader's task map and waits up to ten seconds for
 * its result. It then notifies the task's callbacks and posts a FinishRunnable to the loader's
 * handler.
 */
package com.vivo.mobilead.util.imageload;

import android.graphics.Bitmap;
import android.os.Build;

import com.vivo.mobilead.cache.DiskCache;
import com.vivo.mobilead.model.ImageLoadResult;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.util.CallbackDispatcher;
import com.vivo.mobilead.util.ThreadUtils2;
import com.vivo.mobilead.util.imageload.callback.ImageLoadCallback;
import com.vivo.mobilead.util.thread.SafeRunnable;

import java.io.File;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import app.crypto.StringDecoder;

/**
 * 实际的任务Runnable
 *
 */
public class LoadRunnable extends SafeRunnable {
    private final ImageLoader loader;
    private final String url;
    private final ImageLoadCallback callback;

    public LoadRunnable(ImageLoader loader, String url, ImageLoadCallback callback) {
        this.loader = loader;
        this.url = url;
        this.callback = callback;
    }

    static String getUrl(LoadRunnable runnable) {
        return runnable.url;
    }

    static ImageLoadCallback getCallback(LoadRunnable runnable) {
        return runnable.callback;
    }

    @Override
    public void safelyRun() {
        // url must be non-null here; ImageLoader.load already turns empty urls away before
        // creating this runnable.
        boolean loadAsFile = (url.endsWith(StringDecoder.decode(new byte[]{}, 164)));
        Bitmap bitmap = null;
        byte[] bytes = null;
        File file = null;
        if(loadAsFile){
            //读取文件
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                file = DiskCache.getInstance().getFile(url);
            bytes = DiskCache.getInstance().readBytes(url);
        }else{
            bitmap = DiskCache.getInstance().getBitmap(url);
        }
        // All three null means a cache miss. For a bitmap url only bitmap can be set; for a file
        // url only bytes or file can be set.
        if(bitmap == null && bytes == null && file == null){
            ImageLoadTask task = (ImageLoadTask) ImageLoader.getTasks().get(url) ;
            // A request without a callback never joins an existing task. It starts a new one, and
            // put replaces the map entry for that url.
            if(task != null && callback != null){
                // 任务已存在
                ImageLoader.getHandler(loader).post(new CachedTaskRunnable(this));
            }else{
                task = new ImageLoadTask.Builder(url).setCallback(callback).build() ;
                ImageLoader.getTasks().put(url,task) ;
                Future<ImageLoadResult> future = ThreadUtils2.submit(task);
                try {
                    //添加超时机制
                    ImageLoadResult result = future.get(10 * 1000, TimeUnit.MILLISECONDS);
                    VivoAdError error = result.error ;
                    if(error == null){
                        if(!url.endsWith(StringDecoder.decode(new byte[]{}, 45))){
                            task.onBitmapLoaded(result.bitmap);
                        }else{
                            task.onFileLoaded(result.bytes,result.file);
                        }
                    }else{
                        task.onError(error);
                    }
                } catch (Exception e) {
                    //出错或超时
                    if(task != null)
                        task.onError(new VivoAdError(StringDecoder.decode(new byte[]{}, 226),402110));
                } finally {
                    // Posted to the loader's handler thread whether the load succeeded, failed or
                    // timed out.
                    ImageLoader.getHandler(loader).post(new FinishRunnable(this));
                }
            }
        }else{
            // On a cache hit, bytes, file and bitmap go straight to ResultRunnable without
            // creating a task.
            CallbackDispatcher.getInstance().post(new ResultRunnable(this,bytes,file,bitmap));
        }
    }
}
