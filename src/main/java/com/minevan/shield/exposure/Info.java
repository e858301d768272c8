/*
 * Shows a fixed screen from the exposure_info layout and tints the status bar with the primary
 * dark colour; it reads no extras and keeps no state.
 */
package com.minevan.shield.exposure;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.minevan.shield.R;

public class Info extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exposure_info);
        //Set statusBar color
        getWindow().setStatusBarColor(ContextCompat
                .getColor(this, R.color.colorPrimaryDark));
    }
}
