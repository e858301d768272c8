/*
 * Collects a named fear hierarchy of up to ten situation and anxiety-rating pairs and stores it in
 * the app's default SharedPreferences. onCreate takes the fear name from the launching intent's
 * "title" extra, binds every field through bindViews, and leaves rows 1–5 showing; each tap on the
 * add button reveals one more row through showNextRow. When the save menu item is chosen,
 * checkEntries must pass and the stored "fearnumber" must be below 10 before saveFear writes the
 * hierarchy into the next free numbered slot. After saving, the exposure list screen is opened.
 * visibleRowCount is shared by onCreate and showNextRow, and the field references filled by
 * bindViews are shared by every other method.
 */
package com.minevan.shield.exposure;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.minevan.shield.R;

public class CreateHierarchy extends AppCompatActivity {

    /**
     * Situation text fields, one per row; situationN pairs with anxietyN and sits inside rowN, and
     * saveFear stores it as taskN.
     */
    EditText situation1;
    EditText situation2;
    EditText situation3;
    EditText situation4;
    EditText situation5;
    EditText situation6;
    EditText situation7;
    EditText situation8;
    EditText situation9;
    EditText situation10;

    /**
     * Rating text fields paired by index with the situation fields; saveFear stores them as
     * ratingN strings without parsing them.
     */
    EditText anxiety1;
    EditText anxiety2;
    EditText anxiety3;
    EditText anxiety4;
    EditText anxiety5;
    EditText anxiety6;
    EditText anxiety7;
    EditText anxiety8;
    EditText anxiety9;
    EditText anxiety10;

    /**
     * Row containers; rows 1–5 stay visible, while rows 6–10 start hidden and are revealed one at
     * a time.
     */
    LinearLayout row1;
    LinearLayout row2;
    LinearLayout row3;
    LinearLayout row4;
    LinearLayout row5;
    LinearLayout row6;
    LinearLayout row7;
    LinearLayout row8;
    LinearLayout row9;
    LinearLayout row10;

    /**
     * Button that reveals the next hidden row; it is hidden once row 10 is shown.
     */
    Button addNewButton;

    /**
     * Number of rows currently shown; onCreate sets it to 5 and showNextRow raises it by one per
     * tap, up to 10.
     */
    int visibleRowCount;

    /**
     * Fear title from the launching intent; it is shown in the action bar and saved as the slot's
     * name key.
     */
    String fearName;

    /**
     * Reveals the row numbered visibleRowCount + 1; for example, with the count at 7, row8 becomes
     * visible and the count becomes 8.
     */
    public void showNextRow() {
        // Only counts 5 to 9 have a next row; any other value falls to default and changes
        // nothing.
        switch (visibleRowCount) {
            case 5: visibleRowCount++; row6.setVisibility(View.VISIBLE); break;
            case 6: visibleRowCount++; row7.setVisibility(View.VISIBLE); break;
            case 7: visibleRowCount++; row8.setVisibility(View.VISIBLE); break;
            case 8: visibleRowCount++; row9.setVisibility(View.VISIBLE); break;
            // Revealing the tenth row also hides the add button, so no further taps can arrive
            // once every row is showing.
            case 9: visibleRowCount++; row10.setVisibility(View.VISIBLE); addNewButton.setVisibility(View.GONE); break;
            // At a count of 10 there is no row left to show, so the call is ignored.
            default: break;
        }
    }

