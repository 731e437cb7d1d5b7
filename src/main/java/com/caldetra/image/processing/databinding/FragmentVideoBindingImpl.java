package com.caldetra.image.processing.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.caldetra.image.processing.R;
import com.caldetra.image.processing.ui.fragments.VideoFragment;
import com.tortazo.click.Util;

/**
 * Binding of layout fragment_video: VideoFragment (BR id 4), its pager of videos and the
 * "wallpaper" button.
 */
public class FragmentVideoBindingImpl extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.wallpaperButton, 2);
    }

    @NonNull
    private final ViewPager2 viewPager;
    @NonNull
    private final View wallpaperButton;
    @Nullable
    private VideoFragment fragment;
    /** Set when the variable changed; cleared when the views are rebound. */
    private boolean mDirty = true;

    public FragmentVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.viewPager = (ViewPager2) bindings[1];
        this.wallpaperButton = (View) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (4 == variableId) {
            this.fragment = (VideoFragment) variable;
            invalidateAll();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirty = false;
        }
        VideoFragment fragment = this.fragment;
        if (fragment != null && viewPager.getAdapter() != fragment.pagerAdapter) {
            viewPager.setAdapter(fragment.pagerAdapter);
            viewPager.unregisterOnPageChangeCallback(fragment.pageChangeCallback);
            viewPager.registerOnPageChangeCallback(fragment.pageChangeCallback);
        }
        Util.bindClick(this.wallpaperButton, fragment, "wallpaper");
    }
}
