/*
 * Runs one timed exposure task. onCreate reads the task title, the starting rating, a preference
 * key and the fear number from the launching intent, then wires the views through setupViews. A
 * 0–100 anxiety rating must be submitted before the start button calls startExposure, which
 * schedules a one-second Timer. The Timer's background thread only posts messages to tickHandler,
 * which updates the mm:ss display on the main thread. Finishing at a rating of 20 or below, or
 * skipping, goes through saveProgress before returning to ExposureMainActivity. onPause cancels
 * the Timer, and onResume builds a new one while timerStarted is true.
 */
package com.minevan.shield.exposure;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.minevan.shield.R;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class ExposureExperience extends AppCompatActivity {

    /**
     * Read from the "task" extra, and in this class used only in the debug log.
     */
    int taskNumber;
    /**
     * Builds the "fear<N>boolK" and "fear<N>done" preference keys and is passed to Info; it
     * defaults to 0 when the extra is missing.
     */
    int fearNumber;
    /**
     * Elapsed exposure time advanced only by tickHandler; neither is reset on resume, so a paused
     * exposure continues its count.
     */
    int minutes, seconds;

    /**
     * Stays -1 until a valid rating is submitted; a value above 20 makes the done and home actions
     * ask for confirmation instead of leaving directly.
     */
    int anxietyLevel = -1;

    /**
     * Loaded at the end of onCreate; startExposure and tickHandler pick random entries from it, so
     * it must be non-empty or nextInt throws.
     */
    String[] encouragingPhrases;
    /**
     * Set once startExposure has scheduled the Timer and never cleared; it gates the done-button
     * colour changes and the Timer restart in onResume.
     */
    Boolean timerStarted = false;
    /**
     * Start is refused until a rating has been accepted at least once.
     */
    Boolean anxietyEntered = false;

    Timer timer;
    /**
     * booleanKey is the preference key marked true when the task is saved; rating is shown as the
     * estimated level until the user submits one.
     */
    String title, rating, booleanKey;
    String anxietyLabel;

    Button startButton;
    Button skipButton;
    Button anxietyCheckButton;

    TextView currentAnxietyTextView;
    TextView timerTextView;
    EditText anxietyEditText;

    TextSwitcher anxietyNumberSwitcher;
    TextSwitcher instructionsSwitcher;

    /**
     * apply() updates the in-memory preferences at once, so the ten reads below already see
     * booleanKey as true. The done count therefore includes this task only if booleanKey is one of
     * "fear<N>bool1" to "fear<N>bool10". For example, booleanKey "fear2bool3" with bool1 and bool5
     * already set stores 3 under "fear2done".
     */
    public void saveProgress() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(booleanKey, true);
        editor.apply();
        String fearbool1 = "fear" + fearNumber + "bool1";
        String fearbool2 = "fear" + fearNumber + "bool2";
        String fearbool3 = "fear" + fearNumber + "bool3";
        String fearbool4 = "fear" + fearNumber + "bool4";
        String fearbool5 = "fear" + fearNumber + "bool5";
        String fearbool6 = "fear" + fearNumber + "bool6";
        String fearbool7 = "fear" + fearNumber + "bool7";
        String fearbool8 = "fear" + fearNumber + "bool8";
        String fearbool9 = "fear" + fearNumber + "bool9";
        String fearbool10 = "fear" + fearNumber + "bool10";
        Boolean fearbool1value = prefs.getBoolean(fearbool1, false);
        Boolean fearbool2value = prefs.getBoolean(fearbool2, false);
        Boolean fearbool3value = prefs.getBoolean(fearbool3, false);
        Boolean fearbool4value = prefs.getBoolean(fearbool4, false);
        Boolean fearbool5value = prefs.getBoolean(fearbool5, false);
        Boolean fearbool6value = prefs.getBoolean(fearbool6, false);
        Boolean fearbool7value = prefs.getBoolean(fearbool7, false);
        Boolean fearbool8value = prefs.getBoolean(fearbool8, false);
        Boolean fearbool9value = prefs.getBoolean(fearbool9, false);
        Boolean fearbool10value = prefs.getBoolean(fearbool10, false);

        int doneCount = 0;

        if (fearbool1value) {
            doneCount++;
        }

        if (fearbool2value) {
            doneCount++;
        }

        if (fearbool3value) {
            doneCount++;
        }

        if (fearbool4value) {
            doneCount++;
        }

        if (fearbool5value) {
            doneCount++;
        }

        if (fearbool6value) {
            doneCount++;
        }

        if (fearbool7value) {
            doneCount++;
        }

        if (fearbool8value) {
            doneCount++;
        }

        if (fearbool9value) {
            doneCount++;
        }

        if (fearbool10value) {
            doneCount++;
        }

        // The count is recomputed from all ten keys each time, so saving the same task twice does
        // not raise it.
        editor.putInt("fear" + fearNumber + "done", doneCount);
        editor.apply();
    }

    /**
     * Must run after the TextSwitcher factories are set in onCreate, because setText fills the
     * switcher's views from its factory.
     */
    public void setupViews() {
        currentAnxietyTextView.setText(getString(R.string.estimatedanxietylevel));
        anxietyNumberSwitcher.setText(rating);
        instructionsSwitcher.setText(getString(R.string.initialinstructions));

        //ASSIGNMENT OF LISTENERS

        skipButton.setOnClickListener(new View.OnClickListener() {
            // Skipping marks the task done without any timing or rating.
            public void onClick(View v) {
                saveProgress();
                Intent intent = new Intent(ExposureExperience.this, ExposureMainActivity.class);
                startActivity(intent);
            }
        });

        // This listener applies only before the exposure starts; startExposure replaces it with
        // the done behaviour.
        startButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (anxietyEntered) {
                    startExposure();
                } else {
                    AlertDialog alertDialog = new AlertDialog.Builder(ExposureExperience.this).create();
                    alertDialog.setTitle(getString(R.string.error));
                    alertDialog.setMessage(getString(R.string.pleaseupdateanxiety));
                    alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    alertDialog.show();
                }
            }
        });

        anxietyCheckButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                submitAnxietyLevel();
            }
        });

        // Enter on the field submits the same way as the check button; returning true consumes the
        // key so it is not also handled by the field.
        anxietyEditText.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // If the event is a key-down event on the "enter" button
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    submitAnxietyLevel();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Turns the start button into a done button and starts the clock. The button turns grey
     * whatever rating was entered before starting; its colour changes again only on the next
     * submission.
     */
    public void startExposure() {

        int num = new Random().nextInt(encouragingPhrases.length);
        String phrase = encouragingPhrases[num];
        instructionsSwitcher.setText(phrase);
        skipButton.setVisibility(View.GONE);
        startButton.setText(getString(R.string.done));
        startButton.setBackground(ContextCompat.getDrawable(this, R.drawable.disabledbutton));
        startButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Stopping above 20 calls onBackPressed without saving progress. At 20 or below,
                // the task is saved and the main screen opened.
                if (anxietyLevel > 20) {
                    AlertDialog alertDialog = new AlertDialog.Builder(ExposureExperience.this).create();
                    alertDialog.setTitle(getString(R.string.areyousure));
                    alertDialog.setMessage(getString(R.string.pleasedontstop));
                    alertDialog.setButton(Dialog.BUTTON_POSITIVE, getString(R.string.stop),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    onBackPressed();
                                }
                            });
                    alertDialog.setButton(Dialog.BUTTON_NEGATIVE, getString(R.string.cancel),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    alertDialog.show();
                } else {
                    saveProgress();
                    Intent intent = new Intent(ExposureExperience.this, ExposureMainActivity.class);
                    startActivity(intent);
                }
            }
        });

        timer = new Timer();
        // The task runs on the Timer's own thread and touches no views. tickHandler was created
        // with the Activity on the main thread, so its handleMessage runs there. With a delay of
        // 0, the first tick fires immediately and the display shows 00:01 at once.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                tickHandler.obtainMessage(1).sendToTarget();
            }
        }, 0, 1000);

        timerStarted = true;
    }

    /**
     * Empty or non-numeric text leaves the value at -1, so it fails the range check like 101 does.
     * "55" is accepted and shown as "55/100", while "abc" or "150" keeps the text and shows the
     * error dialog.
     */
    public void submitAnxietyLevel() {

        int tempAnxietyLevel = -1;
        try {
            tempAnxietyLevel = Integer.parseInt(anxietyEditText.getText().toString());
        } catch (Exception e) {
            // input is empty or not a number
        }

        Boolean higherThanMin = tempAnxietyLevel > -1;
        Boolean lowerThanMax = tempAnxietyLevel < 101;

        // Both bounds together accept 0 to 100 inclusive.
        if (lowerThanMax & higherThanMin) {
            anxietyLevel = tempAnxietyLevel;
            anxietyEntered = true;
            anxietyEditText.setText("");
            anxietyLabel = tempAnxietyLevel + "/100";
            anxietyNumberSwitcher.setText(anxietyLabel);

            // Hides the keyboard that tickHandler may have raised for the periodic check-in.
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(anxietyEditText.getWindowToken(), 0);
            currentAnxietyTextView.setText(getString(R.string.currentanxietylevel));

            // Before the timer starts the start button keeps its look. Afterwards, 0–20 gives the
            // active indigo style and 21–100 the grey one, matching the threshold the done
            // listener uses.
            if (tempAnxietyLevel < 21 && timerStarted) {
                startButton.setBackground(ContextCompat.getDrawable(this, R.drawable.indigobutton));
            } else if (tempAnxietyLevel > 20 && timerStarted) {
                startButton.setBackground(ContextCompat.getDrawable(this, R.drawable.disabledbutton));
            }
        } else {
            //show alert dialog
            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.setTitle(getString(R.string.error));
            alertDialog.setMessage(getString(R.string.errornot0100));
            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            alertDialog.show();
        }
    }

    /**
     * Called once per Timer tick on the main thread; each call adds one second and redraws the
     * clock.
     */
    public Handler tickHandler = new Handler() {
        public void handleMessage(Message msg) {

            // VARIABLES
            String secondsString;
            String minutesString;
            String timeString;

            // MATH
            if (seconds == 59) {
                // A tick at 59 seconds rolls over into the next minute, so 04:59 becomes 05:00.
                minutes++;
                seconds = 0;
            } else {
                seconds++;
            }

            // VARIABLE ASSIGNMENTS
            if (seconds < 10) {
                // Zero-pads single digits, so 7 seconds shows as "07".
                secondsString = "0" + Integer.toString(seconds);
            } else {
                secondsString = Integer.toString(seconds);
            }

            // Minutes are not capped; from 100 minutes on, the display shows three digits.
            if (minutes < 10) {
                minutesString = "0" + Integer.toString(minutes);

            } else {
                minutesString = Integer.toString(minutes);

            }

            timeString = minutesString + ":" + secondsString;

            // TEXT VIEW DISPLAYS
            timerTextView.setText(timeString);

            //EVERY 5 MINUTES, SHOW THE KEYBOARD AND PLAY A SOUND

            if (((minutes % 5) == 0) && (seconds == 0)) {
                // Seconds return to 0 only on a rollover, when minutes is already at least 1, so
                // the first prompt comes at 05:00, then 10:00, and so on.
                InputMethodManager imm2 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm2.showSoftInput(anxietyEditText, InputMethodManager.SHOW_IMPLICIT);
                MediaPlayer notification = MediaPlayer.create(ExposureExperience.this, R.raw.low_power);
                // The player is released once the sound has played.
                notification.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        mediaPlayer.release();
                    }
                });
                notification.start();
            }

            // Fires at 03:00, 06:00 and later multiples of three; at 15:00 both this block and the
            // five-minute block fire.
            if (((minutes % 3) == 0) && (seconds == 0)) {
                int num = new Random().nextInt(encouragingPhrases.length);
                String phrase = encouragingPhrases[num];
                instructionsSwitcher.setText(phrase);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exposure);

        // A missing string extra comes back as null and a missing int as 0, so the toolbar title
        // and preference key depend on the caller supplying them.
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        rating = intent.getStringExtra("rating");
        booleanKey = intent.getStringExtra("boolean");
        fearNumber = intent.getIntExtra("fear", 0);
        taskNumber = intent.getIntExtra("task", 0);
        Log.d("hey", title + rating + booleanKey + fearNumber + taskNumber);

        // TOOLBAR
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        // Keeps the display on for the length of the exposure, so the running clock stays visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // FIND IDS
        startButton = (Button) findViewById(R.id.startbutton);
        skipButton = (Button) findViewById(R.id.skipbutton);
        anxietyCheckButton = (Button) findViewById(R.id.anxietycheckbutton);
        currentAnxietyTextView = (TextView) findViewById(R.id.currentanxietytextview);
        anxietyNumberSwitcher = (TextSwitcher) findViewById(R.id.currentanxietynumbertextswitcher);
        timerTextView = (TextView) findViewById(R.id.timertextview);
        anxietyEditText = (EditText) findViewById(R.id.anxietyedittext);
        instructionsSwitcher = (TextSwitcher) findViewById(R.id.exposureinstructionstextswitcher);

        // ASSIGN VIEW FACTORIES FOR TEXT SWITCHERS
        anxietyNumberSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            // These factories must be set before setupViews calls setText on the switchers.
            public View makeView() {
                TextView myText = new TextView(ExposureExperience.this);
                myText.setTextSize(24);
                return myText;
            }
        });

        instructionsSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            public View makeView() {
                TextView t = new TextView(ExposureExperience.this);
                t.setTextSize(16);
                t.setGravity(Gravity.CENTER_VERTICAL);
                // Fills the switcher so that CENTER_VERTICAL centres the phrase within the whole
                // area.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
                t.setLayoutParams(params);
                return t;
            }
        });

        //TEXTSWITCHER ANIMATIONS
        Animation slideInLeft = AnimationUtils.loadAnimation(this, R.anim.slide_in_left);
        // Both switchers share the same slide-in animation but use different exit animations.
        Animation fadeOut = AnimationUtils.loadAnimation(this, R.anim.fadeout);
        Animation slideOutLeft = AnimationUtils.loadAnimation(this, R.anim.slide_out_left);
        anxietyNumberSwitcher.setInAnimation(slideInLeft);
        anxietyNumberSwitcher.setOutAnimation(fadeOut);
        instructionsSwitcher.setInAnimation(slideInLeft);
        instructionsSwitcher.setOutAnimation(slideOutLeft);

        // SETUP VIEWS
        setupViews();

        // ENCOURAGING PHRASES
        encouragingPhrases = getResources().getStringArray(R.array.encouragingphrases);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.exposure_menu_exposure, menu);
        return true;
    }

    /**
     * Home applies the same rule as the done button: above 20 it asks before leaving, and leaving
     * this way never saves progress.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        if (item.getItemId() == android.R.id.home) {

            if (anxietyLevel > 20) {
                AlertDialog alertDialog = new AlertDialog.Builder(ExposureExperience.this).create();
                alertDialog.setTitle(getString(R.string.areyousure));
                alertDialog.setMessage(getString(R.string.pleasedontstop));
                alertDialog.setButton(Dialog.BUTTON_POSITIVE, getString(R.string.stop),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                onBackPressed();
                            }
                        });
                alertDialog.setButton(Dialog.BUTTON_NEGATIVE, getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                alertDialog.show();
            } else {
                onBackPressed();
            }

            return true;
        }

        // Opens the information screen for this fear, then falls through to the default handling.
        if (item.getItemId() == R.id.exposureinstructionsbutton) {
            Intent intent = new Intent(ExposureExperience.this, Info.class);
            intent.putExtra("fearnumber", fearNumber);
            startActivity(intent);
        }


        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        // Cancelling also drops the queued ticks, so no time is counted while paused; before the
        // exposure starts the timer is null, and the resulting exception is swallowed.
        super.onPause();
        try
        {
            timer.cancel();
        }
        catch (Exception e)
        {
            // timer was never started
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A cancelled Timer cannot be rescheduled, so an exposure that onPause stopped counts on
        // with a new one.
        if (timerStarted) {
            // The first tick waits one second, unlike the zero delay in startExposure, so resuming
            // does not add an immediate extra second.
            timer = new Timer();
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    tickHandler.obtainMessage(1).sendToTarget();
                }
            }, 1000, 1000);
        }
    }
}
