package com.example.main.omega;

import android.content.Intent;

/** The PRO features screen: the seven PRO categories, each opening its own list once PRO is unlocked. */
public class ProFeatures extends ProCategory {
    static final Class<?>[] screens = {ProHeart.class, ProSkin.class, Prohair.class, ProWeightGain.class,
            ProWeightLoss.class, ProDiabetes.class, Prohigh.class};

    {
        name = "PRO Features";
        icons = new Integer[]{R.drawable.pic1, R.drawable.pic2, R.drawable.pic3, R.drawable.pic4, R.drawable.pic5, R.drawable.pic6, R.drawable.pic7};
        categoryArray = R.array.procategory;
    }

    @Override
    Intent rowIntent(int position) {
        return new Intent(this, screens[position]);
    }
}
