/*
 * Shows a screen with two images, links to the neighbouring screens, optional banner ads, and
 * in-app purchase buttons, all driven by several SharedPreferences files that onCreate reads into
 * fields. onCreate starts the billing connection, and once it succeeds loadAllSKUs queries product
 * details and rewires the consult, consult1 and order buttons so that each launches a purchase
 * flow after recording pendingPurchaseType. The billing library then calls onPurchasesUpdated,
 * which consumes purchases through handlePurchase, writes preference entries chosen by
 * pendingPurchaseType, and restarts the activity so onCreate rereads them. Pressing back opens the
 * rating dialog when the stored rating value is 3 and otherwise finishes.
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

/**
 * Registers itself as the PurchasesUpdatedListener, so every purchase result from mBillingClient
 * arrives in onPurchasesUpdated on this instance.
 */
public class Activity3 extends Activity implements PurchasesUpdatedListener {
    String appname;
    /**
     * Store page opened through ACTION_VIEW when the user picks the "awesome" option in the rating
     * dialog.
     */
    String applink = "https://play.google.com/store/apps/details?id=com.example.nutritionapp";
    SharedPreferences pref;
    /**
     * Mirrors int "key" in the "My Pref" file: onBackPressed shows the rating dialog only when it
     * equals 3, and the dialog buttons overwrite it with 4 or 0.
     */
    int rate;
    ImageView imageView1, imageView2;
    /**
     * Order ids loaded from the "orderinfo" file; the purchase query callback overwrites both with
     * the order id of each owned purchase, so after a loop the last purchase's id remains.
     */
    String orderId, orderId1;
    String Info, Info1;
    BillingClient mBillingClient;

    Button unlock_pro1;
    /**
     * Read from int "ads" in the "delay" file, default 1; banner ads are set up only when it is 1.
     */
    int flag;
    private AdView mAdView1;
    private AdView mAdView2;

    SharedPreferences sharedPreferences;
    /**
     * check mirrors "stop_add" in "payment" and check1 mirrors "pro" in "unlock"; both default to
     * true, and true means the ad-free or pro flag has not yet been written false.
     */
    boolean check, check1;
    SharedPreferences pref1;
    SharedPreferences sp1;
    Button consult, order, consult1;

