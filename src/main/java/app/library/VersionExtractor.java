/*
 * Declares a function that derives a version string from an input of type T.
 */
package app.library;

public interface VersionExtractor<T> {
    String extractVersion(T input);
}
