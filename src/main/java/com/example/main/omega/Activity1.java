/*
 * Shows the first of a series of image pages, with Next moving to Activity2 and Back possibly
 * offering a rating dialog. Banner ads load only when the "ads" value in "delay" preferences is 1
 * and "stop_add" in "payment" is true. At creation it connects to the Play Billing library; once
 * product details arrive, the consult, consult1 and order buttons launch purchase flows. The
 * shared field purchaseType is set before each flow and read in onPurchasesUpdated and the consume
 * callback to decide which preference to write. After a successful purchase, owned items are
 * consumed and the activity restarts itself.
 */
package com.example.main.omega;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class Activity1 extends Activity implements PurchasesUpdatedListener {
    /**
     * Store page opened when the user picks the positive option in the rating dialog.
     */
    String applink = "https://play.google.com/store/apps/details?id=com.nutritionguide.TopOmega3Omega6FoodsGuide";
    // === App RateUS ===
    SharedPreferences pref;
    /**
     * Rating state stored under "key" in "My Pref", default 0; only the value 3 makes back press
     * show the dialog, and the dialog writes 4 or 0.
     */
    int rate;
    String appname;
    /**
     * orderId and Info belong to the consultation product, orderId1 and Info1 to the diet chart;
     * all four mirror keys in the "orderinfo" preferences.
     */
    String orderId1, orderId,Info,Info1;
    SharedPreferences sp, sp1;

    //=======================  Ads  =======================
    SharedPreferences pref1;
    /**
     * Read from "ads" in "delay" preferences, default 1; banners are set up only when it equals 1.
     */
    int flag;
    SharedPreferences sharedPreferences;
    private AdView mAdView1, mAdView2;
    /**
     * check mirrors "stop_add" and check1 mirrors "pro", both defaulting to true and set to false
     * once the matching purchase is recorded.
     */
    boolean check, check1;
    LinearLayout linearads1, linearads2, linearads3;
    BillingClient mBillingClient;
    Button order, consult, consult1, unlock_pro1;
    /**
     * Tells the billing callbacks which product was bought: the shown buttons set 3 for a
     * consultation and 4 for the diet chart, while 1 and 2 select the ad-removal and pro flags;
     * the initial 0 matches no branch.
     */
    int purchaseType = 0;
    ImageView imageView1,imageView2,imageView3;
    //=======================  MREC  =======================
    FrameLayout frameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_1);

        imageView1 =findViewById(R.id.img1);
        imageView2=findViewById(R.id.img2);
        imageView3=findViewById(R.id.img3);
        imageView1.setImageResource(R.drawable.imga1);
        imageView2.setImageResource(R.drawable.imga2);
        imageView3.setImageResource(R.drawable.imga3);


        appname = getResources().getString(R.string.app_name);
        pref = getSharedPreferences("My Pref", MODE_PRIVATE);
        rate = pref.getInt("key", 0);
        sharedPreferences = getSharedPreferences("delay", MODE_PRIVATE);
        flag = sharedPreferences.getInt("ads", 1);

        pref1 = getSharedPreferences("payment", MODE_PRIVATE);
        check = pref1.getBoolean("stop_add", true);
        sp1 = getSharedPreferences("unlock", MODE_PRIVATE);
        check1 = sp1.getBoolean("pro", true);

        consult = findViewById(R.id.consult);
        order = findViewById(R.id.order);
        consult1 = findViewById(R.id.consult1);
        unlock_pro1 = findViewById(R.id.unlock_pro1);

        //=========================== shared pref (diet.chart  and diet.consultation) ==================

        sp = getSharedPreferences("orderinfo", MODE_PRIVATE);
        // Empty strings are the defaults, so a screen with no recorded order sees "" for all four
        // values.
        orderId = sp.getString("dietitian", "");
        Info=sp.getString("info","");
        orderId1 = sp.getString("diet.chart", "");
        Info1=sp.getString("info1","");
        // Started before the click handlers below are set, but its results arrive asynchronously
        // and then replace those handlers.
        setupBillingClient();

       ImageView imgback =findViewById(R.id.imgback);
        imgback.setOnClickListener(view ->
        {
            onBackPressed();

        });


        //backbutton
        TextView nextbutton = findViewById(R.id.Next_Activity);
        TextView backbutton = findViewById(R.id.back_Activity);
        // The first page has no earlier page, so its back link is hidden but keeps its layout
        // space.
        backbutton.setVisibility(View.INVISIBLE);
        nextbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getApplicationContext(), Activity2.class);
                startActivity(intent);
                // Finishing keeps only one page of the series on the back stack.
                finish();
            }
        });

