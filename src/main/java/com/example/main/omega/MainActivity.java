/*
 * Runs a menu screen that opens content activities, shows ads while the remove-ads flag is set,
 * sells two in-app items, and schedules a daily alarm broadcast. The static flags check and check1
 * are read from the "payment" and "unlock" preference files and stay true until the matching
 * purchase is recorded; they decide whether ads load, whether the pro badges show and whether pro
 * labels buy or open screens. onCreate installs empty click handlers on the purchase controls,
 * then setupBillingClient connects and loadAllSKUs replaces them with real handlers. Each click
 * handler sets purchaseType before launching a billing flow, and onPurchasesUpdated and the
 * consume callback read it to know which flag to clear. Banner ads appear only after the first row
 * tap has stored the "delay" flag, and only from the next onStart.
 */
package com.example.main.omega;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.ResourceBundle;

/**
 * Implements PurchasesUpdatedListener because setupBillingClient passes this activity as the
 * billing listener, so results of every flow launched here arrive in onPurchasesUpdated.
 */
public class MainActivity extends Activity implements PurchasesUpdatedListener {

    /**
     * Display width in pixels, written in each onCreate; being static, it holds the value from the
     * most recent instance.
     */
    public static int width;
    /**
     * Value of the "key1" extra; 1, 2 or 3 sends the user straight to a detail screen.
     */
    int key;
    AdView mAdView1, mAdView2;
    ImageView image_aboutus, imgpro1, imgpro2, imgpro3, imgpro4, imgpro5, imgpro6, imgpro7, icon1, icon2, icon3, icon4, icon5, icon6, icon7, stop_adds;
    TextView pro1, pro2, pro3, pro4, pro5, pro6, pro7;
    Intent in;
    LinearLayout linearads1, linearads2, line1, line2, line3, line4, line5, line6, line7, line8, line9, line10, line11, linearads3, FrameLayout;
    BillingClient mBillingClient;
    PendingIntent pendingIntent;
    /**
     * Holds 0 or 2, set from the remove-ads flag and from network availability in onCreate and
     * onStart.
     */
    int exitno = 0;
    SharedPreferences myPrefs;
    /**
     * rate counts row taps from 0 up to 3 and is stored under "key" in "My Pref"; flag is 0 until
     * the first row tap, then 1, stored under "ads" in "delay".
     */
    int rate, flag;
    String appname1;
    View View;
    // 1 = remove-ads purchase, 2 = pro unlock purchase
    int purchaseType = 0;
    /**
     * Preference file holding "stop_add"; the same instance is edited when a remove-ads purchase
     * is recorded.
     */
    SharedPreferences paymentPrefs;
    SharedPreferences delayPrefs;
    SharedPreferences unlockPrefs;
    /**
     * True while ads are shown, which is also the default when "stop_add" was never written; set
     * to false once a remove-ads purchase is recorded.
     */
    public static Boolean check ;
    /**
     * True while the pro content is locked, which is also the default when "pro" is absent; set to
     * false once the pro purchase is recorded.
     */
    public static Boolean check1 ;
    /**
     * Null until loadAd succeeds, and reset to null after the ad is dismissed or fails to show;
     * showInterstitial treats null as "no ad, just close".
     */
    InterstitialAd mInterstitialAd;

