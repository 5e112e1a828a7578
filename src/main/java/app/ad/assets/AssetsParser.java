/*
 * Declares no methods; implementing it adds no behaviour to a class.
 */
package app.ad.assets;

public interface AssetsParser {
}
