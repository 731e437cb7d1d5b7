/*
 * Renders a HomeTab as a single TextView whose text, background and text color follow the tab's
 * name and select flag. setTab sets bit 0x1 and invalidateAll sets bit 0x2. executeBindings
 * snapshots and clears those bits under the lock and, when either is set, recomputes all three
 * values and applies them in one step.
 */
package com.caldetra.image.processing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdapterHomeTabBindingImpl extends AdapterHomeTabBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView name;

    public AdapterHomeTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: slot 0 is the root ConstraintLayout and slot 1 is the name TextView, which
        // receives all three bound values.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AdapterHomeTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No view fields pass to the parent, and no observable fields are tracked.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name = (android.widget.TextView) bindings[1];
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 & 0x3 = 0x2, so the first pass styles the tab even while tab is still null.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2 is handled. Other ids return false, and a non-HomeTab value fails the cast.
        if (2 == variableId) {
            setTab((com.caldetra.image.processing.models.HomeTab) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTab(@Nullable com.caldetra.image.processing.models.HomeTab Tab) {
        // The property id 2 announced here matches the id accepted by setVariable.
        this.tab = Tab;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under one lock, so a setTab call arriving during the pass is kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caldetra.image.processing.models.HomeTab tab = this.tab;
        java.lang.String tabName = null;
        int tabSelectViewBackgroundConstCommonPrimaryBgDrawableConstCommonDefaultIndicatorBgDrawable = 0;
        boolean tabSelect = false;
        int tabSelectTextColorConstCommonPrimaryTextColorConstCommonSecondTextColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null tab gives a null name and select false, so an empty tab is styled as
                // unselected.
                if (tab != null) {
                    // read tab.name
                    tabName = tab.name;
                    // read tab.select
                    tabSelect = tab.select;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(tabSelect) {
                        dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                }
            }
                // The select flag picks one of two fixed ints for the background and one of two
                // fixed ints for the text color. Selected and unselected tabs therefore differ in
                // both.
                tabSelectViewBackgroundConstCommonPrimaryBgDrawableConstCommonDefaultIndicatorBgDrawable = tabSelect ? 2131230856 : 2131230847;
                tabSelectTextColorConstCommonPrimaryTextColorConstCommonSecondTextColor = tabSelect ? 2131100298 : 2131100078;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three writes target the same TextView, and every pass applies all three
            // together, because one bit covers the whole tab.
            com.tortazo.databinding.BindData.setBackground(this.name, tabSelectViewBackgroundConstCommonPrimaryBgDrawableConstCommonDefaultIndicatorBgDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, tabName);
            com.tortazo.databinding.BindData.textColor(this.name, tabSelectTextColorConstCommonPrimaryTextColorConstCommonSecondTextColor);
        }
    }
    // dirty flag: 0x1 tab, 0x2 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
