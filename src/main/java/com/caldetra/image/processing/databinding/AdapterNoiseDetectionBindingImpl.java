/*
 * Fills a row of three text views from a NoiseDetectionModel: the level text and its color, the
 * describe text and the score text. setModel records the model with dirty bit 0x1, and
 * invalidateAll records bit 0x2. executeBindings consumes the flags under the lock. When either
 * bit is set, it reads describe, level, color and score from the model, turns color into an int
 * and applies all four values. The root LinearLayout is mapped only so its tag can be cleared, and
 * scoreText sits in the parent class so callers can reach it.
 */
package com.caldetra.image.processing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdapterNoiseDetectionBindingImpl extends AdapterNoiseDetectionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout root;
    @NonNull
    private final android.widget.TextView levelText;
    @NonNull
    private final android.widget.TextView describeText;

    public AdapterNoiseDetectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has four slots: 0 is the root LinearLayout, 1 is scoreText, which goes to the
        // super constructor, 2 is levelText and 3 is describeText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdapterNoiseDetectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.levelText = (android.widget.TextView) bindings[2];
        this.levelText.setTag(null);
        this.describeText = (android.widget.TextView) bindings[3];
        this.describeText.setTag(null);
        // The super constructor assigned scoreText, so its tag can only be cleared here, after
        // super returns.
        this.scoreText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags with 0x2 is enough for the 0x3 mask in executeBindings to
                // rebind all four values.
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
        // Id 2 is the only variable routed to a setter. Other ids return false, and a
        // non-NoiseDetectionModel value throws ClassCastException.
        if (2 == variableId) {
            setModel((com.caldetra.image.processing.models.NoiseDetectionModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.caldetra.image.processing.models.NoiseDetectionModel Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the bindable property with id 2 are told before the rebind is requested.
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
            // Reading and clearing the flags in one locked step keeps a concurrent setModel from
            // losing its bit; it sets it again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelDescribe = null;
        java.lang.String modelLevel = null;
        int colorParseColorModelColor = 0;
        java.lang.String modelColor = null;
        com.caldetra.image.processing.models.NoiseDetectionModel model = this.model;
        java.lang.String modelScore = null;

        if ((dirtyFlags & 0x3L) != 0) {

            if (model != null) {
                // read model.describe
                modelDescribe = model.describe;
                // read model.level
                modelLevel = model.level;
                // read model.color
                modelColor = model.color;
                // read model.score
                modelScore = model.score;
            }


                // read android.graphics.Color.parseColor(model.color)
                colorParseColorModelColor = android.graphics.Color.parseColor(modelColor);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText returns early when the new text equals the current
            // one, so an unchanged model causes no relayout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.levelText, modelLevel);
            // Color.parseColor takes strings such as "#RRGGBB" or "#AARRGGBB", and the resulting
            // ARGB int becomes the level text color.
            this.levelText.setTextColor(colorParseColorModelColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.describeText, modelDescribe);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreText, modelScore);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
