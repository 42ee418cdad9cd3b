/*
 * Robolectric tests for the PRO lists, their purchase gate and the DietPlan screens they open. PRO
 * state lives in the "unlock" preferences under "pro"; tests that need it open call unlockPro
 * first. launchedFlows reports the product ids of the billing flows started so far. Most tests
 * follow taps into the started screen and compare its header and plan text.
 */
package com.example.main.omega;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static com.example.main.omega.TestSupport.follow;
import static com.example.main.omega.TestSupport.launch;
import static com.example.main.omega.TestSupport.launchedFlows;
import static com.example.main.omega.TestSupport.tap;
import static com.example.main.omega.TestSupport.tapRow;
import static com.example.main.omega.TestSupport.unlockPro;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProScreensTest {

    private static boolean proLocked() {
        // A missing flag reads as true, so a fresh install counts as locked.
        return RuntimeEnvironment.getApplication().getSharedPreferences("unlock", 0).getBoolean("pro", true);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void lockedRowsBuyUnlockProAndTheUnpaidAnswerKeepsThemLocked() {
        MainActivity main = launch(MainActivity.class);
        tap(main, R.id.pro2);
        Activity heart = launch(ProHeart.class);
        tapRow(heart, 3);
        Activity features = launch(ProFeatures.class);
        tapRow(features, 6);

        // There is one flow per locked tap, in order: the menu's pro2 line, heart row 3 and
        // features row 6 all ask for "unlock.pro".
        assertEquals(Arrays.asList("unlock.pro", "unlock.pro", "unlock.pro"), launchedFlows());
        // No purchase completed, so the flag stays locked and none of the three screens starts
        // another.
        assertTrue(proLocked());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertNull(shadowOf(heart).getNextStartedActivity());
        assertNull(shadowOf(features).getNextStartedActivity());
    }

    @Test
    public void unlockingProOnTheMenuOpensTheCategoryList() {
        MainActivity main = launch(MainActivity.class);
        // The purchase is set to complete before the tap, so pro1 both buys PRO and clears the
        // lock.
        BillingClient.completeNextPurchase();
        tap(main, R.id.pro1);
        assertFalse(proLocked());

        // The menu reopens itself after the unlock; the new instance hides the ad frame and lets
        // pro1 open ProHeart.
        MainActivity unlocked = (MainActivity) follow(main);
        assertEquals(View.GONE, unlocked.findViewById(R.id.FrameLayout).getVisibility());
        tap(unlocked, R.id.pro1);
        assertEquals(ProHeart.class.getName(), shadowOf(unlocked).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unlockedRowOpensItsDietPlan() {
        unlockPro();
        assertFalse(proLocked());
        Activity heart = launch(ProHeart.class);
        // Row 0 of ProHeart carries key "heart1", so DietPlan shows item 1 under the list's own
        // title.
        tapRow(heart, 0);
        DietPlan plan = (DietPlan) follow(heart);
        assertEquals("PRO Features for Heart Care", text(plan, R.id.text_weightmeasure));
        assertEquals("Heart care plan, item 1", text(plan, R.id.dayname));
        assertEquals("Heart care plan, item 1: early morning", text(plan, R.id.earlymorning));
    }

    @Test
    public void weekRowOpensSevenDaysWhoseDaysOpenTheirPlans() {
        unlockPro();
        Activity high = launch(Prohigh.class);
        // Row 1 is Prohigh's week row, so it opens SevenDays with "highweek" instead of a plan.
        tapRow(high, 1);
        Activity week = follow(high);
        assertEquals(SevenDays.class, week.getClass());
        assertEquals("highweek", week.getIntent().getStringExtra("key"));
        // Day row 2 appends 3 to the key, giving "highweek3", and the title passes through both
        // screens.
        tapRow(week, 2);
        DietPlan plan = (DietPlan) follow(week);
        assertEquals("highweek3", plan.key);
        assertEquals("PRO Features for High BP", text(plan, R.id.text_weightmeasure));
        assertEquals("High BP seven-day plan, day 3: breakfast", text(plan, R.id.breakfast));
    }

    @Test
    public void everyCategoryRowOpensAPlanThatDietPlanShows() {
        unlockPro();
        Class<?>[] lists = {ProHeart.class, ProSkin.class, Prohair.class, ProWeightGain.class, ProWeightLoss.class,
                ProDiabetes.class, Prohigh.class};
        // Row counts per list; for the lists whose icons are shown they match the icon counts (8
        // heart, 8 skin, 9 weight gain, 10 weight loss, 7 diabetes).
        int[] rows = {8, 8, 10, 9, 10, 7, 7};
        for (int l = 0; l < lists.length; l++) {
            Activity list = launch(lists[l].asSubclass(Activity.class));
            for (int row = 0; row < rows[l]; row++) {
                tapRow(list, row);
                Activity opened = follow(list);
                String where = lists[l].getSimpleName() + " row " + row;
                // Week rows land on SevenDays, so the test goes one step further through its first
                // day.
                if (opened instanceof SevenDays) {
                    tapRow(opened, 0);
                    opened = follow(opened);
                }
                // "weightloss9" is the stats page, which the test exempts from needing a day name.
                if (!"weightloss9".equals(((DietPlan) opened).key)) {
                    assertFalse(where, text(opened, R.id.dayname).isEmpty());
                }
            }
        }
    }

    @Test
    public void proFeaturesRowsOpenTheCategoryScreens() {
        unlockPro();
        Activity features = launch(ProFeatures.class);
        // With PRO unlocked, the list hides its ad frame.
        assertEquals(View.GONE, features.findViewById(R.id.FrameLayout).getVisibility());
        Class<?>[] screens = {ProHeart.class, ProSkin.class, Prohair.class, ProWeightGain.class, ProWeightLoss.class,
                ProDiabetes.class, Prohigh.class};
        for (int row = 0; row < screens.length; row++) {
            tapRow(features, row);
            assertEquals(screens[row].getName(), shadowOf(features).getNextStartedActivity().getComponent().getClassName());
        }
        Activity hair = launch(Prohair.class);
        // The linearpro area on a category list leads back to ProFeatures.
        tap(hair, R.id.linearpro);
        assertEquals(ProFeatures.class.getName(), shadowOf(hair).getNextStartedActivity().getComponent().getClassName());
    }

    private static DietPlan plan(String key) {
        // Launches DietPlan directly with a key and the fixed title "Plan", bypassing the lists.
        return launch(DietPlan.class, new Intent().putExtra("key", key).putExtra("name", "Plan"));
    }

    @Test
    public void dietPlanShowsEachOfItsForms() {
        DietPlan full = plan("weightloss1");
        // "weightloss1" is the full form: the first row is visible and the meals from early
        // morning to post dinner are filled.
        assertEquals(View.VISIBLE, full.findViewById(R.id.ll1).getVisibility());
        assertEquals("Weight loss plan, item 1: early morning", text(full, R.id.earlymorning));
        assertEquals("Weight loss plan, item 1: post dinner", text(full, R.id.postdinner));

        DietPlan withoutFirstRow = plan("high1");
        // "high1" hides the first row but keeps ll7, with its text starting at breakfast.
        assertEquals(View.GONE, withoutFirstRow.findViewById(R.id.ll1).getVisibility());
        assertEquals(View.VISIBLE, withoutFirstRow.findViewById(R.id.ll7).getVisibility());
        assertEquals("High BP plan, item 1: breakfast", text(withoutFirstRow, R.id.breakfast));

        DietPlan single = plan("hair10");
        // "hair10" is a single text: the early icon and the second row are hidden, and the whole
        // text sits in the early-morning field.
        assertEquals(View.GONE, single.findViewById(R.id.imgearly).getVisibility());
        assertEquals(View.GONE, single.findViewById(R.id.ll2).getVisibility());
        assertEquals("Hair care plan, item 10: text", text(single, R.id.earlymorning));

        DietPlan stats = plan("weightloss9");
        // "weightloss9" replaces the passed "Plan" title with its own, and its header arrow still
        // leaves the screen.
        assertEquals("Misc Stats about Food Items", text(stats, R.id.text_weightmeasure));
        tap(stats, R.id.imgback);
        assertTrue(stats.isFinishing());
    }

    @Test
    public void dayPlansShowTheirOwnLunch() {
        for (String key : Arrays.asList("weightlossweek5", "weightgain6")) {
            DietPlan plan = plan(key);
            String day = text(plan, R.id.dayname);
            // Lunch must equal the day name plus ": lunch", for both a week-day key and a plain
            // row key; the key serves as the failure message.
            assertEquals(key, day + ": lunch", text(plan, R.id.lunch));
        }
    }
}
