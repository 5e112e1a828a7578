/*
 * An empty interface; implementing it requires no methods.
 */
package app.ad.listener;

public interface BaseListener {
}