//======================================  Banner Ad ===========================================

        linearads1 = findViewById(R.id.linearads1);
        linearads1.setVisibility(View.GONE);
        linearads2 = findViewById(R.id.linearads2);
        linearads2.setVisibility(View.GONE);
        linearads3 = findViewById(R.id.linearads3);
        linearads3.setVisibility(View.GONE);
        // Both conditions must hold, for example flag 1 and check true; flag 0 or a stored
        // stop_add of false leaves all three containers hidden.
        if (flag == 1) {
            if (check) {
                mAdView1 = findViewById(R.id.adView1);
                // Each banner and its container become visible only in onAdLoaded, so a failed
                // load leaves no gap.
                mAdView1.setVisibility(View.GONE);
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView1.loadAd(adRequest);
                mAdView1.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        mAdView1.setVisibility(View.VISIBLE);
                        linearads1.setVisibility(View.VISIBLE);
                    }
                });

                mAdView2 = findViewById(R.id.adView2);
                mAdView2.setVisibility(View.GONE);

                AdRequest adRequest1 = new AdRequest.Builder().build();
                mAdView2.loadAd(adRequest1);
                mAdView2.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        mAdView2.setVisibility(View.VISIBLE);
                        linearads2.setVisibility(View.VISIBLE);
                    }
                });

                frameLayout = findViewById(R.id.fl_adplaceholder);
                // The third slot is filled by AdMethod.ShowAds using this frame and linearads3.
                AdMethod.ShowAds(this, frameLayout, linearads3);

            }

        }

        // Purchase buttons do nothing until the SKU details are loaded (see loadAllSKUs)
        consult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        consult1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
                        unlock_pro1.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {

                                // Opens ProFeatures on top of this screen without finishing it, so
                                // back returns here.
                                Intent intent = new Intent(Activity1.this, ProFeatures.class);
                                startActivity(intent);

                            }
                        });
                    }

    // ============================================= App Rate Us===============================================================

    public void rateus() {
        // Builds a non-cancelable dialog whose three choices all dismiss it and finish the
        // activity; like and dislike store 4, later stores 0, so none of them leaves the value 3
        // that onBackPressed needs to show it again.
        final AlertDialog alertDialog;
        try {
            alertDialog = new AlertDialog.Builder(Activity1.this).create();
            alertDialog.show();
            // The layout is set after show() so the dialog's window exists; the three choice views
            // are then looked up on the dialog itself.
            alertDialog.setContentView(R.layout.rateus);
            alertDialog.setCancelable(false);
            LinearLayout rate_like = alertDialog.findViewById(R.id.awesome);
            LinearLayout rate_dislike = alertDialog.findViewById(R.id.notgreat);
            LinearLayout later = alertDialog.findViewById(R.id.later);
            rate_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    alertDialog.dismiss();

                    finish();
                    // Storing 4 keeps the dialog from returning; apply() writes in the background,
                    // which is enough because the value is only read at a later onCreate.
                    rate = 4;
                    pref = getSharedPreferences("My Pref", MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putInt("key", rate);
                    editor.apply();

                    {
                        Uri uri = Uri.parse(applink);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        // Started after finish(), so the store page opens while this activity is
                        // already finishing.
                        startActivity(intent);
                    }
                }
            });
            rate_dislike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    alertDialog.dismiss();
                    finish();
                    rate = 4;
                    pref = getSharedPreferences("My Pref", MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putInt("key", rate);
                    editor.apply();
                }
            });

            later.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    finish();
                    // Resetting to 0 also keeps the dialog from appearing on the next back press,
                    // since only 3 triggers it.
                    rate = 0;
                    pref = getSharedPreferences("My Pref", MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putInt("key", rate);
                    editor.apply();
                    alertDialog.dismiss();
                }
            });
        } catch (Exception e) {
            // Any failure while building the dialog, such as a missing view, is only printed, and
            // the activity stays open.
            e.printStackTrace();
        }
    }

