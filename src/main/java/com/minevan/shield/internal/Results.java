/*
 * Collects ratings and notes after an exercise and saves them as one history row. The row holds
 * today's date in short locale format, the title passed in the intent, three ratings each prefixed
 * with a localised label, and the free text. It then opens InternalMainActivity. The focus
 * listener keeps the notes field in view while it is edited.
 */
package com.minevan.shield.internal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;

import com.minevan.shield.R;

import db.HistoryDbAdapter;

import java.text.DateFormat;
import java.util.Date;

public class Results extends AppCompatActivity {
  EditText anxietyRatingEditText;
  EditText discomfortRatingEditText;
  EditText similarityRatingEditText;
  EditText thoughtsAndSymptomsEditText;
  ScrollView resultsScrollView;
  Button saveButton;
  /**
   * Comes from the "title" extra that Activity sends.
   */
  String title;
  /**
   * A new adapter is created, opened and closed inside each save, so no connection stays open
   * between saves.
   */
  private HistoryDbAdapter historyDb;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.internal_results);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    anxietyRatingEditText = findViewById(R.id.anxietyratingedittext);
    discomfortRatingEditText = findViewById(R.id.discomfortratingedittext);
    similarityRatingEditText = findViewById(R.id.similarityratingedittext);
    thoughtsAndSymptomsEditText = findViewById(R.id.thoughtsandsymptomsedittext);
    resultsScrollView = findViewById(R.id.resultsscrollview);
    saveButton = findViewById(R.id.savebutton);
    Intent intent = getIntent();
    title = intent.getStringExtra("title");

    thoughtsAndSymptomsEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View view, boolean hasFocus) {
        if(hasFocus) {
          // Scrolling waits 150 ms so the layout can change first, for example when the keyboard
          // opens, and then moves to the bottom where the notes field sits.
          resultsScrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
              resultsScrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
          }, 150);
        }
      }
    });

    saveButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The short date style follows the device locale, so the stored text differs between
        // locales.
        DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.SHORT);
        Date date = new Date();
        String formatedDate = dateFormat.format(date);
        // Ratings are stored as text and are not checked as numbers. An entry of 5 becomes the
        // anxiety label followed by ": 5", and an empty field leaves just the label and ": ".
        String anxietyRating = getString(R.string.anxiety) + ": " + anxietyRatingEditText.getText().toString();
        String discomfortRating = getString(R.string.discomfort) + ": " + discomfortRatingEditText.getText().toString();
        String similarityRating = getString(R.string.similarity) + ": " + similarityRatingEditText.getText().toString();
        String description = thoughtsAndSymptomsEditText.getText().toString();
        historyDb = new HistoryDbAdapter(Results.this);
        historyDb.open();
        historyDb.createEntry(formatedDate, title, anxietyRating, discomfortRating, similarityRating, description);
        historyDb.close();
        // The new InternalMainActivity goes on top without finishing this screen, so Results and
        // Activity stay on the back stack below it.
        Intent intent = new Intent(Results.this, InternalMainActivity.class);
        startActivity(intent);
      }
    });
  }

}
