/*
 * Declares the abstract name-and-version value type; DefaultLibraryVersion supplies the concrete
 * fields and equality.
 */
package app.library;

import com.google.auto.value.AutoValue;

import javax.annotation.Nonnull;

@AutoValue
public abstract class LibraryVersion {
    @Nonnull
    public abstract String getLibraryName();

    @Nonnull
    public abstract String getVersion();
}
