package com.example.main.omega;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.Toast;

/** Technical support: one button that e-mails the support team about a technical problem. */
public class TechnicianActivity extends Activity {
    String appname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_technician);
        appname = getResources().getString(R.string.app_name);
        Button techmail = findViewById(R.id.techmail);
        techmail.setOnClickListener(v -> sendSupportMail(this, "Technical Problem in App: " + appname,
                "Dear support@nutrition-guide.example Technical Support, I have a technical problem with your App " + appname + ":"));
    }

    /** Composes a mail to the support team, as Aboutus does; a toast tells when no mail app is there. */
    static void sendSupportMail(Activity activity, String subject, String text) {
        Intent Email = new Intent(Intent.ACTION_SENDTO);
        Email.setData(Uri.parse("mailto:"));
        Email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@nutrition-guide.example"});
        Email.putExtra(Intent.EXTRA_SUBJECT, subject);
        Email.putExtra(Intent.EXTRA_TEXT, text);
        try {
            activity.startActivity(Intent.createChooser(Email, "Send mail..."));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
