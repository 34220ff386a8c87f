// Stand-in for the realtime database client: the listener of a read.
package com.google.firebase.database;

public interface ValueEventListener {

    /** The data at the path, read. */
    void onDataChange(DataSnapshot snapshot);

    /** The read failed. */
    void onCancelled(DatabaseError error);
}
