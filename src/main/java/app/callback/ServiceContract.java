/*
 * Declares no methods; implementers take on no obligations.
 */
package app.callback;

public interface ServiceContract {
}
