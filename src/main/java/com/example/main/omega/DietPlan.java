/*
 * Shows one diet-plan screen picked by a "key" string from the launching intent. onCreate inflates
 * a layout of meal rows and writes the intent's "name" extra into the header. It then switches on
 * the key to fill text views from string resources and to decide which LinearLayout containers are
 * visible. Most cases take one of three shapes: a full day that hides ll1 and fills six meal
 * fields, a full day that shows every container and also fills earlymorning, or a single text
 * block in earlymorning with imgearly hidden. The weightloss9 case swaps in a different layout and
 * rebinds the header and both image buttons. After the switch, the back image and the about image
 * get click listeners bound to whatever views those fields then hold.
 */
package com.example.main.omega;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * All state lives in view fields that onCreate assigns. Nothing is written to a saved-state
 * bundle, so a recreated activity reruns onCreate with the same intent and rebuilds the screen
 * from the same key.
 */
public class DietPlan extends Activity {

    /**
     * tv is the header and shows the "name" extra. The other eight TextViews get the day title and
     * the meal texts. Each is filled only by the cases that name it, so any view a case skips
     * keeps the text the layout gives it.
     */
    TextView tv,dayname,earlymorning,breakfast,midmorn,lunch,eveningsnacks,dinner,postdinner;
    /**
     * imgearly is only ever hidden, and only by the single-text cases. imgabout and imgback
     * receive click listeners after the switch, and the weightloss9 case reassigns both to views
     * in its own layout.
     */
    ImageView imgearly,imgabout,imgback;
    /**
     * Seven containers whose visibility the switch sets. ll2 to ll7 start hidden before the
     * switch, and ll1 changes only when a case sets it, so for any other key ll1 stays as the
     * layout declares.
     */
    LinearLayout ll1,ll2,ll3,ll4,ll5,ll6,ll7;
    /**
     * Selector read once from the intent extras. Its exact text picks the switch case and so
     * decides both the layout shape and which string resources are shown.
     */
    String key;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The Activity base class requires super.onCreate to be called; without it the framework
        // throws once onCreate returns.
        super.onCreate(savedInstanceState);
        // Every ID looked up below must exist in this layout. A missing ID makes findViewById
        // return null, and the first call on that field then throws NullPointerException.
        setContentView(R.layout.activity_diet_plan);

        // Bound to the text_weightmeasure view, which serves as the header. The header text comes
        // from the intent, not from a resource.
        tv=findViewById(R.id.text_weightmeasure);
        // Day title target. Every case except weightloss9 writes the resource whose name ends in 0
        // here, for example highbp10 for key "high1".
        dayname=findViewById(R.id.dayname);
        // Written only by the cases that show all seven containers and by the single-text cases.
        // The cases that hide ll1 leave it untouched.
        earlymorning=findViewById(R.id.earlymorning);
        // Meal fields from breakfast to postdinner are filled in this fixed order by every
        // full-day case. The resource suffix rises by one per field, starting at 1 or at 2
        // depending on whether earlymorning is also filled.
        breakfast=findViewById(R.id.breakfast);
        midmorn=findViewById(R.id.midmorn);
        lunch=findViewById(R.id.lunch);
        eveningsnacks=findViewById(R.id.eveningsnacks);
        dinner=findViewById(R.id.dinner);
        postdinner=findViewById(R.id.postdinner);

        // Looked up once here. Cases only toggle their visibility and never add or remove
        // children.
        ll1=findViewById(R.id.ll1);
        ll2=findViewById(R.id.ll2);
        ll3=findViewById(R.id.ll3);
        ll4=findViewById(R.id.ll4);
        ll5=findViewById(R.id.ll5);
        ll6=findViewById(R.id.ll6);
        ll7=findViewById(R.id.ll7);

        // imgearly is hidden by each single-text case. The other two are the header buttons that
        // get listeners at the end of onCreate.
        imgearly=findViewById(R.id.imgearly);
        imgabout=findViewById(R.id.imgabout);
        imgback=findViewById(R.id.imgback);

        // Baseline: ll2 to ll7 hidden before the switch. The single-text cases never touch these
        // containers, so they rely on this step to stay hidden. For key "hair2" all six remain
        // GONE and only the dayname and earlymorning texts change.
        ll2.setVisibility(View.GONE);
        ll3.setVisibility(View.GONE);
        ll4.setVisibility(View.GONE);
        ll5.setVisibility(View.GONE);
        ll6.setVisibility(View.GONE);
        ll7.setVisibility(View.GONE);

        // getExtras returns null for an intent with no extras, so the caller must always supply a
        // bundle. A missing "name" entry yields null, which the TextView shows as empty text.
        tv.setText(getIntent().getExtras().getString("name"));

        // The key must be non-null, since a switch on a null String throws NullPointerException.
        // Matching uses exact, case-sensitive String equality. A key with no matching case runs no
        // branch and leaves the baseline from above.
        key=getIntent().getExtras().getString("key");

