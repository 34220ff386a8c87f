/*
 * Creates a LibraryVersionRecorder from the container's set of LibraryVersion values and the
 * process-wide Holder, creating that Holder on first use.
 */
package app.library;

import app.component.Container;
import app.component.InstanceFactory;
import app.component.ScopedContainer;

import java.util.Set;

public final class RegistrarFactory implements InstanceFactory {
    public static final RegistrarFactory instance = new RegistrarFactory();

    @Override
    public Object create(Container container) {
        Set<LibraryVersion> versions = ((ScopedContainer) container).setOf(LibraryVersion.class);
        Holder libraryVersionHolder = Holder.instance;
        // Double-checked locking: once the Holder is set, the unlocked read skips the lock, and
        // the second read inside the lock keeps two threads from each creating a Holder.
        if (libraryVersionHolder == null) {
            synchronized (Holder.class) {
                libraryVersionHolder = Holder.instance;
                if (libraryVersionHolder == null) {
                    libraryVersionHolder = new Holder();
                    Holder.instance = libraryVersionHolder;
                }
            }
        }
        return new LibraryVersionRecorder(versions, libraryVersionHolder);
    }
}
