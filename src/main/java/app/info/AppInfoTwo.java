/*
 * AppInfoBase subclass that only forwards its type to super.
 */
package app.info;

public class AppInfoTwo extends AppInfoBase {

    public AppInfoTwo(int type) {
        super(type);
    }
}
