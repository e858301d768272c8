/*
 * Shows the intro layout and, when its start button is tapped, opens MainActivity; it also tints
 * the status bar with the colorPrimaryDark resource.
 */
package com.minevan.shield;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

public class Intro extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.intro);
        Button button = (Button) findViewById(R.id.mainstartbutton);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The explicit intent names MainActivity directly, and this screen is not
                // finished, so pressing back from there returns here.
                Intent newScreen = new Intent(Intro.this, MainActivity.class);
                startActivity(newScreen);
            }
        });
        Window window = this.getWindow();
        window.setStatusBarColor(ContextCompat.getColor(this,R.color.colorPrimaryDark));
    }
}
