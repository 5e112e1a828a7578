package app.info;

public interface AppInfo {

    /**
     * 获取 AppId
     *
     * @return AppId
     */
    String getAppId();

    /**
     * 获取包名
     *
     * @return 包名
     */
    String getPackageName();

    /**
     * 获取版本号
     *
     * @return 版本号
     */
    String getVersionCode();

    String getVersionName();
}
