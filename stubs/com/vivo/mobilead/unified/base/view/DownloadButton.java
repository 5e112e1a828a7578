// Stands in for the ad SDK's download button: a button that shows the download's state as its text.
package com.vivo.mobilead.unified.base.view;

import android.content.Context;
import android.widget.Button;

public class DownloadButton extends Button {
    public DownloadButton(Context context) {
        super(context);
    }

    public void setInstallText(String text) {
        setText(text);
    }
}
