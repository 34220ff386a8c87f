// Stand-in for the realtime database client: the error of a failed read.
package com.google.firebase.database;

public class DatabaseError {
    public final String message;

    DatabaseError(String message) {
        this.message = message;
    }
}