//===========================================  Rate US Method ===============================================

    @Override
    public void onBackPressed() {
        // Example: rate read as 3 shows the dialog, and choosing "later" stores 0, so the next
        // back press just finishes.
        if (rate == 3) {
            rateus();
        } else {
            finish();
        }

    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    private void setupBillingClient() {
        // Pending purchases are enabled, and this activity is the listener, so every finished
        // purchase flow reaches onPurchasesUpdated.
        mBillingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener(this)
                .build();

        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {

            }

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Product details are requested only after a successful connection; any other
                // response code leaves the placeholder click handlers in place.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // The BillingClient is ready; load the product details.

                    loadAllSKUs();
                }
            }
        });
    }

    public void loadAllSKUs() {

        // Four one-time INAPP product IDs are requested in a single query.
        List<String> list = new ArrayList();
        list.add("diet.chart");
        list.add("dietitian.consultation");
        list.add("stop.ads");
        list.add("unlock.pro");
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(list).setType(BillingClient.SkuType.INAPP);
        mBillingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult,
                                             List<SkuDetails> skuDetailsList) {
                // Process the result.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                    // consult and consult1 both launch the entry at index 1 with purchaseType 3,
                    // and order launches the entry at index 0 with purchaseType 4; the mapping
                    // depends on the order of entries in the returned list.
                    consult.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {


                            try {
                                purchaseType = 3;
                                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                        .setSkuDetails((SkuDetails) skuDetailsList.get(1))
                                        .build();
                                // The response code is discarded; the outcome of the flow arrives
                                // later through onPurchasesUpdated.
                                mBillingClient.launchBillingFlow(Activity1.this, billingFlowParams).getResponseCode();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    consult1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            try {
                                purchaseType = 3;
                                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                        .setSkuDetails((SkuDetails) skuDetailsList.get(1))
                                        .build();
                                mBillingClient.launchBillingFlow(Activity1.this, billingFlowParams).getResponseCode();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });


                    order.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                purchaseType = 4;
                                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                        .setSkuDetails((SkuDetails) skuDetailsList.get(0))
                                        .build();
                                mBillingClient.launchBillingFlow(Activity1.this, billingFlowParams).getResponseCode();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        });
    }


    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {

        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // Re-queries every owned INAPP purchase; the callback runs asynchronously, consumes
            // each through handlePurchase, and copies each order ID into both orderId and
            // orderId1, so the last purchase in the list wins.
            mBillingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(), new PurchasesResponseListener() {
                @Override
                public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        if (list != null) {
                            for (Purchase purchase : list) {
                                // Process the result.
                                handlePurchase(purchase);
                                orderId = purchase.getOrderId();
                                orderId1 = purchase.getOrderId();

                            }
                        }
                    }
                }
            });

            // The flag is written only while it is still true, so a repeat success does no extra
            // write.
            if (purchaseType == 1) {
                if (check == true) {
                    SharedPreferences.Editor editor = pref1.edit();
                    editor.putBoolean("stop_add", false);
                    editor.apply();
                    check = false;
                }
            } else if (purchaseType == 2) {
                if (check1 == true) {
                    SharedPreferences.Editor editor = sp1.edit();
                    editor.putBoolean("pro", false);
                    editor.commit();
                    check1 = false;

                }
            } else if (purchaseType == 3) {
                // A consultation stores orderId and a fixed instruction message, then reads both
                // back into the fields; commit() writes synchronously before the restart below.
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("dietitian", orderId);
                editor.putString("info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                editor.commit();
                orderId = sp.getString("dietitian", " ");
                Info=sp.getString("info"," ");


            } else if (purchaseType == 4) {
                // A diet chart purchase stores empty strings under "diet.chart" and "info1", so
                // both fields end up as "".
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("diet.chart", "");
                editor.putString("info1","");
                editor.commit();
                orderId1 = sp.getString("diet.chart", "");
                Info1=sp.getString("info1","");
            }


                // Item bought successfully
            finish();
            // Finishing and then starting the activity's own intent rebuilds the screen, so
            // onCreate re-reads the preferences just written.
            startActivity(getIntent());

            // Each purchase in the update is also passed to handlePurchase, in addition to the
            // ones from the query above.
            for (Purchase purchase : list) {
                handlePurchase(purchase);
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            // Handle an error caused by a user cancelling the purchase flow.
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // The item is already owned: unlock it again.
            if (purchaseType == 1) {
                if (check == true) {
                    SharedPreferences.Editor editor = pref1.edit();
                    editor.putBoolean("stop_add", false);
                    editor.apply();
                    check = false;
                }
            } else if (purchaseType == 2) {
                if (check1 == true) {
                    SharedPreferences.Editor editor = sp1.edit();
                    editor.putBoolean("pro", false);
                    editor.commit();
                    check1 = false;
                }
            }
        }

    }

    void handlePurchase(Purchase purchase) {
        // Only completed purchases are consumed; a pending one is skipped, so it can be consumed
        // later when it completes.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            ConsumeParams consumeParams =
                    ConsumeParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();

            ConsumeResponseListener listener = new ConsumeResponseListener() {
                @Override
                public void onConsumeResponse(BillingResult billingResult, String s) {
                    Log.i("ContentValues", billingResult.getDebugMessage());
                    // After a successful consume, the same purchaseType check as in
                    // onPurchasesUpdated flips the ad or pro flag; types 3 and 4 change nothing
                    // here.
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        if (purchaseType == 1) {
                            if (check == true) {
                                SharedPreferences.Editor editor = pref1.edit();
                                editor.putBoolean("stop_add", false);
                                editor.apply();
                                check = false;
                            }
                        } else if (purchaseType == 2) {
                            if (check1 == true) {
                                SharedPreferences.Editor editor = sp1.edit();
                                editor.putBoolean("pro", false);
                                editor.commit();
                                check1 = false;
                            }
                        }
                    }
                }
            };

            // Consuming makes the product buyable again; the result is reported asynchronously to
            // the listener above.
            mBillingClient.consumeAsync(consumeParams, listener);
        }
    }
}
