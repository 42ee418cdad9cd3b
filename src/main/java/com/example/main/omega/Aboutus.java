/*
 * Shows the about screen and turns its views into actions: a support button opens
 * TechnicianActivity, the website link opens a browser, and two mail views open an email chooser
 * with a prefilled message. Banner ads are set up only when the "stop_add" flag in the "payment"
 * preferences is true, which is its default when no value is stored. Ad containers stay hidden
 * until an ad loads. onDestroy releases both ad views.
 */
package com.example.main.omega;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Aboutus extends Activity {
    ImageView sendmail;
    Button techsupport;
    String appname;
    //===Ads===
    private AdView mAdView1;
    /**
     * Copy of "stop_add" from the "payment" preferences; true means ads are shown, and it stays
     * true until a purchase elsewhere writes false.
     */
    boolean check;
    LinearLayout linearads1,linearads2;
    SharedPreferences pref1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_us);
        pref1 = getSharedPreferences("payment", MODE_PRIVATE);
        check = pref1.getBoolean("stop_add", true);
        sendmail = findViewById(R.id.sendmail);
        TextView mail = findViewById(R.id.mail);
        TextView website = findViewById(R.id.website);
        appname = getResources().getString(R.string.app_name);
        techsupport = findViewById(R.id.techsupport);
        techsupport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing after the start means the back button from TechnicianActivity does not
                // return to this screen.
                Intent i =new Intent(getApplicationContext(),TechnicianActivity.class);
                startActivity(i);
                finish();
            }
        });


        //======================================  Banner Ad ===========================================
        linearads1 =findViewById(R.id.linearads1);
        // Both containers start hidden so no empty space shows when an ad fails to load or ads are
        // off.
        linearads1.setVisibility(View.GONE);
        linearads2 =findViewById(R.id.linearads2);
        linearads2.setVisibility(View.GONE);
        if (check) {
            mAdView1 = findViewById(R.id.adView1);
            // The view stays hidden until onAdLoaded makes it and linearads1 visible; if the load
            // fails, both stay hidden.
            mAdView1.setVisibility(View.GONE);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView1.loadAd(adRequest);
            mAdView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    mAdView1.setVisibility(View.VISIBLE);
                    linearads1.setVisibility(View.VISIBLE);
                }
            });
            // The second ad slot is handed to AdMethod.ShowAds with the placeholder frame and
            // linearads2 as its container.
            AdMethod.ShowAds(this,findViewById(R.id.fl_adplaceholder), linearads2);

        }

        website.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 Uri uri = Uri.parse("https://www.nutrition-guide.example");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });


        mail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SENDTO with bare "mailto:" data lets only email apps answer; the
                // recipient goes in EXTRA_EMAIL rather than in the URI.
                Intent Email = new Intent(Intent.ACTION_SENDTO);
                Email.setData(Uri.parse("mailto:"));
                Email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@nutrition-guide.example"});
                Email.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + (appname));
                Email.putExtra(Intent.EXTRA_TEXT, "Dear support@nutrition-guide.example" + " Technical Support,"+ " " + "I downloaded your App "+ appname+" and I have following query:");
                try {
                    startActivity(Intent.createChooser(Email, "Send mail..."));
                } catch (ActivityNotFoundException e) {
                    // With no app able to handle the chooser, the user gets a short toast instead
                    // of a crash.
                    Toast.makeText(Aboutus.this, "There are no email clients installed.",
                            Toast.LENGTH_SHORT).show();
                }

            }
        });


        sendmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same email intent as the mail view, but the body is a template with empty Age,
                // Height, Weight and Gender lines; a missing email app is only logged here, with
                // no toast.
                Intent Email = new Intent(Intent.ACTION_SENDTO);
                Email.setData(Uri.parse("mailto:"));
                Email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@nutrition-guide.example"});
                Email.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                Email.putExtra(Intent.EXTRA_TEXT, "Dear nutrition-guide.example Technical Support" + "\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " . My Details are as" + "\n" + "follows:"+ '\n' +'\n'+ "Age:" + '\n' + "Height:" + '\n' + "Weight:"+'\n' +"Gender (Male/Female/Other):" + '\n' + '\n' + "I have following Query:"+'\n' +'\n');
                try {
                    startActivity(Intent.createChooser(Email, "Send mail..."));
                } catch (ActivityNotFoundException e) {
                    // cannot send email for some reason
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Re-reads the ad flag each time the activity becomes visible; the ad setup in onCreate
        // has already run by then.
        pref1 = getSharedPreferences("payment", MODE_PRIVATE);
        check = pref1.getBoolean("stop_add", true);
    }

    @Override
    protected void onDestroy() {
        // mAdView1 is assigned only when ads were enabled in onCreate, so it can be null here.
        if (mAdView1 != null) {
            mAdView1.destroy();
        }
        FrameLayout adPlaceholder = findViewById(R.id.fl_adplaceholder);
        // Only an AdView in the placeholder's first child slot is destroyed; any other view there
        // is left alone.
        if (adPlaceholder.getChildAt(0) instanceof AdView) {
            ((AdView) adPlaceholder.getChildAt(0)).destroy();
        }
        super.onDestroy();
    }

}
