/*
 * Asks for the name of a new fear and passes it on to CreateHierarchy. The button checks the text
 * field first. An empty entry shows an error dialog and the user stays on this screen, while any
 * other text starts CreateHierarchy with that text under the "title" extra. The toolbar's up arrow
 * acts like the back key.
 */
package com.minevan.shield.exposure;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.minevan.shield.R;

public class SelectFear extends AppCompatActivity {

    /**
     * Both fields are bound in onCreate before the listener is set, so the listener always sees
     * them assigned.
     */
    Button nextButton;
    EditText fearEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exposure_selectfear);

        //Make Toolbar by setting it's parameters and showing the up arrow
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar's bar here because setSupportActionBar was
        // called on the line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        //Set statusBar color
        getWindow().setStatusBarColor(ContextCompat
                .getColor(this, R.color.colorPrimaryDark));

        nextButton = (Button) findViewById(R.id.nextbutton);
        fearEditText = (EditText) findViewById(R.id.selectfearedittext);

        //Click Listener for advancing to CreateHierarchy
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an exactly empty string is rejected. Text made only of spaces passes and is
                // sent on as the title.
                if (fearEditText.getText().toString().equals("")) {
                    //If the edit text field was empty, the user is asked to insert a fear name
                    AlertDialog alertDialog = new AlertDialog.Builder(SelectFear.this).create();
                    alertDialog.setTitle(getString(R.string.error));
                    alertDialog.setMessage(getString(R.string.pleaseenterfear));
                    alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    // Dismissing only closes the dialog, leaving the field ready
                                    // to be filled in.
                                    dialog.dismiss();
                                }
                            });
                    alertDialog.show();
                } else {
                    //Create intent with fear title in "title" key
                    Intent intent = new Intent(SelectFear.this, CreateHierarchy.class);
                    // This screen is not finished, so pressing back in CreateHierarchy returns
                    // here.
                    intent.putExtra("title", fearEditText.getText().toString());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        if (item.getItemId() == android.R.id.home) {
            // Up is routed to onBackPressed, so it leaves this activity the same way the back key
            // does.
            onBackPressed();
            return true;
        }
        // Returning false marks any other item as not handled here.
        return false;
    }
}
