/*
 * Robolectric tests for the exposure-exercise flow: the menu starts Activity with title,
 * description and length extras, Activity counts down and hands off to Results, Results writes a
 * row through HistoryDbAdapter, and History lists and deletes rows. The countdown moves with
 * wall-clock time, so its tests sleep and then drain the main looper. Sounds are recorded through
 * ShadowMediaPlayer into a list that each test gets fresh, and the database is read back directly
 * by history().
 */
package com.minevan.shield.internal;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.minevan.shield.MainActivity;
import com.minevan.shield.R;
import com.minevan.shield.guide.Guide2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import db.HistoryDbAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InternalTest {

    /**
     * Holds every data source handed to a MediaPlayer during one test, so a test can count how
     * many sounds played.
     */
    private final List<Object> sounds = new ArrayList<>();

    @Before
    public void recordSounds() {
        // ShadowMediaPlayer needs media info for a source before it will play it; this provider
        // answers every source with a 100 ms duration and no preparation delay, and records the
        // source as it does so.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            sounds.add(source);
            return new ShadowMediaPlayer.MediaInfo(100, 0);
        });
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Each call consumes the intent it returns, so two calls after a single tap give the intent
     * and then null.
     */
    private static Intent started(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A length of -1 marks a custom exercise with no countdown; the controller is returned, not
     * the activity, so a test can pause and resume it.
     */
    private static ActivityController<Activity> exercise(String title, int length) {
        return Robolectric.buildActivity(Activity.class, new Intent()
                .putExtra("title", title).putExtra("description", "").putExtra("length", length)).setup();
    }

    /**
     * Empty strings are allowed in any field; the Results screen is returned so the caller can
     * inspect the activity it started after saving.
     */
    private static Results save(String title, String anxiety, String discomfort, String similarity, String notes) {
        Results results = Robolectric.buildActivity(Results.class, new Intent().putExtra("title", title)).setup().get();
        results.anxietyRatingEditText.setText(anxiety);
        results.discomfortRatingEditText.setText(discomfort);
        results.similarityRatingEditText.setText(similarity);
        results.thoughtsAndSymptomsEditText.setText(notes);
        results.saveButton.performClick();
        return results;
    }

    private static Cursor history() {
        HistoryDbAdapter db = new HistoryDbAdapter(RuntimeEnvironment.getApplication());
        db.open();
        return db.fetchAllEntries();
    }

    @Test
    public void exerciseMenuOpensEachPresetTheCustomExerciseHistoryAndInstructions() {
        InternalMainActivity menu = Robolectric.buildActivity(InternalMainActivity.class).setup().get();
        Button[] buttons = { menu.activityButton1, menu.activityButton2, menu.activityButton3, menu.activityButton4,
                menu.activityButton5, menu.activityButton6, menu.activityButton7, menu.activityButton8,
                menu.activityButton9, menu.activityButton10 };
        int[] titles = { R.string.hyperventilation, R.string.holdyourbreath, R.string.breathethroughastraw,
                R.string.chestbreathing, R.string.headshake, R.string.headinlegs, R.string.muscletension,
                R.string.spinning, R.string.runninginplace, R.string.stare };
        int[] descriptions = { R.string.hyperventilationdesc, R.string.holdyourbreathdesc,
                R.string.breathethroughastrawdesc, R.string.chestbreathingdesc, R.string.headshakedesc,
                R.string.headinlegsdesc, R.string.muscletensiondesc, R.string.spinningdesc,
                R.string.runninginplacedesc, R.string.staredesc };
        // Lengths in seconds, paired by index with the buttons, titles and descriptions; the stare
        // exercise is 120 s, and a length of 2 shows as "2s".
        int[] lengths = { 60, 30, 60, 60, 30, 60, 60, 60, 60, 120 };
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].performClick();
            Intent intent = started(menu);
            assertEquals(Activity.class.getName(), intent.getComponent().getClassName());
            assertEquals(string(titles[i]), intent.getStringExtra("title"));
            assertEquals(string(descriptions[i]), intent.getStringExtra("description"));
            assertEquals(lengths[i], intent.getIntExtra("length", 0));
        }

        // The eleventh button opens a dialog whose view is a single EditText; the text becomes the
        // title, and the length is always -1.
        menu.activityButton11.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("Cold water");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog sends button clicks through a handler message, so the looper must run before
        // the intent exists; the Enter key below needs no idle because its listener acts at once.
        idle();
        Intent custom = started(menu);
        assertEquals("Cold water", custom.getStringExtra("title"));
        assertEquals(-1, custom.getIntExtra("length", 0));

        menu.activityButton11.performClick();
        EditText title = (EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        title.setText("Stairs");
        // Pressing Enter in the field starts the custom exercise without touching the positive
        // button.
        title.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Intent entered = started(menu);
        assertEquals("Stairs", entered.getStringExtra("title"));
        assertEquals(-1, entered.getIntExtra("length", 0));

        shadowOf(menu).clickMenuItem(R.id.historybutton);
        assertEquals(History.class.getName(), started(menu).getComponent().getClassName());
        shadowOf(menu).clickMenuItem(R.id.internalinstructionsbutton);
        assertEquals(Guide2.class.getName(), started(menu).getComponent().getClassName());
        shadowOf(menu).clickMenuItem(android.R.id.home);
        assertEquals(MainActivity.class.getName(), started(menu).getComponent().getClassName());
        menu.onBackPressed();
        assertEquals(MainActivity.class.getName(), started(menu).getComponent().getClassName());
        assertTrue(menu.isFinishing());
    }

    @Test
    public void countdownRunsToZeroThenStopsAndPlaysTheSound() throws Exception {
        Activity activity = exercise("Spinning", 2).get();
        assertEquals("2s", activity.countdownView.getText().toString());
        activity.startButton.performClick();
        assertEquals(string(R.string.done), activity.startButton.getText().toString());
        // Polls for up to 5 s in 100 ms steps and stops as soon as the count reaches 0; a 2 s
        // exercise usually ends after about 20 steps.
        for (int waited = 0; waited < 5000 && activity.remainingSeconds > 0; waited += 100) {
            Thread.sleep(100);
            idle();
        }
        assertEquals("0s", activity.countdownView.getText().toString());
        // running is compared as a Boolean object, not as a primitive.
        assertEquals(Boolean.FALSE, activity.running);
        assertEquals(R.drawable.indigobutton, shadowOf(activity.startButton.getBackground()).getCreatedFromResId());
        // Reaching zero plays the sound exactly once.
        assertEquals(1, sounds.size());
        // Waiting past another tick proves the count stays at 0 rather than going negative.
        Thread.sleep(1200);
        idle();
        assertEquals("0s", activity.countdownView.getText().toString());

        activity.startButton.performClick();
        Intent results = started(activity);
        assertEquals(Results.class.getName(), results.getComponent().getClassName());
        assertEquals("Spinning", results.getStringExtra("title"));
    }

    @Test
    public void leavingTheScreenPausesTheCountdownUntilItResumes() throws Exception {
        ActivityController<Activity> controller = exercise("Stare", 30);
        controller.get().startButton.performClick();
        controller.pause();
        // Sleeping over a second while paused must not cost more than one tick, which may land
        // between the start and the pause.
        Thread.sleep(1200);
        idle();
        assertTrue(controller.get().remainingSeconds >= 29);
        controller.resume();
        // Once resumed, the count must fall to exactly 28, e.g. from 30 or 29 to 28 within 3 s,
        // with no tick lost or doubled.
        for (int waited = 0; waited < 3000 && controller.get().remainingSeconds > 28; waited += 100) {
            Thread.sleep(100);
            idle();
        }
        assertEquals(28, controller.get().remainingSeconds);
    }

    @Test
    public void customExerciseHasNoCountdownAndGoesStraightToResults() {
        Activity activity = exercise("Cold water", -1).get();
        assertEquals(View.INVISIBLE, activity.countdownView.getVisibility());
        activity.startButton.performClick();
        assertNull(activity.timer);
        Intent results = started(activity);
        assertEquals(Results.class.getName(), results.getComponent().getClassName());
        assertEquals("Cold water", results.getStringExtra("title"));
    }

    @Test
    public void resultsAreSavedAsOneHistoryRowEach() {
        Results results = save("Spinning", "40", "", "70", "Dizzy");
        // A second tap on the same screen saves again, so two identical rows exist and either one
        // can be read.
        assertEquals(InternalMainActivity.class.getName(), started(results).getComponent().getClassName());
        results.saveButton.performClick();

        Cursor rows = history();
        assertEquals(2, rows.getCount());
        rows.moveToFirst();
        assertEquals(DateFormat.getDateInstance(DateFormat.SHORT).format(new Date()),
                rows.getString(rows.getColumnIndexOrThrow("date")));
        assertEquals("Spinning", rows.getString(rows.getColumnIndexOrThrow("title")));
        assertEquals("Anxiety: 40", rows.getString(rows.getColumnIndexOrThrow("anxiety")));
        // Each rating is stored with its label in front, even when the field was left empty.
        assertEquals("Discomfort: ", rows.getString(rows.getColumnIndexOrThrow("discomfort")));
        assertEquals("Similarity: 70", rows.getString(rows.getColumnIndexOrThrow("similarity")));
        assertEquals("Dizzy", rows.getString(rows.getColumnIndexOrThrow("description")));
    }

    @Test
    public void historyListsTheRowsAndDeletesTheOneTapped() {
        // The test relies on each test starting with an empty database, so the empty-list view
        // shows.
        History empty = Robolectric.buildActivity(History.class).setup().get();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.emptylistview).getVisibility());

        save("Spinning", "40", "50", "60", "Dizzy");
        save("Stare", "10", "20", "30", "Calm");
        History history = Robolectric.buildActivity(History.class).setup().get();
        ListView list = history.findViewById(R.id.internalhistorylistview);
        assertEquals(View.GONE, history.findViewById(R.id.emptylistview).getVisibility());
        assertEquals(2, list.getAdapter().getCount());

        // Without populating, the ListView has no child views and getChildAt(0) would be null.
        shadowOf(list).populateItems();
        // Position 0 holds the first row saved, Spinning, which is why only Stare remains after
        // the delete.
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(string(R.string.deleteentry), ((MenuItem) shadowOf(menu).getAdapter().getItem(0)).getTitle().toString());
        shadowOf(menu).clickOnItem(0);
        // Lets the delete, queued on the main looper, run before the list and the table are
        // counted.
        idle();

        assertEquals(1, list.getAdapter().getCount());
        Cursor rows = history();
        assertEquals(1, rows.getCount());
        rows.moveToFirst();
        assertEquals("Stare", rows.getString(rows.getColumnIndexOrThrow("title")));
    }
}
