/*
 * Exercises the Studio screen under Robolectric. It covers drawing a topic from the saved
 * category, the timer and record switches, recording to a file in the external cache, playback
 * with pause on completion, saving a row into tb1_load_sound, the permission request and the
 * countdown timer. The helpers build on each other: controller grants or withholds permissions
 * before setup, drawn saves Animals, presses search and waits, and recorded adds one record and
 * stop. The static Studio.savedPath links the recording to the later play and save checks.
 */
package com.welvovel.talkway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaRecorder;
import android.view.View;
import android.widget.Switch;

import app.audio.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class StudioTest {
    /**
     * The words a draw from Animals may yield; every topic drawn after saving Animals must be one
     * of them.
     */
    private static final List<String> ANIMALS = Arrays.asList("Cat", "Dog", "Horse", "Eagle", "Dolphin");

    /**
     * Permissions are granted on the application before setup, so the activity has them from its
     * start; false leaves them denied.
     */
    private static ActivityController<Studio> controller(boolean granted) {
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        return Robolectric.buildActivity(Studio.class).setup();
    }

    /**
     * commit writes synchronously, so the category is stored before the activity or search reads
     * it.
     */
    private static void saveCategory(String category) {
        RuntimeEnvironment.getApplication().getSharedPreferences("kategori", Context.MODE_PRIVATE)
                .edit().putString("stringValue", category).commit();
    }

    /** Draws a topic of Animals and waits out the loading. */
    private static Studio drawn(boolean granted) {
        // The category is saved before the activity is built; the three seconds of looper time let
        // posted delayed work run after button3 is clicked.
        saveCategory("Animals");
        Studio studio = controller(granted).get();
        studio.findViewById(R.id.button3).performClick();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        return studio;
    }

    /** Draws a topic, records and stops. */
    private static Studio recorded() {
        // Needs granted permissions, since recording without them only requests them.
        Studio studio = drawn(true);
        studio.recordStartButton.performClick();
        studio.recordStopButton.performClick();
        return studio;
    }

    @Test
    public void searchDrawsAWordOfTheSavedCategoryOrTheDefaultNodeAndTurnsTheSwitchesOn() {
        // With no saved category, the topic must come from the six default words listed here.
        // idleMainLooper with no time runs only tasks already due, so the time switch is still
        // off, unlike after the wait in drawn.
        Studio studio = controller(false).get();
        studio.findViewById(R.id.button3).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(studio.topicText.getText().toString(),
                Arrays.asList("Friendship", "Music", "Weather", "Cat", "Bread", "Airport").contains(studio.topicText.getText().toString()));
        assertFalse(studio.timeSwitch.isChecked());

        studio = drawn(false);
        assertTrue(ANIMALS.contains(studio.topicText.getText().toString()));
        // After the wait, the word animation and the result button are hidden, and both switches
        // are checked and enabled.
        assertEquals(View.INVISIBLE, studio.wordAnimation.getVisibility());
        assertEquals(View.INVISIBLE, studio.resultButton.getVisibility());
        for (Switch toggle : new Switch[] {studio.timeSwitch, studio.recordSwitch}) {
            assertTrue(toggle.isChecked() && toggle.isEnabled());
        }

        // A category without words leaves the topic as it is.
        saveCategory("Nothing");
        String topic = studio.topicText.getText().toString();
        // search is called directly with a null view; after idling, the topic must equal the one
        // read just before.
        studio.search(null);
        ShadowLooper.idleMainLooper();
        assertEquals(topic, studio.topicText.getText().toString());
    }

    @Test
    public void switchesEnableTheirControlsAndRecordBringsBackPlayAndSave() {
        Studio studio = drawn(true);
        // The five timer controls whose enabled state follows the time switch.
        View[] timer = {studio.inputEditText, studio.countdownText, studio.setButton, studio.startPauseButton, studio.resetButton};
        studio.timeSwitch.setChecked(false);
        for (View view : timer) {
            assertFalse(view.isEnabled());
        }
        studio.timeSwitch.setChecked(true);
        for (View view : timer) {
            assertTrue(view.isEnabled());
        }

        // Unchecking the record switch hides and disables record; checking it again shows record,
        // but play stays hidden because nothing has been recorded yet.
        studio.recordSwitch.setChecked(false);
        assertEquals(View.INVISIBLE, studio.recordStartButton.getVisibility());
        assertFalse(studio.recordStartButton.isEnabled());
        studio.recordSwitch.setChecked(true);
        assertEquals(View.VISIBLE, studio.recordStartButton.getVisibility());
        assertEquals(View.INVISIBLE, studio.playButton.getVisibility());

        studio.recordStartButton.performClick();
        studio.recordStopButton.performClick();
        // After a record and stop, switching off and on again is expected to show play and save,
        // since a recording now exists.
        studio.recordSwitch.setChecked(false);
        studio.recordSwitch.setChecked(true);
        assertEquals(View.VISIBLE, studio.playButton.getVisibility());
        assertEquals(View.VISIBLE, studio.saveAnimation.getVisibility());
    }

    @Test
    public void recordWritesTheMicrophoneToTheTopicFileAndStopShowsPlayAndSave() {
        Studio studio = drawn(true);
        studio.recordStartButton.performClick();
        // Shadow.extract gives Robolectric's view of the real recorder, so its audio source and
        // output path can be read.
        ShadowMediaRecorder recorder = Shadow.extract(studio.recorder);
        assertEquals(MediaRecorder.AudioSource.MIC, recorder.getAudioSource());
        String topic = studio.topicText.getText().toString();
        // The path is the external cache directory, the topic, six groups of underscore and
        // digits, and .mp3; with topic Cat, a name such as Cat_1_2_3_4_5_6.mp3 matches.
        // Pattern.quote keeps characters in the directory path from being read as regex syntax.
        assertTrue(Studio.savedPath, Studio.savedPath.matches(
                Pattern.quote(studio.getExternalCacheDir().getAbsolutePath()) + "/" + topic + "(_\\d+){6}\\.mp3"));
        assertEquals(Studio.savedPath, recorder.getOutputPath());
        assertEquals(View.VISIBLE, studio.recordStopButton.getVisibility());

        studio.recordStopButton.performClick();
        // Stop is expected to release the recorder and set the field to null.
        assertNull(studio.recorder);
        assertEquals(View.VISIBLE, studio.playButton.getVisibility());
        assertEquals(View.VISIBLE, studio.saveAnimation.getVisibility());
    }

    /** The device's part: a recorder whose output can't be opened. */
    @Implements(MediaRecorder.class)
    public static class UnpreparableRecorder extends ShadowMediaRecorder {
        /**
         * Replaces MediaRecorder's prepare for tests that name this shadow in their config, so
         * preparing always fails as if the output could not be opened.
         */
        @Implementation
        @Override
        protected void prepare() {
            // prepare does not declare IOException, so it goes through sneakyThrow with
            // RuntimeException as the type argument, which lets the compiler accept the checked
            // exception.
            StudioTest.<RuntimeException>sneakyThrow(new IOException("output unavailable"));
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so at runtime the real Throwable is thrown unchanged;
        // only the caller's type argument decides what must be declared.
        throw (T) thrown;
    }

    @Test
    @Config(shadows = UnpreparableRecorder.class)
    public void aRecordingThatCannotStartBringsBackTheRecordButton() {
        // With prepare failing, a record click must leave no recorder and bring back the record
        // button with stop hidden.
        Studio studio = drawn(true);
        studio.recordStartButton.performClick();
        assertNull(studio.recorder);
        assertEquals(View.VISIBLE, studio.recordStartButton.getVisibility());
        assertEquals(View.INVISIBLE, studio.recordStopButton.getVisibility());
    }

    @Test
    public void withoutPermissionsRecordAsksForThemAndTheAnswerIsTold() {
        // With no permissions granted, record must not create a recorder and must ask for three
        // permissions with request code 1000.
        Studio studio = controller(false).get();
        studio.recordBt(null);
        assertNull(studio.recorder);
        assertEquals(1000, shadowOf(studio).getLastRequestedPermission().requestCode);
        assertEquals(3, shadowOf(studio).getLastRequestedPermission().requestedPermissions.length);

        // The result is fed in by hand with one grant result per call: granted must toast
        // Permission Granted and denied must toast Permission Denied.
        studio.onRequestPermissionsResult(1000, new String[0], new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals("Permission Granted", ShadowToast.getTextOfLatestToast());
        studio.onRequestPermissionsResult(1000, new String[0], new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void playPlaysTheRecordingAndItsEndPressesPause() {
        Studio studio = recorded();
        // The host's part: Robolectric's player is told of the recorded file.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Studio.savedPath), new ShadowMediaPlayer.MediaInfo(2000, 0));
        // The registered media info gives the file a length of 2000 ms, so two seconds of looper
        // time reach its end.
        studio.playButton.performClick();
        assertTrue(studio.player.isPlaying());
        assertEquals(View.VISIBLE, studio.pauseButton.getVisibility());

        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // On completion, pause is hidden and play and record are shown again.
        assertEquals(View.INVISIBLE, studio.pauseButton.getVisibility());
        assertEquals(View.VISIBLE, studio.playButton.getVisibility());
        assertEquals(View.VISIBLE, studio.recordStartButton.getVisibility());
    }

    @Test
    public void aRecordingThatCannotBeLoadedBringsBackThePlayButton() {
        Studio studio = recorded();
        // Registering an IOException for the path makes setting that data source throw. The play
        // click must then drop the player and show play again, with pause hidden.
        ShadowMediaPlayer.addException(DataSource.toDataSource(Studio.savedPath), new IOException("unreadable"));
        studio.playButton.performClick();
        assertNull(studio.player);
        assertEquals(View.VISIBLE, studio.playButton.getVisibility());
        assertEquals(View.INVISIBLE, studio.pauseButton.getVisibility());
    }

    @Test
    public void saveInsertsWordDateAndPath() {
        Studio studio = recorded();
        // Clicking the save animation inserts a row; the toast text is compared exactly as written
        // here.
        studio.saveAnimation.performClick();
        assertEquals("Kay\u0131t Ba\u015Far\u0131l\u0131!", ShadowToast.getTextOfLatestToast());
        try (Cursor row = new DatabaseHelper(studio).getReadableDatabase().rawQuery("select word, date, path from tb1_load_sound", null)) {
            assertTrue(row.moveToFirst());
            assertEquals(studio.topicText.getText().toString(), row.getString(0));
            // The date column must be two digits, two digits and four digits separated by slashes,
            // then a dash and a time of three two-digit fields.
            assertTrue(row.getString(1), row.getString(1).matches("\\d\\d/\\d\\d/\\d{4} - \\d\\d:\\d\\d:\\d\\d"));
            assertEquals(Studio.savedPath, row.getString(2));
            // Exactly one row must exist after one save.
            assertFalse(row.moveToNext());
        }
    }

    @Test
    @Config(instrumentedPackages = "com.welvovel.talkway") // its clock is then the host's
    public void timerSetsCountsDownPausesResetsAndKeepsItsStateAcrossStop() {
        // The timer needs no permissions, so they are left denied.
        ActivityController<Studio> controller = controller(false);
        Studio studio = controller.get();
        // Empty input and zero each toast their own error, and the display keeps its initial
        // 10:00.
        studio.buttonSet(null);
        assertEquals("Field can't be empty", ShadowToast.getTextOfLatestToast());
        studio.inputEditText.setText("0");
        studio.buttonSet(null);
        assertEquals("Please enter a positive number", ShadowToast.getTextOfLatestToast());
        assertEquals("10:00", studio.countdownText.getText().toString());

        // Setting 2 shows 02:00, so the input is read as minutes; starting turns the button text
        // into Pause.
        studio.inputEditText.setText("2");
        studio.setButton.performClick();
        assertEquals("02:00", studio.countdownText.getText().toString());
        studio.startPauseButton.performClick();
        assertEquals("Pause", studio.startPauseButton.getText().toString());
        // Thirty seconds of looper time count 02:00 down to 01:30 before the pause. While paused,
        // another thirty seconds change nothing and reset shows.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        studio.startPauseButton.performClick();
        assertEquals("01:30", studio.countdownText.getText().toString());
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertEquals("01:30", studio.countdownText.getText().toString());
        assertEquals(View.VISIBLE, studio.resetButton.getVisibility());
        // Reset returns to the last set value, 02:00, not to the initial 10:00.
        studio.resetButton.performClick();
        assertEquals("02:00", studio.countdownText.getText().toString());

        // The timer is restarted from 02:00, then paused and stopped. The clock moves 20 s while
        // stopped and 1 s after start: 120 − 21 = 99 s, or 01:39, so time that passed while
        // stopped still counts.
        studio.startPauseButton.performClick();
        controller.pause().stop();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(20));
        controller.start();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("01:39", studio.countdownText.getText().toString());
        controller.stop();
        // Five minutes while stopped is more than the 01:39 left, so on start the display must
        // read 00:00 rather than go negative.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(5));
        controller.start();
        assertEquals("00:00", studio.countdownText.getText().toString());

        // 61 minutes shows 1:01:00; an hour field appears once the time reaches 60 minutes, and
        // the hours have no leading zero.
        studio.inputEditText.setText("61");
        studio.buttonSet(null);
        assertEquals("1:01:00", studio.countdownText.getText().toString());
    }
}
