/*
 * Follows the path a user takes from launch to the home screen, building each activity from the
 * intent that was queued for it. It then walks the home screen's view tree depth first and prints
 * the text of every visible TextView.
 */
package com.minevan.shield;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as the Android host does, under Robolectric: the launcher activity named in the
 * manifest, then its start button, then prints what the home screen shows. Run it with
 * mvn -q test -Dtest=Start (it is not part of the test suite).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity intro = open(launch);
        intro.findViewById(R.id.mainstartbutton).performClick();
        Activity home = open(shadowOf(intro).getNextStartedActivity());
        System.out.println("Home screen (" + home.getClass().getSimpleName() + "):");
        print(home.getWindow().getDecorView());
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void print(View view) {
        // Buttons are printed too, since Button extends TextView. Views inside hidden containers
        // are skipped because isShown checks every ancestor's visibility.
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  [" + ((TextView) view).getText() + "]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
