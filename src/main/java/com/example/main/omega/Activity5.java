/*
 * Runs one page of a screen sequence that shows four fixed images, offers back and next links to
 * the neighbouring activities, and can show banner ads depending on two stored flags. It also runs
 * in-app purchases through a Play Billing client. The client connects in onCreate, and once it is
 * ready loadAllSKUs fetches product details and wires the purchase buttons to start a billing
 * flow. Each button records which product was chosen in pendingPurchase. onPurchasesUpdated and
 * the consume callback in handlePurchase read pendingPurchase to decide which preference files to
 * update. A successful purchase restarts the activity so onCreate reads the updated preferences
 * again.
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

public class Activity5 extends Activity implements PurchasesUpdatedListener {

    /**
     * Read from "My Pref" under "key" with default 0. onBackPressed shows the rating dialog only
     * when this equals 3, and each dialog choice overwrites it with 4 or 0.
     */
    int rate;
    String appname;
    /**
     * Records the product of the last purchase button pressed: 3 for either consult button and 4
     * for order. The purchase callbacks branch on it, and it starts at 0, which matches no branch.
     */
    int pendingPurchase=0;

    ImageView imageView1,imageView2,imageView3,imageView4;

    String applink = "https://play.google.com/store/apps/details?id=com.example.foodguide";
    SharedPreferences pref;

    SharedPreferences sharedPreferences;
    /**
     * Read from "delay" under "ads" with default 1. Ads load only while this is 1 and check is
     * true.
     */
    int flag;
    private AdView mAdView1, mAdView2;
    FrameLayout frameLayout;

    LinearLayout linearads1,linearads2,linearads3;
    SharedPreferences pref1, sp,sp1;
    /**
     * Cached copies of "payment"/"stop_add" and "unlock"/"pro". Both default to true, so a fresh
     * install shows ads. The purchase handlers set each one to false together with its stored
     * value.
     */
    boolean check,check1;
    Button consult, order,consult1,unlock_pro1;
    BillingClient mBillingClient;
    /**
     * Cached from the "orderinfo" file. onPurchasesUpdated rewrites these after a consult or order
     * purchase.
     */
    String orderId,orderId1,Info,Info1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_5);

        imageView1 = findViewById(R.id.img1);
        imageView2 = findViewById(R.id.img2);
        imageView3 = findViewById(R.id.img3);
        imageView4 = findViewById(R.id.img4);

        imageView1.setImageResource(R.drawable.imgz1);
        imageView2.setImageResource(R.drawable.imgz2);
        imageView3.setImageResource(R.drawable.imgz3);
        imageView4.setImageResource(R.drawable.imgz4);
        appname = getResources().getString(R.string.app_name);
        pref = getSharedPreferences("My Pref", MODE_PRIVATE);
        rate = pref.getInt("key", 0);
        sharedPreferences = getSharedPreferences("delay", MODE_PRIVATE);
        flag = sharedPreferences.getInt("ads", 1);

        pref1 = getSharedPreferences("payment", 0);
        check = pref1.getBoolean("stop_add", true);

        sp1 = getSharedPreferences("unlock", 0);
        check1 = sp1.getBoolean("pro", true);

        consult=findViewById(R.id.consult);
        order=findViewById(R.id.order);

        consult1=findViewById(R.id.consult1);

        unlock_pro1=findViewById(R.id.unlock_pro1);

        sp=getSharedPreferences("orderinfo",MODE_PRIVATE);

        orderId= sp.getString("dietitian","");
        Info= sp.getString("info","");
        orderId1= sp.getString("diet.chart","");
        Info1= sp.getString("info1","");

        // The connection is asynchronous. The purchase buttons get their real listeners only after
        // it succeeds and the product details arrive.
        setupBillingClient();

        ImageView imgback = findViewById(R.id.imgback);
        // Goes through onBackPressed rather than finish, so the back arrow can also bring up the
        // rating dialog.
        imgback.setOnClickListener(view -> {
            onBackPressed();
        });

        TextView nextbutton =findViewById(R.id.Next_Activity);
        TextView backbutton=findViewById(R.id.back_Activity);
        backbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing after starting the neighbour keeps the back stack from growing while
                // the user pages back and forth.
                Intent intent = new Intent(getApplicationContext(),Activity4.class);
                startActivity(intent);
                finish();
            }
        });

        nextbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getApplicationContext(),Activity6.class);
                startActivity(intent);
                finish();

            }
        });

        //ad mob

        linearads1 = findViewById(R.id.linearads1);
        // All three ad containers start hidden. A container becomes visible only when its ad
        // actually loads, so failed loads leave no empty space.
        linearads1.setVisibility(View.GONE);
        linearads2 = findViewById(R.id.linearads2);
        linearads2.setVisibility(View.GONE);
        linearads3 = findViewById(R.id.linearads3);
        linearads3.setVisibility(View.GONE);

        // Both conditions are needed: the "ads" setting must be 1 and ads must not have been
        // removed by a purchase.
        if (flag == 1&&check) {
            mAdView1 = findViewById(R.id.adView1);
            // The banner stays hidden until onAdLoaded fires for it.
            mAdView1.setVisibility(View.GONE);
            AdRequest adRequest1 = new AdRequest.Builder().build();
            mAdView1.loadAd(adRequest1);
            mAdView1.setAdListener(new AdListener() {
                public void onAdLoaded() {
                    super.onAdLoaded();
                    mAdView1.setVisibility(View.VISIBLE);
                    linearads1.setVisibility(View.VISIBLE);
                }
            });

            mAdView2 = findViewById(R.id.adView2);
            mAdView2.setVisibility(View.GONE);
            AdRequest adRequest2 = new AdRequest.Builder().build();
            mAdView2.loadAd(adRequest2);
            mAdView2.setAdListener(new AdListener() {
                public void onAdLoaded() {
                    super.onAdLoaded();
                    mAdView2.setVisibility(View.VISIBLE);
                    linearads2.setVisibility(View.VISIBLE);
                }
            });

            frameLayout = findViewById(R.id.fl_adplaceholder);
            // The native placeholder and the third container go to AdMethod, which decides how to
            // fill and show them.
            AdMethod.ShowAds(this, frameLayout,linearads3);


        }

        // Purchase buttons stay inactive until the SKU details are loaded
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


        // Opens ProFeatures without finishing this activity, so pressing back returns here.
        unlock_pro1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent=new Intent(Activity5.this,ProFeatures.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Shows a dialog with three choices that cannot be dismissed by back or an outside touch.
     * Every choice finishes the activity and stores a new rate. "Awesome" and "not great" store 4,
     * and "later" stores 0. Only "awesome" opens the store page. Any stored value other than 3
     * stops onBackPressed from showing the dialog again.
     */
    public void rateus() {
        try {
            final AlertDialog dialog = new AlertDialog.Builder(this).create();
            dialog.show();
            // Called after show() because AlertDialog installs its own layout when first shown,
            // which would replace content set earlier.
            dialog.setContentView(R.layout.rateus);


            dialog.setCancelable(false);

            LinearLayout awesome = dialog.findViewById(R.id.awesome);
            LinearLayout notgreat = dialog.findViewById(R.id.notgreat);
            LinearLayout later = dialog.findViewById(R.id.later);
            awesome.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                    // finish() only schedules teardown, so the store intent below is still started
                    // from this activity.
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
            notgreat.setOnClickListener(new View.OnClickListener() {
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Does not call the default back handling. Leaving goes through either finish() or the
     * dialog's buttons.
     */
    public void onBackPressed() {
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

    // pro feature
    private void setupBillingClient() {
        // enablePendingPurchases is required by this library before build(). setListener(this)
        // sends every purchase result to onPurchasesUpdated.
        mBillingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener(this)
                .build();
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Only a successful setup loads product details. Any other result keeps the empty
                // placeholder listeners on the purchase buttons.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    loadAllSKUs();

                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /**
     * Requests details for four one-time (INAPP) product ids. The buttons below select from the
     * returned list by position, so they depend on the order the query returns.
     */
    public void loadAllSKUs() {
        List<String> list=new ArrayList<>();
        list.add("diet.chart");
        list.add("dietitian.consultation");
        list.add("stop.ads");
        list.add("unlock.pro");
        SkuDetailsParams.Builder builder= SkuDetailsParams
                .newBuilder();
        builder.setSkusList(list).setType(BillingClient.SkuType.INAPP);


        mBillingClient.querySkuDetailsAsync(builder.build(),
                new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult,
                                                     List<SkuDetails> skuDetailsList) {

                        // Process the result
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {

                            // Replaces the placeholder listener. From here on, a tap launches the
                            // purchase for the list's second entry.
                            consult.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // If fewer than two details came back, get(1) throws
                                    // IndexOutOfBoundsException. The catch prints it and no flow
                                    // starts.
                                    try {
                                        // Set before launching so the result callback knows which
                                        // product the purchase was for.
                                        pendingPurchase=3;
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(1))
                                                .build();

                                        // The returned code is ignored. The outcome arrives later
                                        // through onPurchasesUpdated.
                                        mBillingClient
                                                .launchBillingFlow(Activity5.this, billingFlowParams)
                                                .getResponseCode();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                            consult1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {

                                        // Same product and same marker as the consult button, so
                                        // both buttons lead to the same stored result.
                                        pendingPurchase=3;

                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(1))
                                                .build();

                                        mBillingClient
                                                .launchBillingFlow(Activity5.this, billingFlowParams)
                                                .getResponseCode();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                            order.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        // The order button uses the list's first entry and marker
                                        // 4.
                                        pendingPurchase=4;
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();

                                        mBillingClient
                                                .launchBillingFlow(Activity5.this, billingFlowParams)
                                                .getResponseCode();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });

                        }

                    }
                });

    }


    /**
     * Called by the billing client for every purchase update. On OK it starts an asynchronous
     * query of owned purchases and then applies the branch for pendingPurchase right away. The
     * branch therefore runs before the query callback sets orderId, and the activity is restarted.
     * ITEM_ALREADY_OWNED updates the flags without a restart, and a cancel changes nothing.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK ) {
            // Handle your purchases
            mBillingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder()
                            .setProductType(BillingClient.SkuType.INAPP)
                            .build(),
                    new PurchasesResponseListener() {
                        @Override
                        public void onQueryPurchasesResponse(BillingResult billingResult,
                                                             List<Purchase> list) {
                            // Every owned purchase returned is passed to handlePurchase. Both
                            // order-id fields end up holding the id of the last purchase in the
                            // list.
                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
                                for (Purchase purchase : list) {
                                    handlePurchase(purchase);

                                    orderId=purchase.getOrderId();
                                    orderId1=purchase.getOrderId();

                                }
                            }
                        }
                    }
            );


            if (pendingPurchase==1) {



                // The check guard means the preference is written only once, even if this branch
                // runs again.
                if (check) {

                    SharedPreferences.Editor editor = pref1.edit();
                    editor.putBoolean("stop_add", false);
                    editor.apply();
                    check = false;
                }


            } else if (pendingPurchase==2) {

                if (check1) {

                    SharedPreferences.Editor editor3 = sp1.edit();
                    editor3.putBoolean("pro", false);
                    // commit() writes synchronously, so the value is on disk before the restart
                    // below rereads it.
                    editor3.commit();
                    check1 = false;

                }


            } else if (pendingPurchase==3) {

                // Stores the current orderId together with a fixed instruction text under
                // "dietitian" and "info".
                SharedPreferences.Editor editor1 = sp.edit();
                editor1.putString("dietitian", orderId);
                editor1.putString("info","you need to email this order number to our support team.Please press following Button to send us your order number :-"
                );
                editor1.commit();
                // Reads back with a single-space default. The write just committed makes that
                // default unused here.
                orderId= sp.getString("dietitian"," ");
                Info=sp.getString("info"," ");
            }else if (pendingPurchase==4) {
                SharedPreferences.Editor editor2 = sp.edit();
                // The order branch clears the stored chart order entries instead of saving an id.
                editor2.putString("diet.chart", "");
                editor2.putString("info1","");
                editor2.commit();
                orderId1= sp.getString("diet.chart","");
                Info1=sp.getString("info1","");
            }
            // Finishing and relaunching the same intent runs onCreate again, so the ad flags and
            // order info are read fresh.
            finish();
            startActivity(getIntent());
            // Purchases from this update are also passed to handlePurchase. A purchase returned by
            // the query above can therefore be handled twice.
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);

            }

        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {

        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {

            if (pendingPurchase==1) {
                if (check) {
                    SharedPreferences.Editor editor = pref1.edit();
                    editor.putBoolean("stop_add", false);
                    editor.apply();
                    check = false;
                }
            } else if (pendingPurchase==2) {
                if (check1) {

                    SharedPreferences.Editor editor3 = sp1.edit();
                    editor3.putBoolean("pro", false);
                    editor3.commit();
                    check1 = false;

                }
            }

        }

    }

    /**
     * Acts only on purchases in the PURCHASED state, so pending purchases are left untouched. It
     * consumes the purchase by its token, which lets the item be bought again, and on a successful
     * consume it reapplies the flag updates for markers 1 and 2.
     */
    void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            ConsumeParams consumeParams =
                    ConsumeParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();

            ConsumeResponseListener listener = new ConsumeResponseListener() {
                @Override
                public void onConsumeResponse(BillingResult billingResult, String s) {

                    // Logs the debug message for every consume result, including failures.
                    Log.i("ContentValues", billingResult.getDebugMessage());
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

                        if (pendingPurchase==1) {

                            if (check) {

                                SharedPreferences.Editor editor = pref1.edit();
                                editor.putBoolean("stop_add", false);
                                editor.apply();
                                check = false;
                            }


                        } else if (pendingPurchase==2) {

                            if (check1) {

                                SharedPreferences.Editor editor3 = sp1.edit();
                                editor3.putBoolean("pro", false);
                                editor3.commit();
                                check1 = false;

                            }


                        }

                    }
                }
            };

            // Asynchronous: the listener above runs later and reads pendingPurchase as it is at
            // that time, not as it was when the consume started.
            mBillingClient.consumeAsync(consumeParams, listener);


        }
    }

}
