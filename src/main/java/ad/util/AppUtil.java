/*
 * Reads the installed app's version code and the device screen size in pixels, choosing an Android
 * API by the running SDK level. getPhysicalScreenSize picks one of two private helpers by release
 * and falls back to the resources' display metrics only when neither helper ran. Log tags and
 * labels are built at call time by the string-decoding helpers.
 */
package ad.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.util.Pair;
import android.util.Size;
import android.view.WindowManager;
import android.view.WindowMetrics;

import androidx.annotation.RequiresApi;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;
import app.platform.Logger;

public class AppUtil {
    private static final String TAG = null;

    /**
     * 获取App的版本号
     */
    public static long getAppVersionCode(Context context) {
        // Stays 0 when the package lookup throws NameNotFoundException, so callers get 0 instead
        // of an exception.
        long appVersionCode = 0;
        try {
            PackageInfo packageInfo = context.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            // From API 28 the long version code also carries the major version in its high 32
            // bits; older releases only expose the int field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                appVersionCode = packageInfo.getLongVersionCode();
            } else {
                appVersionCode = packageInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(StringCipherKt.decryptToString(new byte[] {  }, 60), StringDecoder.decode(new byte[] {  }, 11) + e.getMessage());
        }
        return appVersionCode;
    }

    public static Pair<Integer, Integer> getPhysicalScreenSize(final Context context) {
        // -1 marks a size that was not measured; it survives only below API 21, which routes
        // control to the display-metrics branch.
        int targetWidth = -1;
        int targetHeight = -1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Size result = getPhysicalScreenSize30(context);
            targetHeight = result.getHeight();
            targetWidth = result.getWidth();
            Logger.logVerbose(StringCipherKt.decryptToString(new byte[] {  }, 87),
                    StringDecoder.decode(new byte[] {  }, 130) + result.getWidth() + StringCipherKt.decryptToString(new byte[] {  }, 222) + result.getHeight());
        } else if (Build.VERSION.SDK_INT >= 21) {
            Size result = getPhysicalScreenSize29(context);
            targetWidth = result.getWidth();
            targetHeight = result.getHeight();
            Logger.logVerbose(StringCipherKt.decryptToString(new byte[] {  }, 112),
                    StringCipherKt.decryptToString(new byte[] {  }, 106) + result.getWidth() + StringDecoder.decode(new byte[] {  }, 200) + result.getHeight());
        }

        // A helper that found no WindowManager returns 0x0, which passes this check and is
        // returned as is; only the -1 markers reach the fallback.
        if (targetWidth != -1 && targetHeight != -1) {
            return new Pair(Integer.valueOf(targetWidth), Integer.valueOf(targetHeight));
        } else {
            // Reached only below API 21, where these resource metrics are the only source used
            // here.
            int width = context.getResources().getDisplayMetrics().widthPixels;
            int height = context.getResources().getDisplayMetrics().heightPixels;
            return new Pair(Integer.valueOf(width), Integer.valueOf(height));
        }
    }

    @RequiresApi(api = 21)
    private static Size getPhysicalScreenSize29(final Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[] {  }, 27));
        if (windowManager != null) {
            Point realSize = new Point();
            // getRealSize fills the Point with the full display size, including areas taken by
            // system decorations such as the navigation bar.
            windowManager.getDefaultDisplay().getRealSize(realSize);
            return new Size(realSize.x, realSize.y);
        } else {
            return new Size(0, 0);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.R)
    private static Size getPhysicalScreenSize30(final Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[] {  }, 11));
        // 使用WindowMetrics获取屏幕尺寸
        if (windowManager != null) {
            // The bounds of the current window metrics include system bar insets, unlike the plain
            // resource display metrics.
            WindowMetrics windowMetrics = windowManager.getCurrentWindowMetrics();
            Rect bounds = windowMetrics.getBounds();
            int width = bounds.width();
            int height = bounds.height();
            return new Size(width, height);
        } else {
            return new Size(0, 0);
        }
    }

    /**
     * True for API levels 25 and below, which include Android 7.0 and 7.1.
     */
    public static boolean isLowerThenAndroid7() {
        return Build.VERSION.SDK_INT <= 25;
    }
}
