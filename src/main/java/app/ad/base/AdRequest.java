/*
 * An empty class; instances hold no state and offer no operations.
 */
package app.ad.base;

public class AdRequest {
}
