/*
 * Checks MainActivity under Robolectric with native graphics, which gives real text measurement.
 * start() builds a visible activity and drains the main looper before returning it. The tests
 * cover the category label read from the kategori preferences, the two handlers that start Studio
 * and LoadSound, and the category picker dialog. The picker's list is filled later on the main
 * looper, and its Select button stays disabled until then.
 */
package com.welvovel.talkway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // Runs the work posted during setup, so callers read views after it has finished.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void startScreenShowsSavedCategoryOrEnglishDefaultFittedToItsView() {
        TextView category = start().findViewById(R.id.kategori);
        // With nothing saved, the label reads All Words. Its text size must exceed a plain
        // TextView's default size, showing that it was enlarged to fit its view.
        assertEquals("All Words", category.getText().toString());
        float defaultSize = new TextView(RuntimeEnvironment.getApplication()).getTextSize();
        assertTrue("fitted: " + category.getTextSize(), category.getTextSize() > defaultSize);

        // commit writes synchronously, so the next start() reads Food under stringValue.
        RuntimeEnvironment.getApplication().getSharedPreferences("kategori", Context.MODE_PRIVATE)
                .edit().putString("stringValue", "Food").commit();
        assertEquals("Food", ((TextView) start().findViewById(R.id.kategori)).getText().toString());
    }

    @Test
    public void randomOpensStudioAndLoadSoundOpensHistory() {
        MainActivity activity = start();
        // The handlers are called with a null view; each must queue one activity start, which
        // getNextStartedActivity takes in order.
        activity.random(null);
        assertEquals(Studio.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.loadSound(null);
        assertEquals(LoadSound.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pickerListsCategoriesAndSelectStoresTheChoice() {
        MainActivity activity = start();
        activity.kategori(null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        Button select = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        // Before the looper runs, the categories are not loaded, so Select is disabled.
        assertFalse(select.isEnabled());

        ShadowLooper.idleMainLooper();
        Spinner spinner = dialog.findViewById(R.id.spinner);
        // After loading, four entries are expected with Animals second, and Select becomes
        // enabled.
        assertEquals(4, spinner.getAdapter().getCount());
        assertEquals("Animals", spinner.getAdapter().getItem(1));
        assertTrue(select.isEnabled());

        // Index 2 is expected to be Food. Select must write it both to the label and to
        // stringValue in the kategori preferences.
        spinner.setSelection(2, false);
        select.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Food", activity.categoryText.getText().toString());
        assertEquals("Food", activity.getSharedPreferences("kategori", Context.MODE_PRIVATE).getString("stringValue", null));
    }

    @Test
    public void failedReadLeavesTheListEmptyAndSelectDisabled() {
        MainActivity activity = start();
        activity.kategori(null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The thread's context class loader is saved so the finally block puts it back even if
        // idling throws; later code on this thread would otherwise load through the empty loader.
        Thread thread = Thread.currentThread();
        ClassLoader loader = thread.getContextClassLoader();
        // The host's part: the stand-in's data file can't be found, so the read fails.
        thread.setContextClassLoader(new ClassLoader(null) { });
        // A loader with a null parent sees only bootstrap classes and resources, so the posted
        // read runs with nothing else to load from.
        try {
            ShadowLooper.idleMainLooper();
        } finally {
            thread.setContextClassLoader(loader);
        }
        // After the failed read no adapter is set on the spinner and Select stays disabled.
        assertNull(((Spinner) dialog.findViewById(R.id.spinner)).getAdapter());
        assertFalse(dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
    }
}
