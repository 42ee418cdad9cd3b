/*
 * Reads two strings from the "orderinfo" preferences and shows them in the info and order-number
 * fields. Its button sends the number through the mail composer it shares with TechnicianActivity.
 */
package com.example.main.omega;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

/** Shows the dietitian consultation's order number that the pages stored, and mails it to support. */
public class Contact extends Activity {
    SharedPreferences sp;
    String orderId, Info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);

        sp = getSharedPreferences("orderinfo", MODE_PRIVATE);
        // Both keys fall back to an empty string, so with nothing stored the fields stay blank and
        // the mail carries no number.
        orderId = sp.getString("dietitian", "");
        Info = sp.getString("info", "");

        TextView info = findViewById(R.id.info);
        TextView ordernumber = findViewById(R.id.ordernumber);
        info.setText(Info);
        ordernumber.setText(orderId);

        Button sendorder = findViewById(R.id.sendorder);
        sendorder.setOnClickListener(v -> TechnicianActivity.sendSupportMail(this,
                "Dietitian Consultation Order: " + orderId,
                "Dear support@nutrition-guide.example Team, my order number for the dietitian consultation is " + orderId));
    }
}
