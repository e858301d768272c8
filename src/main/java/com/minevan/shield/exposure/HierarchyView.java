/*
 * Shows the exposure tasks for one fear as up to ten fixed rows, reading each task's title, rating
 * and completion flag from the app's default SharedPreferences. onCreate inflates the layout,
 * binds the fifty row views through bindViews, and takes the fear number from the launching
 * intent's "fear" extra. It then calls hideUnusedTasks, which loads that fear's stored task count
 * into taskCount and hides the rows beyond it, and populateTasks, which fills the remaining rows
 * and gives each a click handler. A tap on a row opens ExposureExperience with that row's data,
 * and the edit menu item opens Edit with the fear number. fearLevel and taskCount are the state
 * these steps share, so the call order in onCreate matters.
 */
package com.minevan.shield.exposure;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.minevan.shield.R;

/**
 * Activity holding one fear's task list; apart from the bound views it keeps only two ints, and
 * everything shown is rebuilt from preferences each time onCreate runs.
 */
public class HierarchyView extends AppCompatActivity {

    /**
     * Views for row 1: the clickable container, a line view, the title and progress texts and the
     * star image. The same five-view group repeats for rows 2 to 10, and every field is assigned
     * only in bindViews, so each one is null until that method has run.
     */
    LinearLayout task1Layout;
    View task1Line;
    TextView task1Title;
    TextView task1Progress;
    ImageView task1Image;
    /**
     * Row 2 group. hideUnusedTasks hides its layout and line when taskCount is below 2, and
     * populateTasks fills it only when taskCount is 2 or more, so the two thresholds agree and a
     * row is never both hidden and filled.
     */
    LinearLayout task2Layout;
    View task2Line;
    TextView task2Title;
    TextView task2Progress;
    ImageView task2Image;
    /**
     * Row 3 group. With taskCount 2, task3Layout and task3Line go GONE, and the title, progress
     * and image views inside keep whatever the layout file gave them, because populateTasks skips
     * them.
     */
    LinearLayout task3Layout;
    View task3Line;
    TextView task3Title;
    TextView task3Progress;
    ImageView task3Image;
    /**
     * Row 4 group, shown and filled for a stored count of 4 or more; its container receives a
     * click listener that passes task number 4 on to ExposureExperience.
     */
    LinearLayout task4Layout;
    View task4Line;
    TextView task4Title;
    TextView task4Progress;
    ImageView task4Image;
    /**
     * Row 5 group. With a stored count of 7, rows 5 to 7 are filled and rows 8 to 10 are hidden,
     * so this row is visible.
     */
    LinearLayout task5Layout;
    View task5Line;
    TextView task5Title;
    TextView task5Progress;
    ImageView task5Image;
    /**
     * Row 6 group; its star image is replaced with the filled star only when the matching
     * "fear<level>bool6" preference is true.
     */
    LinearLayout task6Layout;
    View task6Line;
    TextView task6Title;
    TextView task6Progress;
    ImageView task6Image;
    /**
     * Row 7 group; its progress text shows the stored rating string with "/100" appended, for
     * example "40/100".
     */
    LinearLayout task7Layout;
    View task7Line;
    TextView task7Title;
    TextView task7Progress;
    ImageView task7Image;
    /**
     * Row 8 group; its title text comes from the "fear<level>task8" preference for the current
     * fear level.
     */
    LinearLayout task8Layout;
    View task8Line;
    TextView task8Title;
    TextView task8Progress;
    ImageView task8Image;
    /**
     * Row 9 group, visible only when the stored count for the current fear is at least 9.
     */
    LinearLayout task9Layout;
    View task9Line;
    TextView task9Title;
    TextView task9Progress;
    ImageView task9Image;
    /**
     * Row 10 group, the last one bound. Only these ten groups exist, so a stored count above 10
     * still shows exactly ten rows and the rest are not reachable from this screen.
     */
    LinearLayout task10Layout;
    View task10Line;
    TextView task10Title;
    TextView task10Progress;
    ImageView task10Image;


    /**
     * Number of tasks stored for the current fear. hideUnusedTasks reads it from the
     * "fear<level>number" key, and populateTasks then uses it as the threshold for every row. It
     * starts at 0, so if hideUnusedTasks were not called first, populateTasks would fill no rows.
     */
    int taskCount;
    /**
     * Fear number taken from the launching intent's "fear" extra, or 0 when the extra is absent.
     * It selects which "fear<level>..." preference keys both hideUnusedTasks and populateTasks
     * read, and it is passed on to Edit and to ExposureExperience.
     */
    int fearLevel;

