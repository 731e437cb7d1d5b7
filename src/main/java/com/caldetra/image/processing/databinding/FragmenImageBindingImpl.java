package com.caldetra.image.processing.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.caldetra.image.processing.R;
import com.caldetra.image.processing.ui.fragments.ImageFragment;
import com.tortazo.click.Util;

/**
 * Binding of layout fragmen_image: ImageFragment (BR id 4), its pager of photos and the
 * "screen" (lock screen) and "wallpaper" (home screen) buttons.
 */
public class FragmenImageBindingImpl extends FragmenImageBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 1);
        sViewsWithIds.put(R.id.viewPager, 2);
        sViewsWithIds.put(R.id.screenButton, 3);
        sViewsWithIds.put(R.id.wallpaperButton, 4);
    }

    @NonNull
    private final View screenButton;
    @NonNull
    private final View wallpaperButton;
    /** Set when the variable changed; cleared when the views are rebound. */
    private boolean mDirty = true;

    public FragmenImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmenImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.Guideline) bindings[1],
                (androidx.viewpager2.widget.ViewPager2) bindings[2]);
        this.screenButton = (View) bindings[3];
        this.wallpaperButton = (View) bindings[4];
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
            setFragment((ImageFragment) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setFragment(@Nullable ImageFragment fragment) {
        this.fragment = fragment;
        invalidateAll();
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
        ImageFragment fragment = this.fragment;
        if (fragment != null && viewPager.getAdapter() != fragment.adapter) {
            viewPager.setAdapter(fragment.adapter);
            viewPager.unregisterOnPageChangeCallback(fragment.pageChangeCallback);
            viewPager.registerOnPageChangeCallback(fragment.pageChangeCallback);
        }
        Util.bindClick(this.screenButton, fragment, "screen");
        Util.bindClick(this.wallpaperButton, fragment, "wallpaper");
    }
}
