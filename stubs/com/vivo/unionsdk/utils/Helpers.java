// Stand-in for the sign-in/billing SDK's app/device helpers; the maker's device checks answer "not that device".
package com.vivo.unionsdk.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.WindowManager;

import com.vivo.unionsdk.client2.DynamicClassLoader;

import java.io.InputStream;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class Helpers {
    public static boolean isVivoMobile() {
        return false;
    }

    public static boolean isThirdApp() {
        return true;
    }

    public static boolean isDynamicEnv() {
        return Helpers.class.getClassLoader() instanceof DynamicClassLoader;
    }

    public static int getAppVersionCode(Context context, String pkg) {
        PackageInfo info = packageInfo(context, pkg);
        return info == null ? -1 : info.versionCode;
    }

    public static String getAppVersionName(Context context, String pkg) {
        PackageInfo info = packageInfo(context, pkg);
        return info == null ? null : info.versionName;
    }

    public static String formatPackageVersion(Context context) {
        String pkg = context.getPackageName();
        return getAppVersionCode(context, pkg) + "_" + getAppVersionName(context, pkg);
    }

    private static PackageInfo packageInfo(Context context, String pkg) {
        try {
            return context.getPackageManager().getPackageInfo(pkg, 0);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getCurrentProcessNameNew(Context context) {
        return Application.getProcessName();
    }

    public static boolean isFullScreen(Activity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    public static void killCurrentProcess() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public static void openByBrowser(Activity activity, String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            LOG.e("Helpers", "no browser for " + url, e);
        }
    }

    public static boolean stringToBoolean(String value, boolean dft) {
        if (TextUtils.isEmpty(value)) {
            return dft;
        }
        return "true".equalsIgnoreCase(value) || (!"false".equalsIgnoreCase(value) && dft);
    }

    public static int stringToInt(String value, int dft) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return dft;
        }
    }

    // SHA-256 (hex) of the certificate that signed the APK at the path; null when unsigned or unreadable.
    public static String getSignatureSha256(String apkPath) {
        try (JarFile jar = new JarFile(apkPath, true)) {
            JarEntry entry = jar.getJarEntry("AndroidManifest.xml");
            if (entry == null) {
                return null;
            }
            try (InputStream in = jar.getInputStream(entry)) {
                byte[] buf = new byte[8192];
                while (in.read(buf) != -1) {
                }
            }
            Certificate[] certs = entry.getCertificates();
            if (certs == null || certs.length == 0) {
                return null;
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(certs[0].getEncoded())) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
