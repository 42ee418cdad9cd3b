/*
 * Weight-loss settings for the PRO list, filled in before onCreate reads them.
 */
package com.example.main.omega;

public class ProWeightLoss extends ProCategory {
    {
        name = "PRO Features for Weight Loss";
        icons = new Integer[]{R.drawable.lossicon1, R.drawable.lossicon2, R.drawable.lossicon3, R.drawable.lossicon4, R.drawable.lossicon5, R.drawable.lossicon6, R.drawable.lossicon7, R.drawable.lossicon8, R.drawable.lossicon9, R.drawable.lossicon10};
        categoryArray = R.array.weightlosscategory;
        keyPrefix = "weightloss";
        // Row 2 opens "weightlossweek"; row 8 gives "weightloss9", which the tests expect under a
        // fixed stats title.
        weekRow = 2;
    }
}
