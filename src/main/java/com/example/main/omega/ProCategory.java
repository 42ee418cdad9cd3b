package com.example.main.omega;

import android.content.Intent;
import android.os.Bundle;

/**
 * A PRO list in Prohair's form (layout, header, unlock check and "unlock.pro" purchase) with its
 * own rows: while PRO is locked a row buys it; once unlocked row N opens DietPlan with key
 * keyPrefix + N, and the week row opens SevenDays with key keyPrefix + "week".
 */
abstract class ProCategory extends Prohair {
    int categoryArray;
    String keyPrefix;
    int weekRow = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        category = getResources().getStringArray(categoryArray);
        listView.setAdapter(new MyAdapter(this, R.layout.vitaminlist, category));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (check1) {
                setupBillingClient("unlock.pro");
            } else {
                startActivity(rowIntent(position));
            }
        });
    }

    Intent rowIntent(int position) {
        boolean week = position == weekRow;
        Intent p = new Intent(this, week ? SevenDays.class : DietPlan.class);
        p.putExtra("key", keyPrefix + (week ? "week" : String.valueOf(position + 1)));
        p.putExtra("name", name);
        return p;
    }
}
