/*
 * Entry point for loading images. An empty url fails at once with error code 40219 through the
 * callback dispatcher; any other url is handed to a LoadRunnable on the ThreadUtils2 pool. The
 * singleton also owns a HandlerThread whose handler LoadRunnable uses to post follow-up work. A
 * static map of in-flight ImageLoadTasks keyed by url lets LoadRunnable find and share an existing
 * task for the same url.
 */
package com.vivo.mobilead.util.imageload;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.util.CallbackDispatcher;
import com.vivo.mobilead.util.ThreadUtils2;
import com.vivo.mobilead.util.imageload.callback.ImageLoadCallback;
import com.vivo.mobilead.util.thread.SafeRunnable;

import java.util.concurrent.ConcurrentHashMap;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

public class ImageLoader {
    private static volatile ImageLoader instance;
    private static ConcurrentHashMap<String,ImageLoadTask> tasks = new ConcurrentHashMap<>() ;
    private HandlerThread thread = new HandlerThread(StringDecoder.decode(new byte[]{}, 29)) ;
    private Handler handler ;

    /**
     * The thread must be started before its looper is read, because HandlerThread.getLooper
     * returns null for a thread that is not alive.
     */
    private ImageLoader(){
        thread.start() ;
        handler = new Handler(thread.getLooper()) ;
    }

    public static ConcurrentHashMap getTasks() {
        return tasks;
    }

    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    public static Handler getHandler(ImageLoader loader) {
        return loader.handler;
    }

    /**
     * Loads with no callback: the image still reaches the disk cache, but no one is told the
     * result.
     */
    public void load(String url){
        load(url,null) ;
    }

    public void load(final String url, final ImageLoadCallback callback){
        if(TextUtils.isEmpty(url)){
            //url为空，返回失败
            CallbackDispatcher.getInstance().post(new SafeRunnable() {
                @Override
                public void safelyRun() {
                    // With a null callback the empty-url failure is silent.
                    if(callback != null)
                        callback.onError(new VivoAdError(StringCipherKt.decryptToString(new byte[]{}, 222), 40219));
                }
            });
            return ;
        }
        ThreadUtils2.execute(new LoadRunnable(this, url, callback));
    }
}