    FrameLayout frameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Opens a detail screen on top at once: key 1 starts Activity1, 2 starts Activity4, and 3
        // starts Activity5. Any other value, including the 0 that getInt returns for a missing
        // key, leaves this screen in front. If the activity was launched with no extras, getExtras
        // returns null and the getInt call throws; the catch prints the trace so the rest of setup
        // still runs.
        try {
            Bundle bundle = getIntent().getExtras();
            key = bundle.getInt("key1");
            if (key == 1) {
                Intent in;
                in = new Intent(this, Activity1.class);
                startActivity(in);
            }
            if (key == 2) {
                Intent in;
                in = new Intent(this, Activity4.class);
                startActivity(in);
            }
            if (key == 3) {
                Intent in;
                in = new Intent(this, Activity5.class);
                startActivity(in);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        image_aboutus = findViewById(R.id.imgabout);
        stop_adds = findViewById(R.id.stopadds);
        appname1 = getResources().getString(R.string.app_name);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // widthPixels is the current display width in pixels, so it changes with orientation.
        width = displayMetrics.widthPixels;

        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        // Defaults of true mean a fresh install starts with ads on and pro locked.
        check = paymentPrefs.getBoolean("stop_add",true);
        delayPrefs = getSharedPreferences("delay", MODE_PRIVATE);
        flag = delayPrefs.getInt("ads", 0);

        unlockPrefs = getSharedPreferences("unlock", MODE_PRIVATE);
        check1 = unlockPrefs.getBoolean("pro",true);


        FrameLayout = findViewById(R.id.FrameLayout);
        View = findViewById(R.id.View);

        // The field named View shadows the class in expressions, so View.GONE and View.VISIBLE are
        // the same static constants reached through the field. Once pro is unlocked these two
        // views are hidden.
        if (check1 == false ) {
            FrameLayout.setVisibility(View.GONE);
            View.setVisibility(View.GONE);
        }
        else if (check1 == true)
        {
            FrameLayout.setVisibility(View.VISIBLE);
            View.setVisibility(View.VISIBLE);
        }

        image_aboutus.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent in = new Intent(MainActivity.this, Aboutus.class);
                startActivity(in);
            }
        });
        // The connection is asynchronous; its success callback calls loadAllSKUs, which replaces
        // the placeholder listeners installed on stop_adds and the pro labels below.
        setupBillingClient();
        linearads1 = findViewById(R.id.linearads1);
        // All three ad containers start hidden and are only made visible by showAds once a banner
        // has actually loaded.
        linearads1.setVisibility(View.GONE);
        linearads2 = findViewById(R.id.linearads2);
        linearads2.setVisibility(View.GONE);
        linearads3 = findViewById(R.id.linearads3);
        linearads3.setVisibility(View.GONE);

        line3 = findViewById(R.id.line3);
        line1 = findViewById(R.id.line1);
        line2 = findViewById(R.id.line2);
        line4 = findViewById(R.id.line4);
        line5 = findViewById(R.id.line5);
        line6 = findViewById(R.id.line6);
        line7 = findViewById(R.id.line7);
        line8 = findViewById(R.id.line8);
        line9 = findViewById(R.id.line9);
        line10 = findViewById(R.id.line10);
        line11 = findViewById(R.id.line11);

        pro1 = findViewById(R.id.pro1);
        pro2 = findViewById(R.id.pro2);
        pro3 = findViewById(R.id.pro3);
        pro4 = findViewById(R.id.pro4);
        pro5 = findViewById(R.id.pro5);
        pro6 = findViewById(R.id.pro6);
        pro7 = findViewById(R.id.pro7);

        System.gc();
        Runtime.getRuntime().gc();
        ResourceBundle.clearCache();

        imgpro1 = findViewById(R.id.imgpro1);
        imgpro2 = findViewById(R.id.imgpro2);
        imgpro3 = findViewById(R.id.imgpro3);
        imgpro4 = findViewById(R.id.imgpro4);
        imgpro5 = findViewById(R.id.imgpro5);
        imgpro6 = findViewById(R.id.imgpro6);
        imgpro7 = findViewById(R.id.imgpro7);

        System.gc();
        Runtime.getRuntime().gc();
        ResourceBundle.clearCache();

        icon1 = findViewById(R.id.icon1);
        icon2 = findViewById(R.id.icon2);
        icon3 = findViewById(R.id.icon3);
        icon4 = findViewById(R.id.icon4);
        icon5 = findViewById(R.id.icon5);
        icon6 = findViewById(R.id.icon6);
        icon7 = findViewById(R.id.icon7);

        System.gc();
        Runtime.getRuntime().gc();
        ResourceBundle.clearCache();

        icon1.setImageResource(R.drawable.pic1);
        icon2.setImageResource(R.drawable.pic2);
        icon3.setImageResource(R.drawable.pic3);
        icon4.setImageResource(R.drawable.pic4);
        icon5.setImageResource(R.drawable.pic5);
        icon6.setImageResource(R.drawable.pic6);
        icon7.setImageResource(R.drawable.pic7);

        imgpro1.setImageResource(R.drawable.pro);
        imgpro2.setImageResource(R.drawable.pro);
        imgpro3.setImageResource(R.drawable.pro);
        imgpro4.setImageResource(R.drawable.pro);
        imgpro5.setImageResource(R.drawable.pro);
        imgpro6.setImageResource(R.drawable.pro);
        imgpro7.setImageResource(R.drawable.pro);

        System.gc();
        Runtime.getRuntime().gc();
        ResourceBundle.clearCache();
        pro1.setText("PRO Features for Heart Care");
        pro2.setText("PRO Features for Beautiful Skin");
        pro3.setText("PRO Features for Healthy Hair");
        pro4.setText("PRO Features for Weight Gain");
        pro5.setText("PRO Features for Weight Loss");
        pro6.setText("PRO Features for Diabetes Diet Care");
        pro7.setText("PRO Features for High BP Diet Help");

        // Real handlers are set once the billing SKUs have loaded
        pro1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });
        pro2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });
        pro3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });
        pro4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });
        pro5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });

        pro6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });
        pro7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });


        // Each of the first seven rows advances the tap counter and sets the delay flag before
        // opening its screen. After the first tap, flag is 1, so the next onStart, for example
        // when returning from the opened screen, calls showAds.
        line1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ads_pref();
                rate_sharedpref();
                in = new Intent(getApplicationContext(), Activity1.class);
                startActivity(in);
            }
        });
        line2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                rate_sharedpref();
                ads_pref();
                in = new Intent(getApplicationContext(), Activity2.class);
                startActivity(in);
            }
        });
        line3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                rate_sharedpref();
                ads_pref();
                in = new Intent(getApplicationContext(), Activity3.class);
                startActivity(in);
            }
        });
        line4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                rate_sharedpref();
                ads_pref();
                in = new Intent(getApplicationContext(), Activity4.class);
                startActivity(in);
            }
        });
        line5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                rate_sharedpref();
                ads_pref();
                in = new Intent(getApplicationContext(), Activity5.class);
                startActivity(in);
            }
        });
        line6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                rate_sharedpref();
                ads_pref();
                in = new Intent(getApplicationContext(), Activity6.class);
                startActivity(in);
            }
        });
        line7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                rate_sharedpref();
                ads_pref();
                in = new Intent(getApplicationContext(), Activity7.class);
                startActivity(in);
            }
        });
        // The contact, order and pro-features rows open their screens without touching the rate
        // counter or the delay flag.
        line8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                in = new Intent(getApplicationContext(), Contact.class);
                startActivity(in);
            }
        });

        line9.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                in = new Intent(getApplicationContext(), Order.class);
                startActivity(in);
            }
        });

        line10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                in = new Intent(getApplicationContext(), ProFeatures.class);
                startActivity(in);
            }
        });

        line11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Builds a plain-text share intent and wraps it in a chooser, so the user always
                // picks the target app. FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET marks the shared
                // activity for removal when the task is reset from the launcher.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Omega 3 & Omega 6 Food Sources Guide");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Hey! I recommend this App for Best Food Sources for Omega 3 & Omega 6.Click this link to download now!  \n\n https://play.google.com/store/apps/details?id=com.example.foodguide");
                startActivity(Intent.createChooser(shareIntent, "Share link!"));

            }
        });

        // Replaced by the purchase handler once the billing SKUs have loaded
        stop_adds.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            }
        });


        // The connectivity test right after this block assigns exitno again, so after onCreate its
        // value depends only on whether a network is active: 0 when one is, 2 when none is.
        if (check==false)
        {
            exitno = 2;
        }
        else
        {
            exitno = 0;
        }

        if (isNetworkConnected()) {
            exitno = 0;
        } else {
            exitno = 2;
        }

        // The completion callback is empty, and loadAd below does not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The interstitial is preloaded only while ads are still on; otherwise mInterstitialAd
        // stays null and back presses just finish.
        if(check) {
            loadAd();
        }

        // Targets 14:45:00 today. If the screen opens at 15:00, alarm_time is earlier than
        // now_time, so one day is added and the first broadcast fires tomorrow at 14:45. At 10:00
        // it fires today. Either way it then repeats every INTERVAL_DAY.
        Calendar cal = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 14);
        cal.set(Calendar.MINUTE, 45);
        cal.set(Calendar.SECOND, 0);

        long alarm_time = cal.getTimeInMillis();
        long now_time = cal2.getTimeInMillis();

        Intent alarmIntent = new Intent(this, AlarmNotificationReceiver.class);
        // Request code 0 and the same intent give the same PendingIntent on every launch. Since
        // setRepeating with an equal PendingIntent replaces the earlier alarm, reopening the
        // screen reschedules the alarm rather than adding another.
        pendingIntent = PendingIntent.getBroadcast(this, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) getSystemService(MainActivity.ALARM_SERVICE);
        if (alarm_time >= now_time) {
            // RTC uses wall-clock time and does not wake a sleeping device; the broadcast is
            // delivered when the device next wakes.
            alarmManager.setRepeating(AlarmManager.RTC, alarm_time, AlarmManager.INTERVAL_DAY, pendingIntent);
        } else {
            cal.add(Calendar.DAY_OF_MONTH, 1);
            alarmManager.setRepeating(AlarmManager.RTC, cal.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
        }

    }

    /**
     * Requests one interstitial with the ad unit id from resources. On success it stores the ad
     * and attaches callbacks; on failure it clears the reference.
     */
    public void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, getString(R.string.interstitial_full_screen), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // The interstitial is shown only from the back button, so dismissing it
                        // completes the exit that the back press started.
                        finish();
                        // Called when fullscreen content is dismissed.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        mInterstitialAd = null;
                        Log.d("TAG", "The ad was dismissed.");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        mInterstitialAd = null;
                        Log.d("TAG", "The ad failed to show.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        Log.d("TAG", "The ad was shown.");
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // With the reference left null, a later back press finishes immediately instead of
                // showing an ad.
                Log.i("MainActivity", loadAdError.getMessage());
                mInterstitialAd = null;
            }
        });
    }

    /**
     * Re-reads both purchase flags and the counters every time the screen becomes visible, so
     * changes stored while another screen was in front take effect here.
     */
    @Override
    public void onStart() {
        super.onStart();
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        check = paymentPrefs.getBoolean("stop_add",true);

        unlockPrefs = getSharedPreferences("unlock", MODE_PRIVATE);
        check1 = unlockPrefs.getBoolean("pro",true);



        delayPrefs = getSharedPreferences("delay", MODE_PRIVATE);
        flag = delayPrefs.getInt("ads", 0);
        myPrefs = getSharedPreferences("My Pref", MODE_PRIVATE);
        rate = myPrefs.getInt("key", 0);

        // flag becomes 1 on the first tap of rows one to seven, so banners never appear on a first
        // visit before any row has been tapped.
        if (flag == 1) {
            showAds();
        }
        // Clears the pro badge images once pro is unlocked; setImageResource(0) removes the
        // drawable.
        if (check1 == false) {
            imgpro1.setImageResource(0);
            imgpro2.setImageResource(0);
            imgpro3.setImageResource(0);
            imgpro4.setImageResource(0);
            imgpro5.setImageResource(0);
            imgpro6.setImageResource(0);
            imgpro7.setImageResource(0);
        }

        // Ads off gives 2 regardless of network; with ads on, an active network gives 0 and no
        // network gives 2.
        if (check==false)
        {
            exitno = 2;
        }
        else if(isNetworkConnected()) {
            exitno = 0;
        } else
            exitno = 2;
    }

    /**
     * Counts as connected whenever the system reports any active network, without checking whether
     * it actually reaches the internet.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        return cm.getActiveNetworkInfo() != null;
    }

    /**
     * While ads are on, back goes through showInterstitial, which either shows the ad (the screen
     * closes on dismissal) or finishes at once; with ads off it finishes immediately.
     */
    @Override
    public void onBackPressed() {

        if (check) {
            showInterstitial();
        } else {
            finish();
        }
    }

    private void showInterstitial() {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
        } else {
            finish();
        }
    }

    /**
     * Moves the counter 0 to 1, 1 to 2, 2 to 3, and leaves 3 at 3, then writes the value to "key"
     * in "My Pref". For example, a stored 1 becomes 2 and 2 is written. Values above 3 or below 0
     * match no branch and are written back unchanged. commit writes synchronously on the calling
     * thread.
     */
    public void rate_sharedpref() {
        if (rate == 0) {
            rate = 1;
            myPrefs = getSharedPreferences("My Pref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", rate);
            editor.commit();
        } else if (rate == 1) {
            rate = 2;
            myPrefs = getSharedPreferences("My Pref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", rate);
            editor.commit();
        } else if (rate == 2) {
            rate = 3;
        }

        myPrefs = getSharedPreferences("My Pref", MODE_PRIVATE);
        SharedPreferences.Editor editor = myPrefs.edit();
        editor.putInt("key", rate);
        editor.commit();



    }

    /**
     * One-way switch: only a 0 becomes 1 and is saved. Once it is 1 it never changes here, so
     * later taps write nothing.
     */
    public void ads_pref() {
        if (flag == 0) {
            flag = 1;
            delayPrefs = getSharedPreferences("delay", MODE_PRIVATE);
            SharedPreferences.Editor editor = delayPrefs.edit();
            editor.putInt("ads", flag);
            editor.commit();
        }
    }

    /**
     * Does nothing once ads are removed. Each banner view is hidden first, and it and its
     * container become visible only in onAdLoaded, so a failed load leaves no empty space.
     */
    public void showAds() {
        if(check) {
            mAdView1 = findViewById(R.id.adView1);
            mAdView1.setVisibility(View.GONE);
            AdRequest adRequest1 = new AdRequest.Builder().build();
            mAdView1.loadAd(adRequest1);
            mAdView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    mAdView1.setVisibility(View.VISIBLE);
                    linearads1.setVisibility(View.VISIBLE);
                }
            });

            // The second banner follows the same pattern as the first, using its own request and
            // the linearads2 container.
            mAdView2 = findViewById(R.id.adView2);
                mAdView2.setVisibility(View.GONE);
                AdRequest adRequest2 = new AdRequest.Builder().build();
                mAdView2.loadAd(adRequest2);
                mAdView2.setAdListener(new AdListener() {
                    @Override
                         public void onAdLoaded() {
                             super.onAdLoaded();
                             mAdView2.setVisibility(View.VISIBLE);
                             linearads2.setVisibility(View.VISIBLE);
            }
        });
        // Passes the placeholder and the third container, which onCreate hid, to AdMethod.ShowAds.
        frameLayout = findViewById(R.id.fl_adplaceholder);
        AdMethod.ShowAds(this,frameLayout,linearads3);
        }

    }

    /**
     * enablePendingPurchases must be called before build for the client to be accepted, and
     * setListener(this) routes purchase results to onPurchasesUpdated. The SKUs load only when
     * setup finishes with OK; any other result leaves the placeholder click handlers in place.
     */
    private void setupBillingClient() {
        mBillingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {
            }

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    loadAllSKUs();
                }
            }
        });
    }

    /**
     * Queries the "stop.ads" and "unlock.pro" in-app products. The purchase handlers are installed
     * only when the query returns OK and a non-null list.
     */
    public void loadAllSKUs() {
        List<String> skuList = new ArrayList<>();
        skuList.add("stop.ads");
        skuList.add("unlock.pro");
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
        mBillingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                    //User can purchase
                    stop_adds.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            try {
                                // Set before the flow launches so that onPurchasesUpdated and the
                                // consume callback know which flag to clear when the result comes
                                // back.
                                purchaseType = 1;
                                BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(0)).build();
                                int responseCode = mBillingClient.launchBillingFlow(MainActivity.this, params).getResponseCode();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    pro1.setOnClickListener(view -> {
                        // While pro is locked, the label starts the pro purchase flow; once it is
                        // unlocked, the same label opens its pro screen.
                        if (check1) {
                            purchaseType = 2;
                            try {
                                BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(1)).build();
                                int responseCode = mBillingClient.launchBillingFlow(MainActivity.this, params).getResponseCode();
                            } catch (IllegalStateException e) {
                                e.printStackTrace();
                                // Only IllegalStateException is caught here, and it is reported to
                                // the user with a toast asking them to add an account.
                                Toast.makeText(MainActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                            }


                        } else {
                            in = new Intent(getApplicationContext(), ProHeart.class);
                            startActivity(in);
                        }
                    });
                    // Same pattern as pro1, differing only in the screen opened once pro is
                    // unlocked.
                    pro2.setOnClickListener(view -> {
                        if (check1) {
                            purchaseType = 2;
                            try {
                                BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(1)).build();
                                int responseCode = mBillingClient.launchBillingFlow(MainActivity.this, params).getResponseCode();
                            } catch (IllegalStateException e) {
                                e.printStackTrace();
                                Toast.makeText(MainActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            in = new Intent(getApplicationContext(), ProSkin.class);
                            startActivity(in);
                        }
                    });
                    pro3.setOnClickListener(view -> {
                        if (check1) {
                            purchaseType = 2;
                            try {
                                BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(1)).build();
                                int responseCode = mBillingClient.launchBillingFlow(MainActivity.this, params).getResponseCode();
                            } catch (IllegalStateException e) {
                                e.printStackTrace();
                                Toast.makeText(MainActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            in = new Intent(getApplicationContext(), Prohair.class);
                            startActivity(in);
                        }
                    });
                    pro4.setOnClickListener(view -> {
                        if (check1) {
                            purchaseType = 2;
                            try {
                                BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(1)).build();
                                int responseCode = mBillingClient.launchBillingFlow(MainActivity.this, params).getResponseCode();
                            } catch (IllegalStateException e) {
                                e.printStackTrace();
                                Toast.makeText(MainActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                            }


                        } else {
                            in = new Intent(getApplicationContext(), ProWeightGain.class);
                            startActivity(in);
                        }
                    });
                    pro5.setOnClickListener(view -> {
                        if (check1) {
                            purchaseType = 2;
                            try {
                                BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(1)).build();
                                int responseCode = mBillingClient.launchBillingFlow(MainActivity.this, params).getResponseCode();
                            } catch (IllegalStateException e) {
                                e.printStackTrace();
                                Toast.makeText(MainActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                            }


                        } else {
                            in = new Intent(getApplicationContext(), ProWeightLoss.class);
                            startActivity(in);
                        }
                    });
                    pro6.setOnClickListener(view -> {
                        if (check1) {
                            purchaseType = 2;
                            try {
                                BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(1)).build();
                                int responseCode = mBillingClient.launchBillingFlow(MainActivity.this, params).getResponseCode();
                            } catch (IllegalStateException e) {
                                e.printStackTrace();
                                Toast.makeText(MainActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                            }


                        } else {
                            in = new Intent(getApplicationContext(), ProDiabetes.class);
                            startActivity(in);
                        }
                    });
                    pro7.setOnClickListener(view -> {
                        if (check1) {
                            purchaseType = 2;
                            try {
                                BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(1)).build();
                                int responseCode = mBillingClient.launchBillingFlow(MainActivity.this, params).getResponseCode();
                            } catch (IllegalStateException e) {
                                e.printStackTrace();
                                Toast.makeText(MainActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            in = new Intent(getApplicationContext(), Prohigh.class);
                            startActivity(in);
                        }
                    });
                }
            }
        });
    }

    /**
     * On OK, if any purchase in the list is fully purchased, the flag named by purchaseType is
     * cleared, then the screen is restarted and each purchase is handed to handlePurchase. On
     * ITEM_ALREADY_OWNED the flag is cleared without a restart. A user cancel, or any other code,
     * changes nothing.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            if (hasCompletedPurchase(purchases)) {
                if (purchaseType == 1 ) {

                    if (check == true) {
                        // apply writes to disk in the background, while the pro branch uses
                        // commit, which writes synchronously. Both update the in-memory
                        // preferences at once, so onStart reads the new value either way.
                        SharedPreferences.Editor editor = paymentPrefs.edit();
                        editor.putBoolean("stop_add", false);
                        editor.apply();
                        // The guard on the current value makes repeated notifications harmless,
                        // because each flag only ever goes from true to false.
                        check=false;
                    }
                } else if (purchaseType == 2) {
                    if (check1 == true) {
                        SharedPreferences.Editor editor = unlockPrefs.edit();
                        editor.putBoolean("pro", false);
                        editor.commit();
                        check1 = false;
                    }
                }
            }
            // finish followed by startActivity(getIntent()) replaces this screen with a fresh
            // instance. Its onCreate then re-reads the flags and hides the ads and pro elements.
            finish();
            startActivity(getIntent());
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }

        }

        else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            //User pressed back or canceled a dialog
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            if (purchaseType == 1 ) {

                if (check == true) {
                    SharedPreferences.Editor editor = paymentPrefs.edit();
                    editor.putBoolean("stop_add", false);
                    editor.apply();
                    check=false;
                }
            } else if (purchaseType == 2) {
                if (check1 == true) {
                    SharedPreferences.Editor editor = unlockPrefs.edit();
                    editor.putBoolean("pro", false);
                    editor.commit();
                    check1 = false;
                }
            }

        }
    }
    /**
     * Returns true as soon as one purchase is in the PURCHASED state. A null or empty list returns
     * false, and a list holding only PENDING purchases also returns false, so a pending payment
     * never clears a flag.
     */
    private boolean hasCompletedPurchase(List<Purchase> purchases) {
        if (purchases == null) {
            return false;
        }
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                return true;
            }
        }
        return false;
    }

    /**
     * Consumes each completed purchase; a consumed in-app item can be bought again. When
     * consumption succeeds, the flag named by purchaseType is cleared again, which is a no-op if
     * onPurchasesUpdated already cleared it.
     */
    void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {

            ConsumeParams  consumeParams =
                    ConsumeParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();

            ConsumeResponseListener listener = new ConsumeResponseListener() {
                @Override
                public void onConsumeResponse(BillingResult billingResult, String s) {
                    Log.i(ContentValues.TAG, billingResult.getDebugMessage());
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

                        // purchaseType is read when the consume callback runs, not when
                        // consumption was requested, so it reflects the most recent purchase
                        // button tapped.
                        if (purchaseType == 1 ) {

                            if (check == true) {
                                SharedPreferences.Editor editor = paymentPrefs.edit();
                                editor.putBoolean("stop_add", false);
                                editor.apply();
                                check=false;
                            }
                        } else if (purchaseType == 2) {
                            if (check1 == true) {
                                SharedPreferences.Editor editor = unlockPrefs.edit();
                                editor.putBoolean("pro", false);
                                editor.commit();
                                check1 = false;
                            }
                        }

                    }

                }
            };
            // Runs asynchronously; purchases that are not yet PURCHASED are skipped and never
            // consumed here.
            mBillingClient.consumeAsync(consumeParams, listener);
        }
    }
}
