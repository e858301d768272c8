/*
 * Runs one timed exercise. It reads the title, description and length in seconds from the
 * launching intent. The start button launches a one-second Timer, and each tick posts a message to
 * countdownHandler on the main thread. The handler lowers remainingSeconds and, at zero, stops the
 * timer and plays a sound. Once pressed, the button opens Results with the title. onPause and
 * onResume stop and restart the timer, and the shared running flag tells onResume whether a
 * countdown is under way. A length of -1 skips the countdown entirely.
 */
package com.minevan.shield.internal;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.minevan.shield.R;

import java.util.Timer;
import java.util.TimerTask;

public class Activity extends AppCompatActivity {

  TextView titleView;
  TextView descriptionView;
  TextView countdownView;
  Button startButton;
  Timer timer;
  String title;
  /**
   * The boxed Boolean stays null until the first start. It becomes true while counting and false
   * once zero is reached, which is why onResume tests it with Boolean.TRUE.equals.
   */
  Boolean running;
  /**
   * Holds the seconds still to show. It starts from the "length" extra and is -1 when that extra
   * is absent.
   */
  int remainingSeconds;

  // Ticks once per second while the countdown runs
  public Handler countdownHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      // Because the first tick fires at once, a length of 3 shows 2s, 1s and 0s at roughly 0, 1
      // and 2 seconds after the press.
      if(remainingSeconds > 1) {
        remainingSeconds -= 1;
        final String nextCountdownString = remainingSeconds + "s";
        countdownView.setText(nextCountdownString);
      } else if(remainingSeconds == 1) {
        // On the last tick the button gets back the indigo background that startCountdown
        // replaced. The timer is cancelled, and running is cleared so onResume will not restart
        // it.
        remainingSeconds -= 1;
        final String nextCountdownString = remainingSeconds + "s";
        countdownView.setText(nextCountdownString);
        startButton.setBackground(ContextCompat.getDrawable(Activity.this, R.drawable.indigobutton));
        timer.cancel();
        running = false;
        // MediaPlayer.create returns a player that is already prepared, so start() can follow
        // directly.
        MediaPlayer notification = MediaPlayer.create(Activity.this, R.raw.low_power);
        // The player is released once the sound has played.
        notification.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
          @Override
          public void onCompletion(MediaPlayer mediaPlayer) {
            mediaPlayer.release();
          }
        });
        notification.start();
      }
    }
  };

  /**
   * Pressing start swaps the button's listener, so further presses open Results and never start a
   * second timer. The button says done as soon as the countdown begins.
   */
  public void startCountdown() {
    startButton.setText(R.string.done);
    startButton.setBackground(ContextCompat.getDrawable(Activity.this, R.drawable.lightindigobutton));
    startButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent(Activity.this, Results.class);
        // The title is read back from the view, which holds the same text as the "title" extra.
        intent.putExtra("title", titleView.getText().toString());
        startActivity(intent);
      }
    });
    timer = new Timer();
    running = true;
    // The first tick has a delay of 0 and later ticks follow every 1000 ms. The message code 1 is
    // not checked by the handler.
    timer.scheduleAtFixedRate(new TimerTask() {
      @Override
      public void run() {
            countdownHandler.obtainMessage(1).sendToTarget();
        }
      }, 0, 1000);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.internal_activity);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    titleView = findViewById(R.id.titletextview);
    descriptionView = findViewById(R.id.descriptiontextview);
    countdownView = findViewById(R.id.countdowntextview);
    startButton = findViewById(R.id.startbutton);
    startButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        startCountdown();
      }
    });

    Intent intent = getIntent();
    title = intent.getStringExtra("title");
    String description = intent.getStringExtra("description");
    // A missing "length" extra falls back to -1 and so behaves like a custom activity. With a
    // length of 60 the display starts at "60s".
    remainingSeconds = intent.getIntExtra("length", -1);
    String countdownTime = remainingSeconds + "s";
    titleView.setText(title);
    descriptionView.setText(description);
    countdownView.setText(countdownTime);

    // A length of -1 marks a custom activity without a countdown
    if(remainingSeconds == -1) {
      // INVISIBLE hides the countdown but keeps its space in the layout.
      countdownView.setVisibility(View.INVISIBLE);
      startButton.setText(R.string.done);
      // This replaces the listener set above, so startCountdown is never called here and running
      // stays null.
      startButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          Intent intent = new Intent(Activity.this, Results.class);
          intent.putExtra("title", titleView.getText().toString());
          startActivity(intent);
        }
      });
    }

    // Keeps the soft keyboard hidden whenever this window gets focus.
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
  }

  @Override
  protected void onPause() {
    super.onPause();
    // timer is null until the countdown starts, and the empty catch absorbs that case. A cancelled
    // Timer cannot be rescheduled, so onResume starts a new one.
    try { timer.cancel(); } catch (Exception e) {}
  }

  @Override
  protected void onResume() {
    super.onResume();
    // A countdown that onPause stopped goes on from the seconds left.
    if (Boolean.TRUE.equals(running)) {
      timer = new Timer();
      // The first tick after resuming waits a full 1000 ms instead of firing at once, so coming
      // back does not immediately take off a second.
      timer.scheduleAtFixedRate(new TimerTask() {
        @Override
        public void run() {
          countdownHandler.obtainMessage(1).sendToTarget();
        }
      }, 1000, 1000);
    }
  }

}
