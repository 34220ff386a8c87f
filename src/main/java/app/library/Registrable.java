/*
 * Declares an empty interface with no methods, which LibraryVersionRecorder implements.
 */
package app.library;

public interface Registrable {
}
