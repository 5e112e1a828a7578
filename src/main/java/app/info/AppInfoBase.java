/*
 * Stores app id, package name and version strings in public fields returned by the AppInfo
 * getters; the constructor ignores its type argument, so every field starts null.
 */
package app.info;

public abstract class AppInfoBase implements AppInfo {

    public String appId;
    public String versionCode;
    public String packageName;
    public String versionName;

    public AppInfoBase(int type) {
    }

    @Override
    public String getAppId() {
        return appId;
    }

    @Override
    public String getPackageName() {
        return packageName;
    }

    @Override
    public String getVersionCode() {
        return versionCode;
    }

    @Override
    public String getVersionName() {
        return versionName;
    }
}
