/*
 * AppInfoBase subclass that only forwards its type to super.
 */
package app.info;

public class AppInfoThree extends AppInfoBase {

    public AppInfoThree(int type) {
        super(type);
    }
}
