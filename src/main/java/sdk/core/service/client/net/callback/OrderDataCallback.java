/*
 * An interface with no members, usable only to tag implementing classes.
 */
package sdk.core.service.client.net.callback;

public interface OrderDataCallback {
}
