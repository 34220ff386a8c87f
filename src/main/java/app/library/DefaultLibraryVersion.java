/*
 * Holds an immutable library name and version pair. The constructor throws NullPointerException if
 * either value is null, so the getters, equals and hashCode never see null fields.
 */
package app.library;

import java.util.Objects;

import javax.annotation.Nonnull;

public final class DefaultLibraryVersion extends LibraryVersion {
    public final String libraryName;
    public final String version;

    public DefaultLibraryVersion(String libraryName, String version) {
        Objects.requireNonNull(libraryName, "Null libraryName");
        this.libraryName = libraryName;
        Objects.requireNonNull(version, "Null version");
        this.version = version;
    }

    @Override
    @Nonnull
    public String getLibraryName() {
        return libraryName;
    }

    @Override
    @Nonnull
    public String getVersion() {
        return version;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any LibraryVersion, not only this class, by comparing name and version through
        // the getters.
        if (o instanceof LibraryVersion) {
            LibraryVersion other = (LibraryVersion) o;
            return libraryName.equals(other.getLibraryName()) && version.equals(other.getVersion());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines both string hashes with the multiplier 1000003, so equal name and version pairs
        // always give equal hashes.
        return (libraryName.hashCode() ^ 1000003) * 1000003 ^ version.hashCode();
    }

    @Override
    public String toString() {
        return "LibraryVersion{libraryName=" + libraryName + ", version=" + version + "}";
    }
}
