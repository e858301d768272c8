/*
 * Depends on an action bar existing, because the result of getSupportActionBar is dereferenced
 * directly and onCreate throws under a theme without one.
 */
package com.minevan.shield.guide;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.minevan.shield.R;

/**
 * Static guide page that inflates one layout and shows the up arrow; it has no menu handling of
 * its own.
 */
public class Guide3 extends AppCompatActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.guide_guide3);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
  }

}
