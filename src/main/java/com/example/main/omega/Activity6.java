/*
 * Shows a content page of five images with back and next links, optional banner ads, and buttons
 * that sell in-app products through the Play Billing library. onCreate reads saved flags and order
 * data from several SharedPreferences files, loads ads only when the "ads" setting is 1 and the
 * "stop_add" flag is still true, and starts the billing connection. Once the connection is ready,
 * loadAllSKUs queries product details and rewires the purchase buttons. A tap records which
 * product is pending in pendingProductAction, and onPurchasesUpdated and handlePurchase use that
 * value to save flags or order text, then restart the activity so onCreate picks up the new state.
 */
package com.example.main.omega;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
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
 * Registered as the billing client's PurchasesUpdatedListener, so every purchase-flow result
 * arrives in onPurchasesUpdated on this instance.
 */
public class Activity6 extends Activity implements PurchasesUpdatedListener {
    Button unlock_pro1,order,consult,consult1;
    BillingClient mBillingClient;
    /**
     * Records which product the last purchase tap launched: 3 for the two consultation buttons and
     * 4 for the order button. The handlers also have branches for 1 (ad removal) and 2 (pro). The
     * initial 0 matches no branch.
     */
    int pendingProductAction=0;
    SharedPreferences sharedPreferences,sp,sp1;
    /**
     * In-memory copies of the stop_add and pro flags. Each handler writes false to preferences
     * only while its copy is still true, then clears the copy, so a flag is stored at most once
     * per activity instance.
     */
    boolean check,check1;
    SharedPreferences pref,pref1;
    String orderId, Info,orderId1, Info1;
    String appname, applink = "https://play.google.com/store/apps/details?id=com.example.foodguide";
    /**
     * Rating state read from "My Pref"/"key" with default 0; onBackPressed shows the rating dialog
     * only when it equals 3.
     */
    int rate;
    private AdView mAdView1,mAdView2;
    LinearLayout linearads1,linearads2,linearads3;
    /**
     * Ad switch from the "delay" file with default 1; ads are requested only when it is 1.
     */
    int flag;
    FrameLayout frameLayout;
    ImageView imageView1,imageView2,imageView3,imageView4,imageView5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_6);

        imageView1=this.findViewById(R.id.img1);
        imageView2=this.findViewById(R.id.img2);
        imageView3=this.findViewById(R.id.img3);
        imageView4=this.findViewById(R.id.img4);
        imageView5=this.findViewById(R.id.img5);


        imageView1.setImageResource(R.drawable.imgx1);
        imageView2.setImageResource(R.drawable.imgx2);
        imageView3.setImageResource(R.drawable.imgx3);
        imageView4.setImageResource(R.drawable.imgx4);
        imageView5.setImageResource(R.drawable.imgx5);

        appname = getResources().getString(R.string.app_name);
        pref = getSharedPreferences("My Pref", MODE_PRIVATE);
        rate = pref.getInt("key", 0);
        sharedPreferences =getSharedPreferences("delay",MODE_PRIVATE);
        flag=sharedPreferences.getInt("ads",1);

        // Both flags default to true, which means nothing has been bought yet on a fresh install;
        // the purchase handlers store false.
        pref1 = getSharedPreferences("payment", Context.MODE_PRIVATE);
        check = pref1.getBoolean("stop_add", true);
        sp1 = getSharedPreferences("unlock", Context.MODE_PRIVATE);
        check1 = sp1.getBoolean("pro", true);
        consult = findViewById(R.id.consult);
        order = findViewById(R.id.order);
        consult1 = findViewById(R.id.consult1);
        unlock_pro1 = findViewById(R.id.unlock_pro1);
        // Saved order number and help text for the two order-based products, each read as the
        // empty string when never written.
        sp = getSharedPreferences("orderinfo", Context.MODE_PRIVATE);
        orderId = sp.getString("dietitian", "");
        Info = sp.getString("info", "");
        orderId1 = sp.getString("diet.chart", "");
        Info1 = sp.getString("info1", "");

        // The connection and product query both report back asynchronously, so the placeholder
        // listeners set further down are installed first and replaced later by loadAllSKUs.
        setupBillingClient();

        ImageView imgback=findViewById(R.id.imgback);
        imgback.setOnClickListener(v -> onBackPressed());
        final TextView next_act = findViewById(R.id.Next_Activity);
        TextView back_act = findViewById(R.id.back_Activity);
        // Both links start the neighbouring page and finish this one, so this page is not left on
        // the back stack behind the new one.
        back_act.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), Activity5.class);
                startActivity(intent);
                finish();
            }
        });
        next_act.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), Activity7.class);
                startActivity(intent);
                finish();
            }
        });

        // All three ad containers start hidden. The first two are revealed by their load listeners
        // below, and the third is handed to AdMethod.ShowAds.
        linearads1=findViewById(R.id.linearads1);
        linearads1.setVisibility(View.GONE);
        linearads2=findViewById(R.id.linearads2);
        linearads2.setVisibility(View.GONE);
        linearads3=findViewById(R.id.linearads3);
        linearads3.setVisibility(View.GONE);
        // Ads are requested only when the "ads" setting is 1 and stop_add is still true. After an
        // ad-removal purchase stores false, the restarted activity skips this block.
        if (flag == 1) {
            if (check) {
                mAdView1 = findViewById(R.id.adView1);
                mAdView1.setVisibility(View.GONE);
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView1.loadAd(adRequest);
                // On load, the listener reveals both the view and its container. If loading fails,
                // nothing changes and both stay GONE.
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
                AdMethod.ShowAds(this, frameLayout, linearads3);
            }
        }

            // Placeholder listeners until the product details have been loaded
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

            // Unlike the other three buttons, this one is never replaced after billing setup; it
            // always opens the ProFeatures screen.
            unlock_pro1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Activity6.this, ProFeatures.class);
                    startActivity(intent);
                }
            });

    }
    /**
     * Shows a non-cancelable rating dialog with three choices. Each choice dismisses the dialog,
     * finishes the activity and stores a new rating value other than 3, so the dialog is not shown
     * again on a later back press. Any exception while building the dialog is printed, and the
     * method returns without closing the activity.
     */
    public void rateus()
    {
        try {
            final AlertDialog dialog = new AlertDialog.Builder(this).create();
            // show() comes before setContentView because AlertDialog installs its own layout when
            // first shown, which would replace content set earlier.
            dialog.show();
            dialog.setContentView(R.layout.rateus);
            dialog.setCancelable(false);
            LinearLayout Awsm = dialog.findViewById(R.id.awesome);
            LinearLayout NotGreat = dialog.findViewById(R.id.notgreat);
            LinearLayout Later = dialog.findViewById(R.id.later);
            // Stores 4, then opens the store page at applink with ACTION_VIEW. finish() only
            // schedules the close, so startActivity still runs.
            Awsm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    finish();
                    rate = 4;
                    pref = getSharedPreferences("My Pref", MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putInt("key", rate);
                    editor.apply();
                    Uri uri = Uri.parse(applink);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            });

            // Behaves like the first choice and also stores 4, but does not open the store page.
            NotGreat.setOnClickListener(new View.OnClickListener() {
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

            // Stores 0 instead of 4. Both values differ from 3, so with either one a later back
            // press just finishes.
            Later.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                    rate = 0;
                    pref = getSharedPreferences("My Pref", MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putInt("key", rate);
                    editor.apply();

                    dialog.dismiss();
                }
            });

        }

        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Example: with "key" saved as 3, back opens the rating dialog and the activity stays open
     * until a choice is made; with 0 or 4, it finishes at once.
     */
    @Override
    public void onBackPressed() {
        if (rate == 3) {
            rateus();
        } else {
            finish();
        }
    }

    @Override
    protected void onStart()
    {
        super.onStart();
    }

    //......in-app billing........start//................

    private void setupBillingClient(){
        // enablePendingPurchases lets the library report purchases that are not yet paid.
        // handlePurchase consumes only those in the PURCHASED state, so pending ones are not
        // consumed here.
        mBillingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener(this)
                .build();
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Product details are requested only when setup returns OK. With any other code,
                // the buttons keep their empty placeholder listeners and taps do nothing.
                int responseCode = billingResult.getResponseCode();
                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    // The BillingClient is ready. You can query purchases here.
                    loadAllSKUs();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        });
    }

    /**
     * Queries the four in-app product ids in one request. On success, it replaces the placeholder
     * listeners of consult, consult1 and order with ones that start a purchase flow. Each button
     * picks its entry from the returned list by position, not by product id.
     */
    public void loadAllSKUs() {
        List<String> productDetailsList = new ArrayList<>();
        productDetailsList.add("diet.chart");
        productDetailsList.add("dietitian.consultation");
        productDetailsList.add("stop.ads");
        productDetailsList.add("unlock.pro");

        final SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(productDetailsList).setType(BillingClient.SkuType.INAPP);
        mBillingClient.querySkuDetailsAsync(params.build(),
                new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult,
                                                     final List<SkuDetails> skuDetailsList) {
                        // A non-OK result or a null list leaves the placeholders in place.
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            if (skuDetailsList != null) {
                                // consult and consult1 run identical logic: both mark action 3 and
                                // buy the list entry at index 1.
                                consult.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        try {
                                            // Set before launching so that the later
                                            // onPurchasesUpdated callback knows which branch to
                                            // run. Nothing resets it after the flow ends.
                                            pendingProductAction = 3;

                                            BillingFlowParams billingFlowParams;
                                            // get(1) throws IndexOutOfBoundsException when fewer
                                            // than two details come back. The catch prints it and
                                            // the tap has no effect.
                                            billingFlowParams = BillingFlowParams.newBuilder()
                                                    .setSkuDetails(skuDetailsList.get(1))
                                                    .build();

                                            int responseCode = mBillingClient.launchBillingFlow(Activity6.this, billingFlowParams).getResponseCode();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });

                                consult1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        try {
                                            pendingProductAction = 3;

                                            BillingFlowParams billingFlowParams;
                                            billingFlowParams = BillingFlowParams.newBuilder()
                                                    .setSkuDetails(skuDetailsList.get(1))
                                                    .build();

                                            int responseCode = mBillingClient.launchBillingFlow(Activity6.this, billingFlowParams).getResponseCode();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });

                                // Marks action 4 and buys the list entry at index 0; an empty list
                                // makes get(0) throw into the catch below.
                                order.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        try {
                                            pendingProductAction = 4;

                                            BillingFlowParams billingFlowParams;
                                            billingFlowParams = BillingFlowParams.newBuilder()
                                                    .setSkuDetails(skuDetailsList.get(0))
                                                    .build();

                                            int responseCode = mBillingClient.launchBillingFlow(Activity6.this, billingFlowParams).getResponseCode();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        }
                    }
                });
    }

    /**
     * Runs after every purchase flow. On OK, it refreshes owned purchases, applies the per-action
     * preference change, restarts the activity and sends the passed purchases to handlePurchase.
     * On ITEM_ALREADY_OWNED, it applies only the ad-removal or pro flag. Cancellation and other
     * codes change nothing.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchaseList) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // The query runs asynchronously. Its callback passes each owned in-app purchase to
            // handlePurchase and copies its order id into orderId and orderId1, so after the loop
            // both hold the id of the last purchase in the list.
            mBillingClient.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder()
                            .setProductType(BillingClient.SkuType.INAPP)
                            .build(),
                    new PurchasesResponseListener() {
                        @Override
                        public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchasesList) {
                            if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchasesList != null){
                                for (Purchase purchase : purchasesList) {
                                    handlePurchase(purchase);

                                    orderId = purchase.getOrderId();
                                    orderId1 = purchase.getOrderId();
                                }
                            }
                        }
                    });
            // Action 1 stores stop_add=false, which turns off the ad block in onCreate after the
            // restart below.
            if (pendingProductAction == 1) {
                if (check) {
                    SharedPreferences.Editor editor = pref1.edit();
                    editor.putBoolean("stop_add", false);
                    editor.apply();
                    check = false;
                }

            }
            else if (pendingProductAction == 2) {
                // Action 2 stores pro=false with commit, which writes synchronously before the
                // restart.
                if (check1) {
                    SharedPreferences.Editor editor1 = sp1.edit();
                    editor1.putBoolean("pro", false);
                    editor1.commit();
                    check1 = false;
                }
            }
            else if (pendingProductAction ==3) {
                // Action 3 saves orderId under "dietitian" together with a fixed message, then
                // reads both back into the fields. If orderId is null, putString removes the key,
                // so the read-back yields the single-space default.
                SharedPreferences.Editor editor1 = sp.edit();
                editor1.putString("dietitian",orderId);
                editor1.putString("info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                editor1.commit();
                orderId = sp.getString("dietitian", " ");
                Info = sp.getString("info", " ");
            }
            else if (pendingProductAction == 4) {
                // Action 4 stores empty strings under "diet.chart" and "info1", so both fields
                // read back as empty.
                SharedPreferences.Editor editor1 = sp.edit();
                editor1.putString("diet.chart","");
                editor1.putString("info1","");

                editor1.commit();
                orderId1 = sp.getString("diet.chart", "");
                Info1 = sp.getString("info1", "");

            }

            // finish() followed by startActivity(getIntent()) recreates the page, so onCreate
            // re-reads the updated preferences and rebuilds ads and buttons. Values written with
            // apply() are already visible in memory to the new instance.
            finish();
            startActivity(getIntent());
            // Each purchase passed to this callback is also sent to handlePurchase, apart from the
            // ones reached through the query above.
            for (Purchase purchase: purchaseList) {
                handlePurchase(purchase);
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            // Handle an error caused by a user cancelling the purchase flow.
        } else if(billingResult.getResponseCode()== BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED)
        {
            // An already-owned item grants the same ad-removal or pro flag as a new purchase,
            // without restarting the activity. Actions 3 and 4 store nothing in this branch.
            if(pendingProductAction == 1) {
                if (check) {
                    SharedPreferences.Editor editor = pref1.edit();
                    editor.putBoolean("stop_add", false);
                    editor.apply();
                    check = false;
                }
            }
            else if (pendingProductAction == 2)
            {
                if (check1) {
                    SharedPreferences.Editor editor1 = sp1.edit();
                    editor1.putBoolean("pro", false);
                    editor1.commit();
                    check1 = false;
                }
            }
        } else {
            // Handle any other error codes.
        }
    }

    /**
     * Consumes a completed purchase so the same product can be bought again; purchases in any
     * other state, such as pending, are ignored. After a successful consume, it repeats the action
     * 1 or 2 flag update. The check and check1 guards make that a no-op when onPurchasesUpdated
     * already stored the flag.
     */
    void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            ConsumeParams consumeParams =
                    ConsumeParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();

            ConsumeResponseListener listener = new ConsumeResponseListener() {
                @Override
                public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                    // Logged under the tag "ContentValues" for every consume result, whether or
                    // not it succeeded.
                    Log.i("ContentValues", billingResult.getDebugMessage());
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        // Handle the success of the consume operation.

                        if (pendingProductAction == 1) {
                            if (check) {
                                SharedPreferences.Editor editor = pref1.edit();
                                editor.putBoolean("stop_add", false);
                                editor.apply();
                                check = false;
                            }

                        } else if (pendingProductAction == 2) {
                            if (check1) {
                                SharedPreferences.Editor editor1 = sp1.edit();
                                editor1.putBoolean("pro", false);
                                editor1.commit();
                                check1 = false;
                            }
                        }

                    }
                }
            };

            mBillingClient.consumeAsync(consumeParams, listener);
        }
    }
    //.........end..with-in in-app purchase...............

}
