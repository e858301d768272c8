/*
 * Edits one stored fear slot: the fear's name plus up to ten situation and anxiety-rating pairs,
 * kept as flat keys in the app's default SharedPreferences. onCreate inflates the layout, binds
 * the views, takes the slot index from the launching intent and fills the fields from that slot's
 * keys, hiding optional rows past its stored task count. Saving from the menu first validates the
 * form, then writes the fields back, clearing done flags on changed tasks and closing gaps left by
 * cleared tasks. Deleting, after a confirmation dialog, shifts every later slot down by one and
 * lowers the global count. Both save and delete then start ExposureMainActivity.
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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.minevan.shield.R;

/**
 * Each slot N is stored under keys built as "fear" + N + a suffix: name, number, done, task1 to
 * task10, rating1 to rating10 and bool1 to bool10, 33 keys per slot. A separate key, "fearnumber",
 * holds the slot count that deleteFear lowers by one. The fearNumber field picks N for loading,
 * saving and deleting, so every method here works on the same slot for the life of the screen.
 */
public class Edit extends AppCompatActivity {
    /**
     * Row k of the form pairs situationEditTextk with anxietyEditTextk, and both map to the keys
     * taskk and ratingk of the slot. validateFear, loadFear and saveFear all rely on that same
     * index pairing, so changing one row's ids in the layout means changing it in all three
     * places.
     */
    EditText fearEditText, situationEditText1;
    EditText situationEditText2, situationEditText3, situationEditText4, situationEditText5;
    EditText situationEditText6, situationEditText7, situationEditText8, situationEditText9;
    EditText situationEditText10, anxietyEditText1, anxietyEditText2, anxietyEditText3, anxietyEditText4;
    EditText anxietyEditText5, anxietyEditText6, anxietyEditText7, anxietyEditText8, anxietyEditText9;
    EditText anxietyEditText10;
    /**
     * Row containers for the ten pairs. This class only ever hides or shows rows 6 to 10: loadFear
     * hides those past the stored task count and revealNextRow brings them back one at a time.
     * Rows 1 to 5 keep whatever visibility the layout gives them.
     */
    LinearLayout rowLayout1, rowLayout2, rowLayout3, rowLayout4, rowLayout5, rowLayout6, rowLayout7;
    LinearLayout rowLayout8, rowLayout9, rowLayout10;
    /**
     * addButton reveals the next hidden row and is itself hidden once row 10 shows; deleteButton
     * opens the delete confirmation dialog.
     */
    Button addButton, deleteButton;
    /**
     * visibleRowCount tracks how many rows are shown, counting rows 1 to 5 as always shown, so it
     * stays between 5 and 10 once loadFear has run. fearNumber is the slot index from the intent,
     * or -1 when the extra is absent.
     */
    int visibleRowCount, fearNumber;

    /**
     * Shows exactly one more row per call, the one just past the current count, and keeps
     * visibleRowCount in step with it. The chain of equality checks only acts for counts 5 to 9;
     * at 10, or any other value, a call changes nothing. Example: after loadFear leaves the count
     * at 7, one click shows row 8 and sets the count to 8, and two more clicks reach row 10 and
     * hide the button.
     */
    public void revealNextRow(){
        if (visibleRowCount == 5){
            visibleRowCount += 1;
            rowLayout6.setVisibility(View.VISIBLE);
        } else if (visibleRowCount == 6){
            visibleRowCount += 1;
            rowLayout7.setVisibility(View.VISIBLE);
        } else if (visibleRowCount == 7){
            visibleRowCount += 1;
            rowLayout8.setVisibility(View.VISIBLE);
        } else if (visibleRowCount == 8){
            visibleRowCount += 1;
            rowLayout9.setVisibility(View.VISIBLE);
        } else if (visibleRowCount == 9){
            visibleRowCount += 1;
            rowLayout10.setVisibility(View.VISIBLE);
            // Row 10 is the last row, so the button that adds rows is removed here; GONE also
            // frees the space it took in the layout.
            addButton.setVisibility(View.GONE);
        }
    }
    /**
     * Checks the form before saving and shows an error dialog for the first failing rule. It
     * returns false when the fear name is empty or when any row has exactly one of its two fields
     * filled; rows with both fields empty pass. Hidden rows are checked as well, since their
     * fields are read no matter their visibility.
     */
    public Boolean validateFear(){
        // All 21 values are read up front as plain strings with no trimming, so a field holding
        // only spaces counts as filled for every check below.
        String fear = fearEditText.getText().toString();
        String situation1 = situationEditText1.getText().toString();
        String situation2 = situationEditText2.getText().toString();
        String situation3 = situationEditText3.getText().toString();
        String situation4 = situationEditText4.getText().toString();
        String situation5 = situationEditText5.getText().toString();
        String situation6 = situationEditText6.getText().toString();
        String situation7 = situationEditText7.getText().toString();
        String situation8 = situationEditText8.getText().toString();
        String situation9 = situationEditText9.getText().toString();
        String situation10 = situationEditText10.getText().toString();
        String anxiety1 = anxietyEditText1.getText().toString();
        String anxiety2 = anxietyEditText2.getText().toString();
        String anxiety3 = anxietyEditText3.getText().toString();
        String anxiety4 = anxietyEditText4.getText().toString();
        String anxiety5 = anxietyEditText5.getText().toString();
        String anxiety6 = anxietyEditText6.getText().toString();
        String anxiety7 = anxietyEditText7.getText().toString();
        String anxiety8 = anxietyEditText8.getText().toString();
        String anxiety9 = anxietyEditText9.getText().toString();
        String anxiety10 = anxietyEditText10.getText().toString();

        // The name rule is tested first, so the row-pair message only appears once a name is
        // present; a form failing both rules shows only the name error.
        if(fear.equals("")){
            // The dialog is built fresh each time. show() does not wait for the user, so the
            // method returns false at once while the dialog stays on screen.
            AlertDialog diag = new AlertDialog.Builder(Edit.this).create();
            diag.setTitle(getString(R.string.error));
            diag.setMessage(getString(R.string.pleaseenterfear));
            // The single neutral button only dismisses the dialog; its label is the literal "OK",
            // while the title and message come from string resources.
            diag.setButton(DialogInterface.BUTTON_NEUTRAL, "OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            diag.show();
            // false keeps onOptionsItemSelected from calling saveFear and from leaving the screen,
            // so the user stays on the form to correct it.
            return false;
        }else if((!situation1.isEmpty() && anxiety1.isEmpty()) ||
                (situation1.isEmpty() && !anxiety1.isEmpty()) ||
                (!situation2.isEmpty() && anxiety2.isEmpty()) ||
                (situation2.isEmpty() && !anxiety2.isEmpty()) ||
                (!situation3.isEmpty() && anxiety3.isEmpty()) ||
                (situation3.isEmpty() && !anxiety3.isEmpty()) ||
                (!situation4.isEmpty() && anxiety4.isEmpty()) ||
                (situation4.isEmpty() && !anxiety4.isEmpty()) ||
                (!situation5.isEmpty() && anxiety5.isEmpty()) ||
                (situation5.isEmpty() && !anxiety5.isEmpty()) ||
                (!situation6.isEmpty() && anxiety6.isEmpty()) ||
                (situation6.isEmpty() && !anxiety6.isEmpty()) ||
                (!situation7.isEmpty() && anxiety7.isEmpty()) ||
                (situation7.isEmpty() && !anxiety7.isEmpty()) ||
                (!situation8.isEmpty() && anxiety8.isEmpty()) ||
                (situation8.isEmpty() && !anxiety8.isEmpty()) ||
                (!situation9.isEmpty() && anxiety9.isEmpty()) ||
                (situation9.isEmpty() && !anxiety9.isEmpty()) ||
                (!situation10.isEmpty() && anxiety10.isEmpty()) ||
                (situation10.isEmpty() && !anxiety10.isEmpty())){
            // Reached when the condition above finds a row where one field is filled and the other
            // empty, in either order. Example: situation 3 holds text and anxiety 3 is empty, so
            // the first test for row 3 is true and this dialog is shown; had both been empty, row
            // 3 would pass and the next rows would be tested.
            AlertDialog diag = new AlertDialog.Builder(Edit.this).create();
            diag.setTitle(getString(R.string.error));
            diag.setMessage(getString(R.string.oneisempty));
            diag.setButton(DialogInterface.BUTTON_NEUTRAL, "OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            diag.show();

            // Same outcome as an empty name: no save and no navigation.
            return false;
        }else{
            // Only here are both rules met: a non-empty name and every one of the ten rows either
            // complete or fully empty.
            return true;
        }
    }
    /**
     * Looks up every view in the inflated layout and attaches the two button listeners. It needs
     * setContentView to have run, since findViewById searches that layout, and it must come before
     * loadFear, which writes into the fields and hides rows through these references.
     */
    public void bindViews(){
        fearEditText = (EditText) findViewById(R.id.fearedittext);
        situationEditText1 = (EditText) findViewById(R.id.list1situation);
        situationEditText2 = (EditText) findViewById(R.id.list2situation);
        situationEditText3 = (EditText) findViewById(R.id.list3situation);
        situationEditText4 = (EditText) findViewById(R.id.list4situation);
        situationEditText5 = (EditText) findViewById(R.id.list5situation);
        situationEditText6 = (EditText) findViewById(R.id.list6situation);
        situationEditText7 = (EditText) findViewById(R.id.list7situation);
        situationEditText8 = (EditText) findViewById(R.id.list8situation);
        situationEditText9 = (EditText) findViewById(R.id.list9situation);
        situationEditText10 = (EditText) findViewById(R.id.list10situation);
        anxietyEditText1 = (EditText) findViewById(R.id.list1anxiety);
        anxietyEditText2 = (EditText) findViewById(R.id.list2anxiety);
        anxietyEditText3 = (EditText) findViewById(R.id.list3anxiety);
        anxietyEditText4 = (EditText) findViewById(R.id.list4anxiety);
        anxietyEditText5 = (EditText) findViewById(R.id.list5anxiety);
        anxietyEditText6 = (EditText) findViewById(R.id.list6anxiety);
        anxietyEditText7 = (EditText) findViewById(R.id.list7anxiety);
        anxietyEditText8 = (EditText) findViewById(R.id.list8anxiety);
        anxietyEditText9 = (EditText) findViewById(R.id.list9anxiety);
        anxietyEditText10 = (EditText) findViewById(R.id.list10anxiety);
        rowLayout1 = (LinearLayout)findViewById(R.id.list1ll);
        rowLayout2 = (LinearLayout)findViewById(R.id.list2ll);
        rowLayout3 = (LinearLayout)findViewById(R.id.list3ll);
        rowLayout4 = (LinearLayout)findViewById(R.id.list4ll);
        rowLayout5 = (LinearLayout)findViewById(R.id.list5ll);
        rowLayout6 = (LinearLayout)findViewById(R.id.list6ll);
        rowLayout7 = (LinearLayout)findViewById(R.id.list7ll);
        rowLayout8 = (LinearLayout)findViewById(R.id.list8ll);
        rowLayout9 = (LinearLayout)findViewById(R.id.list9ll);
        rowLayout10 = (LinearLayout)findViewById(R.id.list10ll);
        // The add and delete buttons are looked up last; their listeners below call back into this
        // activity's methods.
        addButton = (Button) findViewById(R.id.editaddnew);
        deleteButton = (Button) findViewById(R.id.deletebutton);

        // Each tap reveals at most one row; see revealNextRow for the counts at which a tap does
        // nothing.
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                revealNextRow();
            }
        });
        // Deleting goes through a yes or no dialog, so deleteFear never runs from a single tap on
        // the button.
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder=new AlertDialog.Builder(Edit.this);
                builder.setTitle(getString(R.string.deletequestion));
                builder.setMessage(getString(R.string.areyousuredelete));

