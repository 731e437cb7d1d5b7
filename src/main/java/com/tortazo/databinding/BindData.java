package com.tortazo.databinding;

import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Binding adapters the layouts use. An int colour/background is either a resource id of the app
 * (colour or drawable) or a plain ARGB colour.
 */
public class BindData {

    private static boolean isResource(View view, int value) {
        if ((value >>> 24) != 0x7f) {
            return false;
        }
        try {
            view.getResources().getResourceTypeName(value);
            return true;
        } catch (Resources.NotFoundException e) {
            return false;
        }
    }

    @BindingAdapter("textColor")
    public static void textColor(TextView view, int color) {
        view.setTextColor(isResource(view, color) ? view.getContext().getColor(color) : color);
    }

    @BindingAdapter("textColorString")
    public static void textColorString(TextView view, String color) {
        Integer value = color(color);
        if (value != null) {
            view.setTextColor(value);
        }
    }

    @BindingAdapter("bindSrc")
    public static void bindSrc(ImageView view, int resId) {
        view.setImageResource(resId);
    }

    @BindingAdapter("background")
    public static void setBackground(View view, int background) {
        if (isResource(view, background)) {
            view.setBackgroundResource(background);
        } else {
            view.setBackgroundColor(background);
        }
    }

    @BindingAdapter("background")
    public static void setBackground(View view, String color) {
        Integer value = color(color);
        if (value != null) {
            view.setBackgroundColor(value);
        }
    }

    /**
     * "#RGB", "#RRGGBB", "#AARRGGBB" or a colour name to ARGB; null when it is none of these.
     */
    public static Integer color(String color) {
        if (color == null || color.isEmpty()) {
            return null;
        }
        if (color.length() == 4 && color.charAt(0) == '#') {
            StringBuilder builder = new StringBuilder("#");
            for (int i = 1; i < 4; i++) {
                builder.append(color.charAt(i)).append(color.charAt(i));
            }
            color = builder.toString();
        }
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    @BindingAdapter("leftMargin")
    public static void setLeftMargin(View view, int margin) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.leftMargin = margin;
        view.setLayoutParams(params);
    }

    @BindingAdapter("topMargin")
    public static void setTopMargin(View view, int margin) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.topMargin = margin;
        view.setLayoutParams(params);
    }

    @BindingAdapter("page")
    public static void setPage(ViewPager pager, int page) {
        if (page >= 0 && pager.getCurrentItem() != page) {
            pager.setCurrentItem(page);
        }
    }

    @BindingAdapter("onPageChange")
    public static void addOnPageChangeListener(ViewPager pager, ViewPager.OnPageChangeListener listener) {
        if (listener != null) {
            pager.removeOnPageChangeListener(listener);
            pager.addOnPageChangeListener(listener);
        }
    }

    /**
     * Makes listener the pager's only page change listener.
     */
    @BindingAdapter("pageChangeListener")
    public static void setPageChangeListener(ViewPager pager, ViewPager.OnPageChangeListener listener) {
        pager.clearOnPageChangeListeners();
        if (listener != null) {
            pager.addOnPageChangeListener(listener);
        }
    }
}
