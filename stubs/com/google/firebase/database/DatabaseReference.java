// Stand-in for the realtime database client: a reference to a path in the data tree.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

public class DatabaseReference {
    public final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    /** The reference at the given path below this one. */
    public DatabaseReference child(String child) {
        return new DatabaseReference(path + "/" + child);
    }

    /** Reads the data once and answers on the main thread after this call returns. */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                DataSnapshot snapshot;
                try {
                    snapshot = FirebaseDatabase.getInstance().read();
                } catch (Exception error) {
                    listener.onCancelled(new DatabaseError(error.getMessage()));
                    return;
                }
                for (String key : path.split("/")) {
                    if (!key.isEmpty()) {
                        snapshot = snapshot.child(key);
                    }
                }
                listener.onDataChange(snapshot);
            }
        });
    }
}
