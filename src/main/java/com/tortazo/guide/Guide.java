/*
 * Shows a one-time coach mark over an activity, dialog or fragment window. A full-screen
 * translucent layer is added to the window's content view, and an optional layout is inflated into
 * it. Each highlighted view is moved into the layer at its on-screen spot, while a blank
 * placeholder keeps its slot. The first touch the layer intercepts puts every view back, removes
 * the layer and calls the listener's next. The builder-style setters must run before show.
 */
package com.tortazo.guide;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class Guide {
    private ViewGroup viewGroup;
    private SharedPreferences sp;
    /**
     * views holds the requested highlights. viewParamsList holds the lifts still to undo; show
     * fills it and the first touch empties it.
     */
    private List<View> views = new ArrayList<>();
    private List<ViewParams> viewParamsList = new ArrayList<>();
    /**
     * -1 means no extra layout is inflated into the layer.
     */
    private int layoutId = -1;
    /**
     * Half-transparent black by default.
     */
    private int color = Color.argb(128, 0, 0, 0);
    private GuideListener guideListener;

    public Guide(Activity activity) {
        this(activity.getWindow());
    }

    public Guide(Dialog dialog) {
        this(dialog.getWindow());
    }

    public Guide(android.app.Fragment fragment) {
        this(fragment.getActivity().getWindow());
    }

    public Guide(Window window) {
        // All overlays and margin offsets are relative to the window's content view.
        viewGroup = (ViewGroup) window.findViewById(android.R.id.content);
        sp = viewGroup.getContext().getSharedPreferences("guide", Context.MODE_PRIVATE);
    }

    public Guide(Fragment fragment) {
        this(fragment.getActivity().getWindow());
    }

    public Guide addHighlightView(View view) {
        views.add(view);
        return this;
    }

    public Guide setColor(int color) {
        this.color = color;
        return this;
    }

    public Guide setGuideListener(GuideListener guideListener) {
        this.guideListener = guideListener;
        return this;
    }

    public Guide setLayout(@LayoutRes int id) {
        layoutId = id;
        return this;
    }

    /**
     * Each tag shows once. Its flag in the "guide" preferences starts true and is written false
     * with commit before anything is drawn. When the guide was already shown, next is called at
     * once so chained guides still proceed.
     */
    public Guide show(String tag) {
        boolean canShow = sp.getBoolean(tag, true);
        if (!canShow) {
            if (guideListener != null) {
                guideListener.next();
            }
            return this;
        } else {
            sp.edit().putBoolean(tag, false).commit();
        }
        FrameLayout frameLayout = new FrameLayout(viewGroup.getContext()) {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent ev) {
                // Restores views in the order they were lifted. Entries are removed as they go, so
                // a later intercept finds nothing left to undo.
                while (viewParamsList.size() > 0) {
                    ViewParams viewParams = viewParamsList.remove(0);
                    viewParams.remove();
                }
                ViewGroup parent = (ViewGroup) getParent();
                if (parent != null) parent.removeView(this);
                if (guideListener != null) guideListener.next();
                return super.onInterceptTouchEvent(ev);
            }
        };
        viewGroup.addView(frameLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        frameLayout.setBackgroundColor(color);
        if (layoutId != -1) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, null);
            frameLayout.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        for (View view : views) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // A view without layout params or a parent could not be put back, so it stays where it
            // is and is not highlighted.
            if (params == null) {
                continue;
            }
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent == null) {
                continue;
            }
            int[] viewLocation = new int[2];
            int[] rootLocation = new int[2];
            // Both locations are read while the view is still attached, and the layer later places
            // the view at that same spot.
            view.getLocationInWindow(viewLocation);
            viewGroup.getLocationInWindow(rootLocation);
            int index = parent.indexOfChild(view);
            parent.removeView(view);
            View placeholder = new View(viewGroup.getContext());
            // The placeholder takes over the view's id, so id lookups in the parent still find
            // something while the view is lifted. Meanwhile the view carries a temporary id.
            placeholder.setId(view.getId());
            view.setId(placeholder.hashCode());
            // The placeholder goes in at the same index with the same params, so the siblings keep
            // their layout.
            parent.addView(placeholder, index, params);
            viewParamsList.add(new ViewParams(parent, params, view, placeholder));
            // Copying the params keeps the view's width and height. Example: a view at window
            // position (100, 300) with the content view at (0, 75) gets margins of 100 and 225.
            FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(params);
            // The margins copy the view's offsets relative to the content view.
            frameParams.leftMargin = viewLocation[0] - rootLocation[0];
            frameParams.topMargin = viewLocation[1] - rootLocation[1];
            frameLayout.addView(view, frameParams);
        }
        return this;
    }

    /**
     * Records one lifted view: its former parent, its params and the placeholder that holds its
     * slot.
     */
    private class ViewParams {
        ViewGroup group;
        ViewGroup.LayoutParams layoutParams;
        View view, placeholder;

        public ViewParams(ViewGroup group, ViewGroup.LayoutParams params, View view, View placeholder) {
            this.group = group;
            this.layoutParams = params;
            this.view = view;
            this.placeholder = placeholder;
        }

        /**
         * The view must leave the overlay before group can take it again. It returns at the
         * placeholder's slot in group with its old params, and its original id comes back from the
         * placeholder.
         */
        void remove() {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            // The index is read before the placeholder is removed, while it still identifies the
            // slot.
            int index = group.indexOfChild(placeholder);
            parent = (ViewGroup) placeholder.getParent();
            if (parent != null) {
                parent.removeView(placeholder);
            }
            view.setId(placeholder.getId());
            placeholder.setId(-1);
            group.addView(view, index, layoutParams);
        }
    }
}
