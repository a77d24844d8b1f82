/*
 * Implements ViewPager's page transformer hook but leaves each page unchanged, as transformPage is
 * empty.
 */
package com.pelraren.component.xViewPager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class XViewPagerTransformer implements ViewPager.PageTransformer {


    @Override
    public void transformPage(View page, float position) {
    }
}