    /**
     * Looks up every row view by id in the inflated layout. It must run after setContentView,
     * because findViewById searches the current content view and returns null before one is set.
     * It must also run before hideUnusedTasks and populateTasks, which dereference these fields
     * without checks.
     */
    public void bindViews(){

        // Ids follow the pattern taskNll, taskNline, taskNtitletextview, taskNprogresstextview and
        // taskNimageview. If an id in the layout is renamed and not changed here, the field stays
        // null and the first setVisibility or setText on it throws a NullPointerException.
        task1Layout = findViewById(R.id.task1ll);
        task1Line= findViewById(R.id.task1line);
        task1Title= findViewById(R.id.task1titletextview);
        task1Progress= findViewById(R.id.task1progresstextview);
        task1Image= findViewById(R.id.task1imageview);
        task2Layout= findViewById(R.id.task2ll);
        task2Line= findViewById(R.id.task2line);
        task2Title= findViewById(R.id.task2titletextview);
        task2Progress= findViewById(R.id.task2progresstextview);
        task2Image= findViewById(R.id.task2imageview);
        task3Layout= findViewById(R.id.task3ll);
        task3Line= findViewById(R.id.task3line);
        task3Title= findViewById(R.id.task3titletextview);
        task3Progress= findViewById(R.id.task3progresstextview);
        task3Image= findViewById(R.id.task3imageview);
        task4Layout= findViewById(R.id.task4ll);
        task4Line= findViewById(R.id.task4line);
        task4Title= findViewById(R.id.task4titletextview);
        task4Progress= findViewById(R.id.task4progresstextview);
        task4Image= findViewById(R.id.task4imageview);
        task5Layout= findViewById(R.id.task5ll);
        task5Line= findViewById(R.id.task5line);
        task5Title= findViewById(R.id.task5titletextview);
        task5Progress= findViewById(R.id.task5progresstextview);
        task5Image= findViewById(R.id.task5imageview);
        task6Layout= findViewById(R.id.task6ll);
        task6Line= findViewById(R.id.task6line);
        task6Title= findViewById(R.id.task6titletextview);
        task6Progress= findViewById(R.id.task6progresstextview);
        task6Image= findViewById(R.id.task6imageview);
        task7Layout= findViewById(R.id.task7ll);
        task7Line= findViewById(R.id.task7line);
        task7Title= findViewById(R.id.task7titletextview);
        task7Progress= findViewById(R.id.task7progresstextview);
        task7Image= findViewById(R.id.task7imageview);
        task8Layout= findViewById(R.id.task8ll);
        task8Line= findViewById(R.id.task8line);
        task8Title= findViewById(R.id.task8titletextview);
        task8Progress= findViewById(R.id.task8progresstextview);
        task8Image= findViewById(R.id.task8imageview);
        task9Layout= findViewById(R.id.task9ll);
        task9Line= findViewById(R.id.task9line);
        task9Title= findViewById(R.id.task9titletextview);
        task9Progress= findViewById(R.id.task9progresstextview);
        task9Image= findViewById(R.id.task9imageview);
        // The five lookups for row 10 close the binding. Nothing in this class creates rows at
        // runtime, so the number of tasks that can be shown is fixed by these ten groups.
        task10Layout= findViewById(R.id.task10ll);
        task10Line= findViewById(R.id.task10line);
        task10Title= findViewById(R.id.task10titletextview);
        task10Progress= findViewById(R.id.task10progresstextview);
        task10Image= findViewById(R.id.task10imageview);

    }
/**
 * Reads the stored task count for fearLevel into taskCount and hides every row above it. Setting
 * taskCount is a side effect that populateTasks depends on, so this method must be called first
 * and only after bindViews and the fearLevel assignment.
 */
public void hideUnusedTasks(){
    // Same default preferences store that populateTasks reads for titles, ratings and flags, so
    // the count and the per-task values come from one source.
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

    // At most one of these ten tests matches, and the key is "fear" plus the level plus "number";
    // fearLevel 3, for example, reads "fear3number". A missing key yields 0. If fearLevel is
    // outside 1 to 10, such as 0 when the intent had no "fear" extra, none match and taskCount
    // keeps its previous value, which is 0 on a freshly created activity.
    if(fearLevel == 1){taskCount = prefs.getInt("fear1number", 0);}
    if(fearLevel == 2){taskCount = prefs.getInt("fear2number", 0);}
    if(fearLevel == 3){taskCount = prefs.getInt("fear3number", 0);}
    if(fearLevel == 4){taskCount = prefs.getInt("fear4number", 0);}
    if(fearLevel == 5){taskCount = prefs.getInt("fear5number", 0);}
    if(fearLevel == 6){taskCount = prefs.getInt("fear6number", 0);}
    if(fearLevel == 7){taskCount = prefs.getInt("fear7number", 0);}
    if(fearLevel == 8){taskCount = prefs.getInt("fear8number", 0);}
    if(fearLevel == 9){taskCount = prefs.getInt("fear9number", 0);}
    // SharedPreferences.getInt throws ClassCastException if the key holds a value of another type,
    // so the count must be stored as an int for every level.
    if(fearLevel == 10){taskCount = prefs.getInt("fear10number", 0);}

    // Each test hides one row whose position is above taskCount, and it hides both the layout and
    // its line so that no line is left behind. With taskCount 4, the tests for rows 10 down to 5
    // match and rows 1 to 4 stay visible. The tests are independent, so their descending order
    // does not affect the result.
    if(taskCount<10){task10Layout.setVisibility(View.GONE);task10Line.setVisibility(View.GONE);}
    if(taskCount<9){task9Layout.setVisibility(View.GONE);task9Line.setVisibility(View.GONE);}
    if(taskCount<8){task8Layout.setVisibility(View.GONE);task8Line.setVisibility(View.GONE);}
    if(taskCount<7){task7Layout.setVisibility(View.GONE);task7Line.setVisibility(View.GONE);}
    if(taskCount<6){task6Layout.setVisibility(View.GONE);task6Line.setVisibility(View.GONE);}
    // With taskCount 0 all ten tests match and the screen shows no rows. A negative stored count
    // gives the same result, and a count of 10 or more hides nothing.
    if(taskCount<5){task5Layout.setVisibility(View.GONE);task5Line.setVisibility(View.GONE);}
    if(taskCount<4){task4Layout.setVisibility(View.GONE);task4Line.setVisibility(View.GONE);}
    if(taskCount<3){task3Layout.setVisibility(View.GONE);task3Line.setVisibility(View.GONE);}
    if(taskCount<2){task2Layout.setVisibility(View.GONE);task2Line.setVisibility(View.GONE);}
    // Rows are only ever set to GONE here and never back to VISIBLE. That is enough because the
    // method runs once per onCreate on freshly inflated views, which start in the state the layout
    // defines.
    if(taskCount<1){task1Layout.setVisibility(View.GONE);task1Line.setVisibility(View.GONE);}

}


