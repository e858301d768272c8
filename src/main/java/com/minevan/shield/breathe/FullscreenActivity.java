/*
 * Runs a full-screen paced-breathing screen: a shape in the middle shrinks and grows on a
 * repeating cycle built from four saved durations. Buttons around the shape change its form, its
 * color theme, the background and the timings. Settings live in the default SharedPreferences
 * under "theme", "shape", "whitebackground", "breathefirstlaunch" and four timing keys; onCreate
 * reads them, applies them through updateShape and applyTheme, and wires every click listener.
 * Pressing the main button builds two scale animations and calls startBreathing, which hides the
 * controls and starts two Timers whose tasks post the exhale and inhale animations to the main
 * thread through one Handler. Tapping the image calls stopBreathing to cancel them.
 */
package com.minevan.shield.breathe;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.minevan.shield.MainActivity;
import com.minevan.shield.R;

import java.util.Timer;
import java.util.TimerTask;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * All state is held in instance fields and the default SharedPreferences. Each listener reads the
 * preferences again when it runs, so a value written by one button is seen by the next button
 * pressed.
 */
public class FullscreenActivity extends AppCompatActivity {

    // Views
    ImageButton infoButton, timeButton, colorButton, shapeButton, backgroundButton;
    /**
     * mainImage is the animated shape. Its drawable is replaced by updateShape and tinted by
     * applyTheme, and during a session its click listener ends the session.
     */
    ImageView mainImage;
    /**
     * The first six texts are shown and hidden as a group by the info button, the timing screen
     * and the first-launch block. The last four are only touched to set their text color for the
     * current background.
     */
    TextView mainInstructions, infoInstructions, timingInstructions, colorInstructions,
            shapeInstructions, backgroundInstructions, exhaleTimingText, inhaleTimingText, exhaledPauseText,
            inhaledPauseText;
    /**
     * Boxed Boolean that stays null until onCreate sets it to false. Every reader runs after that
     * point, because no listener or configuration callback can fire before onCreate returns, so
     * the unboxing in those readers never sees null.
     */
    Boolean instructionsVisible;
    /**
     * True when the layout is landscape. It is set from the display rotation in onCreate and from
     * the new orientation in onConfigurationChanged. While it is true, the background button and
     * its instruction are left hidden each time the main interface comes back.
     */
    Boolean isLandscape;
    /**
     * Both animations are null until the first press of mainPressButton builds them.
     * startBreathing dereferences both, which is why the first session can only begin from that
     * listener.
     */
    Animation inhaleAnimation, exhaleAnimation;
    /**
     * Hidden for the length of a session by startBreathing and shown again by stopBreathing.
     */
    RelativeLayout rootLayout;
    /**
     * Shown only while the timing screen is open; timeButton makes it visible, and Save and
     * Discard hide it again.
     */
    LinearLayout timingLayout;
    /**
     * Its background is set to black when "whitebackground" is false and back to white when the
     * background button turns it on again.
     */
    FrameLayout mainFrame;
    /**
     * Each slider's progress is a duration in whole seconds. setProgress copies a field value in,
     * and getProgress is read back only when Save is pressed.
     */
    DiscreteSeekBar inhaledPauseSlider, exhaledPauseSlider, inhaleTimingSlider, exhaleTimingSlider;
    /**
     * mainPressButton starts a session. Its first listener creates the animations; stopBreathing
     * later replaces that listener with one that calls startBreathing directly.
     */
    Button timingDiscardButton, timingSaveButton, timingDefaultButton, mainPressButton;

    /**
     * Phase lengths in whole seconds, loaded with the defaults 3, 3, 0 and 0 and changed only by
     * Save. startBreathing multiplies them by 1000 to get milliseconds. Discard copies them back
     * into the sliders, so they also serve as the last saved copy.
     */
    int inhaleTime, exhaleTime, inhaledPause, exhaledPause;

    // Timers and Handlers
    private Timer exhaleTimer, inhaleTimer;
    /**
     * Both tasks are rebuilt by every startBreathing call, because a java.util.TimerTask can be
     * scheduled only once and a cancelled Timer accepts no new tasks.
     */
    private TimerTask exhaleTask, inhaleTask;
    /**
     * Created while the activity is being constructed on the main thread, so it posts to the main
     * looper. The Timer threads go through it because views and their animations must be changed
     * from that thread.
     */
    private Handler mainHandler = new Handler();

