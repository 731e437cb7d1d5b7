package com.tortazo.databinding.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The pager the layouts name; pages come from a ViewPagerAdapter.
 */
public class ViewPager extends androidx.viewpager.widget.ViewPager {

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
