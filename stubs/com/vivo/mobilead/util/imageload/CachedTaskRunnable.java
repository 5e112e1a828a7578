// Stand-in for the ad SDK's image loader step: joins a load to the running task for the same URL.
package com.vivo.mobilead.util.imageload;

import com.vivo.mobilead.util.ThreadUtils2;

public class CachedTaskRunnable implements Runnable {
    private final LoadRunnable load;

    public CachedTaskRunnable(LoadRunnable load) {
        this.load = load;
    }

    @Override
    public void run() {
        ImageLoadTask task = (ImageLoadTask) ImageLoader.getTasks().get(LoadRunnable.getUrl(load));
        if (task != null) {
            task.addCallback(LoadRunnable.getCallback(load));
        } else {
            ThreadUtils2.execute(load);
        }
    }
}
