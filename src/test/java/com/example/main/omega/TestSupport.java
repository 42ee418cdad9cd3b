package com.example.main.omega;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.android.billingclient.api.BillingClient;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Drives the app as a user does: taps, list rows, and the screens that they start. */
final class TestSupport {

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Activity> T launch(Class<T> screen) {
        return launch(screen, new Intent());
    }

    static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static void tapRow(Activity activity, int position) {
        ListView listView = activity.findViewById(R.id.listview);
        listView.performItemClick(listView.getAdapter().getView(position, null, listView), position, position);
        idle();
    }

    /** The screen that activity started last, started itself from that intent. */
    static Activity follow(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no screen was started", next);
        try {
            return launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The products whose purchase flows were launched, in order. */
    static List<String> launchedFlows() {
        List<String> products = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("BillingClient")) {
            products.add(item.msg.replace("launchBillingFlow ", ""));
        }
        return products;
    }

    /** Unlocks PRO as a user does: a PRO features row, paid through a test-completed purchase. */
    static void unlockPro() {
        ProFeatures features = launch(ProFeatures.class);
        BillingClient.completeNextPurchase();
        tapRow(features, 0);
    }
}
