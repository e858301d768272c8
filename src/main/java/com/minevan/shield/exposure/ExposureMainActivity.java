/*
 * Shows the exposure home screen: a list of up to ten fear rows whose count, names and progress
 * come from the default shared preferences. onCreate inflates the layout, wires the toolbar and
 * the floating button that opens SelectFear, and binds every view through findViews. It then reads
 * the stored count under "fearnumber" and passes it first to hideUnusedRows and then to
 * populateFearRows. Rows 1 to that count show the stored name and a done/total figure and open
 * HierarchyView with their row number, while rows above the count are removed from the layout. The
 * back key and the menu lead to MainActivity or Info.
 */
package com.minevan.shield.exposure;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.minevan.shield.MainActivity;
import com.minevan.shield.R;

public class ExposureMainActivity extends AppCompatActivity {

    /**
     * Row containers numbered 1 to 10. Row N stays on screen only when N is at or below the stored
     * fear count, and only those rows get a click listener.
     */
    LinearLayout fear1Container, fear2Container, fear3Container, fear4Container, fear5Container,
            fear6Container, fear7Container, fear8Container, fear9Container, fear10Container;
    /**
     * Each row has a title view for its stored name and a progress view for its done/total text.
     * The intro, quote and instruction views are switched by hideUnusedRows depending on whether
     * the count is zero.
     */
    TextView fear1TitleView, fear1ProgressView, fear2TitleView, fear2ProgressView, fear3TitleView,
            fear3ProgressView, fear4TitleView, fear4ProgressView, fear5TitleView,
            fear5ProgressView, fear6TitleView, fear6ProgressView, fear7TitleView,
            fear7ProgressView, fear8TitleView, fear8ProgressView, fear9TitleView,
            fear9ProgressView, fear10TitleView, fear10ProgressView, mainIntroTextView1,
            mainIntroTextView2, mainInstructionsTextView, introQuoteTextView;

    /**
     * Divider lines under each row, hidden together with their row so no stray line is left where
     * a row was removed.
     */
    View fear1Divider, fear2Divider, fear3Divider,
    fear4Divider, fear5Divider, fear6Divider, fear7Divider, fear8Divider, fear9Divider,
            fear10Divider;

    /**
     * Binds every field to its view in the current content view. It must run after setContentView
     * and before hideUnusedRows or populateFearRows, which would otherwise dereference null
     * fields. findViewById returns null for an id the layout lacks, and each cast expects the view
     * type the layout declares.
     */
    public void findViews() {
        fear1Container = (LinearLayout) findViewById(R.id.fear1ll);
        fear1Divider = findViewById(R.id.fear1line);
        fear1TitleView = (TextView) findViewById(R.id.fear1titletextview);
        fear1ProgressView = (TextView) findViewById(R.id.fear1progresstextview);
        fear2Container = (LinearLayout) findViewById(R.id.fear2ll);
        fear2Divider = findViewById(R.id.fear2line);
        fear2TitleView = (TextView) findViewById(R.id.fear2titletextview);
        fear2ProgressView = (TextView) findViewById(R.id.fear2progresstextview);
        fear3Container = (LinearLayout) findViewById(R.id.fear3ll);
        fear3Divider = findViewById(R.id.fear3line);
        fear3TitleView = (TextView) findViewById(R.id.fear3titletextview);
        fear3ProgressView = (TextView) findViewById(R.id.fear3progresstextview);
        fear4Container = (LinearLayout) findViewById(R.id.fear4ll);
        fear4Divider = findViewById(R.id.fear4line);
        fear4TitleView = (TextView) findViewById(R.id.fear4titletextview);
        fear4ProgressView = (TextView) findViewById(R.id.fear4progresstextview);
        fear5Container = (LinearLayout) findViewById(R.id.fear5ll);
        fear5Divider = findViewById(R.id.fear5line);
        fear5TitleView = (TextView) findViewById(R.id.fear5titletextview);
        fear5ProgressView = (TextView) findViewById(R.id.fear5progresstextview);
        fear6Container = (LinearLayout) findViewById(R.id.fear6ll);
        fear6Divider = findViewById(R.id.fear6line);
        fear6TitleView = (TextView) findViewById(R.id.fear6titletextview);
        fear6ProgressView = (TextView) findViewById(R.id.fear6progresstextview);
        fear7Container = (LinearLayout) findViewById(R.id.fear7ll);
        fear7Divider = findViewById(R.id.fear7line);
        fear7TitleView = (TextView) findViewById(R.id.fear7titletextview);
        fear7ProgressView = (TextView) findViewById(R.id.fear7progresstextview);
        fear8Container = (LinearLayout) findViewById(R.id.fear8ll);
        fear8Divider = findViewById(R.id.fear8line);
        fear8TitleView = (TextView) findViewById(R.id.fear8titletextview);
        fear8ProgressView = (TextView) findViewById(R.id.fear8progresstextview);
        fear9Container = (LinearLayout) findViewById(R.id.fear9ll);
        fear9Divider = findViewById(R.id.fear9line);
        fear9TitleView = (TextView) findViewById(R.id.fear9titletextview);
        fear9ProgressView = (TextView) findViewById(R.id.fear9progresstextview);
        fear10Container = (LinearLayout) findViewById(R.id.fear10ll);
        fear10Divider = findViewById(R.id.fear10line);
        fear10TitleView = (TextView) findViewById(R.id.fear10titletextview);
        fear10ProgressView = (TextView) findViewById(R.id.fear10progresstextview);
        mainIntroTextView1 = (TextView) findViewById(R.id.mainintrotextview1);
        mainIntroTextView2 = (TextView) findViewById(R.id.mainintrotextview2);
        mainInstructionsTextView = (TextView) findViewById(R.id.maininstructionstextview);
        introQuoteTextView = (TextView) findViewById(R.id.introquotetextview);
    }

