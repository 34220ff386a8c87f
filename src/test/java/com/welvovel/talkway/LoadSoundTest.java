/*
 * Drives the LoadSound history screen under Robolectric. Three rows are written straight into the
 * tb1_load_sound table through DatabaseHelper, and the activity lists them through an
 * AudioAdapter. Clicks on a row's play, stop and delete views are then checked against the
 * adapter's player and recorder, the views' visibility and the table itself. All steps share one
 * adapter and one set of row views, so their order matters: each click relies on the state the
 * earlier ones left.
 */
package com.welvovel.talkway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.audio.AudioAdapter;
import app.audio.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.util.DataSource;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LoadSoundTest {

    /**
     * Reads the text of the TextView with the given id inside one list row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void historyListsPlaysStopsAndDeletesRows() {
        SQLiteDatabase database = new DatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        // Each word gets a row with the same date text and a path built from the word; for
        // example, Dog gives /sdcard/Dog.mp3.
        for (String word : new String[] {"Cat", "Dog", "Map"}) {
            ContentValues row = new ContentValues();
            row.put("word", word);
            row.put("date", "01/02/2026 - 03:04:05");
            row.put("path", "/sdcard/" + word + ".mp3");
            database.insert("tb1_load_sound", null, row);
            // The host's part: Robolectric's player is told of each file.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/" + word + ".mp3"), new ShadowMediaPlayer.MediaInfo(2000, 0));
        }
        // Closed before the activity is built, so the activity opens the database with all three
        // rows already written.
        database.close();

        ListView list = Robolectric.buildActivity(LoadSound.class).setup().visible().get().listView;
        // Runs pending main-looper tasks so the list has laid out its rows before they are
        // counted.
        ShadowLooper.idleMainLooper();
        AudioAdapter adapter = (AudioAdapter) list.getAdapter();
        // One child per inserted row, and the second child shows the second word, so rows keep
        // insertion order.
        assertEquals(3, list.getChildCount());
        assertEquals("Dog", text(list.getChildAt(1), R.id.textView3));
        assertEquals("01/02/2026 - 03:04:05", text(list.getChildAt(1), R.id.textView4));

        View row = list.getChildAt(1);
        View play = row.findViewById(R.id.animationView3);
        View stop = row.findViewById(R.id.animationView4);
        // A play click is expected to point the adapter's player at that row's file, start it and
        // hide the play view.
        play.performClick();
        assertEquals(DataSource.toDataSource("/sdcard/Dog.mp3"), shadowOf(adapter.player).getDataSource());
        assertTrue(adapter.player.isPlaying());
        assertEquals(View.INVISIBLE, play.getVisibility());
        stop.performClick();
        assertEquals(View.VISIBLE, play.getVisibility());
        assertEquals(View.INVISIBLE, stop.getVisibility());
        // The recorder is taken before the next play, so its state can still be checked once that
        // playback ends.
        MediaRecorder recorder = adapter.recorder;
        play.performClick();
        // Two seconds reach the end of the 2000 ms media registered above. The completion path
        // must then restore play, hide stop and release this recorder.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, play.getVisibility());
        assertEquals(View.INVISIBLE, stop.getVisibility());
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, ((ShadowMediaRecorder) Shadow.extract(recorder)).getState());

        // Playing another row lets go of the first player; both stops then work.
        View other = list.getChildAt(2);
        play.performClick();
        MediaPlayer first = adapter.player;
        // Row 1 plays again, then row 2; the first player is expected to have reached END, meaning
        // it was released when the other row began.
        other.findViewById(R.id.animationView3).performClick();
        // As on a device, a released player refuses to stop.
        shadowOf(adapter.player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        // Both stop views are clicked while the current player emulates invalid states, so each
        // stop path must only make calls the player's state allows; the second row's play view
        // must show again.
        stop.performClick();
        other.findViewById(R.id.animationView4).performClick();
        assertEquals(View.VISIBLE, other.findViewById(R.id.animationView3).getVisibility());

        // animationView5 in the first row deletes it; after idling, the adapter holds two items
        // and Dog is the first row shown.
        list.getChildAt(0).findViewById(R.id.animationView5).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, adapter.getCount());
        assertEquals("Dog", text(list.getChildAt(0), R.id.textView3));
        // The table is read back ordered by ID to check that the delete reached the database and
        // left Dog first.
        try (Cursor rows = new DatabaseHelper(RuntimeEnvironment.getApplication()).getReadableDatabase()
                .rawQuery("select word from tb1_load_sound order by ID", null)) {
            assertEquals(2, rows.getCount());
            rows.moveToFirst();
            assertEquals("Dog", rows.getString(0));
        }
    }
}
