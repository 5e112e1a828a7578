/*
 * Declares an empty interface that has no methods or constants to implement.
 */
package app.util.contract;

public interface StringLookup {
}
