/*
 * Integer alignment codes: CENTER 0, LEFT and BOTTOM -1, RIGHT and TOP 1.
 */
package ad.constants;

public @interface Alignment {

    int CENTER = 0;
    int LEFT = -1;
    int RIGHT = 1;
    int DEFAULT_X = LEFT;
    int DEFAULT_y = 1;
    int TOP = 1;
    int BOTTOM = -1;
}
