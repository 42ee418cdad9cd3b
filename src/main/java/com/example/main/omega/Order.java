/*
 * The purchase runs in three asynchronous steps. First, onCreate builds a billing client and
 * connects. Next, a successful connection queries the product's details. Only then does the order
 * button get a click listener that launches the billing flow. The store's answer comes back
 * through onPurchasesUpdated, this client's listener, which writes the "orderinfo" preferences and
 * consumes each completed purchase so the product can be bought again.
 */
package com.example.main.omega;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.Collections;
import java.util.List;

/** Buys the diet chart ("diet.chart"), as the order button of the guide pages does. */
public class Order extends Activity implements PurchasesUpdatedListener {
    /**
     * Created in setupBillingClient and used by the query, the billing flow and the consume calls,
     * so all of them depend on onCreate having run first.
     */
    BillingClient mBillingClient;
    SharedPreferences sp;
    Button order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        sp = getSharedPreferences("orderinfo", MODE_PRIVATE);
        // does nothing until the product details are loaded
        order = findViewById(R.id.order);
        setupBillingClient();
    }

    private void setupBillingClient() {
        // The library will not build a client without pending-purchase support, and setListener
        // routes purchase results to onPurchasesUpdated.
        mBillingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Any other setup result stops here, so loadAllSKUs never runs.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    loadAllSKUs();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    public void loadAllSKUs() {
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(Collections.singletonList("diet.chart")).setType(BillingClient.SkuType.INAPP);
        mBillingClient.querySkuDetailsAsync(params.build(), (billingResult, skuDetailsList) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                // get(0) takes the single product requested above, and the flow is launched with
                // its details.
                order.setOnClickListener(v -> {
                    BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                            .setSkuDetails(skuDetailsList.get(0))
                            .build();
                    mBillingClient.launchBillingFlow(Order.this, billingFlowParams);
                });
            }
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        // Cancelled or failed results skip everything, so the preferences are written only on an
        // OK answer.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("diet.chart", "");
            editor.putString("info1", "");
            // commit writes synchronously, so the values are stored before any purchase is
            // consumed.
            editor.commit();
            for (Purchase purchase : list) {
                // Pending purchases are left as they are; only completed ones are consumed.
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    ConsumeParams consumeParams = ConsumeParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();
                    mBillingClient.consumeAsync(consumeParams, (result, token) -> Log.i("Order", result.getDebugMessage()));
                }
            }
        }
    }
}
