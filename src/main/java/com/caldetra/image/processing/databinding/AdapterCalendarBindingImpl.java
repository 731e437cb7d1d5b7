/*
 * Binds one calendar cell to a `CalendarItemModel`. The shape container is visible only when
 * `select` is true, `title` fills the day text, and `des` goes to a text-colour helper. It reads
 * plain model fields and observes nothing, so a change inside the model shows only after
 * `setCalendarDay` or `invalidateAll`. Bit 0x1 marks a new model and 0x2 a full invalidation.
 */
package com.caldetra.image.processing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AdapterCalendarBindingImpl extends AdapterCalendarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because all three views are found by their layout tags; none needs a fixed slot.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final com.tortazo.databinding.widget.ShapeViewGroup shapeContainer;
    @NonNull
    private final android.widget.TextView dayText;

    public AdapterCalendarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the bindings array size: root, shape container and day text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdapterCalendarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which is why `onFieldChange` always returns false.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shapeContainer = (com.tortazo.databinding.widget.ShapeViewGroup) bindings[1];
        this.shapeContainer.setTag(null);
        this.dayText = (android.widget.TextView) bindings[2];
        this.dayText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is covered by mask 0x3, so the first pass applies all three view updates.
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
            // Only variable id 2 (`calendarDay`) is accepted.
            if (2 == variableId) {
                setCalendarDay((com.caldetra.image.processing.models.CalendarItemModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setCalendarDay(@Nullable com.caldetra.image.processing.models.CalendarItemModel CalendarDay) {
        this.calendarDay = CalendarDay;
        synchronized(this) {
            // 0x1 also falls under mask 0x3, so a new model refreshes visibility, title and colour
            // together.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caldetra.image.processing.models.CalendarItemModel calendarDay = this.calendarDay;
        java.lang.String calendarDayDes = null;
        int shapeContainerVisibility = 0;
        boolean calendarDaySelect = false;
        java.lang.String calendarDayTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, title and `des` stay null and `select` stays false, so the
                // shape container becomes `GONE`.
                if (calendarDay != null) {
                    // read calendarDay.des
                    calendarDayDes = calendarDay.des;
                    // read calendarDay.select
                    calendarDaySelect = calendarDay.select;
                    // read calendarDay.title
                    calendarDayTitle = calendarDay.title;
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(calendarDaySelect) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                // read calendarDay.select ? View.VISIBLE : View.GONE
                shapeContainerVisibility = ((calendarDaySelect) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // All three views are updated together because they depend on the same single model.
        if ((dirtyFlags & 0x3L) != 0) {

            this.shapeContainer.setVisibility(shapeContainerVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dayText, calendarDayTitle);
            com.tortazo.databinding.BindData.textColorString(this.dayText, calendarDayDes);
        }
    }
}
