/*
 * An empty class, holding no state and offering no operations.
 */
package app.ui.list;

public class HeaderView {
}
