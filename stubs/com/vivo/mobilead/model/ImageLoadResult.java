// Stand-in for the ad SDK's image-load result: what a load gave, or its error.
package com.vivo.mobilead.model;

import android.graphics.Bitmap;

import java.io.File;

public class ImageLoadResult {
    public VivoAdError error;
    public Bitmap bitmap;
    public byte[] bytes;
    public File file;
}
