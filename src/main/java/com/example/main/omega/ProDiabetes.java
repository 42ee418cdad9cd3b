/*
 * Diabetes settings for the PRO list, set in the initializer so they exist before onCreate reads
 * them.
 */
package com.example.main.omega;

public class ProDiabetes extends ProCategory {
    {
        name = "PRO Features for Diabetes Diet Care";
        icons = new Integer[]{R.drawable.diabicon1, R.drawable.diabicon2, R.drawable.diabicon3, R.drawable.diabicon4, R.drawable.diabicon5, R.drawable.diabicon6, R.drawable.diabicon7};
        categoryArray = R.array.diabcategory;
        keyPrefix = "diab";
        // Row 1 opens SevenDays with "diabweek", while row 0 gives "diab1".
        weekRow = 1;
    }
}
