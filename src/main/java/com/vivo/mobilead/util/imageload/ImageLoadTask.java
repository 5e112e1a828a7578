/*
 * Downloads an image or file into the disk cache when it is not already there, then reads it back
 * as a bitmap, or as bytes and a file, inside an ImageLoadResult. The task runs as a Callable on a
 * worker thread. LoadRunnable waits on its future and then calls onBitmapLoaded, onFileLoaded or
 * onError. Each of these posts every collected callback to CallbackDispatcher and then empties the
 * list, so each callback is told once.
 */
package com.vivo.mobilead.util.imageload;

import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;

import com.vivo.mobilead.cache.DiskCache;
import com.vivo.mobilead.model.ImageLoadResult;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.net.HttpRequest;
import com.vivo.mobilead.net.HttpRequestTask;
import com.vivo.mobilead.net.RequestException;
import com.vivo.mobilead.unified.base.annotation.NonNull;
import com.vivo.mobilead.util.CallbackDispatcher;
import com.vivo.mobilead.util.LogUtils;
import com.vivo.mobilead.util.imageload.callback.ImageLoadCallback;
import com.vivo.mobilead.util.thread.SafeRunnable;

import java.io.File;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.Callable;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

public class ImageLoadTask implements Callable<ImageLoadResult> {

    public Builder builder ;
    /**
     * A Vector, so single add and clear calls are synchronized. It starts with the builder's
     * callback only if that callback is non-null; addCallback can add more while the load runs.
     */
    public List<ImageLoadCallback> callbacks ;

    public ImageLoadTask(Builder builder){
        this.builder = builder ;
        callbacks = new Vector<ImageLoadCallback>() ;
        if(Builder.getCallback(builder) != null)
            callbacks.add(Builder.getCallback(builder)) ;
    }

    @Override
    public ImageLoadResult call() {
        // A url ending with a decoded suffix is read back as raw bytes and a file instead of being
        // decoded as a bitmap.
        String url = Builder.getUrl(builder) ;
        //判断是否按文件读取
        boolean loadAsFile = (!TextUtils.isEmpty(url) && url.endsWith(StringDecoder.decode(new byte[]{}, 167)));
        //先判断是否已缓存
        boolean isCached = DiskCache.getInstance().hasPrimary(url);
        ImageLoadResult response = new ImageLoadResult() ;
        // When the url already has a primary cache entry the download is skipped and the result is
        // read straight from the cache.
        if(!isCached){
            //请求
            HttpRequest req = new HttpRequest(url,null) ;
            HttpRequestTask httpTask = new HttpRequestTask(req);
            try {
                // executeWithRetry(1) runs the request through HttpRequestTask. A Result whose
                // success flag is false ends the call with error code 40214, the same code used
                // when a RequestException is thrown.
                Object ret = httpTask.executeWithRetry(1);
                if(ret instanceof HttpRequest.Result && !((HttpRequest.Result)ret).success){
                    VivoAdError error = new VivoAdError(StringCipherKt.decryptToString(new byte[]{}, 166),40214) ;
                    response.error = error;
                    return response;
                }
            } catch (RequestException e) {
                LogUtils.error(StringCipherKt.decryptToString(new byte[]{}, 252),StringDecoder.decode(new byte[]{}, 220)+e.getMessage());
                VivoAdError error = new VivoAdError(StringCipherKt.decryptToString(new byte[]{}, 91),40214) ;
                response.error = error;
                return response;
            }
        }
        // Even after a download the data is read from DiskCache, not from the response object. A
        // cache miss here leaves bitmap, bytes and file null with no error set.
        if(!loadAsFile){
            response.bitmap = DiskCache.getInstance().getBitmap(url);
        }else{
            //从缓存读取文件
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
                // The File is only fetched from API 28 (P) on; below that only bytes are returned.
                response.file = DiskCache.getInstance().getFile(url);
            }
            response.bytes = DiskCache.getInstance().readBytes(url);
        }
        return response;
    }

    public void addCallback(ImageLoadCallback callback){
        callbacks.add(callback) ;
    }

    /**
     * Each callback gets its own posted runnable carrying the url and the bitmap, and the list is
     * cleared afterwards. An exception during the loop is logged, and the clear is then skipped.
     */
    public void onBitmapLoaded(final Bitmap bitmap){
        try{
            for(final ImageLoadCallback callback : callbacks){
                if(callback == null)
                    continue;
                post(new SafeRunnable() {
                    @Override
                    public void safelyRun() {
                        callback.onBitmapLoaded(Builder.getUrl(builder),bitmap);
                    }
                });
            }
            callbacks.clear();
        }catch(Exception e){
            LogUtils.error(StringDecoder.decode(new byte[]{}, 233), e.getMessage());
        }
    }

    public void onFileLoaded(final byte[] bytes, final File file){
        try{
            for(final ImageLoadCallback callback : callbacks){
                if(callback == null)
                    continue;
                post(new SafeRunnable() {
                    @Override
                    public void safelyRun() {
                        callback.onFileLoaded(Builder.getUrl(builder),bytes,file);
                    }
                });
            }
            callbacks.clear();
        }catch(Exception e){
            LogUtils.error(StringDecoder.decode(new byte[]{}, 25), e.getMessage());
        }
    }

    /**
     * Posts the same error object to every non-null callback, then clears the list.
     */
    public void onError(final VivoAdError error){
        for(final ImageLoadCallback callback : callbacks){
            if(callback == null)
                continue;
            post(new SafeRunnable() {
                @Override
                public void safelyRun() {
                    callback.onError(error);
                }
            });
        }
        callbacks.clear();
    }

    /**
     * All callbacks are delivered through CallbackDispatcher rather than on the loading thread.
     */
    private void post(SafeRunnable runnable){
        CallbackDispatcher.getInstance().post(runnable);
    }

    /**
     * Holds the url and the first callback. The static getters let the task read these private
     * fields.
     */
    public static class Builder{

        @NonNull
        private String url ;
        private ImageLoadCallback callback;

        public Builder(String url){
            setUrl(url) ;
        }

        public static ImageLoadCallback getCallback(Builder builder) {
            return builder.callback;
        }

        public static String getUrl(Builder builder) {
            return builder.url;
        }

        public Builder setUrl(String url){
            this.url = url ;
            return this ;
        }

        public Builder setCallback(ImageLoadCallback callback){
            this.callback = callback ;
            return this ;
        }

        public ImageLoadTask build(){
            return new ImageLoadTask(this) ;
        }
    }
}