    /**
     * Sets visibility from the stored fear count. It only hides rows and never sets a row to
     * VISIBLE.
     */
    public void hideUnusedRows(int fearNumber) {

        // The intro texts are hidden up front and brought back only in the zero case at the end,
        // so any count of one or more shows the list without the intro.
        mainIntroTextView1.setVisibility(View.GONE);
        mainIntroTextView2.setVisibility(View.GONE);
        introQuoteTextView.setVisibility(View.GONE);

        // Each check hides the row whose number is above the count, so the checks cascade. With
        // fearNumber 3, rows 10 down to 4 are hidden and rows 1 to 3 stay. A count above 10 hides
        // nothing.
        if (fearNumber < 10) {
            fear10Container.setVisibility(View.GONE);
            fear10Divider.setVisibility(View.GONE);
        }
        if (fearNumber < 9) {
            fear9Container.setVisibility(View.GONE);
            fear9Divider.setVisibility(View.GONE);
        }
        if (fearNumber < 8) {
            fear8Container.setVisibility(View.GONE);
            fear8Divider.setVisibility(View.GONE);
        }
        if (fearNumber < 7) {
            fear7Container.setVisibility(View.GONE);
            fear7Divider.setVisibility(View.GONE);
        }
        if (fearNumber < 6) {
            fear6Container.setVisibility(View.GONE);
            fear6Divider.setVisibility(View.GONE);
        }
        if (fearNumber < 5) {
            fear5Container.setVisibility(View.GONE);
            fear5Divider.setVisibility(View.GONE);
        }
        if (fearNumber < 4) {
            fear4Container.setVisibility(View.GONE);
            fear4Divider.setVisibility(View.GONE);
        }
        if (fearNumber < 3) {
            fear3Container.setVisibility(View.GONE);
            fear3Divider.setVisibility(View.GONE);
        }
        if (fearNumber < 2) {
            fear2Container.setVisibility(View.GONE);
            fear2Divider.setVisibility(View.GONE);
        }
        // A count of zero or below hides every row, shows the two intro texts and the quote, and
        // hides the instructions.
        if (fearNumber < 1) {
            fear1Container.setVisibility(View.GONE);
            fear1Divider.setVisibility(View.GONE);
            mainIntroTextView1.setVisibility(View.VISIBLE);
            mainIntroTextView2.setVisibility(View.VISIBLE);
            introQuoteTextView.setVisibility(View.VISIBLE);
            mainInstructionsTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Fills rows 1 to fearNumber from the preference keys "fearNname", "fearNnumber" and
     * "fearNdone", where N is the row number, and makes each filled row open HierarchyView. Rows
     * past the count are left untouched, which matches the rows hideUnusedRows removed.
     */
    public void populateFearRows(int fearNumber) {
        String donePerFear;
        String doneString;
        String totalString;
        // This is the same preference store that onCreate reads the count from. Missing keys fall
        // back to the defaults in each get call, so a row with no saved data shows an empty title
        // and "0/0".
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

        if (fearNumber >= 1) {
            fear1TitleView.setText(prefs.getString("fear1name", ""));
            totalString = String.valueOf(prefs.getInt("fear1number", 0));
            doneString = String.valueOf(prefs.getInt("fear1done", 0));
            // Progress reads done over total. For example, fear1done 2 and fear1number 5 give
            // "2/5".
            donePerFear = doneString + "/" + totalString;
            fear1ProgressView.setText(donePerFear);

            // Tapping the row starts HierarchyView with the int extra "fear" set to the row
            // number, here 1. The blocks for rows 2 to 10 repeat this with their own keys and
            // number.
            fear1Container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(ExposureMainActivity.this, HierarchyView.class);
                    intent.putExtra("fear", 1);
                    startActivity(intent);
                }
            });
        }

