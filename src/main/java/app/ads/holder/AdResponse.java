/*
 * Keeps the Context and ad slot parameters given at construction, while subclasses supply the
 * title, description, button text and media view. onViewClick does nothing here, so a click on the
 * permission, privacy or introduce area has an effect only where a subclass overrides it.
 * DownloadListener reports installation, download progress, a failure with status and message, and
 * a finished download.
 */
package app.ads.holder;

import android.content.Context;
import android.view.View;

import ad.bridge.callback.AdInfo2;
import app.ad.core.view.track.ClickTracker;

// 原生广告响应
public abstract class AdResponse {
    private final Context context;
    private final AdInfo2 adParam;

    public AdResponse(Context context, AdInfo2 adParam) {
        this.context = context;
        this.adParam = adParam;
    }

    public AdInfo2 getADParam() {
        return adParam;
    }

    // 权限、隐私、介绍页由广告服务给出; 没有广告服务时没有可打开的页面
    public void onViewClick(ClickTracker.ClickType type, View view) {
    }

    public abstract String getButtonText();

    public abstract String getDesc();

    public abstract View getMediaView();

    public abstract String getTitle();

    public interface AdListener {
    }

    public static class AdParam {
    }

    public interface ClickListener {
    }

    public interface DownloadListener {
        void appInstalled();

        void downloadActive(int progress);

        void downloadFailed(int status, String message);

        void downloadFinished();
    }
}
