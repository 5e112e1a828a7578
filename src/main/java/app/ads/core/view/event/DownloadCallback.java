package app.ads.core.view.event;

import app.ads.holder.AdResponse;

// another name of AdResponse.DownloadListener
public interface DownloadCallback extends AdResponse.DownloadListener {
}
