// Stand-in for the realtime database client: the database, answered from database.json on the class path.
package com.google.firebase.database;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class FirebaseDatabase {
    private static final FirebaseDatabase instance = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    /** The reference to the root. */
    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }

    /** Reads the whole data tree; the file is read anew on every read, as the service answers anew. */
    DataSnapshot read() throws IOException, JSONException {
        try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream("database.json")) {
            if (in == null) {
                throw new IOException("database.json is not on the class path");
            }
            return new DataSnapshot(null, new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        }
    }
}
