/*
 * Reads the key and title that a PRO list's week row sends and shows the title in the header, next
 * to the back and About arrows. The list holds the names from R.array.days.
 */
package com.example.main.omega;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

/** A seven-day plan: day N opens DietPlan with the plan's key followed by N, e.g. "highweek3". */
public class SevenDays extends Activity {
    String key, name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seven_days);
        key = getIntent().getStringExtra("key");
        name = getIntent().getStringExtra("name");

        TextView tv = findViewById(R.id.text_weightmeasure);
        tv.setText(name);
        ImageView imgback = findViewById(R.id.imgback);
        imgback.setOnClickListener(v -> onBackPressed());
        ImageView imgabout = findViewById(R.id.imgabout);
        imgabout.setOnClickListener(v -> startActivity(new Intent(getApplicationContext(), Aboutus.class)));

        ListView listView = findViewById(R.id.listview);
        // The number of days is whatever R.array.days holds, and the keys follow its order.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.days)));
        // Positions start at zero, so the fifth day (position 4) of "weightlossweek" yields
        // "weightlossweek5".
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent p = new Intent(SevenDays.this, DietPlan.class);
            p.putExtra("key", key + (position + 1));
            // The title is passed on so DietPlan's header matches this list's header.
            p.putExtra("name", name);
            startActivity(p);
        });
    }
}