    /**
     * All ten rows are checked, including hidden ones; a hidden row's fields are checked like any
     * other, so an empty hidden row passes the same way an empty visible row does.
     */
    public Boolean checkEntries(){//Error check to make sure that if one field in a row is filled in, the other one is as well. Returns True if all is okay, False if there's an error
        // Text from every field is read first so that one combined condition can test each pair.
        String situation1String = situation1.getText().toString();
        String situation2String = situation2.getText().toString();
        String situation3String = situation3.getText().toString();
        String situation4String = situation4.getText().toString();
        String situation5String = situation5.getText().toString();
        String situation6String = situation6.getText().toString();
        String situation7String = situation7.getText().toString();
        String situation8String = situation8.getText().toString();
        String situation9String = situation9.getText().toString();
        String situation10String = situation10.getText().toString();

        String anxiety1String = anxiety1.getText().toString();
        String anxiety2String = anxiety2.getText().toString();
        String anxiety3String = anxiety3.getText().toString();
        String anxiety4String = anxiety4.getText().toString();
        String anxiety5String = anxiety5.getText().toString();
        String anxiety6String = anxiety6.getText().toString();
        String anxiety7String = anxiety7.getText().toString();
        String anxiety8String = anxiety8.getText().toString();
        String anxiety9String = anxiety9.getText().toString();
        String anxiety10String = anxiety10.getText().toString();

        // A row fails when exactly one of its two fields is empty, so a row with both fields empty
        // or both filled passes; for example, row 3 with situation "crowds" and an empty rating
        // fails, and any single failing row fails the whole check.
        if ((situation1String.isEmpty() && !anxiety1String.isEmpty()) || (!situation1String.isEmpty() && anxiety1String.isEmpty()) ||
                (situation2String.isEmpty() && !anxiety2String.isEmpty()) || (!situation2String.isEmpty() && anxiety2String.isEmpty()) ||
                (situation3String.isEmpty() && !anxiety3String.isEmpty()) || (!situation3String.isEmpty() && anxiety3String.isEmpty()) ||
                (situation4String.isEmpty() && !anxiety4String.isEmpty()) || (!situation4String.isEmpty() && anxiety4String.isEmpty()) ||
                (situation5String.isEmpty() && !anxiety5String.isEmpty()) || (!situation5String.isEmpty() && anxiety5String.isEmpty()) ||
                (situation6String.isEmpty() && !anxiety6String.isEmpty()) || (!situation6String.isEmpty() && anxiety6String.isEmpty()) ||
                (situation7String.isEmpty() && !anxiety7String.isEmpty()) || (!situation7String.isEmpty() && anxiety7String.isEmpty()) ||
                (situation8String.isEmpty() && !anxiety8String.isEmpty()) || (!situation8String.isEmpty() && anxiety8String.isEmpty()) ||
                (situation9String.isEmpty() && !anxiety9String.isEmpty()) || (!situation9String.isEmpty() && anxiety9String.isEmpty()) ||
                (situation10String.isEmpty() && !anxiety10String.isEmpty()) || (!situation10String.isEmpty() && anxiety10String.isEmpty())){
            // The dialog is built with this activity as its context and carries one neutral button
            // that only dismisses it.
            final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.setTitle(getString(R.string.error));
            alertDialog.setMessage(getString(R.string.oneisempty));
            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                    new DialogInterface.OnClickListener(){
                        public void onClick(DialogInterface dialog, int which){
                            dialog.dismiss();
                        }
                    });
            // show() does not block, so the method returns false right away while the dialog is
            // still open.
            alertDialog.show();//show that popup window
            // False tells the caller not to save, which leaves the entered text in place for
            // correction.
            return false;
        }

