package app.ad.util2;

import android.content.Context;

// Display sizes: dp converted to pixels, and the screen's width and height in pixels.
public class PrefsReader {

    public static int getInt(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
