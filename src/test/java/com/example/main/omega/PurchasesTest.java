package com.example.main.omega;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static com.example.main.omega.TestSupport.follow;
import static com.example.main.omega.TestSupport.launch;
import static com.example.main.omega.TestSupport.launchedFlows;
import static com.example.main.omega.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PurchasesTest {

    private static SharedPreferences orderInfo() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("orderinfo", 0);
    }

    @Test
    public void consultationBoughtOnAnyPageShowsItsOrderNumberOnContact() {
        Class<?>[] pages = {Activity1.class, Activity3.class, Activity4.class, Activity5.class, Activity6.class};
        for (Class<?> screen : pages) {
            Activity page = launch(screen.asSubclass(Activity.class));
            String orderId = BillingClient.completeNextPurchase();
            tap(page, R.id.consult);

            Contact contact = launch(Contact.class);
            assertEquals(screen.getSimpleName(), orderId, ((TextView) contact.findViewById(R.id.ordernumber)).getText().toString());
            assertTrue(((TextView) contact.findViewById(R.id.info)).getText().toString().contains("email this order number"));
            tap(contact, R.id.sendorder);
            Intent mail = shadowOf(contact).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SENDTO, mail.getAction());
            assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains(orderId));
        }
    }

    @Test
    public void orderButtonLaunchesTheDietChartFlowAndTheUnpaidAnswerChangesNothing() {
        MainActivity main = launch(MainActivity.class);
        tap(main, R.id.line9);
        Activity order = follow(main);
        tap(order, R.id.order);
        assertEquals(Collections.singletonList("diet.chart"), launchedFlows());
        assertTrue(orderInfo().getAll().isEmpty());
    }

    @Test
    public void pageAfterATopicShowsItsAds() {
        MainActivity main = launch(MainActivity.class);
        tap(main, R.id.line4);
        Activity page = follow(main);
        assertEquals(View.VISIBLE, page.findViewById(R.id.linearads1).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.linearads2).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.linearads3).getVisibility());
        assertTrue(((ViewGroup) page.findViewById(R.id.fl_adplaceholder)).getChildAt(0) instanceof AdView);

        MainActivity back = launch(MainActivity.class);
        assertEquals(View.VISIBLE, back.findViewById(R.id.linearads3).getVisibility());
    }

    @Test
    public void removingAdsLeavesNoAdAndNoInterstitial() {
        MainActivity main = launch(MainActivity.class);
        tap(main, R.id.line1);
        BillingClient.completeNextPurchase();
        tap(main, R.id.stopadds);
        assertEquals(Collections.singletonList("stop.ads"), launchedFlows());

        MainActivity adFree = (MainActivity) follow(main);
        assertEquals(View.GONE, adFree.findViewById(R.id.linearads1).getVisibility());
        assertEquals(View.GONE, adFree.findViewById(R.id.linearads3).getVisibility());
        assertNull(adFree.mInterstitialAd);
        adFree.onBackPressed();
        assertTrue(adFree.isFinishing());

        Activity page = launch(Activity1.class);
        assertEquals(View.GONE, page.findViewById(R.id.linearads3).getVisibility());
    }

    @Test
    public void technicalSupportComposesAMail() {
        Activity about = launch(Aboutus.class);
        tap(about, R.id.techsupport);
        Activity technician = follow(about);
        assertTrue(about.isFinishing());
        tap(technician, R.id.techmail);
        Intent mail = shadowOf(technician).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("support@nutrition-guide.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).contains("Nutrition Guide"));
        assertFalse(mail.getStringExtra(Intent.EXTRA_TEXT).isEmpty());
    }
}
