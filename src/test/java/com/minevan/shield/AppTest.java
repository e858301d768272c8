/*
 * Robolectric tests that walk the app's navigation. The launcher intent must resolve to Intro, and
 * Intro's start button must start MainActivity. Each home button must start its own part, and
 * every activity the manifest declares must build through its full lifecycle. Started activities
 * are read from the shadow's queue of started intents rather than really launched.
 */
package com.minevan.shield;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.minevan.shield.breathe.FullscreenActivity;
import com.minevan.shield.exposure.ExposureMainActivity;
import com.minevan.shield.guide.GuideMainActivity;
import com.minevan.shield.internal.InternalMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void theLauncherIsIntroAndItsStartButtonOpensTheHomeScreen() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.minevan.shield");
        // getLaunchIntentForPackage returns null when no activity carries the MAIN/LAUNCHER
        // filter, so that case fails here with a NullPointerException.
        assertEquals(Intro.class.getName(), launch.getComponent().getClassName());
        Intro intro = Robolectric.buildActivity(Intro.class, launch).setup().get();
        intro.findViewById(R.id.mainstartbutton).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachHomeButtonOpensItsPart() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The two arrays are paired by index, so a new home button needs entries at the same
        // position in both.
        int[] buttons = { R.id.breathebutton, R.id.exposurebutton, R.id.internalbutton, R.id.guidebutton };
        Class<?>[] parts = { FullscreenActivity.class, ExposureMainActivity.class,
                InternalMainActivity.class, GuideMainActivity.class };
        // getNextStartedActivity removes the intent it returns, so each click is compared with its
        // own intent only.
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            assertEquals(parts[i].getName(),
                    shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void everyActivityInTheManifestOpens() throws Exception {
        ActivityInfo[] activities = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo("com.minevan.shield", PackageManager.GET_ACTIVITIES).activities;
        // Must equal the number of activities the manifest declares, so adding or removing an
        // activity means changing this count.
        assertEquals(21, activities.length);
        for (ActivityInfo info : activities) {
            Class<? extends Activity> screen = Class.forName(info.name).asSubclass(Activity.class);
            // Each activity gets an empty intent, so every one must get through setup without the
            // extras its callers normally pass.
            assertNotNull(info.name, Robolectric.buildActivity(screen, new Intent()).setup().get());
        }
    }
}
