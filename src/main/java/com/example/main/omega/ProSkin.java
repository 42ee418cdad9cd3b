/*
 * Skin settings for the PRO list, set at construction before onCreate reads them.
 */
package com.example.main.omega;

public class ProSkin extends ProCategory {
    {
        name = "PRO Features for Beautiful Skin";
        icons = new Integer[]{R.drawable.skinicon1, R.drawable.skinicon2, R.drawable.skinicon3, R.drawable.skinicon4, R.drawable.skinicon5, R.drawable.skinicon6, R.drawable.skinicon7, R.drawable.skinicon8};
        categoryArray = R.array.skincategory;
        // weekRow is not set here, so it stays -1; no row matches it, and every row opens
        // DietPlan.
        keyPrefix = "skin";
    }
}
