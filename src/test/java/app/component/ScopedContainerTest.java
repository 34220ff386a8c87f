/*
 * Tests ScopedContainer with Robolectric's application as its Context. container() registers two
 * version factories, a Registrable factory and a Lifecycle factory. setOf is expected to call
 * every factory under a type on each call, while get builds once and then returns the kept object.
 * The tests also check that building the Registrable reads each registered version, that the
 * Lifecycle is built from the heartbeat entries, and that DefaultLibraryVersion compares by name
 * and version.
 */
package app.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.heartbeat.ComponentFactory;
import app.heartbeat.HeartbeatEntry;
import app.heartbeat.HeartbeatExecutor;
import app.heartbeat.HeartbeatThreadFactory;
import app.heartbeat.Lifecycle;
import app.library.DefaultLibraryVersion;
import app.library.Holder;
import app.library.LibraryVersion;
import app.library.LibraryVersionRecorder;
import app.library.Registrable;
import app.library.RegistrarFactory;
import app.library.VersionExtractor;
import app.library.VersionedLibraryFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScopedContainerTest {

    /**
     * Each call returns a new container, so objects kept by get in one container are not seen by
     * another.
     */
    private static ScopedContainer container() {
        return new ScopedContainer(RuntimeEnvironment.getApplication())
                .register(LibraryVersion.class, new VersionedLibraryFactory("talkway", (VersionExtractor<Context>) Context::getPackageName))
                .register(LibraryVersion.class, new VersionedLibraryFactory("lottie", anyContext -> "6.0.1"))
                .register(Registrable.class, RegistrarFactory.instance)
                .register(Lifecycle.class, ComponentFactory.instance);
    }

    @Test
    public void versionsComeFromTheExtractorsAndTheRecorderReadsEveryOne() {
        ScopedContainer container = container();
        // setOf calls the factories anew on each call, so each of these lines gets its own fresh
        // set; two factories give size 2.
        assertEquals(2, container.setOf(LibraryVersion.class).size());
        assertTrue(container.setOf(LibraryVersion.class).contains(new DefaultLibraryVersion("talkway", "com.welvovel.talkway")));
        assertTrue(container.setOf(LibraryVersion.class).contains(new DefaultLibraryVersion("lottie", "6.0.1")));
        // Nothing is registered under HeartbeatEntry here, so setOf takes the null-list branch and
        // returns an empty set rather than throwing.
        assertTrue(container.setOf(HeartbeatEntry.class).isEmpty());

        List<String> read = new ArrayList<>();
        // Registered after the setOf calls above and before the first get, so building the
        // Registrable sees this third version; each getter logs its call.
        container.register(LibraryVersion.class, ignored -> new LibraryVersion() {
            @Override
            public String getLibraryName() {
                read.add("name");
                return "counted";
            }

            @Override
            public String getVersion() {
                read.add("version");
                return "1";
            }
        });
        Object recorder = container.get(Registrable.class);
        assertTrue(recorder instanceof LibraryVersionRecorder);
        // One name read and one version read are expected from this entry while the recorder is
        // built.
        assertEquals(2, read.size());
        // The second get finds the object kept in the instances map and does not call the factory
        // again.
        assertSame(recorder, container.get(Registrable.class));
        Holder holder = Holder.instance;
        assertNotNull(holder);
        // A second container builds its own recorder; Holder.instance is expected to still be the
        // same object afterwards.
        container().get(Registrable.class);
        assertSame(holder, Holder.instance);
    }

    @Test
    public void heartbeatExecutorIsBuiltFromTheContextAndTheEntries() {
        List<HeartbeatEntry> made = new ArrayList<>();
        // An entry factory that logs each entry it makes, so the count shows how often building
        // the Lifecycle asked for entries.
        ScopedContainer container = container().register(HeartbeatEntry.class, ignored -> {
            HeartbeatEntry entry = new HeartbeatEntry() { };
            made.add(entry);
            return entry;
        });
        assertTrue(container.get(Lifecycle.class) instanceof HeartbeatExecutor);
        assertEquals(1, made.size());
        // The thread factory is expected to give each thread it makes this fixed name.
        assertEquals("heartbeat-information-executor", HeartbeatThreadFactory.instance.newThread(() -> { }).getName());
    }

    @Test
    public void defaultLibraryVersionEqualsAnyLibraryVersionAlikeAndRefusesNull() {
        LibraryVersion other = new LibraryVersion() {
            @Override
            public String getLibraryName() {
                return "lottie";
            }

            @Override
            public String getVersion() {
                return "6.0.1";
            }
        };
        // assertEquals calls equals on the DefaultLibraryVersion, so it must match another
        // LibraryVersion implementation by name and version alone, and differ when only the
        // version differs.
        assertEquals(new DefaultLibraryVersion("lottie", "6.0.1"), other);
        assertNotEquals(new DefaultLibraryVersion("lottie", "6.0.0"), other);
        // A null version is expected to be refused when the object is built, not later when it is
        // compared.
        assertThrows(NullPointerException.class, () -> new DefaultLibraryVersion("lottie", null));
    }
}
