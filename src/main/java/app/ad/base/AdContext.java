/*
 * Declares no fields or methods, so an instance carries no data.
 */
package app.ad.base;

public class AdContext {
}
