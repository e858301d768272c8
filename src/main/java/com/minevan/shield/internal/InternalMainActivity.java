/*
 * Exercise menu. Ten preset buttons each start Activity with a title, a description and a length
 * in seconds. The eleventh button opens a dialog for a custom title, which is started with an
 * empty description and a length of -1, so it runs without a countdown. The options menu leads
 * home, to History, or to the Guide2 instructions page. Back starts MainActivity and finishes this
 * screen.
 */
package com.minevan.shield.internal;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.minevan.shield.MainActivity;
import com.minevan.shield.R;
import com.minevan.shield.guide.Guide2;

public class InternalMainActivity extends AppCompatActivity {
  Button activityButton1;
  Button activityButton2;
  Button activityButton3;
  Button activityButton4;
  Button activityButton5;
  Button activityButton6;
  Button activityButton7;
  Button activityButton8;
  Button activityButton9;
  Button activityButton10;
  Button activityButton11;
  /**
   * The listeners are built before the dialog exists, so the Enter handler reaches the dialog
   * through this field. Each press of the custom button replaces it with the newly shown dialog.
   */
  AlertDialog customActivityDialog;

  /**
   * Back starts MainActivity as a new launch, the same as the toolbar home icon, and finishes
   * this screen.
   */
  @Override
  public void onBackPressed() {
    Intent intent = new Intent(this, MainActivity.class);
    startActivity(intent);
    finish();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.internal_main);

    // A tap on the navigation icon reaches onOptionsItemSelected as android.R.id.home.
    Toolbar toolbar = findViewById(R.id.toolbar);
    toolbar.setNavigationIcon(R.drawable.ic_home_white_24dp);
    setSupportActionBar(toolbar);

    getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));

    activityButton1 = findViewById(R.id.activitybutton1);
    activityButton2 = findViewById(R.id.activitybutton2);
    activityButton3 = findViewById(R.id.activitybutton3);
    activityButton4 = findViewById(R.id.activitybutton4);
    activityButton5 = findViewById(R.id.activitybutton5);
    activityButton6 = findViewById(R.id.activitybutton6);
    activityButton7 = findViewById(R.id.activitybutton7);
    activityButton8 = findViewById(R.id.activitybutton8);
    activityButton9 = findViewById(R.id.activitybutton9);
    activityButton10 = findViewById(R.id.activitybutton10);
    activityButton11 = findViewById(R.id.activitybutton11);

    // Every preset uses the same extras contract. "title" and "description" are shown as text, and
    // "length" is an int count of seconds read with getIntExtra in Activity. A value of 60 starts
    // the display at "60s".
    activityButton1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent(InternalMainActivity.this, Activity.class);
        intent.putExtra("title", getString(R.string.hyperventilation));
        intent.putExtra("description", getString(R.string.hyperventilationdesc));
        intent.putExtra("length", 60);
        startActivity(intent);
      }
    });

    // This preset runs for 30 seconds, half the usual 60.
    activityButton2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent(InternalMainActivity.this, Activity.class);
        intent.putExtra("title", getString(R.string.holdyourbreath));
        intent.putExtra("description", getString(R.string.holdyourbreathdesc));
        intent.putExtra("length", 30);
        startActivity(intent);
      }
    });

    activityButton3.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent(InternalMainActivity.this, Activity.class);
        intent.putExtra("title", getString(R.string.breathethroughastraw));
        intent.putExtra("description", getString(R.string.breathethroughastrawdesc));
        intent.putExtra("length", 60);
        startActivity(intent);
      }
    });

    activityButton4.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent(InternalMainActivity.this, Activity.class);
        intent.putExtra("title", getString(R.string.chestbreathing));
        intent.putExtra("description", getString(R.string.chestbreathingdesc));
        intent.putExtra("length", 60);
        startActivity(intent);
      }
    });

    // Also a 30-second preset.
    activityButton5.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent(InternalMainActivity.this, Activity.class);
        intent.putExtra("title", getString(R.string.headshake));
        intent.putExtra("description", getString(R.string.headshakedesc));
        intent.putExtra("length", 30);
        startActivity(intent);
      }
    });

    activityButton6.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent(InternalMainActivity.this, Activity.class);
        intent.putExtra("title", getString(R.string.headinlegs));
        intent.putExtra("description", getString(R.string.headinlegsdesc));
        intent.putExtra("length", 60);
        startActivity(intent);
      }
    });

    activityButton7.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent(InternalMainActivity.this, Activity.class);
        intent.putExtra("title", getString(R.string.muscletension));
        intent.putExtra("description", getString(R.string.muscletensiondesc));
        intent.putExtra("length", 60);
        startActivity(intent);
      }
    });

    activityButton8.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent(InternalMainActivity.this, Activity.class);
        intent.putExtra("title", getString(R.string.spinning));
        intent.putExtra("description", getString(R.string.spinningdesc));
        intent.putExtra("length", 60);
        startActivity(intent);
      }
    });

    activityButton9.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent(InternalMainActivity.this, Activity.class);
        intent.putExtra("title", getString(R.string.runninginplace));
        intent.putExtra("description", getString(R.string.runninginplacedesc));
        intent.putExtra("length", 60);
        startActivity(intent);
      }
    });

    // This is the longest preset at 120 seconds. Because Activity's first tick fires at once, the
    // display drops to 119s right after start is pressed.
    activityButton10.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent(InternalMainActivity.this, Activity.class);
        intent.putExtra("title", getString(R.string.stare));
        intent.putExtra("description", getString(R.string.staredesc));
        intent.putExtra("length", 120);
        startActivity(intent);
      }
    });

    // The custom flow builds a fresh dialog and text field on every press. The exercise can then
    // be started with either Enter or OK.
    activityButton11.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(InternalMainActivity.this);
        builder.setTitle("Enter Custom Activity");
        final EditText customActivityEditText = new EditText(InternalMainActivity.this);
        // Without a multi-line flag the field stays single-line, so Enter reaches the key listener
        // instead of adding a line break. The cap-sentences flag capitalises the first letter.
        customActivityEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        customActivityEditText.setOnKeyListener(new View.OnKeyListener() {
          @Override
          public boolean onKey(View view, int i, KeyEvent keyEvent) {
            // onKey is called for both key down and key up. Acting only on ACTION_DOWN starts the
            // exercise once per Enter press.
            if((keyEvent.getAction() == KeyEvent.ACTION_DOWN) && (i == KeyEvent.KEYCODE_ENTER)) {
              // The text is passed on unchanged, so an empty entry gives an empty title.
              String customActivityTitle = customActivityEditText.getText().toString();
              final Intent intent = new Intent(InternalMainActivity.this, Activity.class);
              intent.putExtra("title", customActivityTitle);
              intent.putExtra("description", "");
              // Activity reads -1 as no countdown. It hides the timer and turns the button
              // straight into done.
              intent.putExtra("length", -1);
              startActivity(intent);
              // The OK button closes the dialog itself; Enter has to close it here.
              customActivityDialog.dismiss();
              // Returning true consumes the Enter key, so the field does not handle it as well.
              return true;
            }
            // Every other key returns false, so ordinary typing reaches the field.
            return false;
          }
        });
        builder.setView(customActivityEditText);
        // OK starts the same custom activity as the Enter path. A positive button closes the
        // dialog on its own after this runs.
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int which) {
            String customActivityTitle = customActivityEditText.getText().toString();
            final Intent intent = new Intent(InternalMainActivity.this, Activity.class);
            intent.putExtra("title", customActivityTitle);
            intent.putExtra("description", "");
            intent.putExtra("length", -1);
            startActivity(intent);
          }
        });
        // The empty listener still gives a Cancel button, and pressing it only closes the dialog.
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int which) {
          }
        });
        // The keyboard is requested before the dialog appears so the user can type right away.
        // With SHOW_FORCED it stays up until it is hidden explicitly.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        // show() creates and displays the dialog and returns it, which gives the Enter handler
        // something to dismiss.
        customActivityDialog = builder.show();
      }
    });
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    MenuInflater inflater = getMenuInflater();
    inflater.inflate(R.menu.internalmainmenu, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    Intent intent;
    switch(item.getItemId()) {
      // Home starts MainActivity without finishing, unlike onBackPressed.
      case android.R.id.home:
        intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        return true;
      case R.id.historybutton:
        intent = new Intent(this, History.class);
        startActivity(intent);
        return true;
      case R.id.internalinstructionsbutton:
        // Guide2 is the same guide page that GuideMainActivity opens from its internal exposure
        // button.
        intent = new Intent(this, Guide2.class);
        startActivity(intent);
        return true;
    }
    // Ids not listed fall through to the superclass.
    return super.onOptionsItemSelected(item);
  }

}