                // Yes runs deleteFear, which rewrites the stored slots and starts
                // ExposureMainActivity, and only then dismisses the dialog.
                builder.setPositiveButton(android.R.string.yes,new DialogInterface.OnClickListener(){
                    public void onClick(DialogInterface dialogInterface,int i){
                        deleteFear();
                        dialogInterface.dismiss();
                    }
                });

                // No only closes the dialog; nothing in storage changes and the form keeps its
                // current text.
                builder.setNegativeButton(android.R.string.no,new DialogInterface.OnClickListener(){
                    public void onClick(DialogInterface dialogInterface,int i){
                        dialogInterface.dismiss();
                    }
                });
                // The builder is turned into a new dialog and shown on each tap of the delete
                // button.
                AlertDialog diag=builder.create();
                diag.show();
            }
        });
    }
    /**
     * Removes the slot named by fearNumber by moving each later slot down one index, then lowers
     * the stored slot count and returns to ExposureMainActivity. The data of the edited slot is
     * overwritten by its successor rather than removed by key; the only explicit clearing is the
     * reset of slot 10 when the count was 10.
     */
    public void deleteFear(){
        // The same default preferences file that loadFear and saveFear use, so all three methods
        // read and write one shared set of keys.
        SharedPreferences sharedPref= android.preference.PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = sharedPref.edit();
        // Which slots shift depends on the slot being edited, the fearNumber field from the
        // intent; the stored count only goes down by one.
        int fearnumber  = sharedPref.getInt("fearnumber", 0);
        // The lowered count is written by whichever blocks run below. A missing "fearnumber" key
        // reads as 0, so -1 is the value those blocks would then write.
        fearnumber = fearnumber-1;

        // Each of these blocks moves all 33 keys of slot k into slot k-1 when the edited slot is
        // below k. The 33 keys are name, number, done, ten tasks, ten ratings and ten flags. The
        // result is that every slot from the edited one upward takes its successor's data.
        // Example: editing slot 3 runs the blocks for slots 4 through 10, slot 3 ends up with
        // slot 4's data, slot 4 with slot 5's, and so on until slot 9 takes slot 10's. Editing
        // slot 1 runs all nine blocks; editing slot 10 runs none.
        if (fearNumber < 2) {
            // The blocks must run in ascending slot order. Block k reads slot k, and slot k is
            // only overwritten by block k+1, which comes later, so every value is read before it
            // is replaced. apply() updates the in-memory preferences at once, so later getters in
            // this method see earlier writes; running the blocks in reverse would copy slot 10's
            // data into every slot from the edited one upward.
            String fear2name = sharedPref.getString("fear2name", "");
            int fear2number = sharedPref.getInt("fear2number", 0);
            int fear2done = sharedPref.getInt("fear2done", 0);
            String fear2task1 = sharedPref.getString("fear2task1", "");
            String fear2task2 = sharedPref.getString("fear2task2", "");
            String fear2task3 = sharedPref.getString("fear2task3", "");
            String fear2task4 = sharedPref.getString("fear2task4", "");
            String fear2task5 = sharedPref.getString("fear2task5", "");
            String fear2task6 = sharedPref.getString("fear2task6", "");
            String fear2task7 = sharedPref.getString("fear2task7", "");
            String fear2task8 = sharedPref.getString("fear2task8", "");
            String fear2task9 = sharedPref.getString("fear2task9", "");
            String fear2task10 = sharedPref.getString("fear2task10", "");
            String fear2rating1 = sharedPref.getString("fear2rating1", "");
            String fear2rating2 = sharedPref.getString("fear2rating2", "");
            String fear2rating3 = sharedPref.getString("fear2rating3", "");
            String fear2rating4 = sharedPref.getString("fear2rating4", "");
            String fear2rating5 = sharedPref.getString("fear2rating5", "");
            String fear2rating6 = sharedPref.getString("fear2rating6", "");
            String fear2rating7 = sharedPref.getString("fear2rating7", "");
            String fear2rating8 = sharedPref.getString("fear2rating8", "");
            String fear2rating9 = sharedPref.getString("fear2rating9", "");
            String fear2rating10 = sharedPref.getString("fear2rating10", "");
            Boolean fear2bool1 = sharedPref.getBoolean("fear2bool1", false);
            Boolean fear2bool2 = sharedPref.getBoolean("fear2bool2", false);
            Boolean fear2bool3 = sharedPref.getBoolean("fear2bool3", false);
            Boolean fear2bool4 = sharedPref.getBoolean("fear2bool4", false);
            Boolean fear2bool5 = sharedPref.getBoolean("fear2bool5", false);
            Boolean fear2bool6 = sharedPref.getBoolean("fear2bool6", false);
            Boolean fear2bool7 = sharedPref.getBoolean("fear2bool7", false);
            Boolean fear2bool8 = sharedPref.getBoolean("fear2bool8", false);
            Boolean fear2bool9 = sharedPref.getBoolean("fear2bool9", false);
            Boolean fear2bool10 = sharedPref.getBoolean("fear2bool10", false);

            // All blocks write the same decremented count. When no block runs, the slot-10 reset
            // below writes it.
            editor.putInt("fearnumber", fearnumber);
            // The number and done integers move with the rest of the slot, so the moved slot keeps
            // its task count and done count. Keys missing in slot 2 are written into slot 1 as the
            // getters' defaults: 0, the empty string or false.
            editor.putInt("fear1number", fear2number);
            editor.putInt("fear1done", fear2done);
            editor.putString("fear1name", fear2name);
            editor.putString("fear1task1", fear2task1);
            editor.putString("fear1task2", fear2task2);
            editor.putString("fear1task3", fear2task3);
            editor.putString("fear1task4", fear2task4);
            editor.putString("fear1task5", fear2task5);
            editor.putString("fear1task6", fear2task6);
            editor.putString("fear1task7", fear2task7);
            editor.putString("fear1task8", fear2task8);
            editor.putString("fear1task9", fear2task9);
            editor.putString("fear1task10", fear2task10);
            editor.putString("fear1rating1", fear2rating1);
            editor.putString("fear1rating2", fear2rating2);
            editor.putString("fear1rating3", fear2rating3);
            editor.putString("fear1rating4", fear2rating4);
            editor.putString("fear1rating5", fear2rating5);
            editor.putString("fear1rating6", fear2rating6);
            editor.putString("fear1rating7", fear2rating7);
            editor.putString("fear1rating8", fear2rating8);
            editor.putString("fear1rating9", fear2rating9);
            editor.putString("fear1rating10", fear2rating10);
            editor.putBoolean("fear1bool1", fear2bool1);
            editor.putBoolean("fear1bool2", fear2bool2);
            editor.putBoolean("fear1bool3", fear2bool3);
            editor.putBoolean("fear1bool4", fear2bool4);
            editor.putBoolean("fear1bool5", fear2bool5);
            editor.putBoolean("fear1bool6", fear2bool6);
            editor.putBoolean("fear1bool7", fear2bool7);
            editor.putBoolean("fear1bool8", fear2bool8);
            editor.putBoolean("fear1bool9", fear2bool9);
            editor.putBoolean("fear1bool10", fear2bool10);
            // Each block applies its own batch. The editor is shared by all blocks, so each
            // block's put of "fearnumber" sets the same lowered value again.
            editor.apply();

        }

        // Runs for every edited slot below 3. Slot 3 has not been touched yet at this point, since
        // only the next block writes it.
        if (fearNumber < 3) {
            String fear3name = sharedPref.getString("fear3name", "");
            int fear3number = sharedPref.getInt("fear3number", 0);
            int fear3done = sharedPref.getInt("fear3done", 0);
            String fear3task1 = sharedPref.getString("fear3task1", "");
            String fear3task2 = sharedPref.getString("fear3task2", "");
            String fear3task3 = sharedPref.getString("fear3task3", "");
            String fear3task4 = sharedPref.getString("fear3task4", "");
            String fear3task5 = sharedPref.getString("fear3task5", "");
            String fear3task6 = sharedPref.getString("fear3task6", "");
            String fear3task7 = sharedPref.getString("fear3task7", "");
            String fear3task8 = sharedPref.getString("fear3task8", "");
            String fear3task9 = sharedPref.getString("fear3task9", "");
            String fear3task10 = sharedPref.getString("fear3task10", "");
            String fear3rating1 = sharedPref.getString("fear3rating1", "");
            String fear3rating2 = sharedPref.getString("fear3rating2", "");
            String fear3rating3 = sharedPref.getString("fear3rating3", "");
            String fear3rating4 = sharedPref.getString("fear3rating4", "");
            String fear3rating5 = sharedPref.getString("fear3rating5", "");
            String fear3rating6 = sharedPref.getString("fear3rating6", "");
            String fear3rating7 = sharedPref.getString("fear3rating7", "");
            String fear3rating8 = sharedPref.getString("fear3rating8", "");
            String fear3rating9 = sharedPref.getString("fear3rating9", "");
            String fear3rating10 = sharedPref.getString("fear3rating10", "");
            Boolean fear3bool1 = sharedPref.getBoolean("fear3bool1", false);
            Boolean fear3bool2 = sharedPref.getBoolean("fear3bool2", false);
            Boolean fear3bool3 = sharedPref.getBoolean("fear3bool3", false);
            Boolean fear3bool4 = sharedPref.getBoolean("fear3bool4", false);
            Boolean fear3bool5 = sharedPref.getBoolean("fear3bool5", false);
            Boolean fear3bool6 = sharedPref.getBoolean("fear3bool6", false);
            Boolean fear3bool7 = sharedPref.getBoolean("fear3bool7", false);
            Boolean fear3bool8 = sharedPref.getBoolean("fear3bool8", false);
            Boolean fear3bool9 = sharedPref.getBoolean("fear3bool9", false);
            Boolean fear3bool10 = sharedPref.getBoolean("fear3bool10", false);

            editor.putInt("fearnumber", fearnumber);
            editor.putInt("fear2number", fear3number);
            editor.putInt("fear2done", fear3done);
            editor.putString("fear2name", fear3name);
            editor.putString("fear2task1", fear3task1);
            editor.putString("fear2task2", fear3task2);
            editor.putString("fear2task3", fear3task3);
            editor.putString("fear2task4", fear3task4);
            editor.putString("fear2task5", fear3task5);
            editor.putString("fear2task6", fear3task6);
            editor.putString("fear2task7", fear3task7);
            editor.putString("fear2task8", fear3task8);
            editor.putString("fear2task9", fear3task9);
            editor.putString("fear2task10", fear3task10);
            editor.putString("fear2rating1", fear3rating1);
            editor.putString("fear2rating2", fear3rating2);
            editor.putString("fear2rating3", fear3rating3);
            editor.putString("fear2rating4", fear3rating4);
            editor.putString("fear2rating5", fear3rating5);
            editor.putString("fear2rating6", fear3rating6);
            editor.putString("fear2rating7", fear3rating7);
            editor.putString("fear2rating8", fear3rating8);
            editor.putString("fear2rating9", fear3rating9);
            editor.putString("fear2rating10", fear3rating10);
            editor.putBoolean("fear2bool1", fear3bool1);
            editor.putBoolean("fear2bool2", fear3bool2);
            editor.putBoolean("fear2bool3", fear3bool3);
            editor.putBoolean("fear2bool4", fear3bool4);
            editor.putBoolean("fear2bool5", fear3bool5);
            editor.putBoolean("fear2bool6", fear3bool6);
            editor.putBoolean("fear2bool7", fear3bool7);
            editor.putBoolean("fear2bool8", fear3bool8);
            editor.putBoolean("fear2bool9", fear3bool9);
            editor.putBoolean("fear2bool10", fear3bool10);
            editor.apply();

        }

        // From here on each block has the same shape: read all 33 keys of slot k, write them into
        // slot k-1 together with the lowered count, then apply.
        if (fearNumber < 4) {
            String fear4name = sharedPref.getString("fear4name", "");
            int fear4number = sharedPref.getInt("fear4number", 0);
            int fear4done = sharedPref.getInt("fear4done", 0);
            String fear4task1 = sharedPref.getString("fear4task1", "");
            String fear4task2 = sharedPref.getString("fear4task2", "");
            String fear4task3 = sharedPref.getString("fear4task3", "");
            String fear4task4 = sharedPref.getString("fear4task4", "");
            String fear4task5 = sharedPref.getString("fear4task5", "");
            String fear4task6 = sharedPref.getString("fear4task6", "");
            String fear4task7 = sharedPref.getString("fear4task7", "");
            String fear4task8 = sharedPref.getString("fear4task8", "");
            String fear4task9 = sharedPref.getString("fear4task9", "");
            String fear4task10 = sharedPref.getString("fear4task10", "");
            String fear4rating1 = sharedPref.getString("fear4rating1", "");
            String fear4rating2 = sharedPref.getString("fear4rating2", "");
            String fear4rating3 = sharedPref.getString("fear4rating3", "");
            String fear4rating4 = sharedPref.getString("fear4rating4", "");
            String fear4rating5 = sharedPref.getString("fear4rating5", "");
            String fear4rating6 = sharedPref.getString("fear4rating6", "");
            String fear4rating7 = sharedPref.getString("fear4rating7", "");
            String fear4rating8 = sharedPref.getString("fear4rating8", "");
            String fear4rating9 = sharedPref.getString("fear4rating9", "");
            String fear4rating10 = sharedPref.getString("fear4rating10", "");
            Boolean fear4bool1 = sharedPref.getBoolean("fear4bool1", false);
            Boolean fear4bool2 = sharedPref.getBoolean("fear4bool2", false);
            Boolean fear4bool3 = sharedPref.getBoolean("fear4bool3", false);
            Boolean fear4bool4 = sharedPref.getBoolean("fear4bool4", false);
            Boolean fear4bool5 = sharedPref.getBoolean("fear4bool5", false);
            Boolean fear4bool6 = sharedPref.getBoolean("fear4bool6", false);
            Boolean fear4bool7 = sharedPref.getBoolean("fear4bool7", false);
            Boolean fear4bool8 = sharedPref.getBoolean("fear4bool8", false);
            Boolean fear4bool9 = sharedPref.getBoolean("fear4bool9", false);
            Boolean fear4bool10 = sharedPref.getBoolean("fear4bool10", false);

            editor.putInt("fearnumber", fearnumber);
            editor.putInt("fear3number", fear4number);
            editor.putInt("fear3done", fear4done);
            editor.putString("fear3name", fear4name);
            editor.putString("fear3task1", fear4task1);
            editor.putString("fear3task2", fear4task2);
            editor.putString("fear3task3", fear4task3);
            editor.putString("fear3task4", fear4task4);
            editor.putString("fear3task5", fear4task5);
            editor.putString("fear3task6", fear4task6);
            editor.putString("fear3task7", fear4task7);
            editor.putString("fear3task8", fear4task8);
            editor.putString("fear3task9", fear4task9);
            editor.putString("fear3task10", fear4task10);
            editor.putString("fear3rating1", fear4rating1);
            editor.putString("fear3rating2", fear4rating2);
            editor.putString("fear3rating3", fear4rating3);
            editor.putString("fear3rating4", fear4rating4);
            editor.putString("fear3rating5", fear4rating5);
            editor.putString("fear3rating6", fear4rating6);
            editor.putString("fear3rating7", fear4rating7);
            editor.putString("fear3rating8", fear4rating8);
            editor.putString("fear3rating9", fear4rating9);
            editor.putString("fear3rating10", fear4rating10);
            editor.putBoolean("fear3bool1", fear4bool1);
            editor.putBoolean("fear3bool2", fear4bool2);
            editor.putBoolean("fear3bool3", fear4bool3);
            editor.putBoolean("fear3bool4", fear4bool4);
            editor.putBoolean("fear3bool5", fear4bool5);
            editor.putBoolean("fear3bool6", fear4bool6);
            editor.putBoolean("fear3bool7", fear4bool7);
            editor.putBoolean("fear3bool8", fear4bool8);
            editor.putBoolean("fear3bool9", fear4bool9);
            editor.putBoolean("fear3bool10", fear4bool10);
            editor.apply();
        }

        // Example with fearNumber 4: this is the first block to run, slot 4 receives slot 5's
        // data, and slots 1 to 3 stay as they were.
        if (fearNumber < 5) {
            String fear5name = sharedPref.getString("fear5name", "");
            int fear5number = sharedPref.getInt("fear5number", 0);
            int fear5done = sharedPref.getInt("fear5done", 0);
            String fear5task1 = sharedPref.getString("fear5task1", "");
            String fear5task2 = sharedPref.getString("fear5task2", "");
            String fear5task3 = sharedPref.getString("fear5task3", "");
            String fear5task4 = sharedPref.getString("fear5task4", "");
            String fear5task5 = sharedPref.getString("fear5task5", "");
            String fear5task6 = sharedPref.getString("fear5task6", "");
            String fear5task7 = sharedPref.getString("fear5task7", "");
            String fear5task8 = sharedPref.getString("fear5task8", "");
            String fear5task9 = sharedPref.getString("fear5task9", "");
            String fear5task10 = sharedPref.getString("fear5task10", "");
            String fear5rating1 = sharedPref.getString("fear5rating1", "");
            String fear5rating2 = sharedPref.getString("fear5rating2", "");
            String fear5rating3 = sharedPref.getString("fear5rating3", "");
            String fear5rating4 = sharedPref.getString("fear5rating4", "");
            String fear5rating5 = sharedPref.getString("fear5rating5", "");
            String fear5rating6 = sharedPref.getString("fear5rating6", "");
            String fear5rating7 = sharedPref.getString("fear5rating7", "");
            String fear5rating8 = sharedPref.getString("fear5rating8", "");
            String fear5rating9 = sharedPref.getString("fear5rating9", "");
            String fear5rating10 = sharedPref.getString("fear5rating10", "");
            Boolean fear5bool1 = sharedPref.getBoolean("fear5bool1", false);
            Boolean fear5bool2 = sharedPref.getBoolean("fear5bool2", false);
            Boolean fear5bool3 = sharedPref.getBoolean("fear5bool3", false);
            Boolean fear5bool4 = sharedPref.getBoolean("fear5bool4", false);
            Boolean fear5bool5 = sharedPref.getBoolean("fear5bool5", false);
            Boolean fear5bool6 = sharedPref.getBoolean("fear5bool6", false);
            Boolean fear5bool7 = sharedPref.getBoolean("fear5bool7", false);
            Boolean fear5bool8 = sharedPref.getBoolean("fear5bool8", false);
            Boolean fear5bool9 = sharedPref.getBoolean("fear5bool9", false);
            Boolean fear5bool10 = sharedPref.getBoolean("fear5bool10", false);

            editor.putInt("fearnumber", fearnumber);
            editor.putInt("fear4number", fear5number);
            editor.putInt("fear4done", fear5done);
            editor.putString("fear4name", fear5name);
            editor.putString("fear4task1", fear5task1);
            editor.putString("fear4task2", fear5task2);
            editor.putString("fear4task3", fear5task3);
            editor.putString("fear4task4", fear5task4);
            editor.putString("fear4task5", fear5task5);
            editor.putString("fear4task6", fear5task6);
            editor.putString("fear4task7", fear5task7);
            editor.putString("fear4task8", fear5task8);
            editor.putString("fear4task9", fear5task9);
            editor.putString("fear4task10", fear5task10);
            editor.putString("fear4rating1", fear5rating1);
            editor.putString("fear4rating2", fear5rating2);
            editor.putString("fear4rating3", fear5rating3);
            editor.putString("fear4rating4", fear5rating4);
            editor.putString("fear4rating5", fear5rating5);
            editor.putString("fear4rating6", fear5rating6);
            editor.putString("fear4rating7", fear5rating7);
            editor.putString("fear4rating8", fear5rating8);
            editor.putString("fear4rating9", fear5rating9);
            editor.putString("fear4rating10", fear5rating10);
            editor.putBoolean("fear4bool1", fear5bool1);
            editor.putBoolean("fear4bool2", fear5bool2);
            editor.putBoolean("fear4bool3", fear5bool3);
            editor.putBoolean("fear4bool4", fear5bool4);
            editor.putBoolean("fear4bool5", fear5bool5);
            editor.putBoolean("fear4bool6", fear5bool6);
            editor.putBoolean("fear4bool7", fear5bool7);
            editor.putBoolean("fear4bool8", fear5bool8);
            editor.putBoolean("fear4bool9", fear5bool9);
            editor.putBoolean("fear4bool10", fear5bool10);
            editor.apply();
        }

        if (fearNumber < 6) {
            String fear6name = sharedPref.getString("fear6name", "");
            int fear6number = sharedPref.getInt("fear6number", 0);
            int fear6done = sharedPref.getInt("fear6done", 0);
            String fear6task1 = sharedPref.getString("fear6task1", "");
            String fear6task2 = sharedPref.getString("fear6task2", "");
            String fear6task3 = sharedPref.getString("fear6task3", "");
            String fear6task4 = sharedPref.getString("fear6task4", "");
            String fear6task5 = sharedPref.getString("fear6task5", "");
            String fear6task6 = sharedPref.getString("fear6task6", "");
            String fear6task7 = sharedPref.getString("fear6task7", "");
            String fear6task8 = sharedPref.getString("fear6task8", "");
            String fear6task9 = sharedPref.getString("fear6task9", "");
            String fear6task10 = sharedPref.getString("fear6task10", "");
            String fear6rating1 = sharedPref.getString("fear6rating1", "");
            String fear6rating2 = sharedPref.getString("fear6rating2", "");
            String fear6rating3 = sharedPref.getString("fear6rating3", "");
            String fear6rating4 = sharedPref.getString("fear6rating4", "");
            String fear6rating5 = sharedPref.getString("fear6rating5", "");
            String fear6rating6 = sharedPref.getString("fear6rating6", "");
            String fear6rating7 = sharedPref.getString("fear6rating7", "");
            String fear6rating8 = sharedPref.getString("fear6rating8", "");
            String fear6rating9 = sharedPref.getString("fear6rating9", "");
            String fear6rating10 = sharedPref.getString("fear6rating10", "");
            Boolean fear6bool1 = sharedPref.getBoolean("fear6bool1", false);
            Boolean fear6bool2 = sharedPref.getBoolean("fear6bool2", false);
            Boolean fear6bool3 = sharedPref.getBoolean("fear6bool3", false);
            Boolean fear6bool4 = sharedPref.getBoolean("fear6bool4", false);
            Boolean fear6bool5 = sharedPref.getBoolean("fear6bool5", false);
            Boolean fear6bool6 = sharedPref.getBoolean("fear6bool6", false);
            Boolean fear6bool7 = sharedPref.getBoolean("fear6bool7", false);
            Boolean fear6bool8 = sharedPref.getBoolean("fear6bool8", false);
            Boolean fear6bool9 = sharedPref.getBoolean("fear6bool9", false);
            Boolean fear6bool10 = sharedPref.getBoolean("fear6bool10", false);

            editor.putInt("fearnumber", fearnumber);
            editor.putInt("fear5number", fear6number);
            editor.putInt("fear5done", fear6done);
            editor.putString("fear5name", fear6name);
            editor.putString("fear5task1", fear6task1);
            editor.putString("fear5task2", fear6task2);
            editor.putString("fear5task3", fear6task3);
            editor.putString("fear5task4", fear6task4);
            editor.putString("fear5task5", fear6task5);
            editor.putString("fear5task6", fear6task6);
            editor.putString("fear5task7", fear6task7);
            editor.putString("fear5task8", fear6task8);
            editor.putString("fear5task9", fear6task9);
            editor.putString("fear5task10", fear6task10);
            editor.putString("fear5rating1", fear6rating1);
            editor.putString("fear5rating2", fear6rating2);
            editor.putString("fear5rating3", fear6rating3);
            editor.putString("fear5rating4", fear6rating4);
            editor.putString("fear5rating5", fear6rating5);
            editor.putString("fear5rating6", fear6rating6);
            editor.putString("fear5rating7", fear6rating7);
            editor.putString("fear5rating8", fear6rating8);
            editor.putString("fear5rating9", fear6rating9);
            editor.putString("fear5rating10", fear6rating10);
            editor.putBoolean("fear5bool1", fear6bool1);
            editor.putBoolean("fear5bool2", fear6bool2);
            editor.putBoolean("fear5bool3", fear6bool3);
            editor.putBoolean("fear5bool4", fear6bool4);
            editor.putBoolean("fear5bool5", fear6bool5);
            editor.putBoolean("fear5bool6", fear6bool6);
            editor.putBoolean("fear5bool7", fear6bool7);
            editor.putBoolean("fear5bool8", fear6bool8);
            editor.putBoolean("fear5bool9", fear6bool9);
            editor.putBoolean("fear5bool10", fear6bool10);
            editor.apply();
        }

        if (fearNumber < 7) {
            String fear7name = sharedPref.getString("fear7name", "");
            int fear7number = sharedPref.getInt("fear7number", 0);
            int fear7done = sharedPref.getInt("fear7done", 0);
            String fear7task1 = sharedPref.getString("fear7task1", "");
            String fear7task2 = sharedPref.getString("fear7task2", "");
            String fear7task3 = sharedPref.getString("fear7task3", "");
            String fear7task4 = sharedPref.getString("fear7task4", "");
            String fear7task5 = sharedPref.getString("fear7task5", "");
            String fear7task6 = sharedPref.getString("fear7task6", "");
            String fear7task7 = sharedPref.getString("fear7task7", "");
            String fear7task8 = sharedPref.getString("fear7task8", "");
            String fear7task9 = sharedPref.getString("fear7task9", "");
            String fear7task10 = sharedPref.getString("fear7task10", "");
            String fear7rating1 = sharedPref.getString("fear7rating1", "");
            String fear7rating2 = sharedPref.getString("fear7rating2", "");
            String fear7rating3 = sharedPref.getString("fear7rating3", "");
            String fear7rating4 = sharedPref.getString("fear7rating4", "");
            String fear7rating5 = sharedPref.getString("fear7rating5", "");
            String fear7rating6 = sharedPref.getString("fear7rating6", "");
            String fear7rating7 = sharedPref.getString("fear7rating7", "");
            String fear7rating8 = sharedPref.getString("fear7rating8", "");
            String fear7rating9 = sharedPref.getString("fear7rating9", "");
            String fear7rating10 = sharedPref.getString("fear7rating10", "");
            Boolean fear7bool1 = sharedPref.getBoolean("fear7bool1", false);
            Boolean fear7bool2 = sharedPref.getBoolean("fear7bool2", false);
            Boolean fear7bool3 = sharedPref.getBoolean("fear7bool3", false);
            Boolean fear7bool4 = sharedPref.getBoolean("fear7bool4", false);
            Boolean fear7bool5 = sharedPref.getBoolean("fear7bool5", false);
            Boolean fear7bool6 = sharedPref.getBoolean("fear7bool6", false);
            Boolean fear7bool7 = sharedPref.getBoolean("fear7bool7", false);
            Boolean fear7bool8 = sharedPref.getBoolean("fear7bool8", false);
            Boolean fear7bool9 = sharedPref.getBoolean("fear7bool9", false);
            Boolean fear7bool10 = sharedPref.getBoolean("fear7bool10", false);

            editor.putInt("fearnumber", fearnumber);
            editor.putInt("fear6number", fear7number);
            editor.putInt("fear6done", fear7done);
            editor.putString("fear6name", fear7name);
            editor.putString("fear6task1", fear7task1);
            editor.putString("fear6task2", fear7task2);
            editor.putString("fear6task3", fear7task3);
            editor.putString("fear6task4", fear7task4);
            editor.putString("fear6task5", fear7task5);
            editor.putString("fear6task6", fear7task6);
            editor.putString("fear6task7", fear7task7);
            editor.putString("fear6task8", fear7task8);
            editor.putString("fear6task9", fear7task9);
            editor.putString("fear6task10", fear7task10);
            editor.putString("fear6rating1", fear7rating1);
            editor.putString("fear6rating2", fear7rating2);
            editor.putString("fear6rating3", fear7rating3);
            editor.putString("fear6rating4", fear7rating4);
            editor.putString("fear6rating5", fear7rating5);
            editor.putString("fear6rating6", fear7rating6);
            editor.putString("fear6rating7", fear7rating7);
            editor.putString("fear6rating8", fear7rating8);
            editor.putString("fear6rating9", fear7rating9);
            editor.putString("fear6rating10", fear7rating10);
            editor.putBoolean("fear6bool1", fear7bool1);
            editor.putBoolean("fear6bool2", fear7bool2);
            editor.putBoolean("fear6bool3", fear7bool3);
            editor.putBoolean("fear6bool4", fear7bool4);
            editor.putBoolean("fear6bool5", fear7bool5);
            editor.putBoolean("fear6bool6", fear7bool6);
            editor.putBoolean("fear6bool7", fear7bool7);
            editor.putBoolean("fear6bool8", fear7bool8);
            editor.putBoolean("fear6bool9", fear7bool9);
            editor.putBoolean("fear6bool10", fear7bool10);
            editor.apply();
        }

        if (fearNumber < 8) {
            String fear8name = sharedPref.getString("fear8name", "");
            int fear8number = sharedPref.getInt("fear8number", 0);
            int fear8done = sharedPref.getInt("fear8done", 0);
            String fear8task1 = sharedPref.getString("fear8task1", "");
            String fear8task2 = sharedPref.getString("fear8task2", "");
            String fear8task3 = sharedPref.getString("fear8task3", "");
            String fear8task4 = sharedPref.getString("fear8task4", "");
            String fear8task5 = sharedPref.getString("fear8task5", "");
            String fear8task6 = sharedPref.getString("fear8task6", "");
            String fear8task7 = sharedPref.getString("fear8task7", "");
            String fear8task8 = sharedPref.getString("fear8task8", "");
            String fear8task9 = sharedPref.getString("fear8task9", "");
            String fear8task10 = sharedPref.getString("fear8task10", "");
            String fear8rating1 = sharedPref.getString("fear8rating1", "");
            String fear8rating2 = sharedPref.getString("fear8rating2", "");
            String fear8rating3 = sharedPref.getString("fear8rating3", "");
            String fear8rating4 = sharedPref.getString("fear8rating4", "");
            String fear8rating5 = sharedPref.getString("fear8rating5", "");
            String fear8rating6 = sharedPref.getString("fear8rating6", "");
            String fear8rating7 = sharedPref.getString("fear8rating7", "");
            String fear8rating8 = sharedPref.getString("fear8rating8", "");
            String fear8rating9 = sharedPref.getString("fear8rating9", "");
            String fear8rating10 = sharedPref.getString("fear8rating10", "");
            Boolean fear8bool1 = sharedPref.getBoolean("fear8bool1", false);
            Boolean fear8bool2 = sharedPref.getBoolean("fear8bool2", false);
            Boolean fear8bool3 = sharedPref.getBoolean("fear8bool3", false);
            Boolean fear8bool4 = sharedPref.getBoolean("fear8bool4", false);
            Boolean fear8bool5 = sharedPref.getBoolean("fear8bool5", false);
            Boolean fear8bool6 = sharedPref.getBoolean("fear8bool6", false);
            Boolean fear8bool7 = sharedPref.getBoolean("fear8bool7", false);
            Boolean fear8bool8 = sharedPref.getBoolean("fear8bool8", false);
            Boolean fear8bool9 = sharedPref.getBoolean("fear8bool9", false);
            Boolean fear8bool10 = sharedPref.getBoolean("fear8bool10", false);

            editor.putInt("fearnumber", fearnumber);
            editor.putInt("fear7number", fear8number);
            editor.putInt("fear7done", fear8done);
            editor.putString("fear7name", fear8name);
            editor.putString("fear7task1", fear8task1);
            editor.putString("fear7task2", fear8task2);
            editor.putString("fear7task3", fear8task3);
            editor.putString("fear7task4", fear8task4);
            editor.putString("fear7task5", fear8task5);
            editor.putString("fear7task6", fear8task6);
            editor.putString("fear7task7", fear8task7);
            editor.putString("fear7task8", fear8task8);
            editor.putString("fear7task9", fear8task9);
            editor.putString("fear7task10", fear8task10);
            editor.putString("fear7rating1", fear8rating1);
            editor.putString("fear7rating2", fear8rating2);
            editor.putString("fear7rating3", fear8rating3);
            editor.putString("fear7rating4", fear8rating4);
            editor.putString("fear7rating5", fear8rating5);
            editor.putString("fear7rating6", fear8rating6);
            editor.putString("fear7rating7", fear8rating7);
            editor.putString("fear7rating8", fear8rating8);
            editor.putString("fear7rating9", fear8rating9);
            editor.putString("fear7rating10", fear8rating10);
            editor.putBoolean("fear7bool1", fear8bool1);
            editor.putBoolean("fear7bool2", fear8bool2);
            editor.putBoolean("fear7bool3", fear8bool3);
            editor.putBoolean("fear7bool4", fear8bool4);
            editor.putBoolean("fear7bool5", fear8bool5);
            editor.putBoolean("fear7bool6", fear8bool6);
            editor.putBoolean("fear7bool7", fear8bool7);
            editor.putBoolean("fear7bool8", fear8bool8);
            editor.putBoolean("fear7bool9", fear8bool9);
            editor.putBoolean("fear7bool10", fear8bool10);
            editor.apply();
        }

        // Editing slot 8 runs only this block and the next: slot 8 takes slot 9's data and slot 9
        // takes slot 10's.
        if (fearNumber < 9) {
            String fear9name = sharedPref.getString("fear9name", "");
            int fear9number = sharedPref.getInt("fear9number", 0);
            int fear9done = sharedPref.getInt("fear9done", 0);
            String fear9task1 = sharedPref.getString("fear9task1", "");
            String fear9task2 = sharedPref.getString("fear9task2", "");
            String fear9task3 = sharedPref.getString("fear9task3", "");
            String fear9task4 = sharedPref.getString("fear9task4", "");
            String fear9task5 = sharedPref.getString("fear9task5", "");
            String fear9task6 = sharedPref.getString("fear9task6", "");
            String fear9task7 = sharedPref.getString("fear9task7", "");
            String fear9task8 = sharedPref.getString("fear9task8", "");
            String fear9task9 = sharedPref.getString("fear9task9", "");
            String fear9task10 = sharedPref.getString("fear9task10", "");
            String fear9rating1 = sharedPref.getString("fear9rating1", "");
            String fear9rating2 = sharedPref.getString("fear9rating2", "");
            String fear9rating3 = sharedPref.getString("fear9rating3", "");
            String fear9rating4 = sharedPref.getString("fear9rating4", "");
            String fear9rating5 = sharedPref.getString("fear9rating5", "");
            String fear9rating6 = sharedPref.getString("fear9rating6", "");
            String fear9rating7 = sharedPref.getString("fear9rating7", "");
            String fear9rating8 = sharedPref.getString("fear9rating8", "");
            String fear9rating9 = sharedPref.getString("fear9rating9", "");
            String fear9rating10 = sharedPref.getString("fear9rating10", "");
            Boolean fear9bool1 = sharedPref.getBoolean("fear9bool1", false);
            Boolean fear9bool2 = sharedPref.getBoolean("fear9bool2", false);
            Boolean fear9bool3 = sharedPref.getBoolean("fear9bool3", false);
            Boolean fear9bool4 = sharedPref.getBoolean("fear9bool4", false);
            Boolean fear9bool5 = sharedPref.getBoolean("fear9bool5", false);
            Boolean fear9bool6 = sharedPref.getBoolean("fear9bool6", false);
            Boolean fear9bool7 = sharedPref.getBoolean("fear9bool7", false);
            Boolean fear9bool8 = sharedPref.getBoolean("fear9bool8", false);
            Boolean fear9bool9 = sharedPref.getBoolean("fear9bool9", false);
            Boolean fear9bool10 = sharedPref.getBoolean("fear9bool10", false);

            editor.putInt("fearnumber", fearnumber);
            editor.putInt("fear8number", fear9number);
            editor.putInt("fear8done", fear9done);
            editor.putString("fear8name", fear9name);
            editor.putString("fear8task1", fear9task1);
            editor.putString("fear8task2", fear9task2);
            editor.putString("fear8task3", fear9task3);
            editor.putString("fear8task4", fear9task4);
            editor.putString("fear8task5", fear9task5);
            editor.putString("fear8task6", fear9task6);
            editor.putString("fear8task7", fear9task7);
            editor.putString("fear8task8", fear9task8);
            editor.putString("fear8task9", fear9task9);
            editor.putString("fear8task10", fear9task10);
            editor.putString("fear8rating1", fear9rating1);
            editor.putString("fear8rating2", fear9rating2);
            editor.putString("fear8rating3", fear9rating3);
            editor.putString("fear8rating4", fear9rating4);
            editor.putString("fear8rating5", fear9rating5);
            editor.putString("fear8rating6", fear9rating6);
            editor.putString("fear8rating7", fear9rating7);
            editor.putString("fear8rating8", fear9rating8);
            editor.putString("fear8rating9", fear9rating9);
            editor.putString("fear8rating10", fear9rating10);
            editor.putBoolean("fear8bool1", fear9bool1);
            editor.putBoolean("fear8bool2", fear9bool2);
            editor.putBoolean("fear8bool3", fear9bool3);
            editor.putBoolean("fear8bool4", fear9bool4);
            editor.putBoolean("fear8bool5", fear9bool5);
            editor.putBoolean("fear8bool6", fear9bool6);
            editor.putBoolean("fear8bool7", fear9bool7);
            editor.putBoolean("fear8bool8", fear9bool8);
            editor.putBoolean("fear8bool9", fear9bool9);
            editor.putBoolean("fear8bool10", fear9bool10);
            editor.apply();
        }

        // Last shift: slot 10 moves into slot 9. Slot 10 itself keeps its values afterwards unless
        // the reset below clears it, which only happens when the lowered count is 9.
        if (fearNumber < 10) {
            String fear10name = sharedPref.getString("fear10name", "");
            int fear10number = sharedPref.getInt("fear10number", 0);
            int fear10done = sharedPref.getInt("fear10done", 0);
            String fear10task1 = sharedPref.getString("fear10task1", "");
            String fear10task2 = sharedPref.getString("fear10task2", "");
            String fear10task3 = sharedPref.getString("fear10task3", "");
            String fear10task4 = sharedPref.getString("fear10task4", "");
            String fear10task5 = sharedPref.getString("fear10task5", "");
            String fear10task6 = sharedPref.getString("fear10task6", "");
            String fear10task7 = sharedPref.getString("fear10task7", "");
            String fear10task8 = sharedPref.getString("fear10task8", "");
            String fear10task9 = sharedPref.getString("fear10task9", "");
            String fear10task10 = sharedPref.getString("fear10task10", "");
            String fear10rating1 = sharedPref.getString("fear10rating1", "");
            String fear10rating2 = sharedPref.getString("fear10rating2", "");
            String fear10rating3 = sharedPref.getString("fear10rating3", "");
            String fear10rating4 = sharedPref.getString("fear10rating4", "");
            String fear10rating5 = sharedPref.getString("fear10rating5", "");
            String fear10rating6 = sharedPref.getString("fear10rating6", "");
            String fear10rating7 = sharedPref.getString("fear10rating7", "");
            String fear10rating8 = sharedPref.getString("fear10rating8", "");
            String fear10rating9 = sharedPref.getString("fear10rating9", "");
            String fear10rating10 = sharedPref.getString("fear10rating10", "");
            Boolean fear10bool1 = sharedPref.getBoolean("fear10bool1", false);
            Boolean fear10bool2 = sharedPref.getBoolean("fear10bool2", false);
            Boolean fear10bool3 = sharedPref.getBoolean("fear10bool3", false);
            Boolean fear10bool4 = sharedPref.getBoolean("fear10bool4", false);
            Boolean fear10bool5 = sharedPref.getBoolean("fear10bool5", false);
            Boolean fear10bool6 = sharedPref.getBoolean("fear10bool6", false);
            Boolean fear10bool7 = sharedPref.getBoolean("fear10bool7", false);
            Boolean fear10bool8 = sharedPref.getBoolean("fear10bool8", false);
            Boolean fear10bool9 = sharedPref.getBoolean("fear10bool9", false);
            Boolean fear10bool10 = sharedPref.getBoolean("fear10bool10", false);

            editor.putInt("fearnumber", fearnumber);
            editor.putInt("fear9number", fear10number);
            editor.putInt("fear9done", fear10done);
            editor.putString("fear9name", fear10name);
            editor.putString("fear9task1", fear10task1);
            editor.putString("fear9task2", fear10task2);
            editor.putString("fear9task3", fear10task3);
            editor.putString("fear9task4", fear10task4);
            editor.putString("fear9task5", fear10task5);
            editor.putString("fear9task6", fear10task6);
            editor.putString("fear9task7", fear10task7);
            editor.putString("fear9task8", fear10task8);
            editor.putString("fear9task9", fear10task9);
            editor.putString("fear9task10", fear10task10);
            editor.putString("fear9rating1", fear10rating1);
            editor.putString("fear9rating2", fear10rating2);
            editor.putString("fear9rating3", fear10rating3);
            editor.putString("fear9rating4", fear10rating4);
            editor.putString("fear9rating5", fear10rating5);
            editor.putString("fear9rating6", fear10rating6);
            editor.putString("fear9rating7", fear10rating7);
            editor.putString("fear9rating8", fear10rating8);
            editor.putString("fear9rating9", fear10rating9);
            editor.putString("fear9rating10", fear10rating10);
            editor.putBoolean("fear9bool1", fear10bool1);
            editor.putBoolean("fear9bool2", fear10bool2);
            editor.putBoolean("fear9bool3", fear10bool3);
            editor.putBoolean("fear9bool4", fear10bool4);
            editor.putBoolean("fear9bool5", fear10bool5);
            editor.putBoolean("fear9bool6", fear10bool6);
            editor.putBoolean("fear9bool7", fear10bool7);
            editor.putBoolean("fear9bool8", fear10bool8);
            editor.putBoolean("fear9bool9", fear10bool9);
            editor.putBoolean("fear9bool10", fear10bool10);
            editor.apply();
        }

        // Resets slot 10 to the same defaults the getters use: 0, the empty string and false. This
        // runs when all ten slots were in use, so the decremented count is 9.
        if (fearnumber == 9){
            editor.putInt("fearnumber", fearnumber);
            editor.putInt("fear10number", 0);
            editor.putInt("fear10done", 0);
            editor.putString("fear10name", "");
            editor.putString("fear10task1", "");
            editor.putString("fear10task2", "");
            editor.putString("fear10task3", "");
            editor.putString("fear10task4", "");
            editor.putString("fear10task5", "");
            editor.putString("fear10task6", "");
            editor.putString("fear10task7", "");
            editor.putString("fear10task8", "");
            editor.putString("fear10task9", "");
            editor.putString("fear10task10", "");
            editor.putString("fear10rating1", "");
            editor.putString("fear10rating2", "");
            editor.putString("fear10rating3", "");
            editor.putString("fear10rating4", "");
            editor.putString("fear10rating5", "");
            editor.putString("fear10rating6", "");
            editor.putString("fear10rating7", "");
            editor.putString("fear10rating8", "");
            editor.putString("fear10rating9", "");
            editor.putString("fear10rating10", "");
            editor.putBoolean("fear10bool1", false);
            editor.putBoolean("fear10bool2", false);
            editor.putBoolean("fear10bool3", false);
            editor.putBoolean("fear10bool4", false);
            editor.putBoolean("fear10bool5", false);
            editor.putBoolean("fear10bool6", false);
            editor.putBoolean("fear10bool7", false);
            editor.putBoolean("fear10bool8", false);
            editor.putBoolean("fear10bool9", false);
            editor.putBoolean("fear10bool10", false);
            editor.apply();
        }

        // Navigation uses a plain explicit intent with no flags or extras; this activity is not
        // finished here.
        Intent myIntent = new Intent(Edit.this, ExposureMainActivity.class);
        Edit.this.startActivity(myIntent);
    }
    /**
     * Fills the form from slot fearNumber and hides optional rows past the slot's stored task
     * count. Missing keys read as empty strings, so a slot with nothing stored opens as a blank
     * form. It lowers visibleRowCount from whatever value it finds, so it expects the 10 that
     * onCreate sets just before it.
     */
    public void loadFear(){
        // Key names join "fear", the slot index and a suffix. Example: with fearNumber 3 they are
        // "fear3name", "fear3task1" to "fear3task10" and "fear3rating1" to "fear3rating10"; with
        // the -1 default from onCreate they become "fear-1name" and so on.
        String fearstring = "fear"+fearNumber+"name";
        String list1string = "fear"+fearNumber+"task1";
        String list2string = "fear"+fearNumber+"task2";
        String list3string = "fear"+fearNumber+"task3";
        String list4string = "fear"+fearNumber+"task4";
        String list5string = "fear"+fearNumber+"task5";
        String list6string = "fear"+fearNumber+"task6";
        String list7string = "fear"+fearNumber+"task7";
        String list8string = "fear"+fearNumber+"task8";
        String list9string = "fear"+fearNumber+"task9";
        String list10string = "fear"+fearNumber+"task10";
        String rating1string = "fear"+fearNumber+"rating1";
        String rating2string = "fear"+fearNumber+"rating2";
        String rating3string = "fear"+fearNumber+"rating3";
        String rating4string = "fear"+fearNumber+"rating4";
        String rating5string = "fear"+fearNumber+"rating5";
        String rating6string = "fear"+fearNumber+"rating6";
        String rating7string = "fear"+fearNumber+"rating7";
        String rating8string = "fear"+fearNumber+"rating8";
        String rating9string = "fear"+fearNumber+"rating9";
        String rating10string = "fear"+fearNumber+"rating10";
        String numberstring = "fear"+fearNumber+"number";

        // Only read here; loadFear writes nothing back to storage.
        SharedPreferences sharedPref= android.preference.PreferenceManager.getDefaultSharedPreferences(this);

        String fearname = sharedPref.getString(fearstring,"");
        String list1 =  sharedPref.getString(list1string, "");
        String list2 =  sharedPref.getString(list2string, "");
        String list3 =  sharedPref.getString(list3string, "");
        String list4 =  sharedPref.getString(list4string, "");
        String list5 =  sharedPref.getString(list5string, "");
        String list6 =  sharedPref.getString(list6string, "");
        String list7 =  sharedPref.getString(list7string, "");
        String list8 =  sharedPref.getString(list8string, "");
        String list9 =  sharedPref.getString(list9string, "");
        String list10 =  sharedPref.getString(list10string, "");
        String rating1 =  sharedPref.getString(rating1string, "");
        String rating2 =  sharedPref.getString(rating2string, "");
        String rating3 =  sharedPref.getString(rating3string, "");
        String rating4 =  sharedPref.getString(rating4string, "");
        String rating5 =  sharedPref.getString(rating5string, "");
        String rating6 =  sharedPref.getString(rating6string, "");
        String rating7 =  sharedPref.getString(rating7string, "");
        String rating8 =  sharedPref.getString(rating8string, "");
        String rating9 =  sharedPref.getString(rating9string, "");
        String rating10 =  sharedPref.getString(rating10string, "");

        // Every field is filled, hidden rows included, so their text still counts in validateFear
        // and saveFear.
        fearEditText.setText(fearname);
        situationEditText1.setText(list1);
        situationEditText2.setText(list2);
        situationEditText3.setText(list3);
        situationEditText4.setText(list4);
        situationEditText5.setText(list5);
        situationEditText6.setText(list6);
        situationEditText7.setText(list7);
        situationEditText8.setText(list8);
        situationEditText9.setText(list9);
        situationEditText10.setText(list10);
        anxietyEditText1.setText(rating1);
        anxietyEditText2.setText(rating2);
        anxietyEditText3.setText(rating3);
        anxietyEditText4.setText(rating4);
        anxietyEditText5.setText(rating5);
        anxietyEditText6.setText(rating6);
        anxietyEditText7.setText(rating7);
        anxietyEditText8.setText(rating8);
        anxietyEditText9.setText(rating9);
        anxietyEditText10.setText(rating10);

        // The slot's stored task count, which saveFear computes as the number of non-empty tasks.
        // Its -1 default is below every threshold, so a slot without the key shows only rows 1 to
        // 5.
        int fearnumber =  sharedPref.getInt(numberstring, -1);
        // The checks run from row 10 downward, and each true one hides a row and lowers the count
        // by one. Example: a stored count of 7 hides rows 10, 9 and 8 and leaves visibleRowCount
        // at 7; a count of 3 hides rows 6 to 10 and leaves it at 5; a count of 10 hides nothing.
        if (fearnumber < 10) {
            rowLayout10.setVisibility(View.GONE);
            visibleRowCount = visibleRowCount - 1;
        }
        if (fearnumber < 9) {
            rowLayout9.setVisibility(View.GONE);
            visibleRowCount = visibleRowCount - 1;
        }
        if (fearnumber < 8) {
            rowLayout8.setVisibility(View.GONE);
            visibleRowCount = visibleRowCount - 1;
        }
        if (fearnumber < 7) {
            rowLayout7.setVisibility(View.GONE);
            visibleRowCount = visibleRowCount - 1;
        }
        if (fearnumber < 6) {
            rowLayout6.setVisibility(View.GONE);
            visibleRowCount = visibleRowCount - 1;
        }
    }
    /**
     * Writes the form back into slot fearNumber. It compares each task with its stored value to
     * drop done flags on changed tasks, closes gaps left by tasks the user cleared, recounts the
     * non-empty tasks and stores everything. It is called only after validateFear has passed, and
     * it writes the form as it finds it.
     */
    public void saveFear(){
        String fearname = fearEditText.getText().toString();
        String list1 = situationEditText1.getText().toString();
        String list2 = situationEditText2.getText().toString();
        String list3 = situationEditText3.getText().toString();
        String list4 = situationEditText4.getText().toString();
        String list5 = situationEditText5.getText().toString();
        String list6 = situationEditText6.getText().toString();
        String list7 = situationEditText7.getText().toString();
        String list8 = situationEditText8.getText().toString();
        String list9 = situationEditText9.getText().toString();
        String list10 = situationEditText10.getText().toString();
        String rating1 = anxietyEditText1.getText().toString();
        String rating2 = anxietyEditText2.getText().toString();
        String rating3 = anxietyEditText3.getText().toString();
        String rating4 = anxietyEditText4.getText().toString();
        String rating5 = anxietyEditText5.getText().toString();
        String rating6 = anxietyEditText6.getText().toString();
        String rating7 = anxietyEditText7.getText().toString();
        String rating8 = anxietyEditText8.getText().toString();
        String rating9 = anxietyEditText9.getText().toString();
        String rating10 = anxietyEditText10.getText().toString();

        SharedPreferences sharedPref= android.preference.PreferenceManager.getDefaultSharedPreferences(this);
        // Local task count, written as the slot's number key below; it is neither the global
        // "fearnumber" key nor the fearNumber field despite the name.
        int fearnumber = 0;

        // Stored values are read before anything is written. They drive both the flag clearing and
        // the gap-closing loops, which compare each position with what it held before this save.
        String prevList1 = sharedPref.getString("fear"+fearNumber + "task1", "");
        String prevList2 = sharedPref.getString("fear"+fearNumber + "task2", "");
        String prevList3 = sharedPref.getString("fear"+fearNumber + "task3", "");
        String prevList4 = sharedPref.getString("fear"+fearNumber + "task4", "");
        String prevList5 = sharedPref.getString("fear"+fearNumber + "task5", "");
        String prevList6 = sharedPref.getString("fear"+fearNumber + "task6", "");
        String prevList7 = sharedPref.getString("fear"+fearNumber + "task7", "");
        String prevList8 = sharedPref.getString("fear"+fearNumber + "task8", "");
        String prevList9 = sharedPref.getString("fear"+fearNumber + "task9", "");
        String prevList10 = sharedPref.getString("fear"+fearNumber + "task10", "");
        Boolean list1Bool = sharedPref.getBoolean("fear"+fearNumber + "bool1", false);
        Boolean list2Bool = sharedPref.getBoolean("fear"+fearNumber + "bool2", false);
        Boolean list3Bool = sharedPref.getBoolean("fear"+fearNumber + "bool3", false);
        Boolean list4Bool = sharedPref.getBoolean("fear"+fearNumber + "bool4", false);
        Boolean list5Bool = sharedPref.getBoolean("fear"+fearNumber + "bool5", false);
        Boolean list6Bool = sharedPref.getBoolean("fear"+fearNumber + "bool6", false);
        Boolean list7Bool = sharedPref.getBoolean("fear"+fearNumber + "bool7", false);
        Boolean list8Bool = sharedPref.getBoolean("fear"+fearNumber + "bool8", false);
        Boolean list9Bool = sharedPref.getBoolean("fear"+fearNumber + "bool9", false);
        Boolean list10Bool = sharedPref.getBoolean("fear"+fearNumber + "bool10", false);
        // Stored done count for the slot, lowered below once for each flag that is cleared.
        int fearDone = sharedPref.getInt("fear"+fearNumber + "done", 0);

        // One editor carries both batches written in this method, the done count first and the
        // full slot after shifting.
        SharedPreferences.Editor editor = sharedPref.edit();

        // A flagged task whose text changed loses its flag and takes one off the done count.
        // Example: done is 2 with flags on tasks 1 and 4; editing task 4's text sets bool4 to
        // false and stores done as 1, while task 1 keeps its flag. Clearing a flagged task counts
        // as a change too; unchanged text keeps the flag.
        if(!prevList1.equals(list1) && list1Bool){
            fearDone = fearDone -1;
            editor.putBoolean("fear"+fearNumber + "bool1", false);
            list1Bool = false;
        }
        if(!prevList2.equals(list2) && list2Bool){
            fearDone = fearDone -1;
            editor.putBoolean("fear"+fearNumber + "bool2", false);
            list2Bool= false;
        }
        if(!prevList3.equals(list3) && list3Bool){
            fearDone = fearDone -1;
            editor.putBoolean("fear"+fearNumber + "bool3", false);
            list3Bool= false;
        }
        if(!prevList4.equals(list4) && list4Bool){
            fearDone = fearDone -1;
            editor.putBoolean("fear"+fearNumber + "bool4", false);
            list4Bool= false;
        }
        if(!prevList5.equals(list5) && list5Bool){
            fearDone = fearDone -1;
            editor.putBoolean("fear"+fearNumber + "bool5", false);
            list5Bool= false;
        }
        if(!prevList6.equals(list6) && list6Bool){
            fearDone = fearDone -1;
            editor.putBoolean("fear"+fearNumber + "bool6", false);
            list6Bool= false;
        }
        if(!prevList7.equals(list7) && list7Bool){
            fearDone = fearDone -1;
            editor.putBoolean("fear"+fearNumber + "bool7", false);
            list7Bool= false;
        }
        if(!prevList8.equals(list8) && list8Bool){
            fearDone = fearDone -1;
            editor.putBoolean("fear"+fearNumber + "bool8", false);
            list8Bool= false;
        }
        if(!prevList9.equals(list9) && list9Bool){
            fearDone = fearDone -1;
            editor.putBoolean("fear"+fearNumber + "bool9", false);
            list9Bool= false;
        }
        if(!prevList10.equals(list10) && list10Bool){
            fearDone = fearDone -1;
            editor.putBoolean("fear"+fearNumber + "bool10", false);
            list10Bool= false;
        }
        // The done count is final before the shifting starts; the loops below move flags between
        // positions but never touch this count.
        editor.putInt("fear"+fearNumber + "done", fearDone);
        // This commits the done count and the cleared flags; the final batch below writes every
        // flag again after shifting.
        editor.apply();

        // A task that was cleared closes its gap: the following tasks, ratings and
        // flags move up by one, and the tenth slot is emptied. The shift repeats while the
        // position is still empty and a task follows, so neighbouring cleared tasks close up too.
        while (list1.equals("") && !prevList1.equals("")
                && !(list2 + list3 + list4 + list5 + list6 + list7 + list8 + list9 + list10).equals("")) {
            // One pass moves tasks 2 to 10, with their ratings and flags, up one position.
            // Example: tasks A, B, C were stored and the user clears A: list1 becomes B, list2
            // becomes C, list3 onward end empty, and the loop stops because list1 now holds text.
            list1 = list2;
            list2 = list3;
            list3 = list4;
            list4 = list5;
            list5 = list6;
            list6 = list7;
            list7 = list8;
            list8 = list9;
            list9 = list10;
            rating1 = rating2;
            rating2 = rating3;
            rating3 = rating4;
            rating4 = rating5;
            rating5 = rating6;
            rating6 = rating7;
            rating7 = rating8;
            rating8 = rating9;
            rating9 = rating10;
            list1Bool = list2Bool;
            list2Bool = list3Bool;
            list3Bool = list4Bool;
            list4Bool = list5Bool;
            list5Bool = list6Bool;
            list6Bool = list7Bool;
            list7Bool = list8Bool;
            list8Bool = list9Bool;
            list9Bool = list10Bool;
            // Position 10 has no successor, so it is emptied after its value moves to position 9.
            list10 = "";
            rating10 = "";
            list10Bool = false;
        }
        while (list2.equals("") && !prevList2.equals("")
                && !(list3 + list4 + list5 + list6 + list7 + list8 + list9 + list10).equals("")) {
            // Same shift from position 2. Example of neighbours: stored A, B, C, D with B and C
            // cleared; the first pass moves the empty third position and D up, leaving list2 empty
            // again with D in list3, and the second pass moves D into list2.
            list2 = list3;
            list3 = list4;
            list4 = list5;
            list5 = list6;
            list6 = list7;
            list7 = list8;
            list8 = list9;
            list9 = list10;
            rating2 = rating3;
            rating3 = rating4;
            rating4 = rating5;
            rating5 = rating6;
            rating6 = rating7;
            rating7 = rating8;
            rating8 = rating9;
            rating9 = rating10;
            list2Bool = list3Bool;
            list3Bool = list4Bool;
            list4Bool = list5Bool;
            list5Bool = list6Bool;
            list6Bool = list7Bool;
            list7Bool = list8Bool;
            list8Bool = list9Bool;
            list9Bool = list10Bool;
            list10 = "";
            rating10 = "";
            list10Bool = false;
        }
        // A position is only shifted into when it held a task before this save, because prevList3
        // must be non-empty. A gap the user leaves at a position that was empty before stays where
        // it is.
        while (list3.equals("") && !prevList3.equals("")
                && !(list4 + list5 + list6 + list7 + list8 + list9 + list10).equals("")) {
            list3 = list4;
            list4 = list5;
            list5 = list6;
            list6 = list7;
            list7 = list8;
            list8 = list9;
            list9 = list10;
            rating3 = rating4;
            rating4 = rating5;
            rating5 = rating6;
            rating6 = rating7;
            rating7 = rating8;
            rating8 = rating9;
            rating9 = rating10;
            list3Bool = list4Bool;
            list4Bool = list5Bool;
            list5Bool = list6Bool;
            list6Bool = list7Bool;
            list7Bool = list8Bool;
            list8Bool = list9Bool;
            list9Bool = list10Bool;
            list10 = "";
            rating10 = "";
            list10Bool = false;
        }
        while (list4.equals("") && !prevList4.equals("")
                && !(list5 + list6 + list7 + list8 + list9 + list10).equals("")) {
            list4 = list5;
            list5 = list6;
            list6 = list7;
            list7 = list8;
            list8 = list9;
            list9 = list10;
            rating4 = rating5;
            rating5 = rating6;
            rating6 = rating7;
            rating7 = rating8;
            rating8 = rating9;
            rating9 = rating10;
            list4Bool = list5Bool;
            list5Bool = list6Bool;
            list6Bool = list7Bool;
            list7Bool = list8Bool;
            list8Bool = list9Bool;
            list9Bool = list10Bool;
            list10 = "";
            rating10 = "";
            list10Bool = false;
        }
        // The joined-text test shrinks with each loop, since only the positions after the current
        // one can fill it.
        while (list5.equals("") && !prevList5.equals("")
                && !(list6 + list7 + list8 + list9 + list10).equals("")) {
            list5 = list6;
            list6 = list7;
            list7 = list8;
            list8 = list9;
            list9 = list10;
            rating5 = rating6;
            rating6 = rating7;
            rating7 = rating8;
            rating8 = rating9;
            rating9 = rating10;
            list5Bool = list6Bool;
            list6Bool = list7Bool;
            list7Bool = list8Bool;
            list8Bool = list9Bool;
            list9Bool = list10Bool;
            list10 = "";
            rating10 = "";
            list10Bool = false;
        }
        while (list6.equals("") && !prevList6.equals("")
                && !(list7 + list8 + list9 + list10).equals("")) {
            list6 = list7;
            list7 = list8;
            list8 = list9;
            list9 = list10;
            rating6 = rating7;
            rating7 = rating8;
            rating8 = rating9;
            rating9 = rating10;
            list6Bool = list7Bool;
            list7Bool = list8Bool;
            list8Bool = list9Bool;
            list9Bool = list10Bool;
            list10 = "";
            rating10 = "";
            list10Bool = false;
        }
        while (list7.equals("") && !prevList7.equals("")
                && !(list8 + list9 + list10).equals("")) {
            list7 = list8;
            list8 = list9;
            list9 = list10;
            rating7 = rating8;
            rating8 = rating9;
            rating9 = rating10;
            list7Bool = list8Bool;
            list8Bool = list9Bool;
            list9Bool = list10Bool;
            list10 = "";
            rating10 = "";
            list10Bool = false;
        }
        // Only positions 9 and 10 remain to check here, so the test joins just those two tasks.
        while (list8.equals("") && !prevList8.equals("")
                && !(list9 + list10).equals("")) {
            list8 = list9;
            list9 = list10;
            rating8 = rating9;
            rating9 = rating10;
            list8Bool = list9Bool;
            list9Bool = list10Bool;
            list10 = "";
            rating10 = "";
            list10Bool = false;
        }
        // Last loop: position 9 can only take position 10's values. Position 10 itself is never
        // shifted, as nothing follows it.
        while (list9.equals("") && !prevList9.equals("")
                && !list10.equals("")) {
            list9 = list10;
            rating9 = rating10;
            list9Bool = list10Bool;
            list10 = "";
            rating10 = "";
            list10Bool = false;
        }

        // Counts non-empty tasks after shifting, so empty positions anywhere in the list are not
        // counted. Example: after closing the gap in A, B, C with A cleared, the tasks are B and C
        // and the count is 2.
        if(!list1.equals(""))
            fearnumber++;
        if(!list2.equals(""))
            fearnumber++;
        if(!list3.equals(""))
            fearnumber++;
        if(!list4.equals(""))
            fearnumber++;
        if(!list5.equals(""))
            fearnumber++;
        if(!list6.equals(""))
            fearnumber++;
        if(!list7.equals(""))
            fearnumber++;
        if(!list8.equals(""))
            fearnumber++;
        if(!list9.equals(""))
            fearnumber++;
        if(!list10.equals(""))
            fearnumber++;

        // The name and every task, rating and flag are written under slot fearNumber, covering all
        // 33 keys of the slot together with the done count set above.
        editor.putString("fear"+fearNumber + "name", fearname);
        // loadFear reads this count to decide which of rows 6 to 10 to hide the next time the slot
        // opens.
        editor.putInt("fear"+fearNumber + "number", fearnumber);
        editor.putString("fear"+fearNumber + "task1", list1);
        editor.putString("fear"+fearNumber + "task2", list2);
        editor.putString("fear"+fearNumber + "task3", list3);
        editor.putString("fear"+fearNumber + "task4", list4);
        editor.putString("fear"+fearNumber + "task5", list5);
        editor.putString("fear"+fearNumber + "task6", list6);
        editor.putString("fear"+fearNumber + "task7", list7);
        editor.putString("fear"+fearNumber + "task8", list8);
        editor.putString("fear"+fearNumber + "task9", list9);
        editor.putString("fear"+fearNumber + "task10", list10);
        editor.putString("fear"+fearNumber + "rating1", rating1);
        editor.putString("fear"+fearNumber + "rating2", rating2);
        editor.putString("fear"+fearNumber + "rating3", rating3);
        editor.putString("fear"+fearNumber + "rating4", rating4);
        editor.putString("fear"+fearNumber + "rating5", rating5);
        editor.putString("fear"+fearNumber + "rating6", rating6);
        editor.putString("fear"+fearNumber + "rating7", rating7);
        editor.putString("fear"+fearNumber + "rating8", rating8);
        editor.putString("fear"+fearNumber + "rating9", rating9);
        editor.putString("fear"+fearNumber + "rating10", rating10);
        // Flags are written from the shifted locals, so each flag stays with the task it was moved
        // with.
        editor.putBoolean("fear"+fearNumber + "bool1", list1Bool);
        editor.putBoolean("fear"+fearNumber + "bool2", list2Bool);
        editor.putBoolean("fear"+fearNumber + "bool3", list3Bool);
        editor.putBoolean("fear"+fearNumber + "bool4", list4Bool);
        editor.putBoolean("fear"+fearNumber + "bool5", list5Bool);
        editor.putBoolean("fear"+fearNumber + "bool6", list6Bool);
        editor.putBoolean("fear"+fearNumber + "bool7", list7Bool);
        editor.putBoolean("fear"+fearNumber + "bool8", list8Bool);
        editor.putBoolean("fear"+fearNumber + "bool9", list9Bool);
        editor.putBoolean("fear"+fearNumber + "bool10", list10Bool);
        // Second batch from the same editor; the first apply has already committed the done count.
        editor.apply();

    }
    /**
     * Order matters: the layout must be set before bindViews looks views up, visibleRowCount must
     * be 10 before loadFear lowers it, and fearNumber must be read before loadFear builds its
     * keys.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exposure_edit);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Enables the up arrow; its item id android.R.id.home is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        getWindow().setStatusBarColor(ContextCompat.getColor(Edit.this, R.color.colorPrimaryDark));
        // Starts with all ten rows counted; loadFear subtracts one for each row it hides.
        visibleRowCount = 10;
        bindViews();
        Intent i = getIntent();
        // With no extra the index is -1; every key then carries that index and, on delete, every
        // shift block runs because -1 is below each bound.
        fearNumber = i.getIntExtra("fearnumber", -1);
        loadFear();

        // Keeps the soft keyboard hidden when the screen opens, even though the form is made of
        // text fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }
    /**
     * Inflates the menu that holds the save item handled below; returning true lets the menu show.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.exposure_menu_edit, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like the back button, leaving the screen without saving.
        if(item.getItemId() == android.R.id.home){
            onBackPressed();
            return true;
        }

        // Saving only proceeds past validation; on failure the error dialog is already showing and
        // the user stays on the form.
        if(item.getItemId() == R.id.editsavebutton){
            if(validateFear()) {
                saveFear();
                // After a save the main screen is started again with a plain intent, the same way
                // deleteFear leaves.
                Intent myIntent = new Intent(Edit.this, ExposureMainActivity.class);
                Edit.this.startActivity(myIntent);
            }
        }

        // Every other item, and the save item after it is handled, falls through to the
        // superclass, whose result is returned.
        return super.onOptionsItemSelected(item);
    }
}
