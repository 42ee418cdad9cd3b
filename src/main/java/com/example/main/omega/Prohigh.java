/*
 * Shows a seven-row list of high blood pressure diet topics, locked behind the same product and
 * preference as Prohair. The "pro" flag from the "unlock" preferences is copied into the static
 * check1 in onCreate and onStart. While it is true, a row tap runs setupBillingClient, which
 * connects to the billing library, looks up "unlock.pro" and opens the purchase flow.
 * onPurchasesUpdated saves "pro" as false, restarts the screen and consumes purchased items
 * through handlePurchase. When unlocked, row 1 opens SevenDays and every other row opens DietPlan.
 */
package com.example.main.omega;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the purchase listener for the client built in setupBillingClient, so completed or failed
 * purchases come back to onPurchasesUpdated here.
 */
public class Prohigh extends Activity implements  PurchasesUpdatedListener{

    SharedPreferences prefs;

    ListView listView;

    TextView tv;
    String[] category;
    /**
     * Lock flag: true keeps rows behind the purchase, false lets taps open content. Because it is
     * static, the value survives across instances of this activity until onCreate or onStart
     * reloads it.
     */
    public static Boolean check1;
    ImageView imgabout,imgback;

    LinearLayout linearpro,FrameLayout;
    View View;

    /**
     * Seven icons, matched to rows by position. The highbpcategory array must not have more items
     * than this, or getView fails with an index error.
     */
    Integer[] icons={R.drawable.highicon1,R.drawable.highicon2,R.drawable.highicon3,R.drawable.highicon4,R.drawable.highicon5,R.drawable.highicon6,R.drawable.highicon7};
    BillingClient mBillingClient;
    int unlockStep=0;
    /**
     * Header text, also sent as the "name" extra to DietPlan and SevenDays.
     */
    String name="PRO Features for High BP";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pro_features);
        listView=findViewById(R.id.listview);
        tv=findViewById(R.id.text_weightmeasure);


        linearpro=findViewById(R.id.linearpro);
        // Starts hidden. Its click listener opens ProFeatures only if the view is later made
        // visible.
        linearpro.setVisibility(View.GONE);
        linearpro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in=new Intent(Prohigh.this,ProFeatures.class);
                startActivity(in);
            }
        });


        tv.setText(name);
        imgabout=findViewById(R.id.imgabout);
        imgback=findViewById(R.id.imgback);

        imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        imgabout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(getApplicationContext(),Aboutus.class);
                startActivity(i);
            }
        });
        prefs = getSharedPreferences("unlock", Context.MODE_PRIVATE);
        // Missing value reads as true, meaning locked. The key and file are shared with Prohair,
        // so buying on either screen unlocks both.
        check1 = prefs.getBoolean("pro", true);

        FrameLayout=findViewById(R.id.FrameLayout);
        View=findViewById(R.id.View);

        // Overlay visibility is decided only here. A purchase therefore restarts the activity so
        // this check runs again with the new value.
        if(!check1) {
            FrameLayout.setVisibility(View.GONE);
            View.setVisibility(View.GONE);
        }
        else
        {
            FrameLayout.setVisibility(View.VISIBLE);
            View.setVisibility(View.VISIBLE);
        }
        category=getResources().getStringArray(R.array.highbpcategory);
        MyAdapter myadapter=new MyAdapter(Prohigh.this, R.layout.vitaminlist, category);
        listView.setAdapter(myadapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Keys are not a straight position+1 mapping. Position 0 sends "high1", position 1
                // sends "highweek" to SevenDays, and positions 2 to 6 send "high3" to "high7".
                // Positions outside 0 to 6 fall through with no action.
                switch (position){

                    case 0:
                        if(check1) {
                            unlockStep=2;

                            try {
                                // Starting billing can throw IllegalStateException, which is shown
                                // as a prompt to add a Google account. Errors raised later in the
                                // asynchronous callbacks are not caught here.
                                setupBillingClient("unlock.pro");
                            }catch(IllegalStateException e){
                                e.printStackTrace();
                                Toast.makeText(Prohigh.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                            }

                        }else{

                            Intent p=new Intent(Prohigh.this,DietPlan.class);
                            p.putExtra("key","high1");
                            p.putExtra("name",name);
                            startActivity(p);



                        }
                        break;

                    case 1:
                        if(check1) {
                            unlockStep=2;

                            try {
                                setupBillingClient("unlock.pro");
                            }catch(IllegalStateException e){
                                e.printStackTrace();
                                Toast.makeText(Prohigh.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                            }
                        }else{

                            // This row alone goes to SevenDays instead of DietPlan, with its own
                            // key.
                            Intent p=new Intent(Prohigh.this,SevenDays.class);
                            p.putExtra("key","highweek");
                            p.putExtra("name",name);
                            startActivity(p);


                        }

                        break;
                    case 2:
                        if(check1) {
                            unlockStep=2;

                            try {
                                setupBillingClient("unlock.pro");
                            }catch(IllegalStateException e){
                                e.printStackTrace();
                                Toast.makeText(Prohigh.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                            }

                        }else{

                            Intent p=new Intent(Prohigh.this,DietPlan.class);
                            p.putExtra("key","high3");
                            p.putExtra("name",name);
                            startActivity(p);



                        }
                        break;
                    case 3:
                        if(check1) {
                            unlockStep=2;

                            try {
                                setupBillingClient("unlock.pro");
                            }catch(IllegalStateException e){
                                e.printStackTrace();
                                Toast.makeText(Prohigh.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                            }

                        }else{

                            Intent p=new Intent(Prohigh.this,DietPlan.class);
                            p.putExtra("key","high4");
                            p.putExtra("name",name);
                            startActivity(p);



                        }
                        break;
                    case 4:
                        if(check1) {
                            unlockStep=2;

                            try {
                                setupBillingClient("unlock.pro");
                            }catch(IllegalStateException e){
                                e.printStackTrace();
                                Toast.makeText(Prohigh.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                            }

                        }else{

                            Intent p=new Intent(Prohigh.this,DietPlan.class);
                            p.putExtra("key","high5");
                            p.putExtra("name",name);
                            startActivity(p);



                        }
                        break;
                    case 5:
                        if(check1) {
                            unlockStep=2;

                            try {
                                setupBillingClient("unlock.pro");
                            }catch(IllegalStateException e){
                                e.printStackTrace();
                                Toast.makeText(Prohigh.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                            }

                        }else{

                            Intent p=new Intent(Prohigh.this,DietPlan.class);
                            p.putExtra("key","high6");
                            p.putExtra("name",name);
                            startActivity(p);



                        }
                        break;

                    case 6:
                        if(check1) {
                            unlockStep=2;

                            try {
                                setupBillingClient("unlock.pro");
                            }catch(IllegalStateException e){
                                e.printStackTrace();
                                Toast.makeText(Prohigh.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                            }

                        }else{

                            Intent p=new Intent(Prohigh.this,DietPlan.class);
                            p.putExtra("key","high7");
                            p.putExtra("name",name);
                            startActivity(p);



                        }
                        break;

                }

            }
        });
    }
    /**
     * Renders each row from vitaminlist using category and icons by position. This ties the row
     * count of the list to the length of both arrays.
     */
    private class MyAdapter extends ArrayAdapter<String> {
        public MyAdapter(Context c,int resource,String[] name){
            super(c,resource,name);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater li=getLayoutInflater();
            // A fresh row is inflated for every position; the recycled convertView is not used.
            View row=li.inflate(R.layout.vitaminlist,null);

            TextView textView = row.findViewById(R.id.vitaminname);
            ImageView imageView = row.findViewById(R.id.appimg);
            imageView.setImageResource(icons[position]);
            textView.setText(category[position]);

            return row;
        }
    }



    @Override
    public void onStart() {
        super.onStart();
        // Refreshes check1 whenever the screen becomes visible, for example after an unlock on
        // Prohair. The overlay shown in onCreate is not updated by this refresh.
        prefs = getSharedPreferences("unlock", Context.MODE_PRIVATE);
        check1 = prefs.getBoolean("pro", true);

    }

    /**
     * Each call replaces mBillingClient with a new connected client. The steps run asynchronously,
     * one per callback: setup finishes, the product details arrive, and then the purchase UI is
     * launched for the first match.
     */
    private void setupBillingClient(final String skuID) {
        mBillingClient = BillingClient.newBuilder(Prohigh.this).enablePendingPurchases().setListener(this).build();
        mBillingClient.startConnection(new BillingClientStateListener() {

            @Override
            public void onBillingServiceDisconnected() {

            }

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                List<String> skuList = new ArrayList<> ();
                skuList.add(skuID);
                SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
                // The query is sent from the setup callback whatever response code setup returned.
                mBillingClient.querySkuDetailsAsync(params.build(),
                        new SkuDetailsResponseListener() {
                            @Override
                            public void onSkuDetailsResponse(BillingResult billingResult,
                                                             List<SkuDetails> skuDetailsList) {
                                // Requires an OK response and a non-empty list. With an empty list
                                // or an error, no purchase screen appears and nothing is reported.
                                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                                        && skuDetailsList != null && !skuDetailsList.isEmpty()) {
                                    BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                            .setSkuDetails(skuDetailsList.get(0))
                                            .build();
                                    mBillingClient.launchBillingFlow(Prohigh.this, flowParams);
                                }

                            }
                        });


            }
        });
    }

    /**
     * An OK result with a PURCHASED item saves the unlock and reloads the screen.
     * ITEM_ALREADY_OWNED saves the unlock without a reload. A cancel or any other response code
     * changes nothing.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            if (purchases != null) {
                // Any single PURCHASED entry is enough. A list with only pending purchases leaves
                // the screen locked.
                boolean purchased = false;
                for (Purchase purchase : purchases) {
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        purchased = true;
                    }
                }
                if (purchased) {
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putBoolean("pro", false);
                    editor.commit();
                    check1 = false;
                    // Restarting with the original intent makes onCreate run again, this time
                    // reading "pro" as false, so the overlay is hidden.
                    finish();
                    startActivity(getIntent());
                }
                // Consumption is requested after the restart call, still on this instance and its
                // billing client. handlePurchase ignores entries that are not PURCHASED.
                for (Purchase purchase : purchases) {
                    handlePurchase(purchase);
                }
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {

        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // The item is already owned, so the unlock is saved and check1 cleared. The screen is
            // not reloaded, so the overlay remains until the next onCreate.
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("pro", false);
            editor.commit();
            check1 = false;
        }
    }

    /**
     * Sends a consume request for a PURCHASED item using its purchase token. It relies on
     * mBillingClient from setupBillingClient already being set.
     */
    void handlePurchase(final Purchase purchase) {

        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED)
        {
            ConsumeParams consumeParams =
                    ConsumeParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();

            ConsumeResponseListener listener = new ConsumeResponseListener() {
                @Override
                public void onConsumeResponse(BillingResult billingResult, String outToken) {
                    // Logs the library's debug message for every consume result, using
                    // ContentValues.TAG as the tag.
                    Log.i(ContentValues.TAG, billingResult.getDebugMessage());
                    // Only a successful consume writes "pro" as false. check1 is left as it is
                    // until onStart or onCreate reloads it.
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putBoolean("pro", false);
                        editor.commit();
                    }
                }
            };

            mBillingClient.consumeAsync(consumeParams, listener);
        }
    }
}
