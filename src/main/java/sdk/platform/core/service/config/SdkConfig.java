/*
 * Loads key-value settings from a properties asset into one lazily created instance and serves
 * them as Strings, parsed ints and split lists. getInstance builds the instance on its first call
 * from AdManager's context, and every getter then reads the same Properties without reloading.
 * openUrl and prepareActivity act on Android components rather than on the settings.
 */
package sdk.platform.core.service.config;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Window;

import java.io.InputStream;
import java.util.Properties;

import app.sdk.service.events.AdManager;

/**
 * The SDK settings, read once from the properties file sdk_config.properties in the app's assets.
 */
public class SdkConfig {

    public static final String FILE_NAME = "sdk_config.properties";

    private static SdkConfig instance;

    private final Properties values = new Properties();

    private SdkConfig(Context context) {
        // With no context nothing is loaded, and every key reads as unset.
        if (context == null) {
            return;
        }
        try (InputStream in = context.getAssets().open(FILE_NAME)) {
            values.load(in);
        } catch (Exception e) {
            // no settings file: every value stays unset
        }
    }

    /**
     * Synchronized so that concurrent first calls create a single instance; whatever that first
     * build loads is kept for the life of the process.
     */
    public static synchronized SdkConfig getInstance() {
        if (instance == null) {
            instance = new SdkConfig(AdManager.getInstance().getContext());
        }
        return instance;
    }

    public String getConfigValue(String key) {
        return key == null ? null : values.getProperty(key);
    }

    private int getInt(String key, int defValue) {
        try {
            // A missing key makes trim throw NullPointerException, and a non-number throws
            // NumberFormatException; both are RuntimeExceptions, so " 12" gives 12, while "abc" or
            // an absent key gives defValue.
            return Integer.parseInt(getConfigValue(key).trim());
        } catch (RuntimeException e) {
            return defValue;
        }
    }

    public String getUserAgreement() {
        return getConfigValue("user_agreement");
    }

    public int getScreenOrientation() {
        return getInt("screen_orientation", ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    public void prepareActivity(Activity activity) {
        // Window features must be requested before the Activity sets its content view, so call
        // this early in onCreate.
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public String[] getAgreementTypes() {
        String types = getConfigValue("agreement_types");
        // Parts are not trimmed, so "a, b" yields "a" and " b"; split drops trailing empty
        // entries.
        return TextUtils.isEmpty(types) ? new String[0] : types.split(",");
    }

    public int getAgeTipType() {
        return getInt("age_tip_type", 0);
    }

    public String getAgeTipUrl(Context context, int ageTipType) {
        // For example, type 2 reads the key age_tip_url_2.
        return getConfigValue("age_tip_url_" + ageTipType);
    }

    public void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            // Starting an Activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            // no app on the device opens this url
        }
    }
}
