/*
 * An empty class whose instances carry no fields.
 */
package app.data.item;

public class Item {
}