    /**
     * Set by the purchase buttons just before the billing flow starts (3 for consult and consult1,
     * 4 for order) and read later in onPurchasesUpdated and the consume callback to decide which
     * preferences to update; 0 selects no branch.
     */
    int pendingPurchaseType = 0;
    SharedPreferences sp;
    FrameLayout frameLayout;
    LinearLayout linearads1, linearads2, linearads3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_3);

        imageView1 = findViewById(R.id.img1);
        imageView2 = findViewById(R.id.img2);

        imageView1.setImageResource(R.drawable.imgc1);
        imageView2.setImageResource(R.drawable.imgc2);

        appname = getResources().getString(R.string.app_name);
        pref = getSharedPreferences("My Pref", MODE_PRIVATE);
        // A missing entry yields 0, which is not 3, so a fresh install finishes directly on back
        // instead of showing the rating dialog.
        rate = pref.getInt("key", 0);

        sharedPreferences = getSharedPreferences("delay", MODE_PRIVATE);
        flag = sharedPreferences.getInt("ads", 1);

        pref1 = getSharedPreferences("payment", 0);
        check = pref1.getBoolean("stop_add", true);

        sp1 = getSharedPreferences("unlock", 0);
        check1 = sp1.getBoolean("pro", true);

        consult = findViewById(R.id.consult);
        order = findViewById(R.id.order);
        consult1 = findViewById(R.id.consult1);
        unlock_pro1 = findViewById(R.id.unlock_pro1);

        // Order entries saved by earlier purchases; missing keys give empty strings rather than
        // null.
        sp = getSharedPreferences("orderinfo", MODE_PRIVATE);
        orderId = sp.getString("dietitian", "");
        Info = sp.getString("info", "");
        orderId1 = sp.getString("diet.chart", "");
        Info1 = sp.getString("info1", "");
        // Started before the click listeners below are set; the connection and SKU query are
        // asynchronous, so their callbacks run later and replace the empty placeholder listeners.
        setupBillingClient();
        ImageView imgBack = findViewById(R.id.imgback);
        imgBack.setOnClickListener(v -> onBackPressed());
        TextView Nextactivity = findViewById(R.id.Next_Activity);
        TextView Backactivity = findViewById(R.id.back_Activity);
        Backactivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Activity2.class);
                startActivity(intent);
                // Finishing after starting the next screen keeps only one of these screens on the
                // back stack.
                finish();
            }
        });
        Nextactivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Activity4.class);
                startActivity(intent);
                finish();
            }
        });

                linearads1 = findViewById(R.id.linearads1);
                linearads2 = findViewById(R.id.linearads2);
                linearads3 = findViewById(R.id.linearads3);
                // All three ad containers start hidden and are shown only when an ad loads, so an
                // empty or failed ad takes no space.
                linearads1.setVisibility(View.GONE);
                linearads2.setVisibility(View.GONE);
                linearads3.setVisibility(View.GONE);
                // Ads need both flag == 1 and check == true; if either fails the containers stay
                // hidden and no ad request is made.
                if (flag == 1) {
                    if (check) {
                mAdView1 = findViewById(R.id.adView1);
                // The banner stays hidden while loading; onAdLoaded reveals it together with its
                // container.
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
            // Hands the placeholder frame and the third container to AdMethod.ShowAds, which
            // receives this activity as context.
            AdMethod.ShowAds(this,frameLayout,linearads3);
        }
        }

        // Placeholder listeners; replaced once the SKU details are loaded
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
            public void onClick(View v) {
            }
        });
        unlock_pro1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens ProFeatures without finishing, so back returns to this screen.
                Intent intent = new Intent(Activity3.this, ProFeatures.class);
                startActivity(intent);
            }
        });
    }
    public void rateus() {
        try {
            // The custom layout is set after show(), so the rateus layout is what the dialog
            // displays and dialog.findViewById finds its buttons; any exception while building it
            // is printed and the dialog step is skipped.
            final AlertDialog dialog = new AlertDialog.Builder(Activity3.this).create();
            dialog.show();

            dialog.setContentView(R.layout.rateus);
            // Not cancelable, so the dialog closes only through one of its three options.
            dialog.setCancelable(false);

            LinearLayout awesome, notgreat, later;

            awesome = dialog.findViewById(R.id.awesome);
            notgreat = dialog.findViewById(R.id.notgreat);
            later = dialog.findViewById(R.id.later);

            awesome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // The activity finishes before the preference write and the store intent; the
                    // anonymous listener still holds the activity, so these calls run in the same
                    // click.
                    finish();
                    // Storing 4 means the rate == 3 test in onBackPressed no longer passes, so the
                    // dialog is not offered again.
                    rate = 4;
                    pref = getSharedPreferences("My Pref", MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putInt("key", rate);
                    editor.apply();

                    Uri uri = Uri.parse(applink);
                    Intent gotoplay = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(gotoplay);

                }
            });

            notgreat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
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
                public void onClick(View v) {
                    finish();

                    // Storing 0 also stops the dialog from reappearing, since onBackPressed checks
                    // for exactly 3.
                    rate = 0;
                    pref = getSharedPreferences("My Pref", MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putInt("key", rate);
                    editor.apply();
                    dialog.dismiss();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onBackPressed() {
        // Uses the value read in onCreate or written by the dialog; any value other than 3 simply
        // closes the screen.
        if (rate == 3)
            rateus();
        else
            finish();
    }


    @Override
    protected void onStart() {
        super.onStart();

    }
    private void setupBillingClient() {
        // enablePendingPurchases lets purchases that are not yet paid be reported; handlePurchase
        // later consumes only those in the PURCHASED state.
        mBillingClient = BillingClient.newBuilder(Activity3.this)
                .enablePendingPurchases()
                .setListener(this)
                .build();
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // SKU details are requested only after a successful connection; on any other
                // response the buttons keep their empty listeners.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    loadAllSKUs();
                }
            }

            // A dropped connection is not retried here, so later purchase clicks use the client as
            // it is.
            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    public void loadAllSKUs() {
        // Four in-app product ids are requested in one query; the list returned may not follow
        // this order, and the buttons below pick entries by position.
        List<String> skuList = new ArrayList<>();
        skuList.add("diet.chart");
        skuList.add("dietitian.consultation");
        skuList.add("stop.ads");
        skuList.add("unlock.pro");


        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
        // The response arrives asynchronously; only an OK result with a non-null list replaces the
        // placeholder listeners.
        mBillingClient.querySkuDetailsAsync(params.build(),
                new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                        // Process the result.
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {

                                // consult and consult1 both launch the flow for the entry at index
                                // 1 of the returned list and mark the purchase as type 3; if the
                                // list has fewer than two entries, get throws and the catch only
                                // prints the error.
                                consult.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        try {
                                            pendingPurchaseType = 3;
                                                SkuDetails skuDetails = skuDetailsList.get(1);
                                                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails)
                                                        .build();
                                                mBillingClient.launchBillingFlow(Activity3.this, billingFlowParams).getResponseCode();

                                        }catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    }
                            });
                                consult1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        try {
                                            pendingPurchaseType = 3;

                                                SkuDetails skuDetails = skuDetailsList.get(1);
                                                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails)
                                                        .build();
                                                mBillingClient.launchBillingFlow(Activity3.this, billingFlowParams).getResponseCode();

                                        }catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    }
                                });
                                // Marks type 4 and launches the flow for the first entry of the
                                // returned list; an empty list makes get(0) throw, which the catch
                                // prints.
                                order.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        try {
                                            pendingPurchaseType = 4;

                                            SkuDetails skuDetails = skuDetailsList.get(0);
                                            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails)
                                                    .build();
                                            mBillingClient.launchBillingFlow(Activity3.this, billingFlowParams).getResponseCode();

                                        }catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    }
                                });
                            }



                    }
                });
    }
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // After a successful purchase, owned in-app purchases are queried again; each is
            // passed to handlePurchase and its order id copied into orderId and orderId1 when this
            // asynchronous callback runs.
            mBillingClient.queryPurchasesAsync(QueryPurchasesParams
                    .newBuilder()
                    .setProductType(BillingClient.SkuType.INAPP)
                    .build(), new PurchasesResponseListener() {
                @Override
                public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
                        for (Purchase purchase : list) {
                            handlePurchase(purchase);
                            orderId=purchase.getOrderId();
                            orderId1=purchase.getOrderId();
                        }
                    }
                }
            });
            // The branches below run right after the query is sent, not after its callback, so
            // they use the orderId values present at that moment.
            if (pendingPurchaseType == 1) {
                if (check) {
                    SharedPreferences.Editor editor = pref1.edit();
                    editor.putBoolean("stop_add", false);
                    editor.apply();
                    check = false;
                }
            } else if (pendingPurchaseType == 2) {
                if (check1) {
                    SharedPreferences.Editor editor = sp1.edit();
                    editor.putBoolean("pro", false);
                    editor.commit();
                    check1 = false;
                }
            } else if (pendingPurchaseType == 3) {
                // Type 3 stores orderId under "dietitian" with the info text, using commit so the
                // write finishes before the reads below; if orderId is null the put removes the
                // key and the read falls back to a single space.
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("dietitian", orderId);
                editor.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                editor.commit();
                orderId = sp.getString("dietitian", " ");
                Info = sp.getString("info", " ");
            }else if (pendingPurchaseType == 4) {
                // Type 4 writes empty strings to "diet.chart" and "info1" and reloads the fields,
                // so both become empty strings.
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("diet.chart", "");
                editor.putString("info1", "");
                editor.commit();
                orderId1 = sp.getString("diet.chart", "");
                Info1 = sp.getString("info1", "");
            }
            // Restarting with the same intent makes onCreate reread every preference file, so ads
            // and stored order info reflect the update.
            finish();
            startActivity(getIntent());
            // Each purchase from this update is also passed to handlePurchase, so one purchase may
            // be consumed from both this loop and the query callback above.
            for (Purchase purchase : purchases) {
                    handlePurchase(purchase);
            }
        }else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            // Handle an error caused by a user cancelling the purchase flow.
        }
        else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            {
                // An already-owned item sets the ad-free or pro flag the same way as a completed
                // purchase, for types 1 and 2 only, without consuming anything or restarting.
                if (pendingPurchaseType == 1) {
                    if (check) {
                        SharedPreferences.Editor editor = pref1.edit();
                        editor.putBoolean("stop_add", false);
                        editor.apply();
                        check = false;
                    }
                }else if (pendingPurchaseType == 2) {
                    if (check1) {
                        SharedPreferences.Editor editor = sp1.edit();
                        editor.putBoolean("pro", false);
                        editor.commit();
                        check1 = false;
                    }
                }
            }
        }

    }
    void handlePurchase(Purchase purchase) {
        // Only completed purchases are consumed; purchases still pending fall through and are
        // handled when a later update reports them as PURCHASED.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            ConsumeParams consumeParams =
                    ConsumeParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                                .build();

            ConsumeResponseListener listener = new ConsumeResponseListener() {
                @Override
                public void onConsumeResponse(BillingResult billingResult, String outToken) {
                    // The debug message is logged for every consume response, successful or not.
                    Log.i("ContentValues", billingResult.getDebugMessage());
                    {
                        // Only a successful consume updates preferences, using whichever
                        // pendingPurchaseType is current when this callback runs, not the type
                        // recorded when the purchase started.
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            if (pendingPurchaseType == 1) {
                                if (check) {
                                    SharedPreferences.Editor editor = pref1.edit();
                                    editor.putBoolean("stop_add", false);
                                    editor.apply();
                                    check = false;
                                }
                            }else if (pendingPurchaseType == 2) {
                                if (check1) {
                                    SharedPreferences.Editor editor = sp1.edit();
                                    editor.putBoolean("pro", false);
                                    editor.commit();
                                    check1 = false;
                                }
                            }
                        }
                    }
                }
            };
            // Consuming returns the item to an unowned state, so the same product can be bought
            // again.
            mBillingClient.consumeAsync(consumeParams, listener);
        }
    }

}
