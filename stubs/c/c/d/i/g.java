// Stand-in for the realtime database client: the database, answered from database.json on the class path.
package c.c.d.i;

import c.c.d.i.q.n;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class g {
    private static final g instance = new g();

    /** The database. */
    public static g a() {
        return instance;
    }

    /** The root reference. */
    public e b() {
        return new e("");
    }

    /** Reads the whole data tree; the file is read anew on every read, as the service answers anew. */
    n read() throws IOException, JSONException {
        try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream("database.json")) {
            if (in == null) {
                throw new IOException("database.json is not on the class path");
            }
            return new n(new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        }
    }
}
