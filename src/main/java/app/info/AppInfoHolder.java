/*
 * Keeps one eagerly built holder whose three AppInfo instances are chosen by channel numbers 1 to
 * 3; any other number gets a new, empty AppInfoBase on each call.
 */
package app.info;

public class AppInfoHolder {
    public final static AppInfoHolder instance = new AppInfoHolder();

    public static AppInfoHolder getInstance() {
        return instance;
    }

    public final AppInfo one = new AppInfoOne(1);
    public final AppInfo two = new AppInfoTwo(2);
    public final AppInfo three = new AppInfoThree(3);

    public AppInfo getInfo(int channel) {
        switch (channel) {
            case 1:
                return one;

            case 2:
                return two;

            case 3:
                return three;

            default:
                return new AppInfoBase(0) {
                };
        }
    }
}
