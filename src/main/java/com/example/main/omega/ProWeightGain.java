/*
 * Weight-gain settings for the PRO list, filled in before onCreate reads them.
 */
package com.example.main.omega;

public class ProWeightGain extends ProCategory {
    {
        name = "PRO Features for Weight Gain";
        icons = new Integer[]{R.drawable.gainicon1, R.drawable.gainicon2, R.drawable.gainicon3, R.drawable.gainicon4, R.drawable.gainicon5, R.drawable.gainicon6, R.drawable.gainicon7, R.drawable.gainicon8, R.drawable.gainicon9};
        categoryArray = R.array.weightgaincategory;
        keyPrefix = "weightgain";
        // Row 4 is the week plan "weightgainweek"; row 5 still maps to "weightgain6", its position
        // plus one.
        weekRow = 4;
    }
}
