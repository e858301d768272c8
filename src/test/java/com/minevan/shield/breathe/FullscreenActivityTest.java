/*
 * Robolectric tests for the breathing pacer that drive FullscreenActivity through its
 * package-visible views and check the results against the default SharedPreferences. Sessions run
 * on real timers, so a test sleeps on its own thread and then idles the main looper to deliver
 * what the timers posted. Robolectric gives each test a fresh application, so preferences start
 * empty in every test.
 */
package com.minevan.shield.breathe;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.minevan.shield.MainActivity;
import com.minevan.shield.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FullscreenActivityTest {

    /**
     * Opens the same default preferences that the assertions read, so a test can preset values
     * before open and read back what a button saved.
     */
    private final SharedPreferences prefs =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    /**
     * Kept so a test can drive lifecycle and configuration changes on the activity that open built
     * last.
     */
    private ActivityController<FullscreenActivity> controller;

    private FullscreenActivity open() {
        controller = Robolectric.buildActivity(FullscreenActivity.class).setup();
        return controller.get();
    }

    private int color(int id) {
        return ContextCompat.getColor(RuntimeEnvironment.getApplication(), id);
    }

    /**
     * PorterDuffColorFilter compares by colour and mode, so this passes only for a SRC_ATOP tint
     * of exactly that colour.
     */
    private static void assertTint(int color, android.graphics.drawable.Drawable drawable) {
        assertEquals(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP), drawable.getColorFilter());
    }

    /**
     * Reports which drawable resource the shown shape was inflated from, using Robolectric's
     * record of the creating resource id.
     */
    private static int shownShape(FullscreenActivity activity) {
        return shadowOf(activity.mainImage.getDrawable()).getCreatedFromResId();
    }

    /** Lets the breathing timers run for a while, then runs what they posted to the main thread. */
    private static void runFor(long millis) throws InterruptedException {
        Thread.sleep(millis);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pressStartsASessionAndATapOnTheShapeStopsIt() throws Exception {
        FullscreenActivity activity = open();
        // Two rounds check that a stopped session can start again in the same activity.
        for (int session = 0; session < 2; session++) {
            activity.mainPressButton.performClick();
            assertEquals(View.INVISIBLE, activity.rootLayout.getVisibility());
            assertFalse(activity.mainPressButton.isShown());
            // 200 ms is long enough for the first phase to reach the main thread and well short of
            // the 3000 ms default exhale.
            runFor(200);
            // The session opens on the exhale: the shape shrinks to a fifth of its size.
            assertSame(activity.exhaleAnimation, activity.mainImage.getAnimation());
            assertEquals(3000, activity.exhaleAnimation.getDuration());
            activity.mainImage.performClick();
            assertEquals(View.VISIBLE, activity.rootLayout.getVisibility());
            // A tap on the shape ends the session, so the controls come back and no animation is
            // left on the shape.
            assertNull(activity.mainImage.getAnimation());
        }
    }

    @Test
    public void savedTimingsAreTheOnesTheNextSessionSchedules() throws Exception {
        FullscreenActivity activity = open();
        activity.timeButton.performClick();
        // Slider values are whole seconds: 2 gives a 2000 ms inhale and 1 a 1000 ms exhale, with
        // no pauses.
        activity.inhaleTimingSlider.setProgress(2);
        activity.exhaleTimingSlider.setProgress(1);
        activity.inhaledPauseSlider.setProgress(0);
        activity.exhaledPauseSlider.setProgress(0);
        activity.timingSaveButton.performClick();
        assertEquals(2, prefs.getInt("inhaletime", 0));
        assertEquals(1, prefs.getInt("exhaletime", 0));

        activity.mainPressButton.performClick();
        // The inhale follows the one-second exhale, not the default three seconds.
        runFor(1400);
        assertSame(activity.inhaleAnimation, activity.mainImage.getAnimation());
        assertEquals(2000, activity.inhaleAnimation.getDuration());
        // Ends the session so that its timers stop before the test returns.
        activity.mainImage.performClick();
    }

    @Test
    public void colourButtonStepsThemesAndWrapsFromMonochromeToRed() {
        FullscreenActivity activity = open();
        // No theme is saved yet, so this checks the step taken from the activity's default theme.
        activity.colorButton.performClick();
        assertEquals(4, prefs.getInt("theme", -1));
        assertTint(color(R.color.blue), activity.mainImage.getDrawable());
        assertTint(color(R.color.blue), activity.infoButton.getDrawable());

        // Written after open, so the button has to read the saved index when pressed. 12 is the
        // last theme, so the press wraps to 0 (red), which also tints the sliders.
        prefs.edit().putInt("theme", 12).commit();
        activity.colorButton.performClick();
        assertEquals(0, prefs.getInt("theme", -1));
        assertTint(color(R.color.red), activity.mainImage.getDrawable());
        assertEquals(color(R.color.red), activity.inhaleTimingSlider.getThumbTintList().getDefaultColor());
    }

    @Test
    public void monochromeFollowsTheBackground() {
        // From 11 the press lands on monochrome. Against the black background monochrome tints
        // white, and flipping the background to white turns the tint black.
        prefs.edit().putInt("theme", 11).putBoolean("whitebackground", false).commit();
        FullscreenActivity activity = open();
        activity.colorButton.performClick();
        assertTint(color(R.color.white), activity.mainImage.getDrawable());
        activity.backgroundButton.performClick();
        assertTint(color(R.color.black), activity.mainImage.getDrawable());
    }

    @Test
    public void shapeButtonStepsFromTheCircleAndWrapsFromTheHeart() {
        FullscreenActivity activity = open();
        // With nothing saved, shape 0, the circle, is shown.
        assertEquals(R.drawable.circle, shownShape(activity));
        activity.shapeButton.performClick();
        assertEquals(1, prefs.getInt("shape", -1));
        assertEquals(R.drawable.square, shownShape(activity));
        assertEquals(R.drawable.ic_crop_square_black_48dp,
                shadowOf(activity.shapeButton.getDrawable()).getCreatedFromResId());
        // The newly inflated shape is tinted with the current theme's colour, which is indigo when
        // nothing is saved.
        assertTint(color(R.color.indigo), activity.mainImage.getDrawable());

        // 3 is the heart, the last shape, so the press wraps back to the circle.
        prefs.edit().putInt("shape", 3).commit();
        activity.shapeButton.performClick();
        assertEquals(0, prefs.getInt("shape", -1));
        assertEquals(R.drawable.circle, shownShape(activity));
    }

    @Test
    public void backgroundButtonFlipsTheBackgroundAndIsHiddenInLandscape() {
        FullscreenActivity activity = open();
        activity.backgroundButton.performClick();
        // The background starts white, so the first press turns it black and turns the text white
        // for contrast.
        assertFalse(prefs.getBoolean("whitebackground", true));
        assertEquals(color(R.color.black), ((ColorDrawable) activity.mainFrame.getBackground()).getColor());
        assertEquals(color(R.color.white), activity.mainInstructions.getCurrentTextColor());
        activity.backgroundButton.performClick();
        assertTrue(prefs.getBoolean("whitebackground", false));
        assertEquals(color(R.color.black), activity.timingSaveButton.getCurrentTextColor());

        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        // The manifest lets the activity take the change itself, so it is the same activity.
        assertSame(activity, controller.get());
        assertEquals(View.INVISIBLE, activity.backgroundButton.getVisibility());
        assertEquals(View.INVISIBLE, activity.backgroundInstructions.getVisibility());
    }

    @Test
    public void instructionsShowOnTheFirstLaunchAndTheInfoButtonToggles() {
        FullscreenActivity activity = open();
        // The six instruction labels show together and hide together.
        TextView[] texts = { activity.mainInstructions, activity.infoInstructions, activity.timingInstructions,
                activity.colorInstructions, activity.shapeInstructions, activity.backgroundInstructions };
        for (TextView text : texts) assertEquals(View.VISIBLE, text.getVisibility());
        activity.infoButton.performClick();
        for (TextView text : texts) assertEquals(View.INVISIBLE, text.getVisibility());
        activity.infoButton.performClick();
        for (TextView text : texts) assertEquals(View.VISIBLE, text.getVisibility());

        // A second activity built in the same test starts with its instructions hidden, so they
        // show on the first launch only.
        assertEquals(View.INVISIBLE, open().mainInstructions.getVisibility());
    }

    @Test
    public void timingPanelShowsSavedValuesDiscardsAndDefaults() {
        // The saved values differ from the defaults of 3, 3, 0 and 0, so each panel button's
        // effect can be seen.
        prefs.edit().putInt("inhaletime", 4).putInt("exhaletime", 5).putInt("inhaledpause", 1)
                .putInt("exhaledpause", 2).commit();
        FullscreenActivity activity = open();
        activity.timeButton.performClick();
        assertEquals(View.VISIBLE, activity.timingLayout.getVisibility());
        assertEquals(View.INVISIBLE, activity.mainImage.getVisibility());
        assertEquals(4, activity.inhaleTimingSlider.getProgress());
        assertEquals(2, activity.exhaledPauseSlider.getProgress());

        // The defaults button only moves the sliders. Discard then restores the saved values and
        // closes the panel, and the unchanged preference shows that nothing was written.
        activity.timingDefaultButton.performClick();
        assertEquals(3, activity.inhaleTimingSlider.getProgress());
        assertEquals(3, activity.exhaleTimingSlider.getProgress());
        assertEquals(0, activity.inhaledPauseSlider.getProgress());
        assertEquals(0, activity.exhaledPauseSlider.getProgress());
        activity.timingDiscardButton.performClick();
        assertEquals(4, activity.inhaleTimingSlider.getProgress());
        assertEquals(5, activity.exhaleTimingSlider.getProgress());
        assertEquals(View.INVISIBLE, activity.timingLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.mainPressButton.getVisibility());
        assertEquals(4, prefs.getInt("inhaletime", 0));

        // The layout keeps a breath at one second or more.
        activity.inhaleTimingSlider.setProgress(0);
        activity.exhaleTimingSlider.setProgress(0);
        assertEquals(1, activity.inhaleTimingSlider.getProgress());
        assertEquals(1, activity.exhaleTimingSlider.getProgress());
    }

    @Test
    public void backOpensTheHomeScreenAndEndsTheSession() throws Exception {
        // A one-second exhale puts the inhale about a second after the press, inside the window
        // watched below.
        prefs.edit().putInt("exhaletime", 1).commit();
        FullscreenActivity activity = open();
        activity.mainPressButton.performClick();
        // Back is expected to start MainActivity itself and finish, not just pop the back stack.
        activity.onBackPressed();
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        runFor(200);
        // Clears the exhale, so any animation seen afterwards could only come from a timer still
        // running after destroy.
        activity.mainImage.clearAnimation();
        // The inhale would have started a second in.
        runFor(1200);
        assertNull(activity.mainImage.getAnimation());
    }
}