        if (fearNumber >= 2) {
            fear2TitleView.setText(prefs.getString("fear2name", ""));
            totalString = String.valueOf(prefs.getInt("fear2number", 0));
            doneString = String.valueOf(prefs.getInt("fear2done", 0));
            donePerFear = doneString + "/" + totalString;
            fear2ProgressView.setText(donePerFear);
            fear2Container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(ExposureMainActivity.this, HierarchyView.class);
                    intent.putExtra("fear", 2);
                    startActivity(intent);
                }
            });
        }

        if (fearNumber >= 3) {
            fear3TitleView.setText(prefs.getString("fear3name", ""));
            totalString = String.valueOf(prefs.getInt("fear3number", 0));
            doneString = String.valueOf(prefs.getInt("fear3done", 0));
            donePerFear = doneString + "/" + totalString;
            fear3ProgressView.setText(donePerFear);
            fear3Container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(ExposureMainActivity.this, HierarchyView.class);
                    intent.putExtra("fear", 3);
                    startActivity(intent);
                }
            });
        }

        if (fearNumber >= 4) {
            fear4TitleView.setText(prefs.getString("fear4name", ""));
            totalString = String.valueOf(prefs.getInt("fear4number", 0));
            doneString = String.valueOf(prefs.getInt("fear4done", 0));
            donePerFear = doneString + "/" + totalString;
            fear4ProgressView.setText(donePerFear);
            fear4Container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(ExposureMainActivity.this, HierarchyView.class);
                    intent.putExtra("fear", 4);
                    startActivity(intent);
                }
            });
        }

        if (fearNumber >= 5) {
            fear5TitleView.setText(prefs.getString("fear5name", ""));
            totalString = String.valueOf(prefs.getInt("fear5number", 0));
            doneString = String.valueOf(prefs.getInt("fear5done", 0));
            donePerFear = doneString + "/" + totalString;
            fear5ProgressView.setText(donePerFear);
            fear5Container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(ExposureMainActivity.this, HierarchyView.class);
                    intent.putExtra("fear", 5);
                    startActivity(intent);
                }
            });
        }

        if (fearNumber >= 6) {
            fear6TitleView.setText(prefs.getString("fear6name", ""));
            totalString = String.valueOf(prefs.getInt("fear6number", 0));
            doneString = String.valueOf(prefs.getInt("fear6done", 0));
            donePerFear = doneString + "/" + totalString;
            fear6ProgressView.setText(donePerFear);
            fear6Container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(ExposureMainActivity.this, HierarchyView.class);
                    intent.putExtra("fear", 6);
                    startActivity(intent);
                }
            });
        }

        if (fearNumber >= 7) {
            fear7TitleView.setText(prefs.getString("fear7name", ""));
            totalString = String.valueOf(prefs.getInt("fear7number", 0));
            doneString = String.valueOf(prefs.getInt("fear7done", 0));
            donePerFear = doneString + "/" + totalString;
            fear7ProgressView.setText(donePerFear);
            fear7Container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(ExposureMainActivity.this, HierarchyView.class);
                    intent.putExtra("fear", 7);
                    startActivity(intent);
                }
            });
        }

        if (fearNumber >= 8) {
            fear8TitleView.setText(prefs.getString("fear8name", ""));
            totalString = String.valueOf(prefs.getInt("fear8number", 0));
            doneString = String.valueOf(prefs.getInt("fear8done", 0));
            donePerFear = doneString + "/" + totalString;
            fear8ProgressView.setText(donePerFear);
            fear8Container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(ExposureMainActivity.this, HierarchyView.class);
                    intent.putExtra("fear", 8);
                    startActivity(intent);
                }
            });
        }

        if (fearNumber >= 9) {
            fear9TitleView.setText(prefs.getString("fear9name", ""));
            totalString = String.valueOf(prefs.getInt("fear9number", 0));
            doneString = String.valueOf(prefs.getInt("fear9done", 0));
            donePerFear = doneString + "/" + totalString;
            fear9ProgressView.setText(donePerFear);
            fear9Container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(ExposureMainActivity.this, HierarchyView.class);
                    intent.putExtra("fear", 9);
                    startActivity(intent);
                }
            });
        }

        // This is the last row block, so a count above 10 still fills only these ten rows.
        if (fearNumber >= 10) {
            fear10TitleView.setText(prefs.getString("fear10name", ""));
            totalString = String.valueOf(prefs.getInt("fear10number", 0));
            doneString = String.valueOf(prefs.getInt("fear10done", 0));
            donePerFear = doneString + "/" + totalString;
            fear10ProgressView.setText(donePerFear);
            fear10Container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(ExposureMainActivity.this, HierarchyView.class);
                    intent.putExtra("fear", 10);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Does not call super: MainActivity is started as a new launch and this activity is finished.
     */
    @Override
    public void onBackPressed() {
        // Starts MainActivity instead of going back to whatever opened this screen. finish then
        // removes this instance, so it is not left beneath MainActivity in the task.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before any findViewById call below, including the ones in
        // findViews.
        setContentView(R.layout.exposure_activity_main);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The navigation icon is a home icon, and its clicks arrive in onOptionsItemSelected as
        // android.R.id.home once the toolbar is the support action bar.
        toolbar.setNavigationIcon(R.drawable.ic_home_white_24dp);
        setSupportActionBar(toolbar);

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        // The floating button starts SelectFear without finishing this screen.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ExposureMainActivity.this, SelectFear.class);
                startActivity(intent);
            }
        });

        findViews();

        // The count defaults to 0 when it was never saved, which sends hideUnusedRows into its
        // intro branch. Preferences are read only here in onCreate, so changed values appear only
        // when the activity is created again.
        int fearNumber = PreferenceManager.getDefaultSharedPreferences(this)
                .getInt("fearnumber", 0);
        //Set statusBar color
        getWindow().setStatusBarColor(ContextCompat
                .getColor(this, R.color.colorPrimaryDark));
        // hideUnusedRows runs before populateFearRows, and both rely on the fields that findViews
        // just bound.
        hideUnusedRows(fearNumber);
        populateFearRows(fearNumber);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.exposure_menu_main, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        Intent intent;
        int id = item.getItemId();

        // The instructions item opens Info and the home icon opens MainActivity. Unlike
        // onBackPressed, neither path finishes this activity.
        if (id == R.id.externalinstructionsbutton) {
            intent = new Intent(this, Info.class);
        } else if (id == android.R.id.home) {
            intent = new Intent(this, MainActivity.class);
        } else {
            // Any other id goes to the default handling, and its result is returned unchanged.
            return super.onOptionsItemSelected(item);
        }

        startActivity(intent);
        // Returning true marks the click as handled once the chosen screen has been started.
        return true;
    }
}
