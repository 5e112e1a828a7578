// Stand-in for the ad SDK's image loader step: drops the finished task for a URL.
package com.vivo.mobilead.util.imageload;

public class FinishRunnable implements Runnable {
    private final LoadRunnable load;

    public FinishRunnable(LoadRunnable load) {
        this.load = load;
    }

    @Override
    public void run() {
        ImageLoader.getTasks().remove(LoadRunnable.getUrl(load));
    }
}
