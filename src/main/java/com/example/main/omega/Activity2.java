/*
 * Second of the seven guide pages that GuidePagesTest walks in order. It shows two pictures and
 * moves between its neighbours: Back starts Activity1 and Next starts Activity3. Each of those
 * links finishes this page after starting the other one, so the pages replace one another and do
 * not pile up on the back stack. The header arrow uses onBackPressed instead.
 */
package com.example.main.omega;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class Activity2 extends Activity {
    ImageView imageView1, imageView2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_2);

        imageView1 = findViewById(R.id.img1);
        imageView2 = findViewById(R.id.img2);
        imageView1.setImageResource(R.drawable.imgb1);
        imageView2.setImageResource(R.drawable.imgb2);

        ImageView imgback = findViewById(R.id.imgback);
        // The header arrow leaves by the normal back path, which returns to whatever screen lies
        // below this page.
        imgback.setOnClickListener(view -> onBackPressed());

        TextView nextbutton = findViewById(R.id.Next_Activity);
        TextView backbutton = findViewById(R.id.back_Activity);
        backbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), Activity1.class);
                startActivity(intent);
                finish();
            }
        });
        nextbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), Activity3.class);
                startActivity(intent);
                finish();
            }
        });
    }
}
