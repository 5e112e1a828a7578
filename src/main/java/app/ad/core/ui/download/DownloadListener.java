package app.ad.core.ui.download;

import app.ads.holder.AdResponse;

// another name of AdResponse.DownloadListener
public interface DownloadListener extends AdResponse.DownloadListener {
}
