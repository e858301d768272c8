/*
 * Robolectric tests for the exposure hierarchies that drive the activities as a user does and
 * check what they store in the default SharedPreferences. The count of fears is kept under
 * fearnumber. Each fear n has keys such as fearNname, fearNnumber (its task count), fearNtaskK,
 * fearNratingK, fearNboolK (the star) and fearNdone (stars counted). Views are found by id name so
 * rows can be reached in loops, dialogs are read from the latest one recorded, and started
 * activities are taken one at a time from the shadow's queue.
 */
package com.minevan.shield.exposure;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.minevan.shield.MainActivity;
import com.minevan.shield.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExposureTest {

    private final SharedPreferences prefs =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    /**
     * An unknown name gives id 0, which no view here has, so the casts in the helpers below then
     * fail on null.
     */
    private static View view(Activity activity, String name) {
        return activity.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
    }

    private static String text(Activity activity, String name) {
        return ((TextView) view(activity, name)).getText().toString();
    }

    private static void type(Activity activity, String name, String text) {
        ((EditText) view(activity, name)).setText(text);
    }

    /**
     * Returns null when nothing was started. Each call consumes one queued intent, so two checks
     * in a row need two starts.
     */
    private static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * Clicks a button of the newest AlertDialog, then idles the main looper so that work posted by
     * the click runs before the next assertion.
     */
    private static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Fails unless the latest dialog is still showing, so a dialog dismissed earlier cannot
     * satisfy a later check.
     */
    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Adds a fear the way a user does: SelectFear, then CreateHierarchy's rows and Save. */
    private CreateHierarchy create(String name, String... situationsAndRatings) {
        SelectFear select = Robolectric.buildActivity(SelectFear.class).setup().get();
        type(select, "selectfearedittext", name);
        select.findViewById(R.id.nextbutton).performClick();
        Intent intent = shadowOf(select).getNextStartedActivity();
        CreateHierarchy create = Robolectric.buildActivity(CreateHierarchy.class, intent).setup().get();
        for (int i = 0; i < situationsAndRatings.length; i += 2) {
            type(create, "list" + (i / 2 + 1) + "situation", situationsAndRatings[i]);
            type(create, "list" + (i / 2 + 1) + "anxiety", situationsAndRatings[i + 1]);
        }
        shadowOf(create).clickMenuItem(R.id.createhierarchysavebutton);
        shadowOf(create).getNextStartedActivity();
        return create;
    }

    /**
     * Opens fear 1's hierarchy and clicks the given task row. It then builds ExposureExperience
     * from the intent that click queued, so the extras match what HierarchyView passes.
     */
    private ExposureExperience practise(int task) {
        HierarchyView view = Robolectric.buildActivity(HierarchyView.class,
                new Intent().putExtra("fear", 1)).setup().get();
        view(view, "task" + task + "ll").performClick();
        return Robolectric.buildActivity(ExposureExperience.class,
                shadowOf(view).getNextStartedActivity()).setup().get();
    }

    /**
     * The check button validates the text at once. An invalid value shows an error dialog and
     * leaves anxietyLevel at -1.
     */
    private static void rate(ExposureExperience activity, String rating) {
        activity.anxietyEditText.setText(rating);
        activity.anxietyCheckButton.performClick();
    }

    /**
     * Edit takes the fear's 1-based index under the extra fearnumber, the same name as the fear
     * count in preferences.
     */
    private Edit edit(int fear) {
        return Robolectric.buildActivity(Edit.class, new Intent().putExtra("fearnumber", fear)).setup().get();
    }

    @Test
    public void fearListShowsTheIntroOrOneRowPerFear() {
        ExposureMainActivity empty = Robolectric.buildActivity(ExposureMainActivity.class).setup().get();
        assertEquals(View.VISIBLE, empty.mainIntroTextView1.getVisibility());
        assertEquals(View.VISIBLE, empty.introQuoteTextView.getVisibility());
        assertEquals(View.GONE, empty.mainInstructionsTextView.getVisibility());
        assertEquals(View.GONE, empty.fear1Container.getVisibility());

        // Two fears give two rows in creation order. Progress reads stars over task count, here
        // 0/2 and 0/1.
        create("Driving", "Car park", "30", "Town", "60");
        create("Heights", "Ladder", "50");
        ExposureMainActivity list = Robolectric.buildActivity(ExposureMainActivity.class).setup().get();
        assertEquals(View.GONE, list.mainIntroTextView1.getVisibility());
        assertEquals(View.VISIBLE, list.mainInstructionsTextView.getVisibility());
        assertEquals("Driving", text(list, "fear1titletextview"));
        assertEquals("0/2", text(list, "fear1progresstextview"));
        assertEquals("Heights", text(list, "fear2titletextview"));
        assertEquals("0/1", text(list, "fear2progresstextview"));
        assertEquals(View.GONE, list.fear3Container.getVisibility());

        list.fear2Container.performClick();
        Intent row = shadowOf(list).getNextStartedActivity();
        assertEquals(HierarchyView.class.getName(), row.getComponent().getClassName());
        // A row click passes the 1-based fear number under the extra fear.
        assertEquals(2, row.getIntExtra("fear", 0));
        list.findViewById(R.id.fab).performClick();
        assertEquals(SelectFear.class.getName(), started(list));
        shadowOf(list).clickMenuItem(R.id.externalinstructionsbutton);
        assertEquals(Info.class.getName(), started(list));
        // The up arrow and back both go to MainActivity by intent, and back also finishes the
        // list.
        shadowOf(list).clickMenuItem(android.R.id.home);
        assertEquals(MainActivity.class.getName(), started(list));
        list.onBackPressed();
        assertEquals(MainActivity.class.getName(), started(list));
        assertTrue(list.isFinishing());
    }

    @Test
    public void addingAFearNeedsANameAndWholeRows() {
        SelectFear select = Robolectric.buildActivity(SelectFear.class).setup().get();
        select.findViewById(R.id.nextbutton).performClick();
        assertEquals(string(R.string.pleaseenterfear), dialogMessage());
        assertNull(started(select));

        type(select, "selectfearedittext", "Driving");
        select.findViewById(R.id.nextbutton).performClick();
        Intent intent = shadowOf(select).getNextStartedActivity();
        assertEquals("Driving", intent.getStringExtra("title"));
        CreateHierarchy create = Robolectric.buildActivity(CreateHierarchy.class, intent).setup().get();
        assertEquals("Driving", create.getSupportActionBar().getTitle());
        // CreateHierarchy starts with five rows. Each add press reveals one more, and the button
        // hides once all ten show.
        assertEquals(View.VISIBLE, create.row5.getVisibility());
        assertEquals(View.GONE, create.row6.getVisibility());
        for (int i = 0; i < 5; i++) create.addNewButton.performClick();
        assertEquals(View.VISIBLE, create.row10.getVisibility());
        assertEquals(View.GONE, create.addNewButton.getVisibility());

        // Only row 3's situation is filled. This shows that blank rows are allowed but a
        // half-filled row is refused, and that nothing is saved when it is.
        type(create, "list3situation", "Car park");
        shadowOf(create).clickMenuItem(R.id.createhierarchysavebutton);
        assertEquals(string(R.string.oneisempty), dialogMessage());
        assertFalse(prefs.contains("fearnumber"));
        assertNull(started(create));

        type(create, "list3anxiety", "30");
        shadowOf(create).clickMenuItem(R.id.createhierarchysavebutton);
        // The single filled row is stored as task 3, not task 1, so CreateHierarchy keeps row
        // positions while fear1number counts 1 task.
        assertEquals(1, prefs.getInt("fearnumber", 0));
        assertEquals("Driving", prefs.getString("fear1name", null));
        assertEquals(1, prefs.getInt("fear1number", 0));
        assertEquals("Car park", prefs.getString("fear1task3", null));
        assertEquals(ExposureMainActivity.class.getName(), started(create));
    }

    @Test
    public void theEleventhFearIsNotSaved() {
        // A tenth fear is preset, so the next save is refused with the tenfears dialog and the
        // stored fears stay as they were.
        prefs.edit().putInt("fearnumber", 10).putString("fear10name", "Tenth").commit();
        CreateHierarchy create = create("Eleventh", "Lift", "40");
        assertEquals(10, prefs.getInt("fearnumber", 0));
        assertEquals("Tenth", prefs.getString("fear10name", null));
        assertEquals(string(R.string.tenfears), dialogMessage());
        // A second save after the refusal is refused again and starts nothing.
        shadowOf(create).clickMenuItem(R.id.createhierarchysavebutton);
        assertNull(started(create));
    }

    @Test
    public void hierarchyShowsTasksWithStarsAndOpensPractiseAndEdit() {
        create("Driving", "Car park", "30", "Town", "60");
        // Task 2 is starred directly so that the filled star shows on its row.
        prefs.edit().putBoolean("fear1bool2", true).commit();
        HierarchyView view = Robolectric.buildActivity(HierarchyView.class,
                new Intent().putExtra("fear", 1)).setup().get();
        assertEquals("Car park", text(view, "task1titletextview"));
        // Ratings show out of 100. An unstarred task shows no image, and rows past the task count
        // are gone.
        assertEquals("30/100", text(view, "task1progresstextview"));
        assertNull(((ImageView) view(view, "task1imageview")).getDrawable());
        Drawable star = ((ImageView) view(view, "task2imageview")).getDrawable();
        assertEquals(R.drawable.filledstar, shadowOf(star).getCreatedFromResId());
        assertEquals(View.GONE, view(view, "task3ll").getVisibility());

        view(view, "task2ll").performClick();
        Intent task = shadowOf(view).getNextStartedActivity();
        assertEquals(ExposureExperience.class.getName(), task.getComponent().getClassName());
        // The practise screen receives the task's title, its rating as displayed, the preference
        // key of its star and its 1-based number.
        assertEquals("Town", task.getStringExtra("title"));
        assertEquals("60/100", task.getStringExtra("rating"));
        assertEquals("fear1bool2", task.getStringExtra("boolean"));
        assertEquals(2, task.getIntExtra("task", 0));

        shadowOf(view).clickMenuItem(R.id.editfearbutton);
        Intent edit = shadowOf(view).getNextStartedActivity();
        assertEquals(Edit.class.getName(), edit.getComponent().getClassName());
        assertEquals(1, edit.getIntExtra("fearnumber", 0));
    }

    @Test
    public void practiseChecksTheRatingRunsTheTimerAndSavesTheStarAt20OrLess() throws Exception {
        // Rebuilt through a controller so it can be paused and resumed while the timer runs.
        create("Driving", "Car park", "30");
        ActivityController<ExposureExperience> controller = Robolectric.buildActivity(
                ExposureExperience.class, practise(1).getIntent()).setup();
        ExposureExperience activity = controller.get();
        assertEquals("Car park", activity.getSupportActionBar().getTitle());

        // Pressing start before any rating asks for the current anxiety first.
        activity.startButton.performClick();
        assertEquals(string(R.string.pleaseupdateanxiety), dialogMessage());
        // Non-numbers, the empty string and values outside 0 to 100 are all refused.
        for (String wrong : new String[] { "abc", "", "-1", "101" }) {
            rate(activity, wrong);
            assertEquals(string(R.string.errornot0100), dialogMessage());
            assertEquals(-1, activity.anxietyLevel);
        }
        rate(activity, "100");
        assertEquals(100, activity.anxietyLevel);

        activity.startButton.performClick();
        // The timer shows zero-padded minutes and seconds, and skip disappears once practise is
        // under way.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("00:01", activity.timerTextView.getText().toString());
        assertEquals(View.GONE, activity.skipButton.getVisibility());
        // While paused the count must not move, even for longer than one tick.
        controller.pause();
        Thread.sleep(1200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("00:01", activity.timerTextView.getText().toString());
        controller.resume();
        // Polls for up to 3 s after resume instead of sleeping a fixed time, so a slow tick does
        // not fail the test.
        for (int waited = 0; waited < 3000 && activity.seconds < 2; waited += 100) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("00:02", activity.timerTextView.getText().toString());

        // 21 is one above the threshold, so stopping is discouraged. The negative button keeps the
        // user practising, with no star saved and nothing started.
        rate(activity, "21");
        activity.startButton.performClick();
        assertEquals(string(R.string.pleasedontstop), dialogMessage());
        press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(prefs.getBoolean("fear1bool1", false));
        assertNull(started(activity));

        // At 20 or less, stopping saves the star, raises the done count and returns to the list,
        // whose progress then reads 1/1.
        rate(activity, "20");
        activity.startButton.performClick();
        controller.pause();
        assertTrue(prefs.getBoolean("fear1bool1", false));
        assertEquals(1, prefs.getInt("fear1done", 0));
        assertEquals(ExposureMainActivity.class.getName(), started(activity));
        ExposureMainActivity list = Robolectric.buildActivity(ExposureMainActivity.class).setup().get();
        assertEquals("1/1", text(list, "fear1progresstextview"));
    }

    @Test
    public void skipCountsEveryStarOfTheFearAndInstructionsOpenInfo() {
        create("Driving", "Car park", "30", "Town", "60", "Motorway", "90");
        // Task 3 is already starred, so once skip stars task 1 the done count is 2: it counts
        // every star of the fear, not skip presses.
        prefs.edit().putBoolean("fear1bool3", true).commit();
        ExposureExperience activity = practise(1);
        activity.skipButton.performClick();
        assertTrue(prefs.getBoolean("fear1bool1", false));
        assertEquals(2, prefs.getInt("fear1done", 0));
        assertEquals(ExposureMainActivity.class.getName(), started(activity));

        shadowOf(activity).clickMenuItem(R.id.exposureinstructionsbutton);
        assertEquals(Info.class.getName(), started(activity));
    }

    @Test
    public void theSoundPlaysAtEachFifthMinute() {
        final List<Object> sounds = new ArrayList<>();
        // Records every data source given to a MediaPlayer, so the list counts the sounds started.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            sounds.add(source);
            return new ShadowMediaPlayer.MediaInfo(100, 0);
        });
        create("Driving", "Car park", "30");
        ExposureExperience activity = practise(1);
        // Setting the fields and calling handleMessage runs single ticks synchronously. 4:58
        // becomes 04:59 with no sound, then 05:00, which plays one.
        activity.minutes = 4;
        activity.seconds = 58;
        activity.tickHandler.handleMessage(Message.obtain());
        assertEquals("04:59", activity.timerTextView.getText().toString());
        assertTrue(sounds.isEmpty());
        activity.tickHandler.handleMessage(Message.obtain());
        assertEquals("05:00", activity.timerTextView.getText().toString());
        assertEquals(1, sounds.size());
    }

    @Test
    public void editLoadsTheFearRefusesBadFormsAndUnstarsAChangedTask() {
        create("Driving", "Car park", "30", "Town", "60");
        // Task 1 is starred and counted so that the effect of changing it can be seen.
        prefs.edit().putBoolean("fear1bool1", true).putInt("fear1done", 1).commit();
        Edit edit = edit(1);
        assertEquals("Driving", edit.fearEditText.getText().toString());
        assertEquals("Town", edit.situationEditText2.getText().toString());
        assertEquals("60", edit.anxietyEditText2.getText().toString());
        assertEquals(View.VISIBLE, edit.rowLayout5.getVisibility());
        // Edit shows five rows for this two-task fear, as CreateHierarchy does before any rows are
        // added.
        assertEquals(View.GONE, edit.rowLayout6.getVisibility());

        edit.fearEditText.setText("");
        shadowOf(edit).clickMenuItem(R.id.editsavebutton);
        assertEquals(string(R.string.pleaseenterfear), dialogMessage());
        // Row 3 gets a rating with no situation, so the save is refused with the half-row dialog
        // and nothing is written, not even the new name.
        edit.fearEditText.setText("Driving alone");
        edit.anxietyEditText3.setText("40");
        shadowOf(edit).clickMenuItem(R.id.editsavebutton);
        assertEquals(string(R.string.oneisempty), dialogMessage());
        assertEquals("Driving", prefs.getString("fear1name", null));
        assertNull(started(edit));

        edit.anxietyEditText3.setText("");
        // Changing task 1's text removes its star and lowers the done count from 1 to 0.
        edit.situationEditText1.setText("Busy car park");
        shadowOf(edit).clickMenuItem(R.id.editsavebutton);
        assertEquals("Driving alone", prefs.getString("fear1name", null));
        assertEquals("Busy car park", prefs.getString("fear1task1", null));
        assertFalse(prefs.getBoolean("fear1bool1", true));
        assertEquals(0, prefs.getInt("fear1done", -1));
        assertEquals(ExposureMainActivity.class.getName(), started(edit));
    }

    @Test
    public void clearingATaskOfTenLeavesNineWithoutARepeat() {
        // Ten tasks, Step 1 to Step 10, are rated 9, 18 and so on up to 90, so each rating shows
        // the task's original position.
        String[] rows = new String[20];
        for (int i = 0; i < 10; i++) {
            rows[2 * i] = "Step " + (i + 1);
            rows[2 * i + 1] = String.valueOf(9 * (i + 1));
        }
        create("Crowds", rows);
        // Task 10 is starred to check that stars move with their task.
        prefs.edit().putBoolean("fear1bool10", true).putInt("fear1done", 1).commit();
        Edit edit = edit(1);
        edit.situationEditText3.setText("");
        edit.anxietyEditText3.setText("");
        shadowOf(edit).clickMenuItem(R.id.editsavebutton);

        // Clearing row 3 shifts tasks 4 to 10 down one place with their ratings and stars. Slot 10
        // is left with empty strings and no star, so no task appears twice.
        assertEquals(9, prefs.getInt("fear1number", 0));
        assertEquals("Step 4", prefs.getString("fear1task3", null));
        assertEquals("Step 10", prefs.getString("fear1task9", null));
        assertEquals("90", prefs.getString("fear1rating9", null));
        assertTrue(prefs.getBoolean("fear1bool9", false));
        assertEquals("", prefs.getString("fear1task10", null));
        assertEquals("", prefs.getString("fear1rating10", null));
        assertFalse(prefs.getBoolean("fear1bool10", true));
    }

    @Test
    public void clearingTwoNeighbouringTasksLeavesNoGap() {
        create("Driving", "Car park", "30", "Town", "60", "Motorway", "90");
        Edit edit = edit(1);
        // Rows 1 and 2 are both cleared, and the only remaining task moves from slot 3 to slot 1,
        // so the shift handles adjacent gaps.
        for (EditText field : new EditText[] { edit.situationEditText1, edit.anxietyEditText1,
                edit.situationEditText2, edit.anxietyEditText2 }) field.setText("");
        shadowOf(edit).clickMenuItem(R.id.editsavebutton);
        assertEquals(1, prefs.getInt("fear1number", 0));
        assertEquals("Motorway", prefs.getString("fear1task1", null));
        assertEquals("90", prefs.getString("fear1rating1", null));
        assertEquals("", prefs.getString("fear1task2", null));
    }

    /**
     * Deletes the given fear through Edit's delete button and the confirm dialog's positive
     * button, then checks that Edit returns to the list.
     */
    private void delete(int fear) {
        Edit edit = edit(fear);
        edit.deleteButton.performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(ExposureMainActivity.class.getName(), started(edit));
    }

    @Test
    public void deletingAFearRemovesThatSlotAndMovesTheLaterOnesUp() {
        create("Driving", "Car park", "30");
        create("Heights", "Ladder", "50", "Roof", "80");
        create("Lifts", "Lift", "70");
        // Deleting the middle fear of three moves Lifts from slot 3 to slot 2 along with its task
        // count and empties slot 3's name.
        delete(2);
        assertEquals(2, prefs.getInt("fearnumber", 0));
        assertEquals("Driving", prefs.getString("fear1name", null));
        assertEquals("Lifts", prefs.getString("fear2name", null));
        assertEquals(1, prefs.getInt("fear2number", 0));
        assertEquals("", prefs.getString("fear3name", null));

        // The last fear of two.
        delete(2);
        assertEquals(1, prefs.getInt("fearnumber", 0));
        assertEquals("Driving", prefs.getString("fear1name", null));
        assertEquals("", prefs.getString("fear2name", null));
    }

    @Test
    public void deletingTheTenthFearClearsSlotTen() {
        // Only names and one star are preset. Deleting the tenth fear must still empty slot 10's
        // name and star.
        SharedPreferences.Editor editor = prefs.edit().putInt("fearnumber", 10);
        for (int fear = 1; fear <= 10; fear++) editor.putString("fear" + fear + "name", "Fear " + fear);
        editor.putBoolean("fear10bool1", true).commit();
        delete(10);
        assertEquals(9, prefs.getInt("fearnumber", 0));
        assertEquals("Fear 9", prefs.getString("fear9name", null));
        assertEquals("", prefs.getString("fear10name", null));
        assertFalse(prefs.getBoolean("fear10bool1", true));
    }
}
