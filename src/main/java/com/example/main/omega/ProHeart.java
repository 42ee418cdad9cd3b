/*
 * Heart-care settings for the PRO list, set at construction so onCreate can read them.
 */
package com.example.main.omega;

public class ProHeart extends ProCategory {
    {
        name = "PRO Features for Heart Care";
        icons = new Integer[]{R.drawable.hearticon1, R.drawable.hearticon2, R.drawable.hearticon3, R.drawable.hearticon4, R.drawable.hearticon5, R.drawable.hearticon6, R.drawable.hearticon7, R.drawable.hearticon8};
        categoryArray = R.array.heartcategory;
        keyPrefix = "heart";
        // Row 0 opens "heart1", and row 1 opens the week plan "heartweek".
        weekRow = 1;
    }
}