    /**
     * Fills each visible row of the current fear with its stored title, rating and completion
     * star, and attaches a click handler to it. It reads taskCount as already set by
     * hideUnusedTasks and uses fearLevel to select one of ten blocks. Each block uses the keys
     * "fear<level>task<n>", "fear<level>rating<n>" and "fear<level>bool<n>" for rows n from 1 up
     * to taskCount.
     */
    public void populateTasks() {
        // Values are read once here. The listeners below keep the title and rating strings as they
        // are at this moment, so a later change in preferences does not reach the rows or the
        // intents until populateTasks runs again, which in this class happens only from onCreate.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

        //fearLevel 1
        if(fearLevel == 1){

            //task 1
            if(taskCount>=1){
                // For task 1 of fear 1 the title comes from "fear1task1". A missing key gives "",
                // so the row shows an empty title but stays visible, because visibility depends
                // only on the count.
                final String title = prefs.getString("fear1task1", "");
                task1Title.setText(title);
                // The rating is stored as a string and shown out of 100: a stored "35" becomes
                // "35/100", and a missing key becomes just "/100". The same combined string, not
                // the bare number, goes into the intent's "rating" extra.
                final String rating = prefs.getString("fear1rating1", "") + "/100";
                task1Progress.setText(rating);
                // The star image changes only when "fear1bool1" is true, and the flag defaults to
                // false when missing; when it is false, the image from the layout is left as it
                // is. Boolean.valueOf boxes the primitive and the if unboxes it again, so the test
                // is simply the stored value, and getBoolean throws ClassCastException if the key
                // holds another type.
                if(Boolean.valueOf(prefs.getBoolean("fear1bool1", false))){task1Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                // Tapping row 1 starts ExposureExperience with five extras: the title and rating
                // strings captured above, the preference key "fear1bool1" itself as a string (a
                // name, not the flag's value), and the ints fear 1 and task 1. title and rating
                // are final locals so that the anonymous listener can capture them.
                task1Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear1bool1"); intent.putExtra("fear", 1); intent.putExtra("task", 1); startActivity(intent);} });
            }

            //task 2
            if(taskCount>=2){
                // Row 2 of fear 1 reads "fear1task2". The digit at the end of each key is the row
                // position, so the task stored as number 2 always appears in the second row.
                final String title = prefs.getString("fear1task2", "");
                task2Title.setText(title);
                // With "fear1rating2" holding "70", the progress text reads "70/100", and the
                // listener passes that same text.
                final String rating = prefs.getString("fear1rating2", "") + "/100";
                task2Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear1bool2", false))){task2Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                // The "task" extra is 2, matching both the row and the digit in the "fear1bool2"
                // key passed alongside it, so the key name and the task number always refer to the
                // same task.
                task2Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear1bool2"); intent.putExtra("fear", 1); intent.putExtra("task", 2); startActivity(intent);} });
            }

            //task 3
            if(taskCount>=3){
                final String title = prefs.getString("fear1task3", "");
                task3Title.setText(title);
                final String rating = prefs.getString("fear1rating3", "") + "/100";
                task3Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear1bool3", false))){task3Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                // With a stored count of exactly 3, this is the last fear 1 block that runs; the
                // blocks for tasks 4 to 10 are skipped, and their rows stay hidden as
                // hideUnusedTasks left them.
                task3Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear1bool3"); intent.putExtra("fear", 1); intent.putExtra("task", 3); startActivity(intent);} });
            }

            //task 4
            if(taskCount>=4){
                final String title = prefs.getString("fear1task4", "");
                task4Title.setText(title);
                final String rating = prefs.getString("fear1rating4", "") + "/100";
                task4Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear1bool4", false))){task4Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                task4Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear1bool4"); intent.putExtra("fear", 1); intent.putExtra("task", 4); startActivity(intent);} });
            }

            //task 5
            if(taskCount>=5){
                final String title = prefs.getString("fear1task5", "");
                task5Title.setText(title);
                final String rating = prefs.getString("fear1rating5", "") + "/100";
                task5Progress.setText(rating);
                // Star for task 5 of fear 1, read from "fear1bool5"; rows with a false or missing
                // flag keep the layout's image.
                if(Boolean.valueOf(prefs.getBoolean("fear1bool5", false))){task5Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                task5Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear1bool5"); intent.putExtra("fear", 1); intent.putExtra("task", 5); startActivity(intent);} });
            }

            //task 6
            if(taskCount>=6){
                final String title = prefs.getString("fear1task6", "");
                task6Title.setText(title);
                final String rating = prefs.getString("fear1rating6", "") + "/100";
                task6Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear1bool6", false))){task6Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                task6Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear1bool6"); intent.putExtra("fear", 1); intent.putExtra("task", 6); startActivity(intent);} });
            }

            //task 7
            if(taskCount>=7){
                final String title = prefs.getString("fear1task7", "");
                task7Title.setText(title);
                final String rating = prefs.getString("fear1rating7", "") + "/100";
                task7Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear1bool7", false))){task7Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                task7Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear1bool7"); intent.putExtra("fear", 1); intent.putExtra("task", 7); startActivity(intent);} });
            }

            //task 8
            if(taskCount>=8){
                final String title = prefs.getString("fear1task8", "");
                task8Title.setText(title);
                final String rating = prefs.getString("fear1rating8", "") + "/100";
                task8Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear1bool8", false))){task8Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                task8Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear1bool8"); intent.putExtra("fear", 1); intent.putExtra("task", 8); startActivity(intent);} });
            }

            //task 9
            if(taskCount>=9){
                final String title = prefs.getString("fear1task9", "");
                task9Title.setText(title);
                final String rating = prefs.getString("fear1rating9", "") + "/100";
                task9Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear1bool9", false))){task9Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                task9Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear1bool9"); intent.putExtra("fear", 1); intent.putExtra("task", 9); startActivity(intent);} });
            }

            //task 10
            if(taskCount>=10){
                // Row 10 of fear 1 is filled only when "fear1number" is 10 or more, the largest
                // count these rows can show.
                final String title = prefs.getString("fear1task10", "");
                task10Title.setText(title);
                final String rating = prefs.getString("fear1rating10", "") + "/100";
                task10Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear1bool10", false))){task10Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                // Last listener for fear 1; it passes task 10 and the key "fear1bool10". The
                // digits in the key name are never parsed here, only passed as text.
                task10Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear1bool10");intent.putExtra("fear", 1); intent.putExtra("task", 10); startActivity(intent);} });
            }
        }

        //fearLevel 2
        if(fearLevel == 2){

            //task 1
            if(taskCount>=1){
                // Fear 2 repeats the fear 1 pattern with "fear2" in every key and 2 in the "fear"
                // extra. Only one level block runs per call, because each of the ten outer ifs
                // compares fearLevel with ==.
                final String title = prefs.getString("fear2task1", "");
                task1Title.setText(title);
                // Rating for fear 2, task 1, read from "fear2rating1"; for example, "20" is shown
                // as "20/100".
                final String rating = prefs.getString("fear2rating1", "") + "/100";
                task1Progress.setText(rating);
                // The fear 2, task 1 flag "fear2bool1" is independent of "fear1bool1", so
                // completing a task under one fear does not star the same row under another.
                if(Boolean.valueOf(prefs.getBoolean("fear2bool1", false))){task1Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                // Opens ExposureExperience for fear 2, task 1, passing the key string "fear2bool1"
                // along with the captured title and rating.
                task1Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear2bool1"); intent.putExtra("fear", 2); intent.putExtra("task", 1); startActivity(intent);} });
            }

            //task 2
            if(taskCount>=2){
                final String title = prefs.getString("fear2task2", "");
                task2Title.setText(title);
                final String rating = prefs.getString("fear2rating2", "") + "/100";
                task2Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear2bool2", false))){task2Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                task2Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear2bool2"); intent.putExtra("fear", 2); intent.putExtra("task", 2); startActivity(intent);} });
            }

            //task 3
            if(taskCount>=3){
                final String title = prefs.getString("fear2task3", "");
                task3Title.setText(title);
                final String rating = prefs.getString("fear2rating3", "") + "/100";
                task3Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear2bool3", false))){task3Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                // Fear 2, task 3: the extras are fear 2 and task 3, and the boolean key is
                // "fear2bool3".
                task3Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear2bool3"); intent.putExtra("fear", 2); intent.putExtra("task", 3); startActivity(intent);} });
            }

            //task 4
            if(taskCount>=4){
                final String title = prefs.getString("fear2task4", "");
                task4Title.setText(title);
                final String rating = prefs.getString("fear2rating4", "") + "/100";
                task4Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear2bool4", false))){task4Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                task4Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear2bool4"); intent.putExtra("fear", 2); intent.putExtra("task", 4); startActivity(intent);} });
            }

            //task 5
            if(taskCount>=5){
                final String title = prefs.getString("fear2task5", "");
                task5Title.setText(title);
                final String rating = prefs.getString("fear2rating5", "") + "/100";
                task5Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear2bool5", false))){task5Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                task5Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear2bool5"); intent.putExtra("fear", 2); intent.putExtra("task", 5); startActivity(intent);} });
            }

            //task 6
            if(taskCount>=6){
                final String title = prefs.getString("fear2task6", "");
                task6Title.setText(title);
                final String rating = prefs.getString("fear2rating6", "") + "/100";
                task6Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear2bool6", false))){task6Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                task6Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear2bool6"); intent.putExtra("fear", 2); intent.putExtra("task", 6); startActivity(intent);} });
            }

            //task 7
            if(taskCount>=7){
                final String title = prefs.getString("fear2task7", "");
                task7Title.setText(title);
                final String rating = prefs.getString("fear2rating7", "") + "/100";
                task7Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear2bool7", false))){task7Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                task7Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear2bool7"); intent.putExtra("fear", 2); intent.putExtra("task", 7); startActivity(intent);} });
            }

            //task 8
            if(taskCount>=8){
                final String title = prefs.getString("fear2task8", "");
                task8Title.setText(title);
                final String rating = prefs.getString("fear2rating8", "") + "/100";
                task8Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear2bool8", false))){task8Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                task8Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear2bool8"); intent.putExtra("fear", 2); intent.putExtra("task", 8); startActivity(intent);} });
            }

            //task 9
            if(taskCount>=9){
                final String title = prefs.getString("fear2task9", "");
                task9Title.setText(title);
                final String rating = prefs.getString("fear2rating9", "") + "/100";
                task9Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear2bool9", false))){task9Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                task9Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear2bool9"); intent.putExtra("fear", 2); intent.putExtra("task", 9); startActivity(intent);} });
            }

            //task 10
            if(taskCount>=10){
                // Title for fear 2, task 10, from "fear2task10", read only when "fear2number" is
                // at least 10.
                final String title = prefs.getString("fear2task10", "");
                task10Title.setText(title);
                final String rating = prefs.getString("fear2rating10", "") + "/100";
                task10Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear2bool10", false))){task10Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                task10Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear2bool10");intent.putExtra("fear", 2); intent.putExtra("task", 10); startActivity(intent);} });
            }
        }

        //fearLevel 3
        if(fearLevel == 3){

            //task 1
            if(taskCount>=1){
                // Fear 3 block: keys begin with "fear3", and a screen opened with a "fear" extra
                // of 3 reaches this block after hideUnusedTasks has read "fear3number".
                final String title = prefs.getString("fear3task1", "");
                task1Title.setText(title);
                // "fear3rating1" holding "55" gives a progress text of "55/100"; the value is
                // concatenated without any check, so non-numeric text is shown as it is.
                final String rating = prefs.getString("fear3rating1", "") + "/100";
                task1Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear3bool1", false))){task1Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                // Row 1 of fear 3 passes fear 3 and task 1; since each listener is set inside its
                // own block, a row left hidden never gets a listener.
                task1Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear3bool1"); intent.putExtra("fear", 3); intent.putExtra("task", 1); startActivity(intent);} });
            }

            //task 2
            if(taskCount>=2){
                final String title = prefs.getString("fear3task2", "");
                task2Title.setText(title);
                final String rating = prefs.getString("fear3rating2", "") + "/100";
                task2Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear3bool2", false))){task2Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                task2Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear3bool2"); intent.putExtra("fear", 3); intent.putExtra("task", 2); startActivity(intent);} });
            }

            //task 3
            if(taskCount>=3){
                final String title = prefs.getString("fear3task3", "");
                task3Title.setText(title);
                final String rating = prefs.getString("fear3rating3", "") + "/100";
                task3Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear3bool3", false))){task3Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                task3Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear3bool3"); intent.putExtra("fear", 3); intent.putExtra("task", 3); startActivity(intent);} });
            }

            //task 4
            if(taskCount>=4){
                final String title = prefs.getString("fear3task4", "");
                task4Title.setText(title);
                final String rating = prefs.getString("fear3rating4", "") + "/100";
                task4Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear3bool4", false))){task4Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                task4Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear3bool4"); intent.putExtra("fear", 3); intent.putExtra("task", 4); startActivity(intent);} });
            }

            //task 5
            if(taskCount>=5){
                final String title = prefs.getString("fear3task5", "");
                task5Title.setText(title);
                // For fear 3, task 5, a stored rating of "60" in "fear3rating5" becomes "60/100"
                // both on screen and in the intent.
                final String rating = prefs.getString("fear3rating5", "") + "/100";
                task5Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear3bool5", false))){task5Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                task5Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear3bool5"); intent.putExtra("fear", 3); intent.putExtra("task", 5); startActivity(intent);} });
            }

            //task 6
            if(taskCount>=6){
                final String title = prefs.getString("fear3task6", "");
                task6Title.setText(title);
                final String rating = prefs.getString("fear3rating6", "") + "/100";
                task6Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear3bool6", false))){task6Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                task6Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear3bool6"); intent.putExtra("fear", 3); intent.putExtra("task", 6); startActivity(intent);} });
            }

            //task 7
            if(taskCount>=7){
                final String title = prefs.getString("fear3task7", "");
                task7Title.setText(title);
                final String rating = prefs.getString("fear3rating7", "") + "/100";
                task7Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear3bool7", false))){task7Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                task7Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear3bool7"); intent.putExtra("fear", 3); intent.putExtra("task", 7); startActivity(intent);} });
            }

            //task 8
            if(taskCount>=8){
                final String title = prefs.getString("fear3task8", "");
                task8Title.setText(title);
                final String rating = prefs.getString("fear3rating8", "") + "/100";
                task8Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear3bool8", false))){task8Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                task8Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear3bool8"); intent.putExtra("fear", 3); intent.putExtra("task", 8); startActivity(intent);} });
            }

            //task 9
            if(taskCount>=9){
                final String title = prefs.getString("fear3task9", "");
                task9Title.setText(title);
                final String rating = prefs.getString("fear3rating9", "") + "/100";
                task9Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear3bool9", false))){task9Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                task9Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear3bool9"); intent.putExtra("fear", 3); intent.putExtra("task", 9); startActivity(intent);} });
            }

            //task 10
            if(taskCount>=10){
                final String title = prefs.getString("fear3task10", "");
                task10Title.setText(title);
                final String rating = prefs.getString("fear3rating10", "") + "/100";
                task10Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear3bool10", false))){task10Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                // Fear 3, task 10 passes the key "fear3bool10" and the ints 3 and 10.
                task10Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear3bool10");intent.putExtra("fear", 3); intent.putExtra("task", 10); startActivity(intent);} });
            }
        }

        //fearLevel 4
        if(fearLevel == 4){

            //task 1
            if(taskCount>=1){
                // Fear 4 block, reading the "fear4..." keys for rows up to "fear4number".
                final String title = prefs.getString("fear4task1", "");
                task1Title.setText(title);
                final String rating = prefs.getString("fear4rating1", "") + "/100";
                task1Progress.setText(rating);
                // The fear 4, task 1 star depends on "fear4bool1" only; the image is never set
                // back to an empty star here, so each onCreate starts from the layout's image.
                if(Boolean.valueOf(prefs.getBoolean("fear4bool1", false))){task1Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                // Row 1 of fear 4 starts ExposureExperience with fear 4 and task 1.
                task1Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear4bool1"); intent.putExtra("fear", 4); intent.putExtra("task", 1); startActivity(intent);} });
            }

            //task 2
            if(taskCount>=2){
                final String title = prefs.getString("fear4task2", "");
                task2Title.setText(title);
                final String rating = prefs.getString("fear4rating2", "") + "/100";
                task2Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear4bool2", false))){task2Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                task2Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear4bool2"); intent.putExtra("fear", 4); intent.putExtra("task", 2); startActivity(intent);} });
            }

            //task 3
            if(taskCount>=3){
                final String title = prefs.getString("fear4task3", "");
                task3Title.setText(title);
                final String rating = prefs.getString("fear4rating3", "") + "/100";
                task3Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear4bool3", false))){task3Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                task3Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear4bool3"); intent.putExtra("fear", 4); intent.putExtra("task", 3); startActivity(intent);} });
            }

            //task 4
            if(taskCount>=4){
                final String title = prefs.getString("fear4task4", "");
                task4Title.setText(title);
                final String rating = prefs.getString("fear4rating4", "") + "/100";
                task4Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear4bool4", false))){task4Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                task4Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear4bool4"); intent.putExtra("fear", 4); intent.putExtra("task", 4); startActivity(intent);} });
            }

            //task 5
            if(taskCount>=5){
                final String title = prefs.getString("fear4task5", "");
                task5Title.setText(title);
                final String rating = prefs.getString("fear4rating5", "") + "/100";
                task5Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear4bool5", false))){task5Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                // With "fear4number" at 5, this fear 4, task 5 listener is the last one set up,
                // and rows 6 to 10 are hidden.
                task5Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear4bool5"); intent.putExtra("fear", 4); intent.putExtra("task", 5); startActivity(intent);} });
            }

            //task 6
            if(taskCount>=6){
                final String title = prefs.getString("fear4task6", "");
                task6Title.setText(title);
                final String rating = prefs.getString("fear4rating6", "") + "/100";
                task6Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear4bool6", false))){task6Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                task6Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear4bool6"); intent.putExtra("fear", 4); intent.putExtra("task", 6); startActivity(intent);} });
            }

            //task 7
            if(taskCount>=7){
                final String title = prefs.getString("fear4task7", "");
                task7Title.setText(title);
                final String rating = prefs.getString("fear4rating7", "") + "/100";
                task7Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear4bool7", false))){task7Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                task7Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear4bool7"); intent.putExtra("fear", 4); intent.putExtra("task", 7); startActivity(intent);} });
            }

            //task 8
            if(taskCount>=8){
                final String title = prefs.getString("fear4task8", "");
                task8Title.setText(title);
                final String rating = prefs.getString("fear4rating8", "") + "/100";
                task8Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear4bool8", false))){task8Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                task8Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear4bool8"); intent.putExtra("fear", 4); intent.putExtra("task", 8); startActivity(intent);} });
            }

            //task 9
            if(taskCount>=9){
                final String title = prefs.getString("fear4task9", "");
                task9Title.setText(title);
                final String rating = prefs.getString("fear4rating9", "") + "/100";
                task9Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear4bool9", false))){task9Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                task9Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear4bool9"); intent.putExtra("fear", 4); intent.putExtra("task", 9); startActivity(intent);} });
            }

            //task 10
            if(taskCount>=10){
                // Title for fear 4, task 10, taken from "fear4task10".
                final String title = prefs.getString("fear4task10", "");
                task10Title.setText(title);
                final String rating = prefs.getString("fear4rating10", "") + "/100";
                task10Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear4bool10", false))){task10Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                task10Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear4bool10");intent.putExtra("fear", 4); intent.putExtra("task", 10); startActivity(intent);} });
            }
        }

        //fearLevel 5
        if(fearLevel == 5){

            //task 1
            if(taskCount>=1){
                // Fear 5 block. As in every block, the title is read before the rating, but the
                // two reads do not depend on each other.
                final String title = prefs.getString("fear5task1", "");
                task1Title.setText(title);
                // Rating text for fear 5, task 1: "fear5rating1" plus "/100", or "/100" alone when
                // the key is absent.
                final String rating = prefs.getString("fear5rating1", "") + "/100";
                task1Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear5bool1", false))){task1Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                // Row 1 of fear 5 passes the title, the rating, the key "fear5bool1", and the ints
                // 5 and 1.
                task1Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear5bool1"); intent.putExtra("fear", 5); intent.putExtra("task", 1); startActivity(intent);} });
            }

            //task 2
            if(taskCount>=2){
                final String title = prefs.getString("fear5task2", "");
                task2Title.setText(title);
                final String rating = prefs.getString("fear5rating2", "") + "/100";
                task2Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear5bool2", false))){task2Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                task2Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear5bool2"); intent.putExtra("fear", 5); intent.putExtra("task", 2); startActivity(intent);} });
            }

            //task 3
            if(taskCount>=3){
                final String title = prefs.getString("fear5task3", "");
                task3Title.setText(title);
                final String rating = prefs.getString("fear5rating3", "") + "/100";
                task3Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear5bool3", false))){task3Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                task3Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear5bool3"); intent.putExtra("fear", 5); intent.putExtra("task", 3); startActivity(intent);} });
            }

            //task 4
            if(taskCount>=4){
                final String title = prefs.getString("fear5task4", "");
                task4Title.setText(title);
                final String rating = prefs.getString("fear5rating4", "") + "/100";
                task4Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear5bool4", false))){task4Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                task4Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear5bool4"); intent.putExtra("fear", 5); intent.putExtra("task", 4); startActivity(intent);} });
            }

            //task 5
            if(taskCount>=5){
                final String title = prefs.getString("fear5task5", "");
                task5Title.setText(title);
                final String rating = prefs.getString("fear5rating5", "") + "/100";
                task5Progress.setText(rating);
                // The fear 5, task 5 star is filled when "fear5bool5" is true.
                if(Boolean.valueOf(prefs.getBoolean("fear5bool5", false))){task5Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                task5Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear5bool5"); intent.putExtra("fear", 5); intent.putExtra("task", 5); startActivity(intent);} });
            }

            //task 6
            if(taskCount>=6){
                final String title = prefs.getString("fear5task6", "");
                task6Title.setText(title);
                final String rating = prefs.getString("fear5rating6", "") + "/100";
                task6Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear5bool6", false))){task6Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                task6Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear5bool6"); intent.putExtra("fear", 5); intent.putExtra("task", 6); startActivity(intent);} });
            }

            //task 7
            if(taskCount>=7){
                final String title = prefs.getString("fear5task7", "");
                task7Title.setText(title);
                final String rating = prefs.getString("fear5rating7", "") + "/100";
                task7Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear5bool7", false))){task7Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                task7Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear5bool7"); intent.putExtra("fear", 5); intent.putExtra("task", 7); startActivity(intent);} });
            }

            //task 8
            if(taskCount>=8){
                final String title = prefs.getString("fear5task8", "");
                task8Title.setText(title);
                final String rating = prefs.getString("fear5rating8", "") + "/100";
                task8Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear5bool8", false))){task8Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                task8Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear5bool8"); intent.putExtra("fear", 5); intent.putExtra("task", 8); startActivity(intent);} });
            }

            //task 9
            if(taskCount>=9){
                final String title = prefs.getString("fear5task9", "");
                task9Title.setText(title);
                final String rating = prefs.getString("fear5rating9", "") + "/100";
                task9Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear5bool9", false))){task9Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                task9Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear5bool9"); intent.putExtra("fear", 5); intent.putExtra("task", 9); startActivity(intent);} });
            }

            //task 10
            if(taskCount>=10){
                final String title = prefs.getString("fear5task10", "");
                task10Title.setText(title);
                final String rating = prefs.getString("fear5rating10", "") + "/100";
                task10Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear5bool10", false))){task10Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                // Last listener for fear 5, passing task 10 and the key "fear5bool10".
                task10Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear5bool10");intent.putExtra("fear", 5); intent.putExtra("task", 10); startActivity(intent);} });
            }
        }

        //fearLevel 6
        if(fearLevel == 6){

            //task 1
            if(taskCount>=1){
                // Fear 6 block. With "fear6number" at 2, only this row and the next are filled and
                // given listeners.
                final String title = prefs.getString("fear6task1", "");
                task1Title.setText(title);
                // "fear6rating1" holding "90" is shown as "90/100".
                final String rating = prefs.getString("fear6rating1", "") + "/100";
                task1Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear6bool1", false))){task1Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                // Row 1 of fear 6 carries fear 6, task 1 and the key "fear6bool1" into
                // ExposureExperience.
                task1Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear6bool1"); intent.putExtra("fear", 6); intent.putExtra("task", 1); startActivity(intent);} });
            }

            //task 2
            if(taskCount>=2){
                final String title = prefs.getString("fear6task2", "");
                task2Title.setText(title);
                final String rating = prefs.getString("fear6rating2", "") + "/100";
                task2Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear6bool2", false))){task2Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                task2Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear6bool2"); intent.putExtra("fear", 6); intent.putExtra("task", 2); startActivity(intent);} });
            }

            //task 3
            if(taskCount>=3){
                final String title = prefs.getString("fear6task3", "");
                task3Title.setText(title);
                final String rating = prefs.getString("fear6rating3", "") + "/100";
                task3Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear6bool3", false))){task3Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                task3Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear6bool3"); intent.putExtra("fear", 6); intent.putExtra("task", 3); startActivity(intent);} });
            }

            //task 4
            if(taskCount>=4){
                final String title = prefs.getString("fear6task4", "");
                task4Title.setText(title);
                final String rating = prefs.getString("fear6rating4", "") + "/100";
                task4Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear6bool4", false))){task4Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                task4Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear6bool4"); intent.putExtra("fear", 6); intent.putExtra("task", 4); startActivity(intent);} });
            }

            //task 5
            if(taskCount>=5){
                final String title = prefs.getString("fear6task5", "");
                task5Title.setText(title);
                final String rating = prefs.getString("fear6rating5", "") + "/100";
                task5Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear6bool5", false))){task5Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                task5Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear6bool5"); intent.putExtra("fear", 6); intent.putExtra("task", 5); startActivity(intent);} });
            }

            //task 6
            if(taskCount>=6){
                final String title = prefs.getString("fear6task6", "");
                task6Title.setText(title);
                final String rating = prefs.getString("fear6rating6", "") + "/100";
                task6Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear6bool6", false))){task6Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                // Fear 6, task 6: both extras are 6, and the key is "fear6bool6".
                task6Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear6bool6"); intent.putExtra("fear", 6); intent.putExtra("task", 6); startActivity(intent);} });
            }

            //task 7
            if(taskCount>=7){
                final String title = prefs.getString("fear6task7", "");
                task7Title.setText(title);
                final String rating = prefs.getString("fear6rating7", "") + "/100";
                task7Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear6bool7", false))){task7Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                task7Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear6bool7"); intent.putExtra("fear", 6); intent.putExtra("task", 7); startActivity(intent);} });
            }

            //task 8
            if(taskCount>=8){
                final String title = prefs.getString("fear6task8", "");
                task8Title.setText(title);
                final String rating = prefs.getString("fear6rating8", "") + "/100";
                task8Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear6bool8", false))){task8Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                task8Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear6bool8"); intent.putExtra("fear", 6); intent.putExtra("task", 8); startActivity(intent);} });
            }

            //task 9
            if(taskCount>=9){
                final String title = prefs.getString("fear6task9", "");
                task9Title.setText(title);
                final String rating = prefs.getString("fear6rating9", "") + "/100";
                task9Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear6bool9", false))){task9Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                task9Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear6bool9"); intent.putExtra("fear", 6); intent.putExtra("task", 9); startActivity(intent);} });
            }

            //task 10
            if(taskCount>=10){
                // Title for fear 6, task 10, from "fear6task10", filled only when the count
                // reaches 10.
                final String title = prefs.getString("fear6task10", "");
                task10Title.setText(title);
                final String rating = prefs.getString("fear6rating10", "") + "/100";
                task10Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear6bool10", false))){task10Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                task10Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear6bool10");intent.putExtra("fear", 6); intent.putExtra("task", 10); startActivity(intent);} });
            }
        }

        //fearLevel 7
        if(fearLevel == 7){

            //task 1
            if(taskCount>=1){
                // Fear 7 block, selected when the intent's "fear" extra is 7; its row count comes
                // from "fear7number".
                final String title = prefs.getString("fear7task1", "");
                task1Title.setText(title);
                final String rating = prefs.getString("fear7rating1", "") + "/100";
                task1Progress.setText(rating);
                // The fear 7, task 1 star comes from "fear7bool1", defaulting to false when the
                // key is missing.
                if(Boolean.valueOf(prefs.getBoolean("fear7bool1", false))){task1Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                // Opens ExposureExperience for fear 7, task 1, with the captured title and rating
                // strings.
                task1Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear7bool1"); intent.putExtra("fear", 7); intent.putExtra("task", 1); startActivity(intent);} });
            }

            //task 2
            if(taskCount>=2){
                final String title = prefs.getString("fear7task2", "");
                task2Title.setText(title);
                final String rating = prefs.getString("fear7rating2", "") + "/100";
                task2Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear7bool2", false))){task2Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                task2Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear7bool2"); intent.putExtra("fear", 7); intent.putExtra("task", 2); startActivity(intent);} });
            }

            //task 3
            if(taskCount>=3){
                final String title = prefs.getString("fear7task3", "");
                task3Title.setText(title);
                final String rating = prefs.getString("fear7rating3", "") + "/100";
                task3Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear7bool3", false))){task3Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                task3Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear7bool3"); intent.putExtra("fear", 7); intent.putExtra("task", 3); startActivity(intent);} });
            }

            //task 4
            if(taskCount>=4){
                final String title = prefs.getString("fear7task4", "");
                task4Title.setText(title);
                final String rating = prefs.getString("fear7rating4", "") + "/100";
                task4Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear7bool4", false))){task4Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                task4Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear7bool4"); intent.putExtra("fear", 7); intent.putExtra("task", 4); startActivity(intent);} });
            }

            //task 5
            if(taskCount>=5){
                final String title = prefs.getString("fear7task5", "");
                task5Title.setText(title);
                final String rating = prefs.getString("fear7rating5", "") + "/100";
                task5Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear7bool5", false))){task5Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                task5Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear7bool5"); intent.putExtra("fear", 7); intent.putExtra("task", 5); startActivity(intent);} });
            }

            //task 6
            if(taskCount>=6){
                final String title = prefs.getString("fear7task6", "");
                task6Title.setText(title);
                final String rating = prefs.getString("fear7rating6", "") + "/100";
                task6Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear7bool6", false))){task6Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                task6Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear7bool6"); intent.putExtra("fear", 7); intent.putExtra("task", 6); startActivity(intent);} });
            }

            //task 7
            if(taskCount>=7){
                final String title = prefs.getString("fear7task7", "");
                task7Title.setText(title);
                final String rating = prefs.getString("fear7rating7", "") + "/100";
                task7Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear7bool7", false))){task7Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                // Fear 7, task 7: the extras are 7 and 7, and the key is "fear7bool7".
                task7Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear7bool7"); intent.putExtra("fear", 7); intent.putExtra("task", 7); startActivity(intent);} });
            }

            //task 8
            if(taskCount>=8){
                final String title = prefs.getString("fear7task8", "");
                task8Title.setText(title);
                final String rating = prefs.getString("fear7rating8", "") + "/100";
                task8Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear7bool8", false))){task8Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                task8Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear7bool8"); intent.putExtra("fear", 7); intent.putExtra("task", 8); startActivity(intent);} });
            }

            //task 9
            if(taskCount>=9){
                final String title = prefs.getString("fear7task9", "");
                task9Title.setText(title);
                final String rating = prefs.getString("fear7rating9", "") + "/100";
                task9Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear7bool9", false))){task9Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                task9Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear7bool9"); intent.putExtra("fear", 7); intent.putExtra("task", 9); startActivity(intent);} });
            }

            //task 10
            if(taskCount>=10){
                final String title = prefs.getString("fear7task10", "");
                task10Title.setText(title);
                final String rating = prefs.getString("fear7rating10", "") + "/100";
                task10Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear7bool10", false))){task10Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                // Last listener for fear 7, passing task 10.
                task10Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear7bool10");intent.putExtra("fear", 7); intent.putExtra("task", 10); startActivity(intent);} });
            }
        }

        //fearLevel 8
        if(fearLevel == 8){

            //task 1
            if(taskCount>=1){
                // Fear 8 block, reading the "fear8..." keys for rows 1 up to "fear8number".
                final String title = prefs.getString("fear8task1", "");
                task1Title.setText(title);
                // Rating for fear 8, task 1; for example, "15" in "fear8rating1" is shown as
                // "15/100".
                final String rating = prefs.getString("fear8rating1", "") + "/100";
                task1Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear8bool1", false))){task1Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                // Row 1 of fear 8 passes fear 8, task 1 and the key "fear8bool1".
                task1Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear8bool1"); intent.putExtra("fear", 8); intent.putExtra("task", 1); startActivity(intent);} });
            }

            //task 2
            if(taskCount>=2){
                final String title = prefs.getString("fear8task2", "");
                task2Title.setText(title);
                final String rating = prefs.getString("fear8rating2", "") + "/100";
                task2Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear8bool2", false))){task2Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                task2Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear8bool2"); intent.putExtra("fear", 8); intent.putExtra("task", 2); startActivity(intent);} });
            }

            //task 3
            if(taskCount>=3){
                final String title = prefs.getString("fear8task3", "");
                task3Title.setText(title);
                final String rating = prefs.getString("fear8rating3", "") + "/100";
                task3Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear8bool3", false))){task3Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                task3Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear8bool3"); intent.putExtra("fear", 8); intent.putExtra("task", 3); startActivity(intent);} });
            }

            //task 4
            if(taskCount>=4){
                final String title = prefs.getString("fear8task4", "");
                task4Title.setText(title);
                final String rating = prefs.getString("fear8rating4", "") + "/100";
                task4Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear8bool4", false))){task4Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                task4Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear8bool4"); intent.putExtra("fear", 8); intent.putExtra("task", 4); startActivity(intent);} });
            }

            //task 5
            if(taskCount>=5){
                final String title = prefs.getString("fear8task5", "");
                task5Title.setText(title);
                final String rating = prefs.getString("fear8rating5", "") + "/100";
                task5Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear8bool5", false))){task5Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                task5Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear8bool5"); intent.putExtra("fear", 8); intent.putExtra("task", 5); startActivity(intent);} });
            }

            //task 6
            if(taskCount>=6){
                final String title = prefs.getString("fear8task6", "");
                task6Title.setText(title);
                final String rating = prefs.getString("fear8rating6", "") + "/100";
                task6Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear8bool6", false))){task6Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                task6Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear8bool6"); intent.putExtra("fear", 8); intent.putExtra("task", 6); startActivity(intent);} });
            }

            //task 7
            if(taskCount>=7){
                final String title = prefs.getString("fear8task7", "");
                task7Title.setText(title);
                final String rating = prefs.getString("fear8rating7", "") + "/100";
                task7Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear8bool7", false))){task7Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                task7Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear8bool7"); intent.putExtra("fear", 8); intent.putExtra("task", 7); startActivity(intent);} });
            }

            //task 8
            if(taskCount>=8){
                final String title = prefs.getString("fear8task8", "");
                task8Title.setText(title);
                final String rating = prefs.getString("fear8rating8", "") + "/100";
                task8Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear8bool8", false))){task8Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                // Fear 8, task 8: the extras are 8 and 8, and the key is "fear8bool8".
                task8Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear8bool8"); intent.putExtra("fear", 8); intent.putExtra("task", 8); startActivity(intent);} });
            }

            //task 9
            if(taskCount>=9){
                final String title = prefs.getString("fear8task9", "");
                task9Title.setText(title);
                final String rating = prefs.getString("fear8rating9", "") + "/100";
                task9Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear8bool9", false))){task9Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                task9Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear8bool9"); intent.putExtra("fear", 8); intent.putExtra("task", 9); startActivity(intent);} });
            }

            //task 10
            if(taskCount>=10){
                // Title for fear 8, task 10, from "fear8task10".
                final String title = prefs.getString("fear8task10", "");
                task10Title.setText(title);
                final String rating = prefs.getString("fear8rating10", "") + "/100";
                task10Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear8bool10", false))){task10Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                task10Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear8bool10");intent.putExtra("fear", 8); intent.putExtra("task", 10); startActivity(intent);} });
            }
        }

        //fearLevel 9
        if(fearLevel == 9){

            //task 1
            if(taskCount>=1){
                // Fear 9 block, reached only when fearLevel is exactly 9.
                final String title = prefs.getString("fear9task1", "");
                task1Title.setText(title);
                final String rating = prefs.getString("fear9rating1", "") + "/100";
                task1Progress.setText(rating);
                // The fear 9, task 1 star comes from "fear9bool1".
                if(Boolean.valueOf(prefs.getBoolean("fear9bool1", false))){task1Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                // Row 1 of fear 9 starts ExposureExperience with fear 9, task 1 and the key
                // "fear9bool1".
                task1Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear9bool1"); intent.putExtra("fear", 9); intent.putExtra("task", 1); startActivity(intent);} });
            }

            //task 2
            if(taskCount>=2){
                final String title = prefs.getString("fear9task2", "");
                task2Title.setText(title);
                final String rating = prefs.getString("fear9rating2", "") + "/100";
                task2Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear9bool2", false))){task2Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                task2Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear9bool2"); intent.putExtra("fear", 9); intent.putExtra("task", 2); startActivity(intent);} });
            }

            //task 3
            if(taskCount>=3){
                final String title = prefs.getString("fear9task3", "");
                task3Title.setText(title);
                final String rating = prefs.getString("fear9rating3", "") + "/100";
                task3Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear9bool3", false))){task3Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                task3Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear9bool3"); intent.putExtra("fear", 9); intent.putExtra("task", 3); startActivity(intent);} });
            }

            //task 4
            if(taskCount>=4){
                final String title = prefs.getString("fear9task4", "");
                task4Title.setText(title);
                final String rating = prefs.getString("fear9rating4", "") + "/100";
                task4Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear9bool4", false))){task4Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                task4Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear9bool4"); intent.putExtra("fear", 9); intent.putExtra("task", 4); startActivity(intent);} });
            }

            //task 5
            if(taskCount>=5){
                final String title = prefs.getString("fear9task5", "");
                task5Title.setText(title);
                final String rating = prefs.getString("fear9rating5", "") + "/100";
                task5Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear9bool5", false))){task5Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                task5Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear9bool5"); intent.putExtra("fear", 9); intent.putExtra("task", 5); startActivity(intent);} });
            }

            //task 6
            if(taskCount>=6){
                final String title = prefs.getString("fear9task6", "");
                task6Title.setText(title);
                final String rating = prefs.getString("fear9rating6", "") + "/100";
                task6Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear9bool6", false))){task6Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                task6Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear9bool6"); intent.putExtra("fear", 9); intent.putExtra("task", 6); startActivity(intent);} });
            }

            //task 7
            if(taskCount>=7){
                final String title = prefs.getString("fear9task7", "");
                task7Title.setText(title);
                final String rating = prefs.getString("fear9rating7", "") + "/100";
                task7Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear9bool7", false))){task7Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                task7Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear9bool7"); intent.putExtra("fear", 9); intent.putExtra("task", 7); startActivity(intent);} });
            }

            //task 8
            if(taskCount>=8){
                final String title = prefs.getString("fear9task8", "");
                task8Title.setText(title);
                final String rating = prefs.getString("fear9rating8", "") + "/100";
                task8Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear9bool8", false))){task8Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                task8Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear9bool8"); intent.putExtra("fear", 9); intent.putExtra("task", 8); startActivity(intent);} });
            }

            //task 9
            if(taskCount>=9){
                final String title = prefs.getString("fear9task9", "");
                task9Title.setText(title);
                final String rating = prefs.getString("fear9rating9", "") + "/100";
                task9Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear9bool9", false))){task9Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                // Fear 9, task 9 passes 9 for both extras and the key "fear9bool9".
                task9Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear9bool9"); intent.putExtra("fear", 9); intent.putExtra("task", 9); startActivity(intent);} });
            }

            //task 10
            if(taskCount>=10){
                final String title = prefs.getString("fear9task10", "");
                task10Title.setText(title);
                final String rating = prefs.getString("fear9rating10", "") + "/100";
                task10Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear9bool10", false))){task10Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                // Last listener for fear 9, passing task 10 and the key "fear9bool10".
                task10Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear9bool10");intent.putExtra("fear", 9); intent.putExtra("task", 10); startActivity(intent);} });
            }
        }

        //fearLevel 10
        if(fearLevel == 10){

            //task 1
            if(taskCount>=1){
                // Fear 10 block, the highest level handled. A "fear" extra above 10 matches no
                // block here and no count key in hideUnusedTasks, so the screen shows no rows.
                final String title = prefs.getString("fear10task1", "");
                task1Title.setText(title);
                // Rating for fear 10, task 1, from "fear10rating1" with "/100" appended.
                final String rating = prefs.getString("fear10rating1", "") + "/100";
                task1Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear10bool1", false))){task1Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                // Row 1 of fear 10 passes fear 10, task 1 and the key "fear10bool1".
                task1Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear10bool1"); intent.putExtra("fear", 10); intent.putExtra("task", 1); startActivity(intent);} });
            }

            //task 2
            if(taskCount>=2){
                final String title = prefs.getString("fear10task2", "");
                task2Title.setText(title);
                final String rating = prefs.getString("fear10rating2", "") + "/100";
                task2Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear10bool2", false))){task2Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                task2Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear10bool2"); intent.putExtra("fear", 10); intent.putExtra("task", 2); startActivity(intent);} });
            }

            //task 3
            if(taskCount>=3){
                final String title = prefs.getString("fear10task3", "");
                task3Title.setText(title);
                final String rating = prefs.getString("fear10rating3", "") + "/100";
                task3Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear10bool3", false))){task3Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                task3Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear10bool3"); intent.putExtra("fear", 10); intent.putExtra("task", 3); startActivity(intent);} });
            }

            //task 4
            if(taskCount>=4){
                final String title = prefs.getString("fear10task4", "");
                task4Title.setText(title);
                final String rating = prefs.getString("fear10rating4", "") + "/100";
                task4Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear10bool4", false))){task4Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                task4Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear10bool4"); intent.putExtra("fear", 10); intent.putExtra("task", 4); startActivity(intent);} });
            }

            //task 5
            if(taskCount>=5){
                final String title = prefs.getString("fear10task5", "");
                task5Title.setText(title);
                final String rating = prefs.getString("fear10rating5", "") + "/100";
                task5Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear10bool5", false))){task5Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                task5Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear10bool5"); intent.putExtra("fear", 10); intent.putExtra("task", 5); startActivity(intent);} });
            }

            //task 6
            if(taskCount>=6){
                final String title = prefs.getString("fear10task6", "");
                task6Title.setText(title);
                final String rating = prefs.getString("fear10rating6", "") + "/100";
                task6Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear10bool6", false))){task6Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                task6Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear10bool6"); intent.putExtra("fear", 10); intent.putExtra("task", 6); startActivity(intent);} });
            }

            //task 7
            if(taskCount>=7){
                final String title = prefs.getString("fear10task7", "");
                task7Title.setText(title);
                final String rating = prefs.getString("fear10rating7", "") + "/100";
                task7Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear10bool7", false))){task7Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                task7Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear10bool7"); intent.putExtra("fear", 10); intent.putExtra("task", 7); startActivity(intent);} });
            }

            //task 8
            if(taskCount>=8){
                final String title = prefs.getString("fear10task8", "");
                task8Title.setText(title);
                final String rating = prefs.getString("fear10rating8", "") + "/100";
                task8Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear10bool8", false))){task8Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                task8Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear10bool8"); intent.putExtra("fear", 10); intent.putExtra("task", 8); startActivity(intent);} });
            }

            //task 9
            if(taskCount>=9){
                final String title = prefs.getString("fear10task9", "");
                task9Title.setText(title);
                final String rating = prefs.getString("fear10rating9", "") + "/100";
                task9Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear10bool9", false))){task9Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                task9Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear10bool9"); intent.putExtra("fear", 10); intent.putExtra("task", 9); startActivity(intent);} });
            }

            //task 10
            if(taskCount>=10){
                // Title for the last possible task, fear 10, task 10, from "fear10task10".
                final String title = prefs.getString("fear10task10", "");
                task10Title.setText(title);
                final String rating = prefs.getString("fear10rating10", "") + "/100";
                task10Progress.setText(rating);
                if(Boolean.valueOf(prefs.getBoolean("fear10bool10", false))){task10Image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filledstar));}
                // Last listener in the method, passing the key "fear10bool10" and the ints 10 and
                // 10.
                task10Layout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {Intent intent = new Intent(HierarchyView.this, ExposureExperience.class); intent.putExtra("title",title); intent.putExtra("rating",rating); intent.putExtra("boolean", "fear10bool10");intent.putExtra("fear", 10); intent.putExtra("task", 10); startActivity(intent);} });
            }
        }
    }

    /**
     * Builds the screen in a fixed order: layout, toolbar, status bar colour, view binding, fear
     * number, row hiding, and then row filling. Each later step depends on an earlier one, so the
     * order cannot be changed freely.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass call must come first so that the AppCompat activity is set up before the
        // content view and the support action bar are used.
        super.onCreate(savedInstanceState);
        // Inflates the layout that holds the toolbar and the ten task rows; every findViewById
        // below searches this view.
        setContentView(R.layout.exposure_hierarchyview);

        // toolbar with up navigation
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        // Makes the toolbar the support action bar, so getSupportActionBar returns it on the next
        // two lines, and the up button arrives in onOptionsItemSelected as android.R.id.home.
        setSupportActionBar(mToolbar);
        // Shows the up affordance on the toolbar; a tap on it is handled by the android.R.id.home
        // branch below.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Window of this activity, used only to set the status bar colour.
        Window window = getWindow();
        // Colours the status bar with the app's colorPrimaryDark resource.
        window.setStatusBarColor(ContextCompat.getColor(HierarchyView.this, R.color.colorPrimaryDark));

        // Binding must happen before hideUnusedTasks and populateTasks, because both of them
        // dereference the row fields.
        bindViews();
        // fearLevel has to be set before hideUnusedTasks, which uses it to pick the count key.
        // Without a "fear" extra it is 0, no keys match, taskCount stays 0, and every row is
        // hidden.
        Intent i = getIntent(); fearLevel = i.getIntExtra("fear", 0);
        // Sets taskCount and hides the surplus rows.
        hideUnusedTasks();
        // Fills and wires the rows left visible, using the taskCount just set.
        populateTasks();

    }



    /**
     * Adds the exposure_menu_hierarchyview items to the toolbar, including the editfearbutton
     * handled in onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.exposure_menu_hierarchyview, menu);
        // Returning true lets the menu be shown.
        return true;
    }

    /**
     * Handles two items: the up button, which acts like back, and the edit button, which opens
     * Edit for the current fear. Any other item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        //noinspection SimplifiableIfStatement
        if (item.getItemId() == android.R.id.home) {
            // home button clicked; go back.
            onBackPressed();
            // Returning true marks the up click as consumed, so the superclass does not handle it
            // as well.
            return true;
        }

        // Edit button for the current fear; this branch does not return, so execution continues to
        // the superclass call after the activity is started.
        if (item.getItemId() == R.id.editfearbutton) {
            // Explicit intent to the Edit activity in this package.
            Intent i = new Intent(this, Edit.class);
            // The fear number travels under the key "fearnumber" here, while ExposureExperience
            // and this activity's onCreate use "fear", so the key name depends on which screen
            // receives it.
            i.putExtra("fearnumber", fearLevel);
            startActivity(i);
        }

        // Reached for the edit button and for any item not matched above; the superclass result
        // becomes the return value.
        return super.onOptionsItemSelected(item);
    }
}