        // Reaching this point means every row is either complete or completely empty.
        return true;
    }

    /**
     * Has to run after setContentView, because findViewById searches the current content view;
     * each later method uses these references and would hit a null field if this had not run.
     */
    public void bindViews(){
        //Task field bindings
        situation1 = (EditText) findViewById(R.id.list1situation);
        situation2 = (EditText) findViewById(R.id.list2situation);
        situation3 = (EditText) findViewById(R.id.list3situation);
        situation4 = (EditText) findViewById(R.id.list4situation);
        situation5 = (EditText) findViewById(R.id.list5situation);
        situation6 = (EditText) findViewById(R.id.list6situation);
        situation7 = (EditText) findViewById(R.id.list7situation);
        situation8 = (EditText) findViewById(R.id.list8situation);
        situation9 = (EditText) findViewById(R.id.list9situation);
        situation10 = (EditText) findViewById(R.id.list10situation);
        //And their corresponding anxiety rating field bindings
        anxiety1 = (EditText) findViewById(R.id.list1anxiety);
        anxiety2 = (EditText) findViewById(R.id.list2anxiety);
        anxiety3 = (EditText) findViewById(R.id.list3anxiety);
        anxiety4 = (EditText) findViewById(R.id.list4anxiety);
        anxiety5 = (EditText) findViewById(R.id.list5anxiety);
        anxiety6 = (EditText) findViewById(R.id.list6anxiety);
        anxiety7 = (EditText) findViewById(R.id.list7anxiety);
        anxiety8 = (EditText) findViewById(R.id.list8anxiety);
        anxiety9 = (EditText) findViewById(R.id.list9anxiety);
        anxiety10 = (EditText) findViewById(R.id.list10anxiety);
        //And the rows
        row1 = (LinearLayout) findViewById(R.id.list1ll);
        row2 = (LinearLayout) findViewById(R.id.list2ll);
        row3 = (LinearLayout) findViewById(R.id.list3ll);
        row4 = (LinearLayout) findViewById(R.id.list4ll);
        row5 = (LinearLayout) findViewById(R.id.list5ll);
        row6 = (LinearLayout) findViewById(R.id.list6ll);
        row7 = (LinearLayout) findViewById(R.id.list7ll);
        row8 = (LinearLayout) findViewById(R.id.list8ll);
        row9 = (LinearLayout) findViewById(R.id.list9ll);
        row10 = (LinearLayout) findViewById(R.id.list10ll);

        // The add button is bound here so that onCreate and showNextRow can change its listener
        // and visibility.
        addNewButton = (Button) findViewById(R.id.createhierarchyaddnew);
    }

    /**
     * The number argument is the count of hierarchies already stored, used as a zero-based slot
     * index; slot number + 1 is written and "fearnumber" is set to that same value. For example,
     * number 2 writes keys such as "fear3name" and "fear3task1" and sets "fearnumber" to 3. Values
     * outside 0–9 match no branch, so no keys are put, yet apply still runs.
     */
    public void saveFear(int number){
        // Field text is read again here, independently of checkEntries, so the stored values match
        // what the fields show at the moment of saving.
        String situation1String = situation1.getText().toString();
        String situation2String = situation2.getText().toString();
        String situation3String = situation3.getText().toString();
        String situation4String = situation4.getText().toString();
        String situation5String = situation5.getText().toString();
        String situation6String = situation6.getText().toString();
        String situation7String = situation7.getText().toString();
        String situation8String = situation8.getText().toString();
        String situation9String = situation9.getText().toString();
        String situation10String = situation10.getText().toString();

        String anxiety1String = anxiety1.getText().toString();
        String anxiety2String = anxiety2.getText().toString();
        String anxiety3String = anxiety3.getText().toString();
        String anxiety4String = anxiety4.getText().toString();
        String anxiety5String = anxiety5.getText().toString();
        String anxiety6String = anxiety6.getText().toString();
        String anxiety7String = anxiety7.getText().toString();
        String anxiety8String = anxiety8.getText().toString();
        String anxiety9String = anxiety9.getText().toString();
        String anxiety10String = anxiety10.getText().toString();

        //first, calculate the number of things in the hierarchy
        int taskCount = 0;
        // A row counts only when both fields are non-empty. The count says how many rows are
        // complete, not which positions they hold: for example, if rows 1 and 3 are filled and row
        // 2 is empty, the count is 2 while task2 is stored as an empty string.
        if ((!situation1String.isEmpty() && !anxiety1String.isEmpty())){taskCount++;}
        if ((!situation2String.isEmpty() && !anxiety2String.isEmpty())){taskCount++;}
        if ((!situation3String.isEmpty() && !anxiety3String.isEmpty())){taskCount++;}
        if ((!situation4String.isEmpty() && !anxiety4String.isEmpty())){taskCount++;}
        if ((!situation5String.isEmpty() && !anxiety5String.isEmpty())){taskCount++;}
        if ((!situation6String.isEmpty() && !anxiety6String.isEmpty())){taskCount++;}
        if ((!situation7String.isEmpty() && !anxiety7String.isEmpty())){taskCount++;}
        if ((!situation8String.isEmpty() && !anxiety8String.isEmpty())){taskCount++;}
        if ((!situation9String.isEmpty() && !anxiety9String.isEmpty())){taskCount++;}
        if ((!situation10String.isEmpty() && !anxiety10String.isEmpty())){taskCount++;}

        // The default preferences file is the one onOptionsItemSelected reads "fearnumber" from,
        // so both methods see the same counter.
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        // Every put below is collected in this one editor and applied together at the end.
        SharedPreferences.Editor editor = sharedPref.edit();
        // Each branch writes the same set of keys, differing only in the slot prefix "fearN" and
        // in the new "fearnumber" value N.
        if (number == 0){
            // The counter is set to number + 1 rather than incremented from its stored value, so
            // it depends on the caller passing the current count.
            editor.putInt("fearnumber", 1);
            // Number of complete rows, as computed above.
            editor.putInt("fear1number", taskCount);
            editor.putString("fear1name",fearName);
            // All ten tasks are written, including empty ones, so a previously saved longer
            // hierarchy in this slot has its leftover positions overwritten with empty strings.
            editor.putString("fear1task1", situation1String);
            editor.putString("fear1task2", situation2String);
            editor.putString("fear1task3", situation3String);
            editor.putString("fear1task4", situation4String);
            editor.putString("fear1task5", situation5String);
            editor.putString("fear1task6", situation6String);
            editor.putString("fear1task7", situation7String);
            editor.putString("fear1task8", situation8String);
            editor.putString("fear1task9", situation9String);
            editor.putString("fear1task10", situation10String);
            // Ratings are kept as the raw field text in string keys, matching task positions by
            // index.
            editor.putString("fear1rating1", anxiety1String);
            editor.putString("fear1rating2", anxiety2String);
            editor.putString("fear1rating3", anxiety3String);
            editor.putString("fear1rating4", anxiety4String);
            editor.putString("fear1rating5", anxiety5String);
            editor.putString("fear1rating6", anxiety6String);
            editor.putString("fear1rating7", anxiety7String);
            editor.putString("fear1rating8", anxiety8String);
            editor.putString("fear1rating9", anxiety9String);
            editor.putString("fear1rating10", anxiety10String);

        }else if (number == 1){
            // Same key pattern as slot 1 above, with prefix "fear2" and counter 2.
            editor.putInt("fearnumber", 2);
            editor.putInt("fear2number", taskCount);
            editor.putString("fear2name",fearName);
            editor.putString("fear2task1", situation1String);
            editor.putString("fear2task2", situation2String);
            editor.putString("fear2task3", situation3String);
            editor.putString("fear2task4", situation4String);
            editor.putString("fear2task5", situation5String);
            editor.putString("fear2task6", situation6String);
            editor.putString("fear2task7", situation7String);
            editor.putString("fear2task8", situation8String);
            editor.putString("fear2task9", situation9String);
            editor.putString("fear2task10", situation10String);
            editor.putString("fear2rating1",anxiety1String);
            editor.putString("fear2rating2",anxiety2String);
            editor.putString("fear2rating3",anxiety3String);
            editor.putString("fear2rating4",anxiety4String);
            editor.putString("fear2rating5",anxiety5String);
            editor.putString("fear2rating6",anxiety6String);
            editor.putString("fear2rating7",anxiety7String);
            editor.putString("fear2rating8",anxiety8String);
            editor.putString("fear2rating9",anxiety9String);
            editor.putString("fear2rating10",anxiety10String);

        }else if (number == 2){
            // Same pattern again, for slot 3 with counter 3.
            editor.putInt("fearnumber", 3);
            editor.putInt("fear3number", taskCount);
            editor.putString("fear3name",fearName);
            editor.putString("fear3task1", situation1String);
            editor.putString("fear3task2", situation2String);
            editor.putString("fear3task3", situation3String);
            editor.putString("fear3task4", situation4String);
            editor.putString("fear3task5", situation5String);
            editor.putString("fear3task6", situation6String);
            editor.putString("fear3task7", situation7String);
            editor.putString("fear3task8", situation8String);
            editor.putString("fear3task9", situation9String);
            editor.putString("fear3task10", situation10String);
            editor.putString("fear3rating1",anxiety1String);
            editor.putString("fear3rating2",anxiety2String);
            editor.putString("fear3rating3",anxiety3String);
            editor.putString("fear3rating4",anxiety4String);
            editor.putString("fear3rating5",anxiety5String);
            editor.putString("fear3rating6",anxiety6String);
            editor.putString("fear3rating7",anxiety7String);
            editor.putString("fear3rating8",anxiety8String);
            editor.putString("fear3rating9",anxiety9String);
            editor.putString("fear3rating10",anxiety10String);

        }else if (number == 3){
            editor.putInt("fearnumber", 4);
            editor.putInt("fear4number", taskCount);
            editor.putString("fear4name",fearName);
            editor.putString("fear4task1", situation1String);
            editor.putString("fear4task2", situation2String);
            editor.putString("fear4task3", situation3String);
            editor.putString("fear4task4", situation4String);
            editor.putString("fear4task5", situation5String);
            editor.putString("fear4task6", situation6String);
            editor.putString("fear4task7", situation7String);
            editor.putString("fear4task8", situation8String);
            editor.putString("fear4task9", situation9String);
            editor.putString("fear4task10", situation10String);
            editor.putString("fear4rating1",anxiety1String);
            editor.putString("fear4rating2",anxiety2String);
            editor.putString("fear4rating3",anxiety3String);
            editor.putString("fear4rating4",anxiety4String);
            editor.putString("fear4rating5",anxiety5String);
            editor.putString("fear4rating6",anxiety6String);
            editor.putString("fear4rating7",anxiety7String);
            editor.putString("fear4rating8",anxiety8String);
            editor.putString("fear4rating9",anxiety9String);
            editor.putString("fear4rating10",anxiety10String);

        }else if (number == 4){
            editor.putInt("fearnumber", 5);
            editor.putInt("fear5number", taskCount);
            editor.putString("fear5name",fearName);
            editor.putString("fear5task1", situation1String);
            editor.putString("fear5task2", situation2String);
            editor.putString("fear5task3", situation3String);
            editor.putString("fear5task4", situation4String);
            editor.putString("fear5task5", situation5String);
            editor.putString("fear5task6", situation6String);
            editor.putString("fear5task7", situation7String);
            editor.putString("fear5task8", situation8String);
            editor.putString("fear5task9", situation9String);
            editor.putString("fear5task10", situation10String);
            editor.putString("fear5rating1",anxiety1String);
            editor.putString("fear5rating2",anxiety2String);
            editor.putString("fear5rating3",anxiety3String);
            editor.putString("fear5rating4",anxiety4String);
            editor.putString("fear5rating5",anxiety5String);
            editor.putString("fear5rating6",anxiety6String);
            editor.putString("fear5rating7",anxiety7String);
            editor.putString("fear5rating8",anxiety8String);
            editor.putString("fear5rating9",anxiety9String);
            editor.putString("fear5rating10",anxiety10String);

        }else if (number == 5){
            editor.putInt("fearnumber", 6);
            editor.putInt("fear6number", taskCount);
            editor.putString("fear6name",fearName);
            editor.putString("fear6task1", situation1String);
            editor.putString("fear6task2", situation2String);
            editor.putString("fear6task3", situation3String);
            editor.putString("fear6task4", situation4String);
            editor.putString("fear6task5", situation5String);
            editor.putString("fear6task6", situation6String);
            editor.putString("fear6task7", situation7String);
            editor.putString("fear6task8", situation8String);
            editor.putString("fear6task9", situation9String);
            editor.putString("fear6task10", situation10String);
            editor.putString("fear6rating1",anxiety1String);
            editor.putString("fear6rating2",anxiety2String);
            editor.putString("fear6rating3",anxiety3String);
            editor.putString("fear6rating4",anxiety4String);
            editor.putString("fear6rating5",anxiety5String);
            editor.putString("fear6rating6",anxiety6String);
            editor.putString("fear6rating7",anxiety7String);
            editor.putString("fear6rating8",anxiety8String);
            editor.putString("fear6rating9",anxiety9String);
            editor.putString("fear6rating10",anxiety10String);

        }else if (number == 6){
            editor.putInt("fearnumber", 7);
            editor.putInt("fear7number", taskCount);
            editor.putString("fear7name",fearName);
            editor.putString("fear7task1", situation1String);
            editor.putString("fear7task2", situation2String);
            editor.putString("fear7task3", situation3String);
            editor.putString("fear7task4", situation4String);
            editor.putString("fear7task5", situation5String);
            editor.putString("fear7task6", situation6String);
            editor.putString("fear7task7", situation7String);
            editor.putString("fear7task8", situation8String);
            editor.putString("fear7task9", situation9String);
            editor.putString("fear7task10", situation10String);
            editor.putString("fear7rating1",anxiety1String);
            editor.putString("fear7rating2",anxiety2String);
            editor.putString("fear7rating3",anxiety3String);
            editor.putString("fear7rating4",anxiety4String);
            editor.putString("fear7rating5",anxiety5String);
            editor.putString("fear7rating6",anxiety6String);
            editor.putString("fear7rating7",anxiety7String);
            editor.putString("fear7rating8",anxiety8String);
            editor.putString("fear7rating9",anxiety9String);
            editor.putString("fear7rating10",anxiety10String);

        }else if (number == 7){
            editor.putInt("fearnumber", 8);
            editor.putInt("fear8number", taskCount);
            editor.putString("fear8name",fearName);
            editor.putString("fear8task1", situation1String);
            editor.putString("fear8task2", situation2String);
            editor.putString("fear8task3", situation3String);
            editor.putString("fear8task4", situation4String);
            editor.putString("fear8task5", situation5String);
            editor.putString("fear8task6", situation6String);
            editor.putString("fear8task7", situation7String);
            editor.putString("fear8task8", situation8String);
            editor.putString("fear8task9", situation9String);
            editor.putString("fear8task10", situation10String);
            editor.putString("fear8rating1",anxiety1String);
            editor.putString("fear8rating2",anxiety2String);
            editor.putString("fear8rating3",anxiety3String);
            editor.putString("fear8rating4",anxiety4String);
            editor.putString("fear8rating5",anxiety5String);
            editor.putString("fear8rating6",anxiety6String);
            editor.putString("fear8rating7",anxiety7String);
            editor.putString("fear8rating8",anxiety8String);
            editor.putString("fear8rating9",anxiety9String);
            editor.putString("fear8rating10",anxiety10String);

        }else if (number == 8){
            editor.putInt("fearnumber", 9);
            editor.putInt("fear9number", taskCount);
            editor.putString("fear9name",fearName);
            editor.putString("fear9task1", situation1String);
            editor.putString("fear9task2", situation2String);
            editor.putString("fear9task3", situation3String);
            editor.putString("fear9task4", situation4String);
            editor.putString("fear9task5", situation5String);
            editor.putString("fear9task6", situation6String);
            editor.putString("fear9task7", situation7String);
            editor.putString("fear9task8", situation8String);
            editor.putString("fear9task9", situation9String);
            editor.putString("fear9task10", situation10String);
            editor.putString("fear9rating1",anxiety1String);
            editor.putString("fear9rating2",anxiety2String);
            editor.putString("fear9rating3",anxiety3String);
            editor.putString("fear9rating4",anxiety4String);
            editor.putString("fear9rating5",anxiety5String);
            editor.putString("fear9rating6",anxiety6String);
            editor.putString("fear9rating7",anxiety7String);
            editor.putString("fear9rating8",anxiety8String);
            editor.putString("fear9rating9",anxiety9String);
            editor.putString("fear9rating10",anxiety10String);

        }else if (number == 9){
            // The last slot; after this branch, "fearnumber" is 10, which the save handler treats
            // as full.
            editor.putInt("fearnumber", 10);
            editor.putInt("fear10number", taskCount);
            editor.putString("fear10name",fearName);
            editor.putString("fear10task1", situation1String);
            editor.putString("fear10task2", situation2String);
            editor.putString("fear10task3", situation3String);
            editor.putString("fear10task4", situation4String);
            editor.putString("fear10task5", situation5String);
            editor.putString("fear10task6", situation6String);
            editor.putString("fear10task7", situation7String);
            editor.putString("fear10task8", situation8String);
            editor.putString("fear10task9", situation9String);
            editor.putString("fear10task10", situation10String);
            editor.putString("fear10rating1",anxiety1String);
            editor.putString("fear10rating2",anxiety2String);
            editor.putString("fear10rating3",anxiety3String);
            editor.putString("fear10rating4",anxiety4String);
            editor.putString("fear10rating5",anxiety5String);
            editor.putString("fear10rating6",anxiety6String);
            editor.putString("fear10rating7",anxiety7String);
            editor.putString("fear10rating8",anxiety8String);
            editor.putString("fear10rating9",anxiety9String);
            editor.putString("fear10rating10",anxiety10String);
        }
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background, so a read later in the same process sees the new values.
        editor.apply();
    }

    /**
     * Setting up this screen depends on order: the layout, then the toolbar, then the title, then
     * bindViews, and only after that the row visibility and the listener.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating the layout first is needed for the toolbar lookup and bindViews to find their
        // views.
        setContentView(R.layout.exposure_createhierarchy);
        Toolbar toolbarmain = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbarmain);
        // Shows the up arrow, whose android.R.id.home selection is handled in
        // onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        Window window = this.getWindow();
        window.setStatusBarColor(ContextCompat.getColor(this,R.color.colorPrimaryDark));

        // getStringExtra returns null when the intent has no "title" extra; the value is used as
        // is both for the action bar title and for the stored name.
        fearName = getIntent().getStringExtra("title");
        getSupportActionBar().setTitle(fearName);

        bindViews();

        // Matches the five rows left visible, so the first add tap reveals row 6.
        visibleRowCount = 5;

        // Rows 6–10 are hidden here rather than by showNextRow, so the starting state and
        // visibleRowCount are set together in this one place.
        row6.setVisibility(View.GONE);
        row7.setVisibility(View.GONE);
        row8.setVisibility(View.GONE);
        row9.setVisibility(View.GONE);
        row10.setVisibility(View.GONE);

        // Each tap reveals one row; the listener stays attached even after the button is hidden at
        // row 10.
        addNewButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showNextRow();
            }
        });

        // Keeps the soft keyboard from opening on its own when the screen first gets focus.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

    }

    /**
     * Inflates the hierarchy menu into the toolbar set as the action bar in onCreate; returning
     * true makes it display.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.exposure_menu_createhierarchy, menu);
        return true;
    }

    /**
     * Handles the up arrow and the save item; any other item, including a save that fails
     * validation, goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow acts like the back button, which leaves without saving anything.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        // Saving first validates the rows, then checks for a free slot, then writes, then opens
        // the exposure list.
        if (id == R.id.createhierarchysavebutton) {
            // When validation fails, checkEntries has already shown its dialog and this block is
            // skipped, so the call falls through to the superclass.
            if (checkEntries()) {
                SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
                // The stored count doubles as the zero-based index of the next free slot; it is 0
                // when nothing has been saved yet, so the first hierarchy goes into slot 1.
                int fearnumber = sharedPref.getInt("fearnumber", 0);
                // With all ten slots in use saveFear would store nothing, so the form stays open
                // with an error instead of opening the list as if it had been saved.
                if (fearnumber >= 10) {
                    AlertDialog alertDialog = new AlertDialog.Builder(this).create();
                    alertDialog.setTitle(getString(R.string.error));
                    alertDialog.setMessage(getString(R.string.tenfears));
                    alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                            new DialogInterface.OnClickListener(){
                                public void onClick(DialogInterface dialog, int which){
                                    dialog.dismiss();
                                }
                            });
                    alertDialog.show();
                    return true;
                }
                // The slot index has already been checked to be below 10, so saveFear always
                // matches one of its branches here.
                saveFear(fearnumber);
                // Opens the list only after the save has been applied in memory, so the new
                // hierarchy's keys are already present when they are read.
                startActivity(new Intent(this, ExposureMainActivity.class));
                return true;
            }
        }

        // Lets the superclass handle items not matched above and report whether it consumed them.
        return super.onOptionsItemSelected(item);
    }


}
