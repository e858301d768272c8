/*
 * Robolectric tests that tap each control of GuideMainActivity and check the intent it starts,
 * taken from the activity's shadow, along with the preference the guide writes on first view. A
 * fresh guide is built for every test through the field initializer, and click() returns the one
 * intent its tap started.
 */
package com.minevan.shield.guide;

import android.content.Intent;
import android.preference.PreferenceManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NavUtils;

import com.minevan.shield.MainActivity;
import com.minevan.shield.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GuideTest {

    /**
     * JUnit makes a new test instance per test method, so this initializer builds and resumes a
     * fresh guide for each test and no state carries over.
     */
    private final GuideMainActivity guide = Robolectric.buildActivity(GuideMainActivity.class).setup().get();

    /**
     * Returns null if the tap started nothing, so a caller's getComponent() or getAction() then
     * throws instead of failing an assertion.
     */
    private Intent click(int id) {
        guide.findViewById(id).performClick();
        return shadowOf(guide).getNextStartedActivity();
    }

    @Test
    public void pageButtonsOpenPagesThatGoUpToTheGuide() {
        // Index i here pairs with pages[i]; both arrays must keep the same length and order, e.g.
        // the fourth button must open Guide1.
        int[] buttons = { R.id.whatisanxietybutton, R.id.whatispanicbutton, R.id.treatmentsbutton,
                R.id.panicattacksexplainedbutton, R.id.internalexposureguidebutton,
                R.id.externalexposureguidebutton };
        Class<?>[] pages = { Basics1.class, Basics2.class, Basics3.class, Guide1.class, Guide2.class, Guide3.class };
        for (int i = 0; i < buttons.length; i++) {
            Intent intent = click(buttons[i]);
            assertEquals(pages[i].getName(), intent.getComponent().getClassName());
            // The page is built from the intent the button sent, so it sees the same extras;
            // asSubclass throws if a page is not an AppCompatActivity.
            AppCompatActivity opened = Robolectric.buildActivity(
                    pages[i].asSubclass(AppCompatActivity.class), intent).setup().get();
            // The up arrow shows, and the manifest names the guide as the page to go up to.
            assertTrue((opened.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
            assertEquals(GuideMainActivity.class.getName(), NavUtils.getParentActivityName(opened));
        }
    }

    @Test
    public void resourceButtonsViewTheirWebPages() {
        int[] buttons = { R.id.resourcebutton1, R.id.resourcebutton2, R.id.resourcebutton3 };
        // Only the host is compared, so the path and query of each link can change without this
        // test failing.
        String[] hosts = { "betterhelp.go2cloud.org", "www.helpguide.org", "www.mayoclinic.org" };
        for (int i = 0; i < buttons.length; i++) {
            Intent intent = click(buttons[i]);
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(hosts[i], intent.getData().getHost());
        }
    }

    @Test
    public void firstVisitSetsTheFlagAndHomeAndBackOpenTheHomeScreen() {
        // Setup alone has already written the flag; the default of false makes a missing key fail.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(guide).getBoolean("guideviewed", false));
        assertTrue(shadowOf(guide).clickMenuItem(android.R.id.home));
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        // Back must both start the home screen and finish the guide.
        guide.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}
