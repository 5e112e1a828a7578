/*
 * AppInfoBase subclass that only forwards its type to super.
 */
package app.info;

public class AppInfoOne extends AppInfoBase {

    public AppInfoOne(int type) {
        super(type);
    }
}
