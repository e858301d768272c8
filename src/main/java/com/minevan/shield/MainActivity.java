/*
 * Builds the home screen and wires four buttons, each with a click listener that starts one
 * activity through an explicit intent with no extras. The home screen stays on the back stack
 * underneath the activity it opens.
 */
package com.minevan.shield;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.minevan.shield.breathe.FullscreenActivity;
import com.minevan.shield.exposure.ExposureMainActivity;
import com.minevan.shield.guide.GuideMainActivity;
import com.minevan.shield.internal.InternalMainActivity;

/**
 * Home screen. One button opens each part of the app: the breathing pacer, the exposure
 * hierarchies, the interoceptive exercises and the guide.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        open(R.id.breathebutton, FullscreenActivity.class);
        open(R.id.exposurebutton, ExposureMainActivity.class);
        open(R.id.internalbutton, InternalMainActivity.class);
        open(R.id.guidebutton, GuideMainActivity.class);
    }

    /**
     * Looks up the button by id and starts screen on every click. findViewById returns null for an
     * id that is not in activity_main, so a wrong id fails here with a NullPointerException during
     * onCreate.
     */
    private void open(int buttonId, final Class<?> screen) {
        Button button = findViewById(buttonId);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, screen));
            }
        });
    }
}
