/*
 * Builds a DefaultLibraryVersion whose name is fixed at construction and whose version the
 * extractor reads from the container's Context on each create call. A null name or a null
 * extracted version makes the DefaultLibraryVersion constructor throw.
 */
package app.library;

import android.content.Context;

import app.component.Container;
import app.component.InstanceFactory;
import app.component.ScopedContainer;

public final class VersionedLibraryFactory implements InstanceFactory {
    public final String libraryName;
    public final VersionExtractor versionExtractor;

    @Override
    public Object create(Container container) {
        return new DefaultLibraryVersion(this.libraryName, this.versionExtractor.extractVersion((Context) ((ScopedContainer) container).get(Context.class)));
    }

    public VersionedLibraryFactory(String libraryName, VersionExtractor versionExtractor) {
        this.libraryName = libraryName;
        this.versionExtractor = versionExtractor;
    }
}
