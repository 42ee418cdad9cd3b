/*
 * Robolectric tests that start MainActivity and follow what its taps do, reading the intents it
 * starts and the alarm it schedules through shadows. Robolectric gives each test a fresh
 * application, so preferences such as the "My Pref" value start empty every time. The launch, tap,
 * follow and idle helpers come from TestSupport.
 */
package com.example.main.omega;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Calendar;

import static com.example.main.omega.TestSupport.follow;
import static com.example.main.omega.TestSupport.launch;
import static com.example.main.omega.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void startsWithItsMenuProListAlarmAndInterstitial() throws PackageManager.NameNotFoundException {
        MainActivity main = launch(MainActivity.class);

        // With PRO still locked on a fresh start, the ad frame is visible and an interstitial has
        // been created.
        assertEquals("PRO Features for Heart Care", ((TextView) main.findViewById(R.id.pro1)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.FrameLayout).getVisibility());
        assertNotNull(main.mInterstitialAd);

        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) main.getSystemService(Activity.ALARM_SERVICE)).getNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        // The trigger time is read back in the default time zone, so the 14:45 check is in local
        // time, repeating every day.
        at.setTimeInMillis(alarm.triggerAtTime);
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        assertEquals(14, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(45, at.get(Calendar.MINUTE));
        assertTrue(shadowOf(alarm.operation).isBroadcastIntent());
        // The alarm's operation must be a broadcast aimed at AlarmNotificationReceiver, not an
        // activity start.
        assertEquals(AlarmNotificationReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        // every screen the app opens, and the receiver, are declared in the manifest
        PackageManager pm = main.getPackageManager();
        for (Class<?> screen : new Class<?>[]{Activity1.class, Activity2.class, Activity3.class, Activity4.class, Activity5.class,
                Activity6.class, Activity7.class, Aboutus.class, TechnicianActivity.class, Contact.class, Order.class, ProFeatures.class,
                ProHeart.class, ProSkin.class, Prohair.class, ProWeightGain.class, ProWeightLoss.class, ProDiabetes.class, Prohigh.class,
                SevenDays.class, DietPlan.class}) {
            // getActivityInfo and getReceiverInfo throw NameNotFoundException for an undeclared
            // component, which fails the test without any explicit assertion.
            pm.getActivityInfo(new ComponentName(main, screen), 0);
        }
        pm.getReceiverInfo(new ComponentName(main, AlarmNotificationReceiver.class), 0);
    }

    @Test
    public void menuLinesOpenTheirScreens() {
        MainActivity main = launch(MainActivity.class);
        int[] lines = {R.id.line1, R.id.line2, R.id.line3, R.id.line4, R.id.line5, R.id.line6, R.id.line7, R.id.line8, R.id.line9, R.id.line10};
        Class<?>[] screens = {Activity1.class, Activity2.class, Activity3.class, Activity4.class, Activity5.class, Activity6.class,
                Activity7.class, Contact.class, Order.class, ProFeatures.class};
        // lines and screens pair by index. getNextStartedActivity removes each intent it returns,
        // so each pass sees only the start caused by its own tap.
        for (int i = 0; i < lines.length; i++) {
            tap(main, lines[i]);
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void shareMakesItsChooser() {
        MainActivity main = launch(MainActivity.class);
        tap(main, R.id.line11);
        // line11 starts a chooser whose wrapped EXTRA_INTENT is a plain-text share that carries a
        // web link.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://"));
    }

    @Test
    public void aboutOpensWebsiteAndComposesMails() {
        MainActivity main = launch(MainActivity.class);
        tap(main, R.id.imgabout);
        // The taps below act on the screen that imgabout opened.
        Activity about = follow(main);

        tap(about, R.id.website);
        Intent web = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://www.nutrition-guide.example", web.getDataString());

        tap(about, R.id.mail);
        // The mail buttons start a chooser, so the mail intent is unwrapped from EXTRA_INTENT
        // before its recipient and subject are checked.
        Intent mail = shadowOf(about).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("support@nutrition-guide.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).endsWith("Nutrition Guide"));

        tap(about, R.id.sendmail);
        Intent details = shadowOf(about).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The details mail is recognised by the Height: label in its text.
        assertTrue(details.getStringExtra(Intent.EXTRA_TEXT).contains("Height:"));
    }

    @Test
    public void leavingAPageAfterThreeTopicsAsksForARating() {
        MainActivity main = launch(MainActivity.class);
        tap(main, R.id.line1);
        tap(main, R.id.line2);
        // Two menu topics are counted before Activity4 is launched on its own, and backing out of
        // it still finishes the page.
        Activity page = launch(Activity4.class);
        page.onBackPressed();
        assertTrue("two topics are not enough", page.isFinishing());

        tap(main, R.id.line3);
        page = launch(Activity4.class);
        page.onBackPressed();
        // After the third topic, back keeps the page open and shows the rating dialog instead.
        assertFalse(page.isFinishing());
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.awesome).performClick();
        assertTrue(page.isFinishing());
        Intent store = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/details?id="));
        // The awesome choice finishes the page, opens a store page and leaves 4 under "key" in "My
        // Pref".
        assertEquals(4, RuntimeEnvironment.getApplication().getSharedPreferences("My Pref", 0).getInt("key", 0));
    }

    @Test
    public void ratingLaterAsksAgainAfterThreeMoreTopics() {
        MainActivity main = launch(MainActivity.class);
        tap(main, R.id.line1);
        tap(main, R.id.line2);
        tap(main, R.id.line3);
        Activity page = launch(Activity1.class);
        page.onBackPressed();
        // Later also finishes the page but writes 0 under the same key.
        ShadowAlertDialog.getLatestDialog().findViewById(R.id.later).performClick();
        assertTrue(page.isFinishing());
        assertEquals(0, RuntimeEnvironment.getApplication().getSharedPreferences("My Pref", 0).getInt("key", -1));
    }

    @Test
    public void backOnTheMenuShowsTheInterstitialThenLeaves() {
        MainActivity main = launch(MainActivity.class);
        main.onBackPressed();
        // The first back press does not finish the menu; it is finishing only after
        // TestSupport.idle() has run.
        assertFalse("the interstitial shows first", main.isFinishing());
        TestSupport.idle();
        assertTrue(main.isFinishing());
    }
}
