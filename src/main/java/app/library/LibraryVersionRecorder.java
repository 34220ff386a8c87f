/*
 * Implements Registrable and, when constructed, walks each supplied LibraryVersion, reading its
 * name and version.
 */
package app.library;

import java.util.Set;

public class LibraryVersionRecorder implements Registrable {
    public LibraryVersionRecorder(Set<LibraryVersion> set, Holder libraryVersionHolder) {
        for (LibraryVersion next : set) {
            next.getLibraryName();
            next.getVersion();
        }
    }
}