        // Resource names follow the key's group and day: the suffix ending in 0 is the title, and
        // later digits fill the meal fields in order. The weightgain cases read gainweight
        // resources, so case labels and resource names are separate and need not match.
        switch(key)
        {
            //high blood pressure diet
            case "high1" : {
                // Shape with ll1 hidden and ll2 to ll7 shown. Seven resources are used: highbp10
                // becomes the title, then highbp11 to highbp16 go to breakfast through postdinner.
                // earlymorning is not written.
                ll1.setVisibility(View.GONE);
                ll2.setVisibility(View.VISIBLE);
                ll3.setVisibility(View.VISIBLE);
                ll4.setVisibility(View.VISIBLE);
                ll5.setVisibility(View.VISIBLE);
                ll6.setVisibility(View.VISIBLE);
                ll7.setVisibility(View.VISIBLE);
                // Reading in this order gives a one-to-one mapping, for example highbp13 to lunch
                // and highbp16 to postdinner. Swapping two calls would swap the meals on screen
                // without any error.
                dayname.setText(getResources().getString(R.string.highbp10));
                breakfast.setText(getResources().getString(R.string.highbp11));
                midmorn.setText(getResources().getString(R.string.highbp12));
                lunch.setText(getResources().getString(R.string.highbp13));
                eveningsnacks.setText(getResources().getString(R.string.highbp14));
                dinner.setText(getResources().getString(R.string.highbp15));
                postdinner.setText(getResources().getString(R.string.highbp16));
            }
            // The break is required. Without it Java falls through into the "high3" block, which
            // would overwrite dayname with highbp30 and hide imgearly.
            break;

            // Single-text shape: imgearly hidden, ll2 to ll7 still hidden from the baseline, ll1
            // as the layout declares. highbp30 becomes the title and highbp31 fills earlymorning
            // as plain text.
            case "high3" : {
                imgearly.setVisibility(View.GONE);
                dayname.setText(getResources().getString(R.string.highbp30));
                earlymorning.setText(getResources().getString(R.string.highbp31));
            }
            break;

            // Same single-text shape as "high3", using highbp40 for the title and highbp41 for the
            // body.
            case "high4" : {
                imgearly.setVisibility(View.GONE);
                dayname.setText(getResources().getString(R.string.highbp40));
                earlymorning.setText(getResources().getString(R.string.highbp41));
            }
            break;

            // Single-text shape with highbp50 and highbp51. No container visibility is set, so the
            // baseline alone decides which rows appear.
            case "high5" : {
                imgearly.setVisibility(View.GONE);
                dayname.setText(getResources().getString(R.string.highbp50));
                earlymorning.setText(getResources().getString(R.string.highbp51));
            }
            break;

            // The body passes through Html.fromHtml, so any HTML tags in highbp61 are rendered as
            // formatting rather than shown as literal text. The title stays plain.
            case "high6" : {
                imgearly.setVisibility(View.GONE);
                dayname.setText(getResources().getString(R.string.highbp60));
                earlymorning.setText(Html.fromHtml(getResources().getString(R.string.highbp61)));
            }
            break;

            // Like "high6", this case renders highbp71 as HTML and puts highbp70 in the title.
            // Passing the raw string instead would show any tags as text.
            case "high7" : {
                imgearly.setVisibility(View.GONE);
                dayname.setText(getResources().getString(R.string.highbp70));
                earlymorning.setText(Html.fromHtml(getResources().getString(R.string.highbp71)));
            }
            break;

            // Full-day shape with ll1 hidden. highbpweek10 is the title and highbpweek11 to
            // highbpweek16 fill breakfast through postdinner. earlymorning keeps its layout text.
            case "highweek1" : {
                ll1.setVisibility(View.GONE);
                ll2.setVisibility(View.VISIBLE);
                ll3.setVisibility(View.VISIBLE);
                ll4.setVisibility(View.VISIBLE);
                ll5.setVisibility(View.VISIBLE);
                ll6.setVisibility(View.VISIBLE);
                ll7.setVisibility(View.VISIBLE);
                dayname.setText(getResources().getString(R.string.highbpweek10));
                breakfast.setText(getResources().getString(R.string.highbpweek11));
                midmorn.setText(getResources().getString(R.string.highbpweek12));
                lunch.setText(getResources().getString(R.string.highbpweek13));
                eveningsnacks.setText(getResources().getString(R.string.highbpweek14));
                dinner.setText(getResources().getString(R.string.highbpweek15));
                postdinner.setText(getResources().getString(R.string.highbpweek16));
            }

            // Ends the first weekly block. A missing break would fall into "highweek2" and
            // overwrite every field with highbpweek2x values.
            break;

            // Same shape as "highweek1", with suffixes 20 to 26. For example highbpweek23 goes to
            // lunch and highbpweek26 to postdinner.
            case "highweek2" : {
                ll1.setVisibility(View.GONE);
                ll2.setVisibility(View.VISIBLE);
                ll3.setVisibility(View.VISIBLE);
                ll4.setVisibility(View.VISIBLE);
                ll5.setVisibility(View.VISIBLE);
                ll6.setVisibility(View.VISIBLE);
                ll7.setVisibility(View.VISIBLE);
                dayname.setText(getResources().getString(R.string.highbpweek20));
                breakfast.setText(getResources().getString(R.string.highbpweek21));
                midmorn.setText(getResources().getString(R.string.highbpweek22));
                lunch.setText(getResources().getString(R.string.highbpweek23));
                eveningsnacks.setText(getResources().getString(R.string.highbpweek24));
                dinner.setText(getResources().getString(R.string.highbpweek25));
                postdinner.setText(getResources().getString(R.string.highbpweek26));
            }
            break;

            // ll1 hidden, with highbpweek30 as the title and highbpweek31 to highbpweek36 as
            // meals. The visibility calls repeat per case, so each case sets its containers itself
            // rather than relying on the baseline.
            case "highweek3" : {
                ll1.setVisibility(View.GONE);
                ll2.setVisibility(View.VISIBLE);
                ll3.setVisibility(View.VISIBLE);
                ll4.setVisibility(View.VISIBLE);
                ll5.setVisibility(View.VISIBLE);
                ll6.setVisibility(View.VISIBLE);
                ll7.setVisibility(View.VISIBLE);
                dayname.setText(getResources().getString(R.string.highbpweek30));
                breakfast.setText(getResources().getString(R.string.highbpweek31));
                midmorn.setText(getResources().getString(R.string.highbpweek32));
                lunch.setText(getResources().getString(R.string.highbpweek33));
                eveningsnacks.setText(getResources().getString(R.string.highbpweek34));
                dinner.setText(getResources().getString(R.string.highbpweek35));
                postdinner.setText(getResources().getString(R.string.highbpweek36));
            }
            break;

            // Day four of this weekly set, using highbpweek40 to highbpweek46 in the same field
            // order as the other weekly cases.
            case "highweek4" : {
                ll1.setVisibility(View.GONE);
                ll2.setVisibility(View.VISIBLE);
                ll3.setVisibility(View.VISIBLE);
                ll4.setVisibility(View.VISIBLE);
                ll5.setVisibility(View.VISIBLE);
                ll6.setVisibility(View.VISIBLE);
                ll7.setVisibility(View.VISIBLE);
                dayname.setText(getResources().getString(R.string.highbpweek40));
                breakfast.setText(getResources().getString(R.string.highbpweek41));
                midmorn.setText(getResources().getString(R.string.highbpweek42));
                lunch.setText(getResources().getString(R.string.highbpweek43));
                eveningsnacks.setText(getResources().getString(R.string.highbpweek44));
                dinner.setText(getResources().getString(R.string.highbpweek45));
                postdinner.setText(getResources().getString(R.string.highbpweek46));
            }
            break;

            // Suffixes 50 to 56: highbpweek54 fills eveningsnacks and highbpweek55 fills dinner.
            case "highweek5" : {
                ll1.setVisibility(View.GONE);
                ll2.setVisibility(View.VISIBLE);
                ll3.setVisibility(View.VISIBLE);
                ll4.setVisibility(View.VISIBLE);
                ll5.setVisibility(View.VISIBLE);
                ll6.setVisibility(View.VISIBLE);
                ll7.setVisibility(View.VISIBLE);
                dayname.setText(getResources().getString(R.string.highbpweek50));
                breakfast.setText(getResources().getString(R.string.highbpweek51));
                midmorn.setText(getResources().getString(R.string.highbpweek52));
                lunch.setText(getResources().getString(R.string.highbpweek53));
                eveningsnacks.setText(getResources().getString(R.string.highbpweek54));
                dinner.setText(getResources().getString(R.string.highbpweek55));
                postdinner.setText(getResources().getString(R.string.highbpweek56));
            }
            break;

            // Suffixes 60 to 66. ll1 is set to GONE explicitly here, because unlike ll2 to ll7 it
            // is not hidden by the baseline.
            case "highweek6" : {
                ll1.setVisibility(View.GONE);
                ll2.setVisibility(View.VISIBLE);
                ll3.setVisibility(View.VISIBLE);
                ll4.setVisibility(View.VISIBLE);
                ll5.setVisibility(View.VISIBLE);
                ll6.setVisibility(View.VISIBLE);
                ll7.setVisibility(View.VISIBLE);
                dayname.setText(getResources().getString(R.string.highbpweek60));
                breakfast.setText(getResources().getString(R.string.highbpweek61));
                midmorn.setText(getResources().getString(R.string.highbpweek62));
                lunch.setText(getResources().getString(R.string.highbpweek63));
                eveningsnacks.setText(getResources().getString(R.string.highbpweek64));
                dinner.setText(getResources().getString(R.string.highbpweek65));
                postdinner.setText(getResources().getString(R.string.highbpweek66));
            }
            break;

            // The last day of this weekly set uses highbpweek70 to highbpweek76. The block ends in
            // a break like every other case.
            case "highweek7" : {
                ll1.setVisibility(View.GONE);
                ll2.setVisibility(View.VISIBLE);
                ll3.setVisibility(View.VISIBLE);
                ll4.setVisibility(View.VISIBLE);
                ll5.setVisibility(View.VISIBLE);
                ll6.setVisibility(View.VISIBLE);
                ll7.setVisibility(View.VISIBLE);
                dayname.setText(getResources().getString(R.string.highbpweek70));
                breakfast.setText(getResources().getString(R.string.highbpweek71));
                midmorn.setText(getResources().getString(R.string.highbpweek72));
                lunch.setText(getResources().getString(R.string.highbpweek73));
                eveningsnacks.setText(getResources().getString(R.string.highbpweek74));
                dinner.setText(getResources().getString(R.string.highbpweek75));
                postdinner.setText(getResources().getString(R.string.highbpweek76));
            }
            break;


            //weight loss diet
            case "weightloss1" : {
                // Shape that shows all seven containers, including ll1, and writes eight
                // resources. weightloss10 is the title, weightloss11 goes to earlymorning, and
                // weightloss12 to weightloss17 fill breakfast through postdinner.
                ll1.setVisibility(View.VISIBLE);
                ll2.setVisibility(View.VISIBLE);
                ll3.setVisibility(View.VISIBLE);
                ll4.setVisibility(View.VISIBLE);
                ll5.setVisibility(View.VISIBLE);
                ll6.setVisibility(View.VISIBLE);
                ll7.setVisibility(View.VISIBLE);
                dayname.setText(getResources().getString(R.string.weightloss10));
                // Because earlymorning takes suffix 1 here, every meal field is shifted by one
                // compared with the ll1-hidden shape: lunch reads weightloss14 rather than a
                // suffix of 3.
                earlymorning.setText(getResources().getString(R.string.weightloss11));
                breakfast.setText(getResources().getString(R.string.weightloss12));
                midmorn.setText(getResources().getString(R.string.weightloss13));
                lunch.setText(getResources().getString(R.string.weightloss14));
                eveningsnacks.setText(getResources().getString(R.string.weightloss15));
                dinner.setText(getResources().getString(R.string.weightloss16));
                postdinner.setText(getResources().getString(R.string.weightloss17));
            }
            break;

            // Same eight-resource shape with suffixes 20 to 27. For example weightloss21 goes to
            // earlymorning and weightloss27 to postdinner.
            case "weightloss2" : {
                ll1.setVisibility(View.VISIBLE);
                ll2.setVisibility(View.VISIBLE);
                ll3.setVisibility(View.VISIBLE);
                ll4.setVisibility(View.VISIBLE);
                ll5.setVisibility(View.VISIBLE);
                ll6.setVisibility(View.VISIBLE);
                ll7.setVisibility(View.VISIBLE);
                dayname.setText(getResources().getString(R.string.weightloss20));
                earlymorning.setText(getResources().getString(R.string.weightloss21));
                breakfast.setText(getResources().getString(R.string.weightloss22));
                midmorn.setText(getResources().getString(R.string.weightloss23));
                lunch.setText(getResources().getString(R.string.weightloss24));
                eveningsnacks.setText(getResources().getString(R.string.weightloss25));
                dinner.setText(getResources().getString(R.string.weightloss26));
                postdinner.setText(getResources().getString(R.string.weightloss27));
            }
            break;

            // Suffixes 40 to 47 in the all-visible shape. Keys are matched by exact text, so key
            // order in the switch has no effect on which case runs.
            case "weightloss4" : {
                ll1.setVisibility(View.VISIBLE);
                ll2.setVisibility(View.VISIBLE);
                ll3.setVisibility(View.VISIBLE);
                ll4.setVisibility(View.VISIBLE);
                ll5.setVisibility(View.VISIBLE);
                ll6.setVisibility(View.VISIBLE);
                ll7.setVisibility(View.VISIBLE);
                dayname.setText(getResources().getString(R.string.weightloss40));
                earlymorning.setText(getResources().getString(R.string.weightloss41));
                breakfast.setText(getResources().getString(R.string.weightloss42));
                midmorn.setText(getResources().getString(R.string.weightloss43));
                lunch.setText(getResources().getString(R.string.weightloss44));
                eveningsnacks.setText(getResources().getString(R.string.weightloss45));
                dinner.setText(getResources().getString(R.string.weightloss46));
                postdinner.setText(getResources().getString(R.string.weightloss47));
            }
            break;

            // All seven containers shown, with weightloss50 as the title and weightloss51 to
            // weightloss57 filling earlymorning through postdinner.
            case "weightloss5" : {
                ll1.setVisibility(View.VISIBLE);
                ll2.setVisibility(View.VISIBLE);
                ll3.setVisibility(View.VISIBLE);
                ll4.setVisibility(View.VISIBLE);
                ll5.setVisibility(View.VISIBLE);
                ll6.setVisibility(View.VISIBLE);
                ll7.setVisibility(View.VISIBLE);
                dayname.setText(getResources().getString(R.string.weightloss50));
                earlymorning.setText(getResources().getString(R.string.weightloss51));
                breakfast.setText(getResources().getString(R.string.weightloss52));
                midmorn.setText(getResources().getString(R.string.weightloss53));
                lunch.setText(getResources().getString(R.string.weightloss54));
                eveningsnacks.setText(getResources().getString(R.string.weightloss55));
                dinner.setText(getResources().getString(R.string.weightloss56));
                postdinner.setText(getResources().getString(R.string.weightloss57));
            }
            break;

            // Single-text shape with HTML rendering: weightloss60 becomes the title and
            // weightloss61 goes through Html.fromHtml into earlymorning.
            case "weightloss6" : {
                imgearly.setVisibility(View.GONE);
                dayname.setText(getResources().getString(R.string.weightloss60));
                earlymorning.setText(Html.fromHtml(getResources().getString(R.string.weightloss61)));
            }
            break;

            // Plain single-text case. weightloss71 is shown as given, so any markup in it would
            // appear literally.
            case "weightloss7" : {
                imgearly.setVisibility(View.GONE);
                dayname.setText(getResources().getString(R.string.weightloss70));
                earlymorning.setText(getResources().getString(R.string.weightloss71));
            }
            break;

            // Single-text shape using weightloss80 and weightloss81. imgearly is hidden, and ll2
            // to ll7 stay hidden from the baseline.
            case "weightloss8" : {
                imgearly.setVisibility(View.GONE);
                dayname.setText(getResources().getString(R.string.weightloss80));
                earlymorning.setText(getResources().getString(R.string.weightloss81));
            }
            break;

            // Single-text case reading weightloss100 and weightloss101. Its string suffix is the
            // case number followed by 0 or 1, so case 10 reads 100 and 101.
            case "weightloss10" : {
                    imgearly.setVisibility(View.GONE);
                    dayname.setText(getResources().getString(R.string.weightloss100));
                    earlymorning.setText(getResources().getString(R.string.weightloss101));
            }
            break;

            // Weekly all-visible shape. weightlossweek10 is the title, and weightlossweek11 to
            // weightlossweek17 fill earlymorning through postdinner.
            case "weightlossweek1" : {
                ll1.setVisibility(View.VISIBLE);
                ll2.setVisibility(View.VISIBLE);
                ll3.setVisibility(View.VISIBLE);
                ll4.setVisibility(View.VISIBLE);
                ll5.setVisibility(View.VISIBLE);
                ll6.setVisibility(View.VISIBLE);
                ll7.setVisibility(View.VISIBLE);
                dayname.setText(getResources().getString(R.string.weightlossweek10));
                earlymorning.setText(getResources().getString(R.string.weightlossweek11));
                breakfast.setText(getResources().getString(R.string.weightlossweek12));
                midmorn.setText(getResources().getString(R.string.weightlossweek13));
                lunch.setText(getResources().getString(R.string.weightlossweek14));
                eveningsnacks.setText(getResources().getString(R.string.weightlossweek15));
                dinner.setText(getResources().getString(R.string.weightlossweek16));
                postdinner.setText(getResources().getString(R.string.weightlossweek17));
                }
                // Ends the first weight-loss week. Falling through would rewrite all eight fields
                // with the weightlossweek2x strings.
                break;

            // Suffixes 20 to 27. For example weightlossweek22 goes to breakfast and
            // weightlossweek26 to dinner.
            case "weightlossweek2" : {
                ll1.setVisibility(View.VISIBLE);
                ll2.setVisibility(View.VISIBLE);
                ll3.setVisibility(View.VISIBLE);
                ll4.setVisibility(View.VISIBLE);
                ll5.setVisibility(View.VISIBLE);
                ll6.setVisibility(View.VISIBLE);
                ll7.setVisibility(View.VISIBLE);
                dayname.setText(getResources().getString(R.string.weightlossweek20));
                earlymorning.setText(getResources().getString(R.string.weightlossweek21));
                breakfast.setText(getResources().getString(R.string.weightlossweek22));
                midmorn.setText(getResources().getString(R.string.weightlossweek23));
                lunch.setText(getResources().getString(R.string.weightlossweek24));
                eveningsnacks.setText(getResources().getString(R.string.weightlossweek25));
                dinner.setText(getResources().getString(R.string.weightlossweek26));
                postdinner.setText(getResources().getString(R.string.weightlossweek27));
            }
            break;

            // ll1 is shown here because earlymorning is filled. A case that writes earlymorning
            // while hiding ll1 would set text that may never appear.
            case "weightlossweek3" : {
                ll1.setVisibility(View.VISIBLE);
                ll2.setVisibility(View.VISIBLE);
                ll3.setVisibility(View.VISIBLE);
                ll4.setVisibility(View.VISIBLE);
                ll5.setVisibility(View.VISIBLE);
                ll6.setVisibility(View.VISIBLE);
                ll7.setVisibility(View.VISIBLE);
                dayname.setText(getResources().getString(R.string.weightlossweek30));
                earlymorning.setText(getResources().getString(R.string.weightlossweek31));
                breakfast.setText(getResources().getString(R.string.weightlossweek32));
                midmorn.setText(getResources().getString(R.string.weightlossweek33));
                lunch.setText(getResources().getString(R.string.weightlossweek34));
                eveningsnacks.setText(getResources().getString(R.string.weightlossweek35));
                dinner.setText(getResources().getString(R.string.weightlossweek36));
                postdinner.setText(getResources().getString(R.string.weightlossweek37));
            }
            break;

            // Suffixes 40 to 47 in the all-visible shape, with weightlossweek41 in earlymorning.
            case "weightlossweek4" : {
                ll1.setVisibility(View.VISIBLE);
                ll2.setVisibility(View.VISIBLE);
                ll3.setVisibility(View.VISIBLE);
                ll4.setVisibility(View.VISIBLE);
                ll5.setVisibility(View.VISIBLE);
                ll6.setVisibility(View.VISIBLE);
                ll7.setVisibility(View.VISIBLE);
                dayname.setText(getResources().getString(R.string.weightlossweek40));
                earlymorning.setText(getResources().getString(R.string.weightlossweek41));
                breakfast.setText(getResources().getString(R.string.weightlossweek42));
                midmorn.setText(getResources().getString(R.string.weightlossweek43));
                lunch.setText(getResources().getString(R.string.weightlossweek44));
                eveningsnacks.setText(getResources().getString(R.string.weightlossweek45));
                dinner.setText(getResources().getString(R.string.weightlossweek46));
                postdinner.setText(getResources().getString(R.string.weightlossweek47));
            }
            break;

            // Day five: weightlossweek50 is the title, and weightlossweek51 to weightlossweek57 go
            // in field order.
            case "weightlossweek5" : {
                ll1.setVisibility(View.VISIBLE);
                ll2.setVisibility(View.VISIBLE);
                ll3.setVisibility(View.VISIBLE);
                ll4.setVisibility(View.VISIBLE);
                ll5.setVisibility(View.VISIBLE);
                ll6.setVisibility(View.VISIBLE);
                ll7.setVisibility(View.VISIBLE);
                dayname.setText(getResources().getString(R.string.weightlossweek50));
                earlymorning.setText(getResources().getString(R.string.weightlossweek51));
                breakfast.setText(getResources().getString(R.string.weightlossweek52));
                midmorn.setText(getResources().getString(R.string.weightlossweek53));
                lunch.setText(getResources().getString(R.string.weightlossweek54));
                eveningsnacks.setText(getResources().getString(R.string.weightlossweek55));
                dinner.setText(getResources().getString(R.string.weightlossweek56));
                postdinner.setText(getResources().getString(R.string.weightlossweek57));
            }
            break;

            // Suffixes 60 to 67. All seven containers are set VISIBLE explicitly, overriding the
            // baseline hide of ll2 to ll7.
            case "weightlossweek6" : {
                ll1.setVisibility(View.VISIBLE);
                ll2.setVisibility(View.VISIBLE);
                ll3.setVisibility(View.VISIBLE);
                ll4.setVisibility(View.VISIBLE);
                ll5.setVisibility(View.VISIBLE);
                ll6.setVisibility(View.VISIBLE);
                ll7.setVisibility(View.VISIBLE);
                dayname.setText(getResources().getString(R.string.weightlossweek60));
                earlymorning.setText(getResources().getString(R.string.weightlossweek61));
                breakfast.setText(getResources().getString(R.string.weightlossweek62));
                midmorn.setText(getResources().getString(R.string.weightlossweek63));
                lunch.setText(getResources().getString(R.string.weightlossweek64));
                eveningsnacks.setText(getResources().getString(R.string.weightlossweek65));
                dinner.setText(getResources().getString(R.string.weightlossweek66));
                postdinner.setText(getResources().getString(R.string.weightlossweek67));
            }
            break;

            // The last day of the week uses weightlossweek70 to weightlossweek77 in the same
            // eight-field order.
            case "weightlossweek7" : {
                ll1.setVisibility(View.VISIBLE);
                ll2.setVisibility(View.VISIBLE);
                ll3.setVisibility(View.VISIBLE);
                ll4.setVisibility(View.VISIBLE);
                ll5.setVisibility(View.VISIBLE);
                ll6.setVisibility(View.VISIBLE);
                ll7.setVisibility(View.VISIBLE);
                dayname.setText(getResources().getString(R.string.weightlossweek70));
                earlymorning.setText(getResources().getString(R.string.weightlossweek71));
                breakfast.setText(getResources().getString(R.string.weightlossweek72));
                midmorn.setText(getResources().getString(R.string.weightlossweek73));
                lunch.setText(getResources().getString(R.string.weightlossweek74));
                eveningsnacks.setText(getResources().getString(R.string.weightlossweek75));
                dinner.setText(getResources().getString(R.string.weightlossweek76));
                postdinner.setText(getResources().getString(R.string.weightlossweek77));
            }
            break;

            // The heart group opens with the all-visible shape. heart10 is the title, heart11 goes
            // to earlymorning, and heart12 to heart17 fill the six meals.
            case "heart1" : {
                ll1.setVisibility(View.VISIBLE);
                ll2.setVisibility(View.VISIBLE);
                ll3.setVisibility(View.VISIBLE);
                ll4.setVisibility(View.VISIBLE);
                ll5.setVisibility(View.VISIBLE);
                ll6.setVisibility(View.VISIBLE);
                ll7.setVisibility(View.VISIBLE);
                dayname.setText(getResources().getString(R.string.heart10));
                earlymorning.setText(getResources().getString(R.string.heart11));
                breakfast.setText(getResources().getString(R.string.heart12));
                midmorn.setText(getResources().getString(R.string.heart13));
                lunch.setText(getResources().getString(R.string.heart14));
                eveningsnacks.setText(getResources().getString(R.string.heart15));
                dinner.setText(getResources().getString(R.string.heart16));
                postdinner.setText(getResources().getString(R.string.heart17));
            }
            break;

            // Single-text case whose body heart31 is rendered through Html.fromHtml. The title
            // heart30 stays plain.
            case "heart3" : {
                imgearly.setVisibility(View.GONE);
                    dayname.setText(getResources().getString(R.string.heart30));
                    earlymorning.setText(Html.fromHtml(getResources().getString(R.string.heart31)));
            }
            break;

            // Plain single-text case: heart40 is the title and heart41 the body, with imgearly
            // hidden.
            case "heart4" : {
                imgearly.setVisibility(View.GONE);
                dayname.setText(getResources().getString(R.string.heart40));
                earlymorning.setText(getResources().getString(R.string.heart41));
            }
            break;

            // Renders heart51 as HTML into earlymorning, with heart50 as the title.
            case "heart5" : {
                imgearly.setVisibility(View.GONE);
                dayname.setText(getResources().getString(R.string.heart50));
                earlymorning.setText(Html.fromHtml(getResources().getString(R.string.heart51)));
            }
            break;

            // Plain single-text case using heart60 and heart61. ll1 keeps its layout visibility
            // because this case does not set it.
            case "heart6" : {
                imgearly.setVisibility(View.GONE);
                dayname.setText(getResources().getString(R.string.heart60));
                earlymorning.setText(getResources().getString(R.string.heart61));
            }
            break;

            // Single-text case with heart70 and heart71, both plain.
            case "heart7" : {
                imgearly.setVisibility(View.GONE);
                dayname.setText(getResources().getString(R.string.heart70));
                earlymorning.setText(getResources().getString(R.string.heart71));
            }
            break;

            // Single-text case with heart80 and heart81. The containers are left at the baseline.
            case "heart8" : {
                imgearly.setVisibility(View.GONE);
                dayname.setText(getResources().getString(R.string.heart80));
                earlymorning.setText(getResources().getString(R.string.heart81));
            }
            break;

            // Weekly shape with ll1 hidden, unlike "heart1", which shows it. heartweek10 is the
            // title, and heartweek11 to heartweek16 fill breakfast through postdinner.
            case "heartweek1" : {
                ll1.setVisibility(View.GONE);
                ll2.setVisibility(View.VISIBLE);
                ll3.setVisibility(View.VISIBLE);
                ll4.setVisibility(View.VISIBLE);
                ll5.setVisibility(View.VISIBLE);
                ll6.setVisibility(View.VISIBLE);
                ll7.setVisibility(View.VISIBLE);
                dayname.setText(getResources().getString(R.string.heartweek10));
                breakfast.setText(getResources().getString(R.string.heartweek11));
                midmorn.setText(getResources().getString(R.string.heartweek12));
                lunch.setText(getResources().getString(R.string.heartweek13));
                eveningsnacks.setText(getResources().getString(R.string.heartweek14));
                dinner.setText(getResources().getString(R.string.heartweek15));
                postdinner.setText(getResources().getString(R.string.heartweek16));
            }
            break;

            // Suffixes 20 to 26 in the ll1-hidden shape. earlymorning is not written.
            case "heartweek2" : {
                ll1.setVisibility(View.GONE);
                ll2.setVisibility(View.VISIBLE);
                ll3.setVisibility(View.VISIBLE);
                ll4.setVisibility(View.VISIBLE);
                ll5.setVisibility(View.VISIBLE);
                ll6.setVisibility(View.VISIBLE);
                ll7.setVisibility(View.VISIBLE);
                dayname.setText(getResources().getString(R.string.heartweek20));
                breakfast.setText(getResources().getString(R.string.heartweek21));
                midmorn.setText(getResources().getString(R.string.heartweek22));
                lunch.setText(getResources().getString(R.string.heartweek23));
                eveningsnacks.setText(getResources().getString(R.string.heartweek24));
                dinner.setText(getResources().getString(R.string.heartweek25));
                postdinner.setText(getResources().getString(R.string.heartweek26));
            }
            break;

            // heartweek30 is the title, and heartweek31 to heartweek36 fill the six meal fields in
            // order.
            case "heartweek3" : {
                ll1.setVisibility(View.GONE);
                ll2.setVisibility(View.VISIBLE);
                ll3.setVisibility(View.VISIBLE);
                ll4.setVisibility(View.VISIBLE);
                ll5.setVisibility(View.VISIBLE);
                ll6.setVisibility(View.VISIBLE);
                ll7.setVisibility(View.VISIBLE);
                dayname.setText(getResources().getString(R.string.heartweek30));
                breakfast.setText(getResources().getString(R.string.heartweek31));
                midmorn.setText(getResources().getString(R.string.heartweek32));
                lunch.setText(getResources().getString(R.string.heartweek33));
                eveningsnacks.setText(getResources().getString(R.string.heartweek34));
                dinner.setText(getResources().getString(R.string.heartweek35));
                postdinner.setText(getResources().getString(R.string.heartweek36));
            }
            break;


			// Suffixes 40 to 46, for example heartweek43 to lunch. The tab indentation from here
			// on has no effect on behaviour.
			case "heartweek4" : {
				ll1.setVisibility(View.GONE);
				ll2.setVisibility(View.VISIBLE);
				ll3.setVisibility(View.VISIBLE);
				ll4.setVisibility(View.VISIBLE);
				ll5.setVisibility(View.VISIBLE);
				ll6.setVisibility(View.VISIBLE);
				ll7.setVisibility(View.VISIBLE);
				dayname.setText(getResources().getString(R.string.heartweek40));
				breakfast.setText(getResources().getString(R.string.heartweek41));
				midmorn.setText(getResources().getString(R.string.heartweek42));
				lunch.setText(getResources().getString(R.string.heartweek43));
				eveningsnacks.setText(getResources().getString(R.string.heartweek44));
				dinner.setText(getResources().getString(R.string.heartweek45));
				postdinner.setText(getResources().getString(R.string.heartweek46));
			}
			break;

			// Day five of the heart week, using heartweek50 to heartweek56.
			case "heartweek5" : {
				ll1.setVisibility(View.GONE);
				ll2.setVisibility(View.VISIBLE);
				ll3.setVisibility(View.VISIBLE);
				ll4.setVisibility(View.VISIBLE);
				ll5.setVisibility(View.VISIBLE);
				ll6.setVisibility(View.VISIBLE);
				ll7.setVisibility(View.VISIBLE);
				dayname.setText(getResources().getString(R.string.heartweek50));
				breakfast.setText(getResources().getString(R.string.heartweek51));
				midmorn.setText(getResources().getString(R.string.heartweek52));
				lunch.setText(getResources().getString(R.string.heartweek53));
				eveningsnacks.setText(getResources().getString(R.string.heartweek54));
				dinner.setText(getResources().getString(R.string.heartweek55));
				postdinner.setText(getResources().getString(R.string.heartweek56));
			}
			break;

			// Suffixes 60 to 66 with ll1 hidden and the other six containers shown.
			case "heartweek6" : {
				ll1.setVisibility(View.GONE);
				ll2.setVisibility(View.VISIBLE);
				ll3.setVisibility(View.VISIBLE);
				ll4.setVisibility(View.VISIBLE);
				ll5.setVisibility(View.VISIBLE);
				ll6.setVisibility(View.VISIBLE);
				ll7.setVisibility(View.VISIBLE);
				dayname.setText(getResources().getString(R.string.heartweek60));
				breakfast.setText(getResources().getString(R.string.heartweek61));
				midmorn.setText(getResources().getString(R.string.heartweek62));
				lunch.setText(getResources().getString(R.string.heartweek63));
				eveningsnacks.setText(getResources().getString(R.string.heartweek64));
				dinner.setText(getResources().getString(R.string.heartweek65));
				postdinner.setText(getResources().getString(R.string.heartweek66));
			}
			break;

			// The last heart week day, using heartweek70 to heartweek76. ll1 is hidden as in the
			// other heart weekly cases.
			case "heartweek7" : {
				ll1.setVisibility(View.GONE);
				ll2.setVisibility(View.VISIBLE);
				ll3.setVisibility(View.VISIBLE);
				ll4.setVisibility(View.VISIBLE);
				ll5.setVisibility(View.VISIBLE);
				ll6.setVisibility(View.VISIBLE);
				ll7.setVisibility(View.VISIBLE);
				dayname.setText(getResources().getString(R.string.heartweek70));
				breakfast.setText(getResources().getString(R.string.heartweek71));
				midmorn.setText(getResources().getString(R.string.heartweek72));
				lunch.setText(getResources().getString(R.string.heartweek73));
				eveningsnacks.setText(getResources().getString(R.string.heartweek74));
				dinner.setText(getResources().getString(R.string.heartweek75));
				postdinner.setText(getResources().getString(R.string.heartweek76));
			}
			break;

			// Key prefix "weightgain" reads resources prefixed gainweight. ll1 is hidden,
			// gainweight10 is the title, and gainweight11 to gainweight16 fill the six meals.
			case "weightgain1" : {
				ll1.setVisibility(View.GONE);
				ll2.setVisibility(View.VISIBLE);
				ll3.setVisibility(View.VISIBLE);
				ll4.setVisibility(View.VISIBLE);
				ll5.setVisibility(View.VISIBLE);
				ll6.setVisibility(View.VISIBLE);
				ll7.setVisibility(View.VISIBLE);
				dayname.setText(getResources().getString(R.string.gainweight10));
				breakfast.setText(getResources().getString(R.string.gainweight11));
				midmorn.setText(getResources().getString(R.string.gainweight12));
				lunch.setText(getResources().getString(R.string.gainweight13));
				eveningsnacks.setText(getResources().getString(R.string.gainweight14));
				dinner.setText(getResources().getString(R.string.gainweight15));
				postdinner.setText(getResources().getString(R.string.gainweight16));
			}
			break;

			// Suffixes 20 to 26. For example gainweight24 goes to eveningsnacks.
			case "weightgain2" : {
				ll1.setVisibility(View.GONE);
				ll2.setVisibility(View.VISIBLE);
				ll3.setVisibility(View.VISIBLE);
				ll4.setVisibility(View.VISIBLE);
				ll5.setVisibility(View.VISIBLE);
				ll6.setVisibility(View.VISIBLE);
				ll7.setVisibility(View.VISIBLE);
				dayname.setText(getResources().getString(R.string.gainweight20));
				breakfast.setText(getResources().getString(R.string.gainweight21));
				midmorn.setText(getResources().getString(R.string.gainweight22));
				lunch.setText(getResources().getString(R.string.gainweight23));
				eveningsnacks.setText(getResources().getString(R.string.gainweight24));
				dinner.setText(getResources().getString(R.string.gainweight25));
				postdinner.setText(getResources().getString(R.string.gainweight26));
			}
			break;

			// ll1-hidden full day, with gainweight30 to gainweight36 in field order.
			case "weightgain3" : {
				ll1.setVisibility(View.GONE);
				ll2.setVisibility(View.VISIBLE);
				ll3.setVisibility(View.VISIBLE);
				ll4.setVisibility(View.VISIBLE);
				ll5.setVisibility(View.VISIBLE);
				ll6.setVisibility(View.VISIBLE);
				ll7.setVisibility(View.VISIBLE);
				dayname.setText(getResources().getString(R.string.gainweight30));
				breakfast.setText(getResources().getString(R.string.gainweight31));
				midmorn.setText(getResources().getString(R.string.gainweight32));
				lunch.setText(getResources().getString(R.string.gainweight33));
				eveningsnacks.setText(getResources().getString(R.string.gainweight34));
				dinner.setText(getResources().getString(R.string.gainweight35));
				postdinner.setText(getResources().getString(R.string.gainweight36));
			}
			break;

			// Suffixes 40 to 46. earlymorning keeps its layout text because this shape never
			// writes it.
			case "weightgain4" : {
				ll1.setVisibility(View.GONE);
				ll2.setVisibility(View.VISIBLE);
				ll3.setVisibility(View.VISIBLE);
				ll4.setVisibility(View.VISIBLE);
				ll5.setVisibility(View.VISIBLE);
				ll6.setVisibility(View.VISIBLE);
				ll7.setVisibility(View.VISIBLE);
				dayname.setText(getResources().getString(R.string.gainweight40));
				breakfast.setText(getResources().getString(R.string.gainweight41));
				midmorn.setText(getResources().getString(R.string.gainweight42));
				lunch.setText(getResources().getString(R.string.gainweight43));
				eveningsnacks.setText(getResources().getString(R.string.gainweight44));
				dinner.setText(getResources().getString(R.string.gainweight45));
				postdinner.setText(getResources().getString(R.string.gainweight46));
			}
			break;

			// Reads gainweight60 to gainweight66 in the ll1-hidden shape.
			case "weightgain6" : {
				ll1.setVisibility(View.GONE);
				ll2.setVisibility(View.VISIBLE);
				ll3.setVisibility(View.VISIBLE);
				ll4.setVisibility(View.VISIBLE);
				ll5.setVisibility(View.VISIBLE);
				ll6.setVisibility(View.VISIBLE);
				ll7.setVisibility(View.VISIBLE);
				dayname.setText(getResources().getString(R.string.gainweight60));
				breakfast.setText(getResources().getString(R.string.gainweight61));
				midmorn.setText(getResources().getString(R.string.gainweight62));
				lunch.setText(getResources().getString(R.string.gainweight63));
				eveningsnacks.setText(getResources().getString(R.string.gainweight64));
				dinner.setText(getResources().getString(R.string.gainweight65));
				postdinner.setText(getResources().getString(R.string.gainweight66));
			}
			break;

			// Suffixes 70 to 76 with ll1 hidden and ll2 to ll7 shown.
			case "weightgain7" : {
				ll1.setVisibility(View.GONE);
				ll2.setVisibility(View.VISIBLE);
				ll3.setVisibility(View.VISIBLE);
				ll4.setVisibility(View.VISIBLE);
				ll5.setVisibility(View.VISIBLE);
				ll6.setVisibility(View.VISIBLE);
				ll7.setVisibility(View.VISIBLE);
				dayname.setText(getResources().getString(R.string.gainweight70));
				breakfast.setText(getResources().getString(R.string.gainweight71));
				midmorn.setText(getResources().getString(R.string.gainweight72));
				lunch.setText(getResources().getString(R.string.gainweight73));
				eveningsnacks.setText(getResources().getString(R.string.gainweight74));
				dinner.setText(getResources().getString(R.string.gainweight75));
				postdinner.setText(getResources().getString(R.string.gainweight76));
			}
			break;

			// The weight-gain group switches to single-text cases here. gainweight81 is parsed as
			// HTML into earlymorning, with gainweight80 as the title.
			case "weightgain8" : {
				imgearly.setVisibility(View.GONE);
				dayname.setText(getResources().getString(R.string.gainweight80));
				earlymorning.setText(Html.fromHtml(getResources().getString(R.string.gainweight81)));
			}
			break;

			// Plain single-text case with gainweight90 as the title and gainweight91 as the body.
			case "weightgain9" : {
				imgearly.setVisibility(View.GONE);
				dayname.setText(getResources().getString(R.string.gainweight90));
				earlymorning.setText(getResources().getString(R.string.gainweight91));
			}
			break;

			// Weekly ll1-hidden shape: gainweightweek10 is the title, and gainweightweek11 to
			// gainweightweek16 fill the meals.
			case "weightgainweek1" : {
				ll1.setVisibility(View.GONE);
				ll2.setVisibility(View.VISIBLE);
				ll3.setVisibility(View.VISIBLE);
				ll4.setVisibility(View.VISIBLE);
				ll5.setVisibility(View.VISIBLE);
				ll6.setVisibility(View.VISIBLE);
				ll7.setVisibility(View.VISIBLE);
				dayname.setText(getResources().getString(R.string.gainweightweek10));
				breakfast.setText(getResources().getString(R.string.gainweightweek11));
				midmorn.setText(getResources().getString(R.string.gainweightweek12));
				lunch.setText(getResources().getString(R.string.gainweightweek13));
				eveningsnacks.setText(getResources().getString(R.string.gainweightweek14));
				dinner.setText(getResources().getString(R.string.gainweightweek15));
				postdinner.setText(getResources().getString(R.string.gainweightweek16));
			}
			break;

			// Suffixes 20 to 26, for example gainweightweek25 to dinner.
			case "weightgainweek2" : {
				ll1.setVisibility(View.GONE);
				ll2.setVisibility(View.VISIBLE);
				ll3.setVisibility(View.VISIBLE);
				ll4.setVisibility(View.VISIBLE);
				ll5.setVisibility(View.VISIBLE);
				ll6.setVisibility(View.VISIBLE);
				ll7.setVisibility(View.VISIBLE);
				dayname.setText(getResources().getString(R.string.gainweightweek20));
				breakfast.setText(getResources().getString(R.string.gainweightweek21));
				midmorn.setText(getResources().getString(R.string.gainweightweek22));
				lunch.setText(getResources().getString(R.string.gainweightweek23));
				eveningsnacks.setText(getResources().getString(R.string.gainweightweek24));
				dinner.setText(getResources().getString(R.string.gainweightweek25));
				postdinner.setText(getResources().getString(R.string.gainweightweek26));
			}
			break;

			// Reads gainweightweek30 to gainweightweek36 in breakfast-to-postdinner order.
			case "weightgainweek3" : {
				ll1.setVisibility(View.GONE);
				ll2.setVisibility(View.VISIBLE);
				ll3.setVisibility(View.VISIBLE);
				ll4.setVisibility(View.VISIBLE);
				ll5.setVisibility(View.VISIBLE);
				ll6.setVisibility(View.VISIBLE);
				ll7.setVisibility(View.VISIBLE);
				dayname.setText(getResources().getString(R.string.gainweightweek30));
				breakfast.setText(getResources().getString(R.string.gainweightweek31));
				midmorn.setText(getResources().getString(R.string.gainweightweek32));
				lunch.setText(getResources().getString(R.string.gainweightweek33));
				eveningsnacks.setText(getResources().getString(R.string.gainweightweek34));
				dinner.setText(getResources().getString(R.string.gainweightweek35));
				postdinner.setText(getResources().getString(R.string.gainweightweek36));
			}
			break;

			// Suffixes 40 to 46 in the same ll1-hidden shape.
			case "weightgainweek4" : {
				ll1.setVisibility(View.GONE);
				ll2.setVisibility(View.VISIBLE);
				ll3.setVisibility(View.VISIBLE);
				ll4.setVisibility(View.VISIBLE);
				ll5.setVisibility(View.VISIBLE);
				ll6.setVisibility(View.VISIBLE);
				ll7.setVisibility(View.VISIBLE);
				dayname.setText(getResources().getString(R.string.gainweightweek40));
				breakfast.setText(getResources().getString(R.string.gainweightweek41));
				midmorn.setText(getResources().getString(R.string.gainweightweek42));
				lunch.setText(getResources().getString(R.string.gainweightweek43));
				eveningsnacks.setText(getResources().getString(R.string.gainweightweek44));
				dinner.setText(getResources().getString(R.string.gainweightweek45));
				postdinner.setText(getResources().getString(R.string.gainweightweek46));
			}
			break;

			// Day five: gainweightweek50 is the title, and gainweightweek51 to gainweightweek56
			// are the meals.
			case "weightgainweek5" : {
				ll1.setVisibility(View.GONE);
				ll2.setVisibility(View.VISIBLE);
				ll3.setVisibility(View.VISIBLE);
				ll4.setVisibility(View.VISIBLE);
				ll5.setVisibility(View.VISIBLE);
				ll6.setVisibility(View.VISIBLE);
				ll7.setVisibility(View.VISIBLE);
				dayname.setText(getResources().getString(R.string.gainweightweek50));
				breakfast.setText(getResources().getString(R.string.gainweightweek51));
				midmorn.setText(getResources().getString(R.string.gainweightweek52));
				lunch.setText(getResources().getString(R.string.gainweightweek53));
				eveningsnacks.setText(getResources().getString(R.string.gainweightweek54));
				dinner.setText(getResources().getString(R.string.gainweightweek55));
				postdinner.setText(getResources().getString(R.string.gainweightweek56));
			}
			break;

			// Suffixes 60 to 66, with all six meal containers shown.
			case "weightgainweek6" : {
				ll1.setVisibility(View.GONE);
				ll2.setVisibility(View.VISIBLE);
				ll3.setVisibility(View.VISIBLE);
				ll4.setVisibility(View.VISIBLE);
				ll5.setVisibility(View.VISIBLE);
				ll6.setVisibility(View.VISIBLE);
				ll7.setVisibility(View.VISIBLE);
				dayname.setText(getResources().getString(R.string.gainweightweek60));
				breakfast.setText(getResources().getString(R.string.gainweightweek61));
				midmorn.setText(getResources().getString(R.string.gainweightweek62));
				lunch.setText(getResources().getString(R.string.gainweightweek63));
				eveningsnacks.setText(getResources().getString(R.string.gainweightweek64));
				dinner.setText(getResources().getString(R.string.gainweightweek65));
				postdinner.setText(getResources().getString(R.string.gainweightweek66));
			}
			break;

			// The last gain week day uses gainweightweek70 to gainweightweek76.
			case "weightgainweek7" : {
				ll1.setVisibility(View.GONE);
				ll2.setVisibility(View.VISIBLE);
				ll3.setVisibility(View.VISIBLE);
				ll4.setVisibility(View.VISIBLE);
				ll5.setVisibility(View.VISIBLE);
				ll6.setVisibility(View.VISIBLE);
				ll7.setVisibility(View.VISIBLE);
				dayname.setText(getResources().getString(R.string.gainweightweek70));
				breakfast.setText(getResources().getString(R.string.gainweightweek71));
				midmorn.setText(getResources().getString(R.string.gainweightweek72));
				lunch.setText(getResources().getString(R.string.gainweightweek73));
				eveningsnacks.setText(getResources().getString(R.string.gainweightweek74));
				dinner.setText(getResources().getString(R.string.gainweightweek75));
				postdinner.setText(getResources().getString(R.string.gainweightweek76));
			}
			break;

			//Skin diet

			case "skin1" : {
				// Full day with ll1 hidden: skindiet10 is the title, and skindiet11 to skindiet16
				// fill breakfast through postdinner.
				ll1.setVisibility(View.GONE);
				ll2.setVisibility(View.VISIBLE);
				ll3.setVisibility(View.VISIBLE);
				ll4.setVisibility(View.VISIBLE);
				ll5.setVisibility(View.VISIBLE);
				ll6.setVisibility(View.VISIBLE);
				ll7.setVisibility(View.VISIBLE);
				dayname.setText(getResources().getString(R.string.skindiet10));
				breakfast.setText(getResources().getString(R.string.skindiet11));
				midmorn.setText(getResources().getString(R.string.skindiet12));
				lunch.setText(getResources().getString(R.string.skindiet13));
				eveningsnacks.setText(getResources().getString(R.string.skindiet14));
				dinner.setText(getResources().getString(R.string.skindiet15));
				postdinner.setText(getResources().getString(R.string.skindiet16));
			}
			break;

			// Single-text case that renders skindiet21 through Html.fromHtml, with skindiet20 as
			// the title.
			case "skin2" : {
				imgearly.setVisibility(View.GONE);
				dayname.setText(getResources().getString(R.string.skindiet20));
				earlymorning.setText(Html.fromHtml(getResources().getString(R.string.skindiet21)));
			}
			break;

			// Same HTML single-text shape with skindiet30 and skindiet31.
			case "skin3" : {
				imgearly.setVisibility(View.GONE);
				dayname.setText(getResources().getString(R.string.skindiet30));
				earlymorning.setText(Html.fromHtml(getResources().getString(R.string.skindiet31)));
			}
			break;

			// HTML single-text case with skindiet40 and skindiet41. imgearly is hidden as in every
			// single-text case.
			case "skin4" : {
				imgearly.setVisibility(View.GONE);
				dayname.setText(getResources().getString(R.string.skindiet40));
				earlymorning.setText(Html.fromHtml(getResources().getString(R.string.skindiet41)));
			}

			break;

			// HTML rendering of skindiet51, with skindiet50 as the title.
			case "skin5" : {
				imgearly.setVisibility(View.GONE);
				dayname.setText(getResources().getString(R.string.skindiet50));
				earlymorning.setText(Html.fromHtml(getResources().getString(R.string.skindiet51)));
			}

			break;

			// Plain single-text case: skindiet61 is shown as given, without HTML parsing.
			case "skin6" : {
				imgearly.setVisibility(View.GONE);
				dayname.setText(getResources().getString(R.string.skindiet60));
				earlymorning.setText(getResources().getString(R.string.skindiet61));
			}
			break;

			// Plain single-text case with skindiet70 and skindiet71.
			case "skin7" : {
				imgearly.setVisibility(View.GONE);
				dayname.setText(getResources().getString(R.string.skindiet70));
				earlymorning.setText(getResources().getString(R.string.skindiet71));
			}
			break;

			// HTML single-text case with skindiet80 and skindiet81.
			case "skin8" : {
				imgearly.setVisibility(View.GONE);
				dayname.setText(getResources().getString(R.string.skindiet80));
				earlymorning.setText(Html.fromHtml(getResources().getString(R.string.skindiet81)));
			}
			break;

			// All-visible full day: diab10 is the title, diab11 goes to earlymorning, and diab12
			// to diab17 fill breakfast through postdinner.
			case "diab1" : {
				ll1.setVisibility(View.VISIBLE);
				ll2.setVisibility(View.VISIBLE);
				ll3.setVisibility(View.VISIBLE);
				ll4.setVisibility(View.VISIBLE);
				ll5.setVisibility(View.VISIBLE);
				ll6.setVisibility(View.VISIBLE);
				ll7.setVisibility(View.VISIBLE);
				dayname.setText(getResources().getString(R.string.diab10));
				earlymorning.setText(getResources().getString(R.string.diab11));
				breakfast.setText(getResources().getString(R.string.diab12));
				midmorn.setText(getResources().getString(R.string.diab13));
				lunch.setText(getResources().getString(R.string.diab14));
				eveningsnacks.setText(getResources().getString(R.string.diab15));
				dinner.setText(getResources().getString(R.string.diab16));
				postdinner.setText(getResources().getString(R.string.diab17));
			}
			break;


			// HTML single-text case: diab31 is rendered into earlymorning and diab30 is the title.
			case "diab3" : {
				imgearly.setVisibility(View.GONE);
				dayname.setText(getResources().getString(R.string.diab30));
				earlymorning.setText(Html.fromHtml(getResources().getString(R.string.diab31)));
			}
			break;

			// Plain single-text case using diab40 and diab41.
			case "diab4" : {
				imgearly.setVisibility(View.GONE);
				dayname.setText(getResources().getString(R.string.diab40));
				earlymorning.setText(getResources().getString(R.string.diab41));
			}
			break;

			// Plain single-text case using diab50 and diab51.
			case "diab5" : {
				imgearly.setVisibility(View.GONE);
				dayname.setText(getResources().getString(R.string.diab50));
				earlymorning.setText(getResources().getString(R.string.diab51));
			}
			break;

			// HTML single-text case using diab60 and diab61.
			case "diab6" : {
				imgearly.setVisibility(View.GONE);
				dayname.setText(getResources().getString(R.string.diab60));
				earlymorning.setText(Html.fromHtml(getResources().getString(R.string.diab61)));
			}
			break;

			// Plain single-text case using diab70 and diab71.
			case "diab7" : {
				imgearly.setVisibility(View.GONE);
				dayname.setText(getResources().getString(R.string.diab70));
				earlymorning.setText(getResources().getString(R.string.diab71));
			}
			break;

			// Weekly ll1-hidden shape: diabweek10 is the title, and diabweek11 to diabweek16 fill
			// the meals. This differs from "diab1", which shows ll1.
			case "diabweek1" : {
				ll1.setVisibility(View.GONE);
				ll2.setVisibility(View.VISIBLE);
				ll3.setVisibility(View.VISIBLE);
				ll4.setVisibility(View.VISIBLE);
				ll5.setVisibility(View.VISIBLE);
				ll6.setVisibility(View.VISIBLE);
				ll7.setVisibility(View.VISIBLE);
				dayname.setText(getResources().getString(R.string.diabweek10));
				breakfast.setText(getResources().getString(R.string.diabweek11));
				midmorn.setText(getResources().getString(R.string.diabweek12));
				lunch.setText(getResources().getString(R.string.diabweek13));
				eveningsnacks.setText(getResources().getString(R.string.diabweek14));
				dinner.setText(getResources().getString(R.string.diabweek15));
				postdinner.setText(getResources().getString(R.string.diabweek16));
			}
			break;

			// Suffixes 20 to 26, for example diabweek21 to breakfast and diabweek26 to postdinner.
			case "diabweek2" : {
				ll1.setVisibility(View.GONE);
				ll2.setVisibility(View.VISIBLE);
				ll3.setVisibility(View.VISIBLE);
				ll4.setVisibility(View.VISIBLE);
				ll5.setVisibility(View.VISIBLE);
				ll6.setVisibility(View.VISIBLE);
				ll7.setVisibility(View.VISIBLE);
				dayname.setText(getResources().getString(R.string.diabweek20));
				breakfast.setText(getResources().getString(R.string.diabweek21));
				midmorn.setText(getResources().getString(R.string.diabweek22));
				lunch.setText(getResources().getString(R.string.diabweek23));
				eveningsnacks.setText(getResources().getString(R.string.diabweek24));
				dinner.setText(getResources().getString(R.string.diabweek25));
				postdinner.setText(getResources().getString(R.string.diabweek26));
			}
			break;

			// Reads diabweek30 to diabweek36 in the fixed field order.
			case "diabweek3" : {
				ll1.setVisibility(View.GONE);
				ll2.setVisibility(View.VISIBLE);
				ll3.setVisibility(View.VISIBLE);
				ll4.setVisibility(View.VISIBLE);
				ll5.setVisibility(View.VISIBLE);
				ll6.setVisibility(View.VISIBLE);
				ll7.setVisibility(View.VISIBLE);
				dayname.setText(getResources().getString(R.string.diabweek30));
				breakfast.setText(getResources().getString(R.string.diabweek31));
				midmorn.setText(getResources().getString(R.string.diabweek32));
				lunch.setText(getResources().getString(R.string.diabweek33));
				eveningsnacks.setText(getResources().getString(R.string.diabweek34));
				dinner.setText(getResources().getString(R.string.diabweek35));
				postdinner.setText(getResources().getString(R.string.diabweek36));
			}
			break;

			// Suffixes 40 to 46 with ll1 hidden.
			case "diabweek4" : {
				ll1.setVisibility(View.GONE);
				ll2.setVisibility(View.VISIBLE);
				ll3.setVisibility(View.VISIBLE);
				ll4.setVisibility(View.VISIBLE);
				ll5.setVisibility(View.VISIBLE);
				ll6.setVisibility(View.VISIBLE);
				ll7.setVisibility(View.VISIBLE);
				dayname.setText(getResources().getString(R.string.diabweek40));
				breakfast.setText(getResources().getString(R.string.diabweek41));
				midmorn.setText(getResources().getString(R.string.diabweek42));
				lunch.setText(getResources().getString(R.string.diabweek43));
				eveningsnacks.setText(getResources().getString(R.string.diabweek44));
				dinner.setText(getResources().getString(R.string.diabweek45));
				postdinner.setText(getResources().getString(R.string.diabweek46));
			}
			break;

			// Day five, using diabweek50 to diabweek56.
			case "diabweek5" : {
				ll1.setVisibility(View.GONE);
				ll2.setVisibility(View.VISIBLE);
				ll3.setVisibility(View.VISIBLE);
				ll4.setVisibility(View.VISIBLE);
				ll5.setVisibility(View.VISIBLE);
				ll6.setVisibility(View.VISIBLE);
				ll7.setVisibility(View.VISIBLE);
				dayname.setText(getResources().getString(R.string.diabweek50));
				breakfast.setText(getResources().getString(R.string.diabweek51));
				midmorn.setText(getResources().getString(R.string.diabweek52));
				lunch.setText(getResources().getString(R.string.diabweek53));
				eveningsnacks.setText(getResources().getString(R.string.diabweek54));
				dinner.setText(getResources().getString(R.string.diabweek55));
				postdinner.setText(getResources().getString(R.string.diabweek56));
			}
			break;

			// Suffixes 60 to 66 in the same shape.
			case "diabweek6" : {
				ll1.setVisibility(View.GONE);
				ll2.setVisibility(View.VISIBLE);
				ll3.setVisibility(View.VISIBLE);
				ll4.setVisibility(View.VISIBLE);
				ll5.setVisibility(View.VISIBLE);
				ll6.setVisibility(View.VISIBLE);
				ll7.setVisibility(View.VISIBLE);
				dayname.setText(getResources().getString(R.string.diabweek60));
				breakfast.setText(getResources().getString(R.string.diabweek61));
				midmorn.setText(getResources().getString(R.string.diabweek62));
				lunch.setText(getResources().getString(R.string.diabweek63));
				eveningsnacks.setText(getResources().getString(R.string.diabweek64));
				dinner.setText(getResources().getString(R.string.diabweek65));
				postdinner.setText(getResources().getString(R.string.diabweek66));
			}
			break;

			// The last diabetes week day, using diabweek70 to diabweek76.
			case "diabweek7" : {
				ll1.setVisibility(View.GONE);
				ll2.setVisibility(View.VISIBLE);
				ll3.setVisibility(View.VISIBLE);
				ll4.setVisibility(View.VISIBLE);
				ll5.setVisibility(View.VISIBLE);
				ll6.setVisibility(View.VISIBLE);
				ll7.setVisibility(View.VISIBLE);
				dayname.setText(getResources().getString(R.string.diabweek70));
				breakfast.setText(getResources().getString(R.string.diabweek71));
				midmorn.setText(getResources().getString(R.string.diabweek72));
				lunch.setText(getResources().getString(R.string.diabweek73));
				eveningsnacks.setText(getResources().getString(R.string.diabweek74));
				dinner.setText(getResources().getString(R.string.diabweek75));
				postdinner.setText(getResources().getString(R.string.diabweek76));
			}
			break;

			// Hair cases are all single-text. haircase11 is parsed as HTML, and haircase10 is the
			// title.
			case "hair1" : {
				imgearly.setVisibility(View.GONE);
				dayname.setText(getResources().getString(R.string.haircase10));
				earlymorning.setText(Html.fromHtml(getResources().getString(R.string.haircase11)));
			}
			break;

			// Plain hair case: haircase20 is the title and haircase21 the body.
			case "hair2" : {
				imgearly.setVisibility(View.GONE);
				dayname.setText(getResources().getString(R.string.haircase20));
				earlymorning.setText(getResources().getString(R.string.haircase21));
			}
			break;

			// Plain hair case with haircase30 and haircase31.
			case "hair3" : {
				imgearly.setVisibility(View.GONE);
				dayname.setText(getResources().getString(R.string.haircase30));
				earlymorning.setText(getResources().getString(R.string.haircase31));
			}
			break;

			// Plain hair case with haircase40 and haircase41.
			case "hair4" : {
				imgearly.setVisibility(View.GONE);
				dayname.setText(getResources().getString(R.string.haircase40));
				earlymorning.setText(getResources().getString(R.string.haircase41));
			}
			break;

			// Plain hair case with haircase50 and haircase51.
			case "hair5" : {
				imgearly.setVisibility(View.GONE);
				dayname.setText(getResources().getString(R.string.haircase50));
				earlymorning.setText(getResources().getString(R.string.haircase51));
			}
			break;

			// Plain hair case with haircase60 and haircase61.
			case "hair6" : {
				imgearly.setVisibility(View.GONE);
				dayname.setText(getResources().getString(R.string.haircase60));
				earlymorning.setText(getResources().getString(R.string.haircase61));
			}
			break;

			// Plain hair case with haircase70 and haircase71.
			case "hair7" : {
				imgearly.setVisibility(View.GONE);
				dayname.setText(getResources().getString(R.string.haircase70));
				earlymorning.setText(getResources().getString(R.string.haircase71));
			}
			break;

			// Plain hair case with haircase80 and haircase81.
			case "hair8" : {
				imgearly.setVisibility(View.GONE);
				dayname.setText(getResources().getString(R.string.haircase80));
				earlymorning.setText(getResources().getString(R.string.haircase81));
			}
			break;

			// HTML hair case: haircase91 goes through Html.fromHtml and haircase90 is the title.
			case "hair9" : {
				imgearly.setVisibility(View.GONE);
				dayname.setText(getResources().getString(R.string.haircase90));
				earlymorning.setText(Html.fromHtml(getResources().getString(R.string.haircase91)));
			}
			break;

			// Plain hair case whose resources are haircase100 and haircase101, the case number
			// followed by 0 and 1.
			case "hair10" : {
				imgearly.setVisibility(View.GONE);
				dayname.setText(getResources().getString(R.string.haircase100));
				earlymorning.setText(getResources().getString(R.string.haircase101));
			}
			break;

            // switches to a separate layout with its own header and buttons
            case "weightloss9" :
            {
                // Replacing the content view discards the activity_diet_plan hierarchy. The
                // earlier hides and the name header no longer show, and fields not looked up again
                // still refer to detached views.
                setContentView(R.layout.case9);

                // tv must be rebound, or it would still refer to the discarded header. The case9
                // layout must define text_weightmeasure, otherwise the next call throws
                // NullPointerException.
                tv=findViewById(R.id.text_weightmeasure);
                // A fixed literal replaces the intent's "name" extra as this screen's header.
                tv.setText("Misc Stats about Food Items");
                // Rebinding both image fields here makes the listeners attached after the switch
                // land on the case9 buttons rather than on the discarded ones.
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
            }
            // Ends the last case. Control continues to the listener setup that runs for every key.
            break;
        }

        // Runs for every key, including unmatched ones. imgback is the activity_diet_plan view
        // unless weightloss9 rebound it. onBackPressed on a plain Activity finishes it by default.
        imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Each tap builds an explicit Intent for Aboutus from the application context and starts
        // it. This screen stays underneath, so returning from Aboutus shows it again.
        imgabout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(getApplicationContext(),Aboutus.class);
                startActivity(i);
            }
        });

    }
}
