/*
 * Declares a generic supplier whose single method takes no arguments and returns a value of type
 * I.
 */
package app.supply;

public interface Provider<I> {
    I get();
}