    /**
     * Starts a session: sets the animation durations, hides the controls, makes a tap on the image
     * end the session and schedules the two repeating tasks. It requires inhaleAnimation and
     * exhaleAnimation to exist already.
     */
    private void startBreathing() {

        // Set Animation Durations
        inhaleAnimation.setDuration(inhaleTime * 1000);
        // The durations are taken from the fields at every start. The animation objects are reused
        // across sessions, so timings saved since the last session still take effect.
        exhaleAnimation.setDuration(exhaleTime * 1000);
        // With fill-after, each animation keeps its final scale once it ends. The shape therefore
        // stays small after an exhale and full size after an inhale, through whatever pause
        // follows.
        inhaleAnimation.setFillAfter(true);
        exhaleAnimation.setFillAfter(true);

        // Hide the UI
        rootLayout.setVisibility(View.INVISIBLE);

        // Set onClick to stop the session
        mainImage.setOnClickListener(new View.OnClickListener() {
            // Replaces any listener on the image for the session; a tap anywhere on the image ends
            // it.
            @Override
            public void onClick(View v) {
                stopBreathing();
            }
        });

        // Begin the timers
        exhaleTimer = new Timer();
        // Each Timer runs its own background thread. Using one per phase lets each task have its
        // own start offset while both share the same period.
        inhaleTimer = new Timer();

        // Set the tasks
        exhaleTask = new TimerTask() {
            // Runs on the exhale Timer's thread, where views must not be touched, so it only hands
            // the work to mainHandler.
            @Override
            public void run() {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Scales from full size down to 0.2 about the centre. On the first run the
                        // shape starts from its unscaled layout size, so no jump is visible.
                        mainImage.startAnimation(exhaleAnimation);

                    }
                });
            }
        };

        inhaleTask = new TimerTask() {
            // Mirror of the exhale task, also handing its work to the main thread.
            @Override
            public void run() {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {

                        // Starts at scale 0.2, where the previous exhale left the shape, and grows
                        // back to full size.
                        mainImage.startAnimation(inhaleAnimation);
                    }
                });
            }
        };

        // Set the tasks to repeat
        int cadenceTime = 1000 * (inhaleTime + exhaleTime + inhaledPause + exhaledPause);
        // The period is the sum of all four phases, in milliseconds. Fixed-rate scheduling times
        // each run from the first start rather than from the end of the previous run, so the two
        // timers keep a constant offset from each other. scheduleAtFixedRate requires a positive
        // period, so at least one of the four values must be above zero. The zero delay opens
        // every session with an exhale.
        exhaleTimer.scheduleAtFixedRate(exhaleTask, 0, cadenceTime);
        // The inhale waits for the exhale and the exhaled pause; the inhaled pause is whatever
        // remains of the period. With the defaults 3, 3, 0, 0 the period is 6000 ms: exhales start
        // at 0, 6000 and 12000, inhales at 3000 and 9000. With inhale 4, exhale 6, inhaled pause 2
        // and exhaled pause 1 the period is 13000 ms: the exhale runs 0 to 6000, the inhale starts
        // at 7000 and ends at 11000, and the shape holds full size until 13000.
        inhaleTimer.scheduleAtFixedRate(inhaleTask, 1000 * (exhaleTime + exhaledPause), cadenceTime);
    }

    /**
     * Ends a session and brings the controls back. The animation objects are kept for the next
     * session.
     */
    private void stopBreathing() {

        // Show the UI
        rootLayout.setVisibility(View.VISIBLE);

        // Stop the timers
        exhaleTimer.cancel();
        // cancel discards every scheduled task and lets the timer thread finish; purge then
        // removes the cancelled tasks from the timer's queue.
        exhaleTimer.purge();
        inhaleTimer.cancel();
        // Once both timers are stopped, clearAnimation drops the kept fill-after scale, so the
        // shape returns to its full layout size.
        inhaleTimer.purge();

        // Re-center the circle
        mainImage.clearAnimation();

        // Set the default button on click listener
        mainPressButton.setOnClickListener(new View.OnClickListener() {
            // From here on, a press no longer rebuilds the animations; the objects made by the
            // first press are reused.
            @Override
            public void onClick(View v) {
                // startBreathing resets the durations from the current fields, so reusing the old
                // objects still picks up newly saved timings.
                startBreathing();
            }
        });
    }

    /**
     * Sets the main image and the shape button icon from a shape index: 0 circle, 1 square, 2
     * triangle, 3 heart. This method sets no color filter, so callers follow it with applyTheme to
     * tint the new images. onCreate and the shape button both call it in that order.
     */
    public void updateShape(int x) {
        switch (x) {
            case 0: {
                mainImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.circle));
                shapeButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_panorama_fish_eye_black_48dp));
                break;
            }
            case 1: {
                mainImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.square));
                shapeButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_crop_square_black_48dp));
                break;
            }
            case 2: {
                mainImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.triangle));
                shapeButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_change_history_black_48dp));
                break;
            }
            case 3: {
                mainImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.heart));
                shapeButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_favorite_border_black_48dp));
                break;
            }
            // Any index outside 0 to 3 lands here and leaves both images as they were.
            default: {
            }
        }
    }

    /**
     * Tints every themed view with the one color picked by theme index 0 to 12; any other index
     * changes nothing. It works on the drawables the views hold at the time of the call, so it has
     * to run after updateShape whenever the images change. SRC_ATOP paints the color only where
     * the drawable already has pixels, so transparent areas stay clear and each icon keeps its
     * outline.
     */
    public void applyTheme(int theme) {
        // The drawables are fetched once here, and the branches below set the filter on these
        // instances, which are the ones the views draw.
        Drawable infoButtonDrawable = infoButton.getDrawable();
        Drawable timeButtonDrawable = timeButton.getDrawable();
        Drawable colorButtonDrawable = colorButton.getDrawable();
        Drawable shapeButtonDrawable = shapeButton.getDrawable();
        Drawable mainImageDrawable = mainImage.getDrawable();
        Drawable backgroundButtonDrawable = backgroundButton.getDrawable();

        // 0 = Red, 1 = Pink, 2 = Purple, 3 = Indigo, 4 = Blue, 5 = Teal, 6 = Green,
        // 7 = Lime, 8 = Yellow, 9 = Orange, 10 = Brown, 11 = Blue Grey, 12 = Monochrome
        if (theme == 0) {
            // Red
            infoButtonDrawable.setColorFilter(ContextCompat.getColor(this, R.color.red), PorterDuff.Mode.SRC_ATOP);
            // Each color branch covers the same views: six image drawables, the backgrounds of the
            // three timing buttons, and the scrubber and thumb of all four sliders. Only the
            // monochrome branch also sets the timing buttons' text color; the other branches leave
            // whatever text color was last set.
            timeButtonDrawable.setColorFilter(ContextCompat.getColor(this, R.color.red), PorterDuff.Mode.SRC_ATOP);
            colorButtonDrawable.setColorFilter(ContextCompat.getColor(this, R.color.red), PorterDuff.Mode.SRC_ATOP);
            shapeButtonDrawable.setColorFilter(ContextCompat.getColor(this, R.color.red), PorterDuff.Mode.SRC_ATOP);
            mainImageDrawable.setColorFilter(ContextCompat.getColor(this, R.color.red), PorterDuff.Mode.SRC_ATOP);
            backgroundButtonDrawable.setColorFilter(ContextCompat.getColor(this, R.color.red), PorterDuff.Mode.SRC_ATOP);
            timingDiscardButton.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.red), PorterDuff.Mode.SRC_ATOP);
            timingDefaultButton.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.red), PorterDuff.Mode.SRC_ATOP);
            timingSaveButton.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.red), PorterDuff.Mode.SRC_ATOP);
            inhaleTimingSlider.setScrubberColor(ContextCompat.getColor(this, R.color.red));
            // The same color is passed for both thumb colors, so the thumb looks the same in each
            // of its states.
            inhaleTimingSlider.setThumbColor(ContextCompat.getColor(this, R.color.red), ContextCompat.getColor(this, R.color.red));
            exhaleTimingSlider.setScrubberColor(ContextCompat.getColor(this, R.color.red));
            exhaleTimingSlider.setThumbColor(ContextCompat.getColor(this, R.color.red), ContextCompat.getColor(this, R.color.red));
            inhaledPauseSlider.setScrubberColor(ContextCompat.getColor(this, R.color.red));
            inhaledPauseSlider.setThumbColor(ContextCompat.getColor(this, R.color.red), ContextCompat.getColor(this, R.color.red));
            exhaledPauseSlider.setScrubberColor(ContextCompat.getColor(this, R.color.red));
            exhaledPauseSlider.setThumbColor(ContextCompat.getColor(this, R.color.red), ContextCompat.getColor(this, R.color.red));
        } else if (theme == 1) {
            // Pink
            infoButtonDrawable.setColorFilter(ContextCompat.getColor(this, R.color.pink), PorterDuff.Mode.SRC_ATOP);
            timeButtonDrawable.setColorFilter(ContextCompat.getColor(this, R.color.pink), PorterDuff.Mode.SRC_ATOP);
            colorButtonDrawable.setColorFilter(ContextCompat.getColor(this, R.color.pink), PorterDuff.Mode.SRC_ATOP);
            shapeButtonDrawable.setColorFilter(ContextCompat.getColor(this, R.color.pink), PorterDuff.Mode.SRC_ATOP);
            mainImageDrawable.setColorFilter(ContextCompat.getColor(this, R.color.pink), PorterDuff.Mode.SRC_ATOP);
            backgroundButtonDrawable.setColorFilter(ContextCompat.getColor(this, R.color.pink), PorterDuff.Mode.SRC_ATOP);
            timingDiscardButton.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.pink), PorterDuff.Mode.SRC_ATOP);
            timingDefaultButton.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.pink), PorterDuff.Mode.SRC_ATOP);
            timingSaveButton.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.pink), PorterDuff.Mode.SRC_ATOP);
            inhaleTimingSlider.setScrubberColor(ContextCompat.getColor(this, R.color.pink));
            inhaleTimingSlider.setThumbColor(ContextCompat.getColor(this, R.color.pink), ContextCompat.getColor(this, R.color.pink));
            exhaleTimingSlider.setScrubberColor(ContextCompat.getColor(this, R.color.pink));
            exhaleTimingSlider.setThumbColor(ContextCompat.getColor(this, R.color.pink), ContextCompat.getColor(this, R.color.pink));
            inhaledPauseSlider.setScrubberColor(ContextCompat.getColor(this, R.color.pink));
            inhaledPauseSlider.setThumbColor(ContextCompat.getColor(this, R.color.pink), ContextCompat.getColor(this, R.color.pink));
            exhaledPauseSlider.setScrubberColor(ContextCompat.getColor(this, R.color.pink));
            exhaledPauseSlider.setThumbColor(ContextCompat.getColor(this, R.color.pink), ContextCompat.getColor(this, R.color.pink));
        } else if (theme == 2) {
            // Purple
            infoButtonDrawable.setColorFilter(ContextCompat.getColor(this, R.color.purple), PorterDuff.Mode.SRC_ATOP);
            timeButtonDrawable.setColorFilter(ContextCompat.getColor(this, R.color.purple), PorterDuff.Mode.SRC_ATOP);
            colorButtonDrawable.setColorFilter(ContextCompat.getColor(this, R.color.purple), PorterDuff.Mode.SRC_ATOP);
            shapeButtonDrawable.setColorFilter(ContextCompat.getColor(this, R.color.purple), PorterDuff.Mode.SRC_ATOP);
            mainImageDrawable.setColorFilter(ContextCompat.getColor(this, R.color.purple), PorterDuff.Mode.SRC_ATOP);
            backgroundButtonDrawable.setColorFilter(ContextCompat.getColor(this, R.color.purple), PorterDuff.Mode.SRC_ATOP);
            timingDiscardButton.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.purple), PorterDuff.Mode.SRC_ATOP);
            timingDefaultButton.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.purple), PorterDuff.Mode.SRC_ATOP);
            timingSaveButton.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.purple), PorterDuff.Mode.SRC_ATOP);
            inhaleTimingSlider.setScrubberColor(ContextCompat.getColor(this, R.color.purple));
            inhaleTimingSlider.setThumbColor(ContextCompat.getColor(this, R.color.purple), ContextCompat.getColor(this, R.color.purple));
            exhaleTimingSlider.setScrubberColor(ContextCompat.getColor(this, R.color.purple));
            exhaleTimingSlider.setThumbColor(ContextCompat.getColor(this, R.color.purple), ContextCompat.getColor(this, R.color.purple));
            inhaledPauseSlider.setScrubberColor(ContextCompat.getColor(this, R.color.purple));
            inhaledPauseSlider.setThumbColor(ContextCompat.getColor(this, R.color.purple), ContextCompat.getColor(this, R.color.purple));
            exhaledPauseSlider.setScrubberColor(ContextCompat.getColor(this, R.color.purple));
            exhaledPauseSlider.setThumbColor(ContextCompat.getColor(this, R.color.purple), ContextCompat.getColor(this, R.color.purple));
        } else if (theme == 3) {
            // Indigo
            infoButtonDrawable.setColorFilter(ContextCompat.getColor(this, R.color.indigo), PorterDuff.Mode.SRC_ATOP);
            timeButtonDrawable.setColorFilter(ContextCompat.getColor(this, R.color.indigo), PorterDuff.Mode.SRC_ATOP);
            colorButtonDrawable.setColorFilter(ContextCompat.getColor(this, R.color.indigo), PorterDuff.Mode.SRC_ATOP);
            shapeButtonDrawable.setColorFilter(ContextCompat.getColor(this, R.color.indigo), PorterDuff.Mode.SRC_ATOP);
            mainImageDrawable.setColorFilter(ContextCompat.getColor(this, R.color.indigo), PorterDuff.Mode.SRC_ATOP);
            backgroundButtonDrawable.setColorFilter(ContextCompat.getColor(this, R.color.indigo), PorterDuff.Mode.SRC_ATOP);
            timingDiscardButton.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.indigo), PorterDuff.Mode.SRC_ATOP);
            timingDefaultButton.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.indigo), PorterDuff.Mode.SRC_ATOP);
            timingSaveButton.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.indigo), PorterDuff.Mode.SRC_ATOP);
            inhaleTimingSlider.setScrubberColor(ContextCompat.getColor(this, R.color.indigo));
            inhaleTimingSlider.setThumbColor(ContextCompat.getColor(this, R.color.indigo), ContextCompat.getColor(this, R.color.indigo));
            exhaleTimingSlider.setScrubberColor(ContextCompat.getColor(this, R.color.indigo));
            exhaleTimingSlider.setThumbColor(ContextCompat.getColor(this, R.color.indigo), ContextCompat.getColor(this, R.color.indigo));
            inhaledPauseSlider.setScrubberColor(ContextCompat.getColor(this, R.color.indigo));
            inhaledPauseSlider.setThumbColor(ContextCompat.getColor(this, R.color.indigo), ContextCompat.getColor(this, R.color.indigo));
            exhaledPauseSlider.setScrubberColor(ContextCompat.getColor(this, R.color.indigo));
            exhaledPauseSlider.setThumbColor(ContextCompat.getColor(this, R.color.indigo), ContextCompat.getColor(this, R.color.indigo));
        } else if (theme == 4) {
            // Blue
            infoButtonDrawable.setColorFilter(ContextCompat.getColor(this, R.color.blue), PorterDuff.Mode.SRC_ATOP);
            timeButtonDrawable.setColorFilter(ContextCompat.getColor(this, R.color.blue), PorterDuff.Mode.SRC_ATOP);
            colorButtonDrawable.setColorFilter(ContextCompat.getColor(this, R.color.blue), PorterDuff.Mode.SRC_ATOP);
            shapeButtonDrawable.setColorFilter(ContextCompat.getColor(this, R.color.blue), PorterDuff.Mode.SRC_ATOP);
            mainImageDrawable.setColorFilter(ContextCompat.getColor(this, R.color.blue), PorterDuff.Mode.SRC_ATOP);
            backgroundButtonDrawable.setColorFilter(ContextCompat.getColor(this, R.color.blue), PorterDuff.Mode.SRC_ATOP);
            timingDiscardButton.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.blue), PorterDuff.Mode.SRC_ATOP);
            timingDefaultButton.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.blue), PorterDuff.Mode.SRC_ATOP);
            timingSaveButton.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.blue), PorterDuff.Mode.SRC_ATOP);
            inhaleTimingSlider.setScrubberColor(ContextCompat.getColor(this, R.color.blue));
            inhaleTimingSlider.setThumbColor(ContextCompat.getColor(this, R.color.blue), ContextCompat.getColor(this, R.color.blue));
            exhaleTimingSlider.setScrubberColor(ContextCompat.getColor(this, R.color.blue));
            exhaleTimingSlider.setThumbColor(ContextCompat.getColor(this, R.color.blue), ContextCompat.getColor(this, R.color.blue));
            inhaledPauseSlider.setScrubberColor(ContextCompat.getColor(this, R.color.blue));
            inhaledPauseSlider.setThumbColor(ContextCompat.getColor(this, R.color.blue), ContextCompat.getColor(this, R.color.blue));
            exhaledPauseSlider.setScrubberColor(ContextCompat.getColor(this, R.color.blue));
            exhaledPauseSlider.setThumbColor(ContextCompat.getColor(this, R.color.blue), ContextCompat.getColor(this, R.color.blue));
        } else if (theme == 5) {
            // Teal
            infoButtonDrawable.setColorFilter(ContextCompat.getColor(this, R.color.teal), PorterDuff.Mode.SRC_ATOP);
            timeButtonDrawable.setColorFilter(ContextCompat.getColor(this, R.color.teal), PorterDuff.Mode.SRC_ATOP);
            colorButtonDrawable.setColorFilter(ContextCompat.getColor(this, R.color.teal), PorterDuff.Mode.SRC_ATOP);
            shapeButtonDrawable.setColorFilter(ContextCompat.getColor(this, R.color.teal), PorterDuff.Mode.SRC_ATOP);
            mainImageDrawable.setColorFilter(ContextCompat.getColor(this, R.color.teal), PorterDuff.Mode.SRC_ATOP);
            backgroundButtonDrawable.setColorFilter(ContextCompat.getColor(this, R.color.teal), PorterDuff.Mode.SRC_ATOP);
            timingDiscardButton.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.teal), PorterDuff.Mode.SRC_ATOP);
            timingDefaultButton.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.teal), PorterDuff.Mode.SRC_ATOP);
            timingSaveButton.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.teal), PorterDuff.Mode.SRC_ATOP);
            inhaleTimingSlider.setScrubberColor(ContextCompat.getColor(this, R.color.teal));
            inhaleTimingSlider.setThumbColor(ContextCompat.getColor(this, R.color.teal), ContextCompat.getColor(this, R.color.teal));
            exhaleTimingSlider.setScrubberColor(ContextCompat.getColor(this, R.color.teal));
            exhaleTimingSlider.setThumbColor(ContextCompat.getColor(this, R.color.teal), ContextCompat.getColor(this, R.color.teal));
            inhaledPauseSlider.setScrubberColor(ContextCompat.getColor(this, R.color.teal));
            inhaledPauseSlider.setThumbColor(ContextCompat.getColor(this, R.color.teal), ContextCompat.getColor(this, R.color.teal));
            exhaledPauseSlider.setScrubberColor(ContextCompat.getColor(this, R.color.teal));
            exhaledPauseSlider.setThumbColor(ContextCompat.getColor(this, R.color.teal), ContextCompat.getColor(this, R.color.teal));
        } else if (theme == 6) {
            // Green
            infoButtonDrawable.setColorFilter(ContextCompat.getColor(this, R.color.green), PorterDuff.Mode.SRC_ATOP);
            timeButtonDrawable.setColorFilter(ContextCompat.getColor(this, R.color.green), PorterDuff.Mode.SRC_ATOP);
            colorButtonDrawable.setColorFilter(ContextCompat.getColor(this, R.color.green), PorterDuff.Mode.SRC_ATOP);
            shapeButtonDrawable.setColorFilter(ContextCompat.getColor(this, R.color.green), PorterDuff.Mode.SRC_ATOP);
            mainImageDrawable.setColorFilter(ContextCompat.getColor(this, R.color.green), PorterDuff.Mode.SRC_ATOP);
            backgroundButtonDrawable.setColorFilter(ContextCompat.getColor(this, R.color.green), PorterDuff.Mode.SRC_ATOP);
            timingDiscardButton.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.green), PorterDuff.Mode.SRC_ATOP);
            timingDefaultButton.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.green), PorterDuff.Mode.SRC_ATOP);
            timingSaveButton.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.green), PorterDuff.Mode.SRC_ATOP);
            inhaleTimingSlider.setScrubberColor(ContextCompat.getColor(this, R.color.green));
            inhaleTimingSlider.setThumbColor(ContextCompat.getColor(this, R.color.green), ContextCompat.getColor(this, R.color.green));
            exhaleTimingSlider.setScrubberColor(ContextCompat.getColor(this, R.color.green));
            exhaleTimingSlider.setThumbColor(ContextCompat.getColor(this, R.color.green), ContextCompat.getColor(this, R.color.green));
            inhaledPauseSlider.setScrubberColor(ContextCompat.getColor(this, R.color.green));
            inhaledPauseSlider.setThumbColor(ContextCompat.getColor(this, R.color.green), ContextCompat.getColor(this, R.color.green));
            exhaledPauseSlider.setScrubberColor(ContextCompat.getColor(this, R.color.green));
            exhaledPauseSlider.setThumbColor(ContextCompat.getColor(this, R.color.green), ContextCompat.getColor(this, R.color.green));
        } else if (theme == 7) {
            // Lime
            infoButtonDrawable.setColorFilter(ContextCompat.getColor(this, R.color.lime), PorterDuff.Mode.SRC_ATOP);
            timeButtonDrawable.setColorFilter(ContextCompat.getColor(this, R.color.lime), PorterDuff.Mode.SRC_ATOP);
            colorButtonDrawable.setColorFilter(ContextCompat.getColor(this, R.color.lime), PorterDuff.Mode.SRC_ATOP);
            shapeButtonDrawable.setColorFilter(ContextCompat.getColor(this, R.color.lime), PorterDuff.Mode.SRC_ATOP);
            mainImageDrawable.setColorFilter(ContextCompat.getColor(this, R.color.lime), PorterDuff.Mode.SRC_ATOP);
            backgroundButtonDrawable.setColorFilter(ContextCompat.getColor(this, R.color.lime), PorterDuff.Mode.SRC_ATOP);
            timingDiscardButton.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.lime), PorterDuff.Mode.SRC_ATOP);
            timingDefaultButton.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.lime), PorterDuff.Mode.SRC_ATOP);
            timingSaveButton.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.lime), PorterDuff.Mode.SRC_ATOP);
            inhaleTimingSlider.setScrubberColor(ContextCompat.getColor(this, R.color.lime));
            inhaleTimingSlider.setThumbColor(ContextCompat.getColor(this, R.color.lime), ContextCompat.getColor(this, R.color.lime));
            exhaleTimingSlider.setScrubberColor(ContextCompat.getColor(this, R.color.lime));
            exhaleTimingSlider.setThumbColor(ContextCompat.getColor(this, R.color.lime), ContextCompat.getColor(this, R.color.lime));
            inhaledPauseSlider.setScrubberColor(ContextCompat.getColor(this, R.color.lime));
            inhaledPauseSlider.setThumbColor(ContextCompat.getColor(this, R.color.lime), ContextCompat.getColor(this, R.color.lime));
            exhaledPauseSlider.setScrubberColor(ContextCompat.getColor(this, R.color.lime));
            exhaledPauseSlider.setThumbColor(ContextCompat.getColor(this, R.color.lime), ContextCompat.getColor(this, R.color.lime));
        } else if (theme == 8) {
            // Yellow
            infoButtonDrawable.setColorFilter(ContextCompat.getColor(this, R.color.yellow), PorterDuff.Mode.SRC_ATOP);
            timeButtonDrawable.setColorFilter(ContextCompat.getColor(this, R.color.yellow), PorterDuff.Mode.SRC_ATOP);
            colorButtonDrawable.setColorFilter(ContextCompat.getColor(this, R.color.yellow), PorterDuff.Mode.SRC_ATOP);
            shapeButtonDrawable.setColorFilter(ContextCompat.getColor(this, R.color.yellow), PorterDuff.Mode.SRC_ATOP);
            mainImageDrawable.setColorFilter(ContextCompat.getColor(this, R.color.yellow), PorterDuff.Mode.SRC_ATOP);
            backgroundButtonDrawable.setColorFilter(ContextCompat.getColor(this, R.color.yellow), PorterDuff.Mode.SRC_ATOP);
            timingDiscardButton.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.yellow), PorterDuff.Mode.SRC_ATOP);
            timingDefaultButton.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.yellow), PorterDuff.Mode.SRC_ATOP);
            timingSaveButton.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.yellow), PorterDuff.Mode.SRC_ATOP);
            inhaleTimingSlider.setScrubberColor(ContextCompat.getColor(this, R.color.yellow));
            inhaleTimingSlider.setThumbColor(ContextCompat.getColor(this, R.color.yellow), ContextCompat.getColor(this, R.color.yellow));
            exhaleTimingSlider.setScrubberColor(ContextCompat.getColor(this, R.color.yellow));
            exhaleTimingSlider.setThumbColor(ContextCompat.getColor(this, R.color.yellow), ContextCompat.getColor(this, R.color.yellow));
            inhaledPauseSlider.setScrubberColor(ContextCompat.getColor(this, R.color.yellow));
            inhaledPauseSlider.setThumbColor(ContextCompat.getColor(this, R.color.yellow), ContextCompat.getColor(this, R.color.yellow));
            exhaledPauseSlider.setScrubberColor(ContextCompat.getColor(this, R.color.yellow));
            exhaledPauseSlider.setThumbColor(ContextCompat.getColor(this, R.color.yellow), ContextCompat.getColor(this, R.color.yellow));
        } else if (theme == 9) {
            // Orange
            infoButtonDrawable.setColorFilter(ContextCompat.getColor(this, R.color.orange), PorterDuff.Mode.SRC_ATOP);
            timeButtonDrawable.setColorFilter(ContextCompat.getColor(this, R.color.orange), PorterDuff.Mode.SRC_ATOP);
            colorButtonDrawable.setColorFilter(ContextCompat.getColor(this, R.color.orange), PorterDuff.Mode.SRC_ATOP);
            shapeButtonDrawable.setColorFilter(ContextCompat.getColor(this, R.color.orange), PorterDuff.Mode.SRC_ATOP);
            mainImageDrawable.setColorFilter(ContextCompat.getColor(this, R.color.orange), PorterDuff.Mode.SRC_ATOP);
            backgroundButtonDrawable.setColorFilter(ContextCompat.getColor(this, R.color.orange), PorterDuff.Mode.SRC_ATOP);
            timingDiscardButton.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.orange), PorterDuff.Mode.SRC_ATOP);
            timingDefaultButton.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.orange), PorterDuff.Mode.SRC_ATOP);
            timingSaveButton.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.orange), PorterDuff.Mode.SRC_ATOP);
            inhaleTimingSlider.setScrubberColor(ContextCompat.getColor(this, R.color.orange));
            inhaleTimingSlider.setThumbColor(ContextCompat.getColor(this, R.color.orange), ContextCompat.getColor(this, R.color.orange));
            exhaleTimingSlider.setScrubberColor(ContextCompat.getColor(this, R.color.orange));
            exhaleTimingSlider.setThumbColor(ContextCompat.getColor(this, R.color.orange), ContextCompat.getColor(this, R.color.orange));
            inhaledPauseSlider.setScrubberColor(ContextCompat.getColor(this, R.color.orange));
            inhaledPauseSlider.setThumbColor(ContextCompat.getColor(this, R.color.orange), ContextCompat.getColor(this, R.color.orange));
            exhaledPauseSlider.setScrubberColor(ContextCompat.getColor(this, R.color.orange));
            exhaledPauseSlider.setThumbColor(ContextCompat.getColor(this, R.color.orange), ContextCompat.getColor(this, R.color.orange));
        } else if (theme == 10) {
            // Brown
            infoButtonDrawable.setColorFilter(ContextCompat.getColor(this, R.color.brown), PorterDuff.Mode.SRC_ATOP);
            timeButtonDrawable.setColorFilter(ContextCompat.getColor(this, R.color.brown), PorterDuff.Mode.SRC_ATOP);
            colorButtonDrawable.setColorFilter(ContextCompat.getColor(this, R.color.brown), PorterDuff.Mode.SRC_ATOP);
            shapeButtonDrawable.setColorFilter(ContextCompat.getColor(this, R.color.brown), PorterDuff.Mode.SRC_ATOP);
            mainImageDrawable.setColorFilter(ContextCompat.getColor(this, R.color.brown), PorterDuff.Mode.SRC_ATOP);
            backgroundButtonDrawable.setColorFilter(ContextCompat.getColor(this, R.color.brown), PorterDuff.Mode.SRC_ATOP);
            timingDiscardButton.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.brown), PorterDuff.Mode.SRC_ATOP);
            timingDefaultButton.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.brown), PorterDuff.Mode.SRC_ATOP);
            timingSaveButton.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.brown), PorterDuff.Mode.SRC_ATOP);
            inhaleTimingSlider.setScrubberColor(ContextCompat.getColor(this, R.color.brown));
            inhaleTimingSlider.setThumbColor(ContextCompat.getColor(this, R.color.brown), ContextCompat.getColor(this, R.color.brown));
            exhaleTimingSlider.setScrubberColor(ContextCompat.getColor(this, R.color.brown));
            exhaleTimingSlider.setThumbColor(ContextCompat.getColor(this, R.color.brown), ContextCompat.getColor(this, R.color.brown));
            inhaledPauseSlider.setScrubberColor(ContextCompat.getColor(this, R.color.brown));
            inhaledPauseSlider.setThumbColor(ContextCompat.getColor(this, R.color.brown), ContextCompat.getColor(this, R.color.brown));
            exhaledPauseSlider.setScrubberColor(ContextCompat.getColor(this, R.color.brown));
            exhaledPauseSlider.setThumbColor(ContextCompat.getColor(this, R.color.brown), ContextCompat.getColor(this, R.color.brown));
        } else if (theme == 11) {
            // Blue Grey
            infoButtonDrawable.setColorFilter(ContextCompat.getColor(this, R.color.bluegrey), PorterDuff.Mode.SRC_ATOP);
            timeButtonDrawable.setColorFilter(ContextCompat.getColor(this, R.color.bluegrey), PorterDuff.Mode.SRC_ATOP);
            colorButtonDrawable.setColorFilter(ContextCompat.getColor(this, R.color.bluegrey), PorterDuff.Mode.SRC_ATOP);
            shapeButtonDrawable.setColorFilter(ContextCompat.getColor(this, R.color.bluegrey), PorterDuff.Mode.SRC_ATOP);
            mainImageDrawable.setColorFilter(ContextCompat.getColor(this, R.color.bluegrey), PorterDuff.Mode.SRC_ATOP);
            backgroundButtonDrawable.setColorFilter(ContextCompat.getColor(this, R.color.bluegrey), PorterDuff.Mode.SRC_ATOP);
            timingDiscardButton.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.bluegrey), PorterDuff.Mode.SRC_ATOP);
            timingDefaultButton.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.bluegrey), PorterDuff.Mode.SRC_ATOP);
            timingSaveButton.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.bluegrey), PorterDuff.Mode.SRC_ATOP);
            inhaleTimingSlider.setScrubberColor(ContextCompat.getColor(this, R.color.bluegrey));
            inhaleTimingSlider.setThumbColor(ContextCompat.getColor(this, R.color.bluegrey), ContextCompat.getColor(this, R.color.bluegrey));
            exhaleTimingSlider.setScrubberColor(ContextCompat.getColor(this, R.color.bluegrey));
            exhaleTimingSlider.setThumbColor(ContextCompat.getColor(this, R.color.bluegrey), ContextCompat.getColor(this, R.color.bluegrey));
            inhaledPauseSlider.setScrubberColor(ContextCompat.getColor(this, R.color.bluegrey));
            inhaledPauseSlider.setThumbColor(ContextCompat.getColor(this, R.color.bluegrey), ContextCompat.getColor(this, R.color.bluegrey));
            exhaledPauseSlider.setScrubberColor(ContextCompat.getColor(this, R.color.bluegrey));
            exhaledPauseSlider.setThumbColor(ContextCompat.getColor(this, R.color.bluegrey), ContextCompat.getColor(this, R.color.bluegrey));
        } else if (theme == 12) {
            // Monochrome is the one theme that depends on the background. It reads
            // "whitebackground" with the same default of true used everywhere else, so a caller
            // that changes that preference must write it before calling this method.
            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
            // Monochrome: black on a white background, white on a black one
            if (settings.getBoolean("whitebackground", true)) {
                // On a white background the icons, the shape and the button backgrounds go black.
                // The button text is set to white so it stays readable on those black buttons.
                infoButtonDrawable.setColorFilter(ContextCompat.getColor(this, R.color.black), PorterDuff.Mode.SRC_ATOP);
                timeButtonDrawable.setColorFilter(ContextCompat.getColor(this, R.color.black), PorterDuff.Mode.SRC_ATOP);
                colorButtonDrawable.setColorFilter(ContextCompat.getColor(this, R.color.black), PorterDuff.Mode.SRC_ATOP);
                shapeButtonDrawable.setColorFilter(ContextCompat.getColor(this, R.color.black), PorterDuff.Mode.SRC_ATOP);
                mainImageDrawable.setColorFilter(ContextCompat.getColor(this, R.color.black), PorterDuff.Mode.SRC_ATOP);
                backgroundButtonDrawable.setColorFilter(ContextCompat.getColor(this, R.color.black), PorterDuff.Mode.SRC_ATOP);
                timingDiscardButton.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.black), PorterDuff.Mode.SRC_ATOP);
                timingDefaultButton.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.black), PorterDuff.Mode.SRC_ATOP);
                timingSaveButton.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.black), PorterDuff.Mode.SRC_ATOP);
                inhaleTimingSlider.setScrubberColor(ContextCompat.getColor(this, R.color.black));
                inhaleTimingSlider.setThumbColor(ContextCompat.getColor(this, R.color.black), ContextCompat.getColor(this, R.color.black));
                exhaleTimingSlider.setScrubberColor(ContextCompat.getColor(this, R.color.black));
                exhaleTimingSlider.setThumbColor(ContextCompat.getColor(this, R.color.black), ContextCompat.getColor(this, R.color.black));
                inhaledPauseSlider.setScrubberColor(ContextCompat.getColor(this, R.color.black));
                inhaledPauseSlider.setThumbColor(ContextCompat.getColor(this, R.color.black), ContextCompat.getColor(this, R.color.black));
                exhaledPauseSlider.setScrubberColor(ContextCompat.getColor(this, R.color.black));
                exhaledPauseSlider.setThumbColor(ContextCompat.getColor(this, R.color.black), ContextCompat.getColor(this, R.color.black));
                timingDefaultButton.setTextColor(ContextCompat.getColor(this, R.color.white));
                timingSaveButton.setTextColor(ContextCompat.getColor(this, R.color.white));
                timingDiscardButton.setTextColor(ContextCompat.getColor(this, R.color.white));
            } else {
                // On a black background everything is painted white instead, and the button text
                // black.
                infoButtonDrawable.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_ATOP);
                timeButtonDrawable.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_ATOP);
                colorButtonDrawable.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_ATOP);
                shapeButtonDrawable.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_ATOP);
                mainImageDrawable.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_ATOP);
                backgroundButtonDrawable.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_ATOP);
                timingDiscardButton.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_ATOP);
                timingDefaultButton.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_ATOP);
                timingSaveButton.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_ATOP);
                inhaleTimingSlider.setScrubberColor(ContextCompat.getColor(this, R.color.white));
                inhaleTimingSlider.setThumbColor(ContextCompat.getColor(this, R.color.white), ContextCompat.getColor(this, R.color.white));
                exhaleTimingSlider.setScrubberColor(ContextCompat.getColor(this, R.color.white));
                exhaleTimingSlider.setThumbColor(ContextCompat.getColor(this, R.color.white), ContextCompat.getColor(this, R.color.white));
                inhaledPauseSlider.setScrubberColor(ContextCompat.getColor(this, R.color.white));
                inhaledPauseSlider.setThumbColor(ContextCompat.getColor(this, R.color.white), ContextCompat.getColor(this, R.color.white));
                exhaledPauseSlider.setScrubberColor(ContextCompat.getColor(this, R.color.white));
                exhaledPauseSlider.setThumbColor(ContextCompat.getColor(this, R.color.white), ContextCompat.getColor(this, R.color.white));
                timingDefaultButton.setTextColor(ContextCompat.getColor(this, R.color.black));
                timingSaveButton.setTextColor(ContextCompat.getColor(this, R.color.black));
                timingDiscardButton.setTextColor(ContextCompat.getColor(this, R.color.black));
            }
        }
    }

    /**
     * Back does not return to an earlier screen. It opens MainActivity as a new launch and
     * finishes this activity.
     */
    @Override
    public void onBackPressed() {
        // Super is not called. Back starts MainActivity as a new launch and finishes this activity.
        Intent mainIntent = new Intent(this, MainActivity.class);
        startActivity(mainIntent);
        // Calling finish after startActivity removes this screen, so Back from MainActivity does
        // not come back here.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops any running timers when the activity is destroyed; a running session would
        // otherwise keep both Timer threads alive and keep posting animations.
        super.onDestroy();
        // A session still running when the screen goes stops its timers and their threads here.
        // The timers stay null until the first session.
        if (exhaleTimer != null) {
            // Only exhaleTimer is checked, because startBreathing always assigns both timers
            // together. Cancelling a timer that stopBreathing has already cancelled has no effect.
            exhaleTimer.cancel();
            inhaleTimer.cancel();
        }
    }

    /**
     * Called instead of recreating the activity only for configuration changes the activity
     * declares it handles. In that case onCreate does not run again, so isLandscape has to be kept
     * current here.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig){
        super.onConfigurationChanged(newConfig);
        // In landscape the background button and its instruction are hidden, whatever the state of
        // the instructions.
        if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE){
            isLandscape = true;
            backgroundButton.setVisibility(View.INVISIBLE);
            backgroundInstructions.setVisibility(View.INVISIBLE);
        } else {
            // Orientations other than landscape and portrait leave both views and isLandscape
            // unchanged.
            if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                backgroundButton.setVisibility(View.VISIBLE);
                // The background instruction comes back only if the instructions are being shown.
                // The other instruction texts are left alone, since orientation does not affect
                // them.
                if (instructionsVisible) {
                    backgroundInstructions.setVisibility(View.VISIBLE);
                }
                isLandscape = false;
            }
        }
    }

    /**
     * Builds the screen: hides the status bar, looks up the views, applies the stored shape, theme
     * and background, hides the instructions and timing screen, wires every button and shows the
     * instructions on the first launch.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Hide the Status Bar
        super.onCreate(savedInstanceState);
        View decorView = getWindow().getDecorView();
        // SYSTEM_UI_FLAG_FULLSCREEN hides the status bar for this window.
        int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);

        // Layout
        setContentView(R.layout.breathe_activity_fullscreen);
        // Every lookup below must follow setContentView; before it, findViewById finds nothing and
        // returns null.
        infoButton = findViewById(R.id.infobutton);
        timeButton = findViewById(R.id.timebutton);
        colorButton = findViewById(R.id.colorbutton);
        shapeButton = findViewById(R.id.shapebutton);
        backgroundButton = findViewById(R.id.backgroundbutton);
        mainImage = findViewById(R.id.mainimageview);
        mainInstructions = findViewById(R.id.instructionsmain);
        infoInstructions = findViewById(R.id.instructionsinfo);
        colorInstructions = findViewById(R.id.instructionscolor);
        shapeInstructions = findViewById(R.id.instructionsshape);
        timingInstructions = findViewById(R.id.instructionstiming);
        backgroundInstructions = findViewById(R.id.instructionsbackground);
        rootLayout = findViewById(R.id.fullscreenactivityrelativelayout);
        mainFrame = findViewById(R.id.mainframelayout);
        timingLayout = findViewById(R.id.timinglinearlayout);
        inhaleTimingSlider = findViewById(R.id.inhaletimingslider);
        exhaleTimingSlider = findViewById(R.id.exhaletimingslider);
        inhaledPauseSlider = findViewById(R.id.inhaledpauseslider);
        exhaledPauseSlider = findViewById(R.id.exhaledpauseslider);
        timingDefaultButton = findViewById(R.id.timingdefaultbutton);
        timingSaveButton = findViewById(R.id.timingsavebutton);
        timingDiscardButton = findViewById(R.id.timingdiscardbutton);
        exhaleTimingText = findViewById(R.id.exhaletimingtextview);
        inhaleTimingText = findViewById(R.id.inhaletimingtextview);
        exhaledPauseText = findViewById(R.id.exhaledpausetextview);
        inhaledPauseText = findViewById(R.id.inhaledpausetextview);
        mainPressButton = findViewById(R.id.mainimagepress);

        // Default preferences loaded and relevant interface styles applied
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        // The shape is applied before the theme, because applyTheme tints the drawables the views
        // hold at that moment. With nothing stored, the shape is 0 and the theme is 3.
        updateShape(settings.getInt("shape", 0));
        int theme = settings.getInt("theme", 3);
        applyTheme(theme);
        Display currentDisplay = ((WindowManager)getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
        // Rotation 90 or 270 counts as landscape, and 0 or 180 as portrait.
        int currentRotation = currentDisplay.getRotation();
        // Checks display rotation and records whether the layout is landscape
        if (currentRotation == Surface.ROTATION_90 || currentRotation == Surface.ROTATION_270){
            isLandscape = true;
        } else {
            isLandscape = false;
        }
        // With the default of true, the layout's own colors are kept. When false, the frame turns
        // black and every text turns white. The timing-button text colors set here replace the
        // ones applyTheme set just above.
        if (!settings.getBoolean("whitebackground", true)){
            mainFrame.setBackgroundColor(ContextCompat.getColor(this, R.color.black));
            applyTheme(theme);
            mainInstructions.setTextColor(ContextCompat.getColor(this, R.color.white));
            infoInstructions.setTextColor(ContextCompat.getColor(this, R.color.white));
            timingInstructions.setTextColor(ContextCompat.getColor(this, R.color.white));
            colorInstructions.setTextColor(ContextCompat.getColor(this, R.color.white));
            shapeInstructions.setTextColor(ContextCompat.getColor(this, R.color.white));
            backgroundInstructions.setTextColor(ContextCompat.getColor(this, R.color.white));
            exhaleTimingText.setTextColor(ContextCompat.getColor(this, R.color.white));
            inhaleTimingText.setTextColor(ContextCompat.getColor(this, R.color.white));
            exhaledPauseText.setTextColor(ContextCompat.getColor(this, R.color.white));
            inhaledPauseText.setTextColor(ContextCompat.getColor(this, R.color.white));
            timingDefaultButton.setTextColor(ContextCompat.getColor(this, R.color.white));
            timingSaveButton.setTextColor(ContextCompat.getColor(this, R.color.white));
            timingDiscardButton.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        // The instructions and the timing screen start hidden; the first-launch block at the end
        // may show the instructions again.
        mainInstructions.setVisibility(View.INVISIBLE);
        infoInstructions.setVisibility(View.INVISIBLE);
        colorInstructions.setVisibility(View.INVISIBLE);
        shapeInstructions.setVisibility(View.INVISIBLE);
        timingInstructions.setVisibility(View.INVISIBLE);
        backgroundInstructions.setVisibility(View.INVISIBLE);
        timingLayout.setVisibility(View.INVISIBLE);

        // Set onClick for changing color
        colorButton.setOnClickListener(new View.OnClickListener() {
            // Each press advances the theme by one and saves it. With nothing stored, the default
            // 3 is read and the first press saves 4. A stored 12 wraps to 0, and so does any
            // stored value above 12.
            @Override
            public void onClick(View v) {
                // Cycle to the next color theme
                SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                SharedPreferences.Editor editor = settings.edit();
                int theme = settings.getInt("theme", 3);
                if(theme > 11){
                    theme = 0;
                } else {
                    theme++;
                }
                editor.putInt("theme", theme);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so the next press already reads the new theme.
                editor.apply();
                applyTheme(theme);
            }
        });

        // Set onClick for changing circle shape
        shapeButton.setOnClickListener(new View.OnClickListener() {
            // Each press advances the shape index and saves it, then redraws the shape and
            // re-tints it.
            @Override
            public void onClick(View v) {
                // Update the shape of the focus circle
                SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                SharedPreferences.Editor editor = settings.edit();
                int currentShape = settings.getInt("shape", 0);
                int theme = settings.getInt("theme", 3);
                // Cycles 0, 1, 2, 3 and back to 0. With no stored shape the default is the circle
                // that onCreate shows, so the first press moves on to the square.
                if (currentShape > 2) {
                    currentShape = 0;
                } else {
                    currentShape++;
                }
                // With nothing stored, the default 0 is read and the first press saves 1. A stored
                // 3, or anything above it, wraps to 0.
                editor.putInt("shape", currentShape);
                editor.apply();
                updateShape(currentShape);
                // Re-tints after the swap, since updateShape sets new images without any color
                // filter.
                applyTheme(theme);
            }
        });

        // Set onClick to change background color
        backgroundButton.setOnClickListener(new View.OnClickListener(){
            // Toggles the background between white and black and recolors the frame, the theme and
            // every text to match.
            @Override
            public void onClick(View v) {
                SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                SharedPreferences.Editor editor = settings.edit();
                // The default of true means a fresh install starts on white, so the first press
                // switches to black.
                if (settings.getBoolean("whitebackground", true)) {
                    editor.putBoolean("whitebackground", false);
                    // The preference is written before applyTheme, so the monochrome branch, which
                    // reads it, picks the colors for the new background.
                    editor.apply();
                    mainFrame.setBackgroundColor(ContextCompat.getColor(FullscreenActivity.this, R.color.black));
                    int theme = settings.getInt("theme", 3);
                    applyTheme(theme);
                    // These run after applyTheme, so for the three timing buttons the text color
                    // set here is the one that remains.
                    mainInstructions.setTextColor(ContextCompat.getColor(FullscreenActivity.this, R.color.white));
                    infoInstructions.setTextColor(ContextCompat.getColor(FullscreenActivity.this, R.color.white));
                    timingInstructions.setTextColor(ContextCompat.getColor(FullscreenActivity.this, R.color.white));
                    colorInstructions.setTextColor(ContextCompat.getColor(FullscreenActivity.this, R.color.white));
                    shapeInstructions.setTextColor(ContextCompat.getColor(FullscreenActivity.this, R.color.white));
                    backgroundInstructions.setTextColor(ContextCompat.getColor(FullscreenActivity.this, R.color.white));
                    exhaleTimingText.setTextColor(ContextCompat.getColor(FullscreenActivity.this, R.color.white));
                    inhaleTimingText.setTextColor(ContextCompat.getColor(FullscreenActivity.this, R.color.white));
                    exhaledPauseText.setTextColor(ContextCompat.getColor(FullscreenActivity.this, R.color.white));
                    inhaledPauseText.setTextColor(ContextCompat.getColor(FullscreenActivity.this, R.color.white));
                    timingDefaultButton.setTextColor(ContextCompat.getColor(FullscreenActivity.this, R.color.white));
                    timingSaveButton.setTextColor(ContextCompat.getColor(FullscreenActivity.this, R.color.white));
                    timingDiscardButton.setTextColor(ContextCompat.getColor(FullscreenActivity.this, R.color.white));
                } else {
                    editor.putBoolean("whitebackground", true);
                    editor.apply();
                    // Switching back to white mirrors the branch above: frame white, theme
                    // re-applied, all text black.
                    mainFrame.setBackgroundColor(ContextCompat.getColor(FullscreenActivity.this, R.color.white));
                    int theme = settings.getInt("theme", 3);
                    applyTheme(theme);
                    mainInstructions.setTextColor(ContextCompat.getColor(FullscreenActivity.this, R.color.black));
                    infoInstructions.setTextColor(ContextCompat.getColor(FullscreenActivity.this, R.color.black));
                    timingInstructions.setTextColor(ContextCompat.getColor(FullscreenActivity.this, R.color.black));
                    colorInstructions.setTextColor(ContextCompat.getColor(FullscreenActivity.this, R.color.black));
                    shapeInstructions.setTextColor(ContextCompat.getColor(FullscreenActivity.this, R.color.black));
                    backgroundInstructions.setTextColor(ContextCompat.getColor(FullscreenActivity.this, R.color.black));
                    exhaleTimingText.setTextColor(ContextCompat.getColor(FullscreenActivity.this, R.color.black));
                    inhaleTimingText.setTextColor(ContextCompat.getColor(FullscreenActivity.this, R.color.black));
                    exhaledPauseText.setTextColor(ContextCompat.getColor(FullscreenActivity.this, R.color.black));
                    inhaledPauseText.setTextColor(ContextCompat.getColor(FullscreenActivity.this, R.color.black));
                    timingDefaultButton.setTextColor(ContextCompat.getColor(FullscreenActivity.this, R.color.black));
                    timingSaveButton.setTextColor(ContextCompat.getColor(FullscreenActivity.this, R.color.black));
                    timingDiscardButton.setTextColor(ContextCompat.getColor(FullscreenActivity.this, R.color.black));
                }
            }
        });

        // Set up instructions visibility and set onClick for instructions
        instructionsVisible = false;
        // instructionsVisible is set to false just above, and the first-launch block at the end
        // may set it to true. This listener flips it on each press.
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!instructionsVisible) {
                    mainInstructions.setVisibility(View.VISIBLE);
                    infoInstructions.setVisibility(View.VISIBLE);
                    colorInstructions.setVisibility(View.VISIBLE);
                    shapeInstructions.setVisibility(View.VISIBLE);
                    timingInstructions.setVisibility(View.VISIBLE);
                    // The background instruction stays hidden in landscape, where the background
                    // button itself is hidden.
                    if(!isLandscape){
                        backgroundInstructions.setVisibility(View.VISIBLE);
                    }
                    instructionsVisible = true;
                } else {
                    mainInstructions.setVisibility(View.INVISIBLE);
                    infoInstructions.setVisibility(View.INVISIBLE);
                    colorInstructions.setVisibility(View.INVISIBLE);
                    shapeInstructions.setVisibility(View.INVISIBLE);
                    timingInstructions.setVisibility(View.INVISIBLE);
                    // Hiding does not check isLandscape; hiding a view that is already hidden
                    // changes nothing.
                    backgroundInstructions.setVisibility(View.INVISIBLE);
                    instructionsVisible = false;
                }
            }
        });

        // Load shared preference values and set them in seek bars
        inhaleTime = settings.getInt("inhaletime", 3);
        // The defaults 3, 3, 0 and 0 match the Default button. These fields are what
        // startBreathing uses until Save changes them.
        exhaleTime = settings.getInt("exhaletime", 3);
        inhaledPause = settings.getInt("inhaledpause", 0);
        exhaledPause = settings.getInt("exhaledpause", 0);
        inhaleTimingSlider.setProgress(inhaleTime);
        exhaleTimingSlider.setProgress(exhaleTime);
        inhaledPauseSlider.setProgress(inhaledPause);
        exhaledPauseSlider.setProgress(exhaledPause);

        // Set onClick for timing buttons
        timeButton.setOnClickListener(new View.OnClickListener() {
            // Opens the timing screen and hides every other control.
            @Override
            public void onClick(View v) {
                // Hide the instructions and show the timings screen
                SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                int theme = settings.getInt("theme", 3);
                // The image and the main button are hidden along with the other controls, so no
                // session can start while the timing screen is open.
                timingLayout.setVisibility(View.VISIBLE);
                mainImage.setVisibility(View.INVISIBLE);
                mainPressButton.setVisibility(View.INVISIBLE);
                mainInstructions.setVisibility(View.INVISIBLE);
                infoInstructions.setVisibility(View.INVISIBLE);
                colorInstructions.setVisibility(View.INVISIBLE);
                shapeInstructions.setVisibility(View.INVISIBLE);
                timingInstructions.setVisibility(View.INVISIBLE);
                backgroundInstructions.setVisibility(View.INVISIBLE);
                infoButton.setVisibility(View.INVISIBLE);
                timeButton.setVisibility(View.INVISIBLE);
                colorButton.setVisibility(View.INVISIBLE);
                shapeButton.setVisibility(View.INVISIBLE);
                backgroundButton.setVisibility(View.INVISIBLE);
                // Re-tints the sliders and timing buttons each time the screen opens, using the
                // theme currently stored.
                applyTheme(theme);
                // Display the saved timing in the seek bars
                inhaleTime = settings.getInt("inhaletime", 3);
                exhaleTime = settings.getInt("exhaletime", 3);
                inhaledPause = settings.getInt("inhaledpause", 0);
                exhaledPause = settings.getInt("exhaledpause", 0);
                inhaleTimingSlider.setProgress(inhaleTime);
                exhaleTimingSlider.setProgress(exhaleTime);
                inhaledPauseSlider.setProgress(inhaledPause);
                exhaledPauseSlider.setProgress(exhaledPause);
            }
        });

        // Set onClick for timing discard
        timingDiscardButton.setOnClickListener(new View.OnClickListener() {
            // Leaves the timing screen without saving.
            @Override
            public void onClick(View v) {
                // Discard changes and restore previous timings
                inhaleTimingSlider.setProgress(inhaleTime);
                exhaleTimingSlider.setProgress(exhaleTime);
                inhaledPauseSlider.setProgress(inhaledPause);
                exhaledPauseSlider.setProgress(exhaledPause);

                // Restore main interface
                timingLayout.setVisibility(View.INVISIBLE);
                mainImage.setVisibility(View.VISIBLE);
                mainPressButton.setVisibility(View.VISIBLE);
                infoButton.setVisibility(View.VISIBLE);
                timeButton.setVisibility(View.VISIBLE);
                colorButton.setVisibility(View.VISIBLE);
                shapeButton.setVisibility(View.VISIBLE);
                // The background button comes back only in portrait, matching
                // onConfigurationChanged.
                if(!isLandscape){
                    backgroundButton.setVisibility(View.VISIBLE);
                }
                // The instructions come back only if they were showing before the timing screen
                // opened, since timeButton hid them without clearing instructionsVisible.
                if (instructionsVisible) {
                    mainInstructions.setVisibility(View.VISIBLE);
                    infoInstructions.setVisibility(View.VISIBLE);
                    colorInstructions.setVisibility(View.VISIBLE);
                    shapeInstructions.setVisibility(View.VISIBLE);
                    timingInstructions.setVisibility(View.VISIBLE);
                    if(!isLandscape){
                        backgroundInstructions.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // Set onClick for timing default
        timingDefaultButton.setOnClickListener(new View.OnClickListener() {
            // Only moves the sliders to 3, 3, 0 and 0. Nothing is stored until Save, and Discard
            // would bring back the values in the fields.
            @Override
            public void onClick(View v) {
                // Set timing bars to default
                inhaleTimingSlider.setProgress(3);
                exhaleTimingSlider.setProgress(3);
                inhaledPauseSlider.setProgress(0);
                exhaledPauseSlider.setProgress(0);
            }
        });

        // Set onClick for timing save
        timingSaveButton.setOnClickListener(new View.OnClickListener() {
            // Stores the slider values and returns to the main interface.
            @Override
            public void onClick(View v) {
                // Read the progress values, save them, and restore main interface
                SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                SharedPreferences.Editor editor = settings.edit();

                // Update the variables with the new seek bar settings
                inhaleTime = inhaleTimingSlider.getProgress();
                exhaleTime = exhaleTimingSlider.getProgress();
                inhaledPause = inhaledPauseSlider.getProgress();
                exhaledPause = exhaledPauseSlider.getProgress();

                // Commit the new values immediately into shared preferences
                editor.putInt("inhaletime", inhaleTime);
                editor.putInt("exhaletime", exhaleTime);
                editor.putInt("inhaledpause", inhaledPause);
                editor.putInt("exhaledpause", exhaledPause);
                // commit writes to disk synchronously and returns whether it succeeded, unlike the
                // apply calls used elsewhere; its result is not checked.
                editor.commit();

                // Restore main interface
                timingLayout.setVisibility(View.INVISIBLE);
                // The main interface is restored with the same portrait and instruction rules as
                // Discard.
                mainImage.setVisibility(View.VISIBLE);
                mainPressButton.setVisibility(View.VISIBLE);
                infoButton.setVisibility(View.VISIBLE);
                timeButton.setVisibility(View.VISIBLE);
                colorButton.setVisibility(View.VISIBLE);
                shapeButton.setVisibility(View.VISIBLE);
                if(!isLandscape){
                    backgroundButton.setVisibility(View.VISIBLE);
                }
                if (instructionsVisible) {
                    mainInstructions.setVisibility(View.VISIBLE);
                    infoInstructions.setVisibility(View.VISIBLE);
                    colorInstructions.setVisibility(View.VISIBLE);
                    shapeInstructions.setVisibility(View.VISIBLE);
                    timingInstructions.setVisibility(View.VISIBLE);
                    if(!isLandscape){
                        backgroundInstructions.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // Set onClick for main image
        mainPressButton.setOnClickListener(new View.OnClickListener() {
            // First-press listener: builds both animations and then starts the session.
            @Override
            public void onClick(View v) {
                // Create animations
                inhaleAnimation = new ScaleAnimation(0.2f, 1f, 0.2f, 1f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                // A pivot of 0.5 and 0.5 relative to the view keeps the scaling centred on the
                // shape. A scale of 1 is the image's layout size and 0.2 is one fifth of it on
                // each axis.
                exhaleAnimation = new ScaleAnimation(1f, 0.2f, 1f, 0.2f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                // The animations must exist before startBreathing sets their durations. After the
                // first session, stopBreathing installs a listener that skips this step and reuses
                // these objects.
                startBreathing();
            }
        });

        // If it's the first launch, show the instructions
        if (settings.getBoolean("breathefirstlaunch", true)){
            // "breathefirstlaunch" defaults to true, so the instructions appear on the first
            // start. Storing false keeps them hidden on every later start.
            SharedPreferences.Editor editor = settings.edit();
            editor.putBoolean("breathefirstlaunch", false);
            editor.apply();
            // Marked visible so that the first press of the info button hides them.
            instructionsVisible = true;
            mainInstructions.setVisibility(View.VISIBLE);
            infoInstructions.setVisibility(View.VISIBLE);
            colorInstructions.setVisibility(View.VISIBLE);
            shapeInstructions.setVisibility(View.VISIBLE);
            timingInstructions.setVisibility(View.VISIBLE);
            // The same landscape rule as the info button: the background instruction stays hidden
            // while the background button is hidden.
            if(!isLandscape){
                backgroundInstructions.setVisibility(View.VISIBLE);
            }
        }
    }
}
