/*
 * Opens the local SQLite database for recorded entries and creates its single table of id, word,
 * date and path.
 */
package app.audio;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
    public DatabaseHelper(Context context) {
        super(context, "veritabani_load", null, 1);
    }

    public void onCreate(SQLiteDatabase database) {
        database.execSQL("CREATE TABLE tb1_load_sound(ID integer PRIMARY KEY, word varchar(20), date TEXT, path TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // An upgrade discards every stored entry, since the table is dropped and recreated empty.
        database.execSQL("DROP TABLE IF EXISTS tb1_load_sound");
        onCreate(database);
    }
}
