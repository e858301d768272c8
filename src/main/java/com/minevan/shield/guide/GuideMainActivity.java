/*
 * Guide menu screen. On creation it marks the guide as seen in the default shared preferences and
 * wires each button. Six buttons open guide pages in this app, and three send a fixed web address
 * to an external viewer. The toolbar home icon and the back key both start MainActivity. Back also
 * finishes this screen, while home leaves it on the back stack.
 */
package com.minevan.shield.guide;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.minevan.shield.MainActivity;
import com.minevan.shield.R;

public class GuideMainActivity extends AppCompatActivity {
  /**
   * The button fields are filled and wired in onCreate, and no other method here reads them.
   */
  Button whatIsAnxietyButton;
  Button whatIsPanicButton;
  Button treatmentsButton;
  Button panicAttacksExplainedButton;
  Button internalExposureGuideButton;
  Button externalExposureGuideButton;
  Button resourceButton1;
  Button resourceButton2;
  Button resourceButton3;

  /**
   * Back starts MainActivity as a new launch, the same as the toolbar home icon, and finishes
   * this screen so that back from there does not return to it.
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
    setContentView(R.layout.activity_guide);

    // Once the toolbar is the support action bar, a tap on its navigation icon comes to
    // onOptionsItemSelected as android.R.id.home.
    Toolbar toolbar = findViewById(R.id.toolbar);
    toolbar.setNavigationIcon(R.drawable.ic_home_white_24dp);
    setSupportActionBar(toolbar);

    SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
    // The flag defaults to false on a fresh install. After the first visit it is already true, so
    // the write below happens at most once per install.
    Boolean guideViewed = sharedPrefs.getBoolean("guideviewed", false);

    if(!guideViewed) {
      SharedPreferences.Editor sharedPrefsEdit = sharedPrefs.edit();
      sharedPrefsEdit.putBoolean("guideviewed", true);
      // apply() saves the change in memory at once and writes it to disk in the background, so
      // onCreate does not wait for storage.
      sharedPrefsEdit.apply();
    }

    getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));

    whatIsAnxietyButton = findViewById(R.id.whatisanxietybutton);
    whatIsPanicButton = findViewById(R.id.whatispanicbutton);
    treatmentsButton = findViewById(R.id.treatmentsbutton);
    panicAttacksExplainedButton = findViewById(R.id.panicattacksexplainedbutton);
    internalExposureGuideButton = findViewById(R.id.internalexposureguidebutton);
    externalExposureGuideButton = findViewById(R.id.externalexposureguidebutton);
    resourceButton1 = findViewById(R.id.resourcebutton1);
    resourceButton2 = findViewById(R.id.resourcebutton2);
    resourceButton3 = findViewById(R.id.resourcebutton3);

    // Each guide button starts its page on top of this screen without finishing it, so back from
    // the page returns here.
    whatIsAnxietyButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent(GuideMainActivity.this, Basics1.class);
        startActivity(intent);
      }
    });

    whatIsPanicButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent(GuideMainActivity.this, Basics2.class);
        startActivity(intent);
      }
    });

    treatmentsButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent(GuideMainActivity.this, Basics3.class);
        startActivity(intent);
      }
    });

    panicAttacksExplainedButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent(GuideMainActivity.this, Guide1.class);
        startActivity(intent);
      }
    });

    internalExposureGuideButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Guide2 is also opened by the instructions menu item in InternalMainActivity, so both
        // screens share that page.
        Intent intent = new Intent(GuideMainActivity.this, Guide2.class);
        startActivity(intent);
      }
    });

    externalExposureGuideButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent(GuideMainActivity.this, Guide3.class);
        startActivity(intent);
      }
    });

    // The three resource buttons hand a fixed address to whichever installed app handles
    // ACTION_VIEW. If no app can view it, startActivity throws ActivityNotFoundException.
    resourceButton1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://betterhelp.go2cloud.org/aff_c?offer_id=2&aff_id=36&url_id=2&source=androidpanic"));
        startActivity(intent);
      }
    });

    resourceButton2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.helpguide.org/articles/anxiety/panic-attacks-and-panic-disorders.htm"));
        startActivity(intent);
      }
    });

    resourceButton3.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.mayoclinic.org/diseases-conditions/panic-attacks/basics/definition/con-20020825"));
        startActivity(intent);
      }
    });
  }

  /**
   * Home starts a new MainActivity but, unlike onBackPressed, does not finish this screen, so it
   * stays on the back stack below.
   */
  @Override
  public boolean onOptionsItemSelected(MenuItem menuItem) {
    switch (menuItem.getItemId()) {
      case android.R.id.home: {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        return true;
      }
    }
    // Any other item id goes to the superclass's default handling.
    return super.onOptionsItemSelected(menuItem);
  }

}
