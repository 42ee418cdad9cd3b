/*
 * Shows a screen with two images, links to the neighbouring screens, ads that depend on stored
 * flags, and buttons that start Google Play in-app purchases. onCreate loads several
 * SharedPreferences files into fields, then setupBillingClient connects to billing. Once
 * connected, loadAllSKUs queries product details and replaces the empty click handlers on consult,
 * consult1 and order with handlers that record a numeric purchaseType and launch a purchase flow.
 * Play reports the outcome to onPurchasesUpdated, which re-queries owned purchases, passes them to
 * handlePurchase for consumption, updates preferences according to purchaseType and restarts the
 * screen. purchaseType is the state the button handlers share with these asynchronous callbacks.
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

public class Activity4 extends Activity implements PurchasesUpdatedListener {
    /**
     * pref holds the rating state under "key", pref1 the "stop_add" flag, sp1 the "pro" flag, sp
     * the order details and sharedPreferences the "ads" flag. All are assigned in onCreate before
     * billing starts, so the billing callbacks can write to them.
     */
    SharedPreferences pref,pref1,sp,sp1,sharedPreferences;
    private AdView mAdView1,mAdView2;
    FrameLayout frameLayout;
    /**
     * check mirrors "stop_add" and check1 mirrors "pro"; each becomes false once the matching flag
     * is written as false. While check is true and flag is 1, onCreate loads ads.
     */
    boolean check,check1;
    ImageView imageView1,imageView2;
    String appname ;
    /**
     * rate is the value stored under "key" in "My Pref"; onBackPressed shows the rating dialog
     * only when it equals 3.
     */
    int rate,flag;
    LinearLayout linearads1,linearads2,linearads3;
    String Info,Info1,orderId,orderId1;
    BillingClient mBillingClient;
    Button consult,order,consult1,unlock_pro1;
    /**
     * Starts at 0; the purchase buttons set it to 3 or 4, and the billing callbacks branch on
     * values 1 to 4 to decide which preference to write.
     */
    int purchaseType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_4);
        ImageView back = findViewById(R.id.imgback);
        imageView1=findViewById(R.id.img1);
        imageView2=findViewById(R.id.img2);
        imageView1.setImageResource(R.drawable.imgd1);
        imageView2.setImageResource(R.drawable.imgd2);
        appname = getResources().getString(R.string.app_name);
        pref = getSharedPreferences("My Pref", MODE_PRIVATE);
        // A missing key reads as 0, which finishes on back without the rating dialog.
        rate = pref.getInt("key", 0);
        sharedPreferences =getSharedPreferences("delay", MODE_PRIVATE);
        flag = sharedPreferences.getInt("ads", 1); //default is 1
        pref1=getSharedPreferences("payment",0);
        // Defaults to true when no purchase has been recorded, so a first run takes the ad-loading
        // path as long as flag is 1.
        check=pref1.getBoolean("stop_add",true);
        sp1=getSharedPreferences("unlock",0);
        check1=sp1.getBoolean("pro",true);

        consult=findViewById(R.id.consult);
        order=findViewById(R.id.order);
        consult1=findViewById(R.id.consult1);
        unlock_pro1=findViewById(R.id.unlock_pro1);

        // Cached order details for the consultation and the diet chart; onPurchasesUpdated
        // rewrites these keys after a purchase.
        sp = getSharedPreferences("orderinfo", MODE_PRIVATE);
        orderId = sp.getString("dietitian","");
        Info = sp.getString("info","");
        orderId1 = sp.getString("diet.chart","");
        Info1 = sp.getString("info1","");

        // Runs after every preference field is set, because the asynchronous billing callbacks
        // write through pref1, sp1 and sp.
        setupBillingClient();
        back.setOnClickListener(view -> onBackPressed());
        TextView next_page;
        next_page = findViewById(R.id.Next_Activity);
        TextView back_Activity=findViewById(R.id.back_Activity);
        back_Activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),
                        Activity3.class);
                startActivity(intent);
                // Finishing means back from the next screen does not return to this one.
                finish();
            }
        });
        next_page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),
                        Activity5.class);
                startActivity(intent);
                finish();
            }
        });

        linearads1=findViewById(R.id.linearads1);
        linearads2=findViewById(R.id.linearads2);
        linearads3=findViewById(R.id.linearads3);
        // Each container stays hidden until its own ad reports onAdLoaded, so an ad that never
        // loads leaves no empty block.
        linearads1.setVisibility(View.GONE);
        linearads2.setVisibility(View.GONE);
        linearads3.setVisibility(View.GONE);


        // Ads are requested only while the "ads" flag is 1 and "stop_add" has not been cleared by
        // a purchase.
        if (flag == 1 && check==true) {
            mAdView1 = findViewById(R.id.adView1);
            // The banner stays hidden until onAdLoaded makes it and its container visible.
            mAdView1.setVisibility(View.GONE);
            final AdRequest adRequest1 = new AdRequest.Builder().build();
            mAdView1.loadAd(adRequest1);
            mAdView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    mAdView1.setVisibility(View.VISIBLE);
                    linearads1.setVisibility(View.VISIBLE);
                }
            });

            // The second banner follows the same hide, load and reveal pattern as the first.
            mAdView2 = findViewById(R.id.adView2);
            mAdView2.setVisibility(View.GONE);
            final AdRequest adRequest2 = new AdRequest.Builder().build();
            mAdView2.loadAd(adRequest2);
            mAdView2.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    mAdView2.setVisibility(View.VISIBLE);
                    linearads2.setVisibility(View.VISIBLE);
                }
            });

            frameLayout = findViewById(R.id.fl_adplaceholder);
            AdMethod.ShowAds(Activity4.this, frameLayout, linearads3);
        }
        // Placeholder listeners until the SKU details are loaded
        consult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        consult1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // This button opens ProFeatures directly rather than starting a billing flow.
        unlock_pro1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(Activity4.this,ProFeatures.class);
                startActivity(intent);
            }
        });
        }






    /**
     * Shows a non-cancelable three-choice rating dialog; each choice finishes the activity and
     * stores a new rate, so the dialog does not come back while rate stays off 3.
     */
    public void rateus() {
        try {

            final  AlertDialog dialog =new AlertDialog.Builder(this).create();
            // show() runs before setContentView so the AlertDialog has built its own layout before
            // R.layout.rateus replaces it.
            dialog.show();
            dialog.setContentView(R.layout.rateus);
            // Not cancelable, so the dialog ends only through one of the three choices below.
            dialog.setCancelable(false);
            LinearLayout notgreat =  dialog.findViewById(R.id.notgreat);
            LinearLayout awesome =  dialog.findViewById(R.id.awesome);
            LinearLayout later =  dialog.findViewById(R.id.later);


            // Stores 4 so later back presses finish directly, then opens the store page in applink
            // through an ACTION_VIEW intent.
            awesome.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    finish();
                    rate=4;
                    pref = getSharedPreferences("My Pref", MODE_PRIVATE);
                    SharedPreferences.Editor editor=pref.edit();
                    editor.putInt("key", rate);
                    editor.apply();
                    Uri uri = Uri.parse(applink);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);





                }
            });
            // Stores 4 just like the positive choice but opens no store page.
            notgreat.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {

                    dialog.dismiss();
                    finish();
                    rate=4;
                    pref = getSharedPreferences("My Pref", MODE_PRIVATE);
                    SharedPreferences.Editor editor=pref.edit();
                    editor.putInt("key", rate);
                    editor.apply();






                }
            });
            // Resets rate to 0 instead of 4; this also takes it off 3, so the next back press
            // finishes without the dialog.
            later.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {
                    finish();
                    rate=0;
                    pref = getSharedPreferences("My Pref", MODE_PRIVATE);
                    SharedPreferences.Editor editor=pref.edit();
                    editor.putInt("key", rate);
                    editor.apply();
                    dialog.dismiss();



                }
            });
        } catch (Exception e) {
            // Any failure while building or wiring the dialog is only printed.
            e.printStackTrace();
        }
    }
    /**
     * Store page opened by the positive rating choice.
     */
    String applink="https://play.google.com/store/apps/details?id=com.example.nutritionapp";

    @Override
    public void onBackPressed() {
        // Only a stored value of exactly 3 prompts: with 0 the screen just finishes, with 3 the
        // dialog opens, and after any choice the stored value becomes 4 or 0.
        if (rate==3) {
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
        // setListener(this) sends every purchase result to onPurchasesUpdated;
        // enablePendingPurchases is needed before build.
        mBillingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
        BillingClientStateListener billingClientStateListener = new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Product details load only after a successful setup; otherwise the purchase
                // buttons keep their empty handlers.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    loadAllSKUs();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        };
        mBillingClient.startConnection(billingClientStateListener);
    }

    public void loadAllSKUs() {
        List<String> skuList = new ArrayList<>();

        // The handlers below pick entries from the returned list by position, not by these IDs, so
        // they depend on the order and count of details Play returns.
        skuList.add("diet.chart");
        skuList.add("dietitian.consultation");
        skuList.add("stop.ads");
        skuList.add("unlock.pro");

        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
        mBillingClient.querySkuDetailsAsync(params.build(),
                new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult,
                                                     final List<SkuDetails> skuDetailsList) {
                        // Process the result.

                        if (billingResult.getResponseCode() == 0 && skuDetailsList != null) {



                            consult.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    try {
                                        // Set before launching so the later onPurchasesUpdated
                                        // call knows this was a consultation purchase.
                                        purchaseType = 3;
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(1))
                                                .build();
                                        // Only starts the flow; the purchase outcome arrives later
                                        // in onPurchasesUpdated.
                                        int responseCodeConsultation = mBillingClient.launchBillingFlow(Activity4.this, billingFlowParams).getResponseCode();

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });

                            consult1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    try {
                                        // Same flow as the consult button: type 3 with the second
                                        // returned entry.
                                        purchaseType = 3;
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(1))
                                                .build();
                                        int responseCodeConsultation = mBillingClient.launchBillingFlow(Activity4.this, billingFlowParams).getResponseCode();

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });

                            order.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    try {
                                        // Type 4 uses the first returned entry; a later callback
                                        // then clears the diet chart keys.
                                        purchaseType = 4;
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        int responseCodeConsultation = mBillingClient.launchBillingFlow(Activity4.this, billingFlowParams).getResponseCode();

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
            // This query completes asynchronously, so the preference writes below do not wait for
            // its results.
            mBillingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.SkuType.INAPP)
                    .build(), new PurchasesResponseListener() {
                @Override
                public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
                        for (Purchase p : list) {
                            handlePurchase(p);
                            // Both fields end up holding the order ID of the last purchase in the
                            // list.
                            orderId = p.getOrderId();
                            orderId1 = p.getOrderId();

                        }
                    }
                }
            });
            if (purchaseType == 1) {

                // The check guard skips the write when the flag is already cleared; apply writes
                // to disk in the background.
                if (check==true) {
                    SharedPreferences.Editor editor = pref1.edit();
                    editor.putBoolean("stop_add", false);
                    editor.apply();
                    check = false;
                }

            } else if (purchaseType == 2) {
                if(check1 == true) {
                    SharedPreferences.Editor editor1=sp1.edit();
                    editor1.putBoolean("pro", false);
                    // commit writes synchronously, unlike the apply used for "stop_add".
                    editor1.commit();
                    check1 = false;
                }
            } else if (purchaseType == 3) {
                SharedPreferences.Editor editor=sp.edit();
                editor.putString("dietitian", orderId);
                // Stores the consultation order ID together with a message that is shown later.
                editor.putString("info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                editor.commit();
                // Reading back right after commit returns the values just written, so the fields
                // match the stored order details.
                orderId=sp.getString("dietitian"," ");
                Info=sp.getString("info"," ");

            } else if (purchaseType == 4) {
                SharedPreferences.Editor editor=sp.edit();
                // A diet chart purchase clears both diet chart keys to empty strings.
                editor.putString("diet.chart", "");
                editor.putString("info1","");
                editor.commit();
                orderId1=sp.getString("diet.chart","");
                Info1=sp.getString("info1","");


            }

            // Finishing and relaunching with the same intent reruns onCreate, which reloads the
            // updated preferences and ad flags.
            finish();

            startActivity(getIntent());
            // Each purchase from the flow result is also handed to handlePurchase, in addition to
            // those found by the query above.
            for (Purchase purchase : list) {
                handlePurchase(purchase);
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {

            // The product is already owned, so only the persistent flags are set; nothing is
            // consumed and the screen is not restarted.
            if (purchaseType == 1) {
                if (check==true) {
                    SharedPreferences.Editor editor = pref1.edit();
                    editor.putBoolean("stop_add", false);
                    editor.apply();
                    check = false;
                }
            } else if (purchaseType == 2){
                if(check1 == true) {
                    SharedPreferences.Editor editor1=sp1.edit();
                    editor1.putBoolean("pro", false);
                    editor1.commit();
                    check1 = false;
                }
            }
        }
    }

    /**
     * Consumes a purchase only when its state is PURCHASED; other states, such as pending, are
     * ignored. Consuming lets the same product be bought again.
     */
    void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            ConsumeParams consumeParams = ConsumeParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken())
                    .build();

            ConsumeResponseListener listener = new ConsumeResponseListener() {
                @Override
                public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                    // The billing debug message is logged for every consume result, whether it
                    // succeeded or not.
                    Log.i("ContentValues", billingResult.getDebugMessage());
                    // 0 is OK; after a successful consume the same flag writes as in
                    // onPurchasesUpdated run for types 1 and 2.
                    if (billingResult.getResponseCode() == 0) {
                        if (purchaseType == 1) {
                            if (check == true) {
                                SharedPreferences.Editor editor = pref1.edit();
                                editor.putBoolean("stop_add", false);
                                editor.apply();
                                check = false;
                            }
                        } else if (purchaseType == 2){
                            if(check1 == true) {
                                SharedPreferences.Editor editor1=sp1.edit();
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

}
