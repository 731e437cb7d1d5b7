/*
 * Binds one file-clean list row's seven views to a DownFileCleanItemModel and a
 * DownFileCleanViewHolder listener. setItem and setListener store their value, OR a bit into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, then writes only the views whose source bit is set. The constructor maps the views from
 * the root and calls invalidateAll, so the first pass writes every view even before any variable
 * is set. All reads and writes of mDirtyFlags sit inside synchronized(this), so a setter's bit
 * update and the binding pass's snapshot-and-clear cannot interleave.
 */
package com.caldetra.image.processing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdapterDownFileCleanFragmentBindingImpl extends AdapterDownFileCleanFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView name;
    @NonNull
    private final android.widget.TextView time;
    @NonNull
    private final android.widget.TextView size;
    @NonNull
    private final android.widget.ImageView icon;

    public AdapterDownFileCleanFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 7 slots. The private constructor casts
        // each slot by index. Both static tables are null because this layout has no included
        // layouts and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AdapterDownFileCleanFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes to the parent as its imageView field, and the other slots are held here. The
        // local field count is 0 because no observable fields are tracked, which is also why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        // Each mapped view's tag is cleared once this object holds a reference to it.
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.name = (android.widget.TextView) bindings[3];
        this.name.setTag(null);
        this.time = (android.widget.TextView) bindings[4];
        this.time.setTag(null);
        this.size = (android.widget.TextView) bindings[5];
        this.size.setTag(null);
        this.icon = (android.widget.ImageView) bindings[6];
        this.icon.setTag(null);
        // setRootTag ties the root to this binding. invalidateAll must come last so that every
        // view field is assigned before a pass can run.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. The full-rebind bit 0x4 meets both masks used in
                // executeBindings: 0x4 & 0x5 = 0x4 and 0x4 & 0x6 = 0x4. So both the listener block
                // and the item blocks run.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the full-rebind bit set by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 5 and 2 are the same ids the setters pass to notifyPropertyChanged. Any other id
        // returns false so the caller knows the variable is not part of this layout. A value of
        // the wrong type fails the cast with a ClassCastException.
        if (5 == variableId) {
            setListener((com.caldetra.image.processing.ui.adapters.DownFileCleanFragmentAdapter.DownFileCleanViewHolder) variable);
        }
        else if (2 == variableId) {
            setItem((com.caldetra.image.processing.models.DownFileCleanItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.caldetra.image.processing.ui.adapters.DownFileCleanFragmentAdapter.DownFileCleanViewHolder Listener) {
        // notifyPropertyChanged(5) informs callbacks registered on this binding. requestRebind
        // schedules executeBindings. Bits from several setter calls accumulate, so a single pass
        // sees all of them.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable com.caldetra.image.processing.models.DownFileCleanItemModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        // The flags are copied and zeroed in one locked step. A setter that runs during the pass
        // sets fresh bits for the next pass, and those bits are not wiped by this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start at null, 0 and false, and these defaults are what get written when the
        // item or listener is null. The views are therefore blanked rather than left showing the
        // previous row.
        com.caldetra.image.processing.ui.adapters.DownFileCleanFragmentAdapter.DownFileCleanViewHolder listener = mListener;
        java.lang.String itemTime = null;
            java.lang.String itemType = null;
            int itemIco = 0;
            int itemSelectIcon = 0;
            java.lang.String itemName = null;
            int topPadding = 0;
            java.lang.String itemSize = null;
            com.caldetra.image.processing.models.DownFileCleanItemModel item = mItem;
            boolean itemSelect = false;

        // Mask 0x5 is the listener bit 0x1 or the full bit 0x4. For example, calling only setItem
        // leaves the flags at 0x2, and 0x2 & 0x5 = 0, so topPadding is not read.
        if ((dirtyFlags & 0x5L) != 0) {



                    // read listener?.topPadding
                    topPadding = ((listener) != null) ? (listener.getTopPadding()) : (0);
        }
        // Mask 0x6 is the item bit 0x2 or the full bit 0x4. After setListener alone the flags are
        // 0x1, and 0x1 & 0x6 = 0, so the item is not read.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null item, getIco is not called and all of the item's texts stay null.
                if (item != null) {
                    // read item.size
                    itemSize = item.size;
                    // read item.timeType
                    itemType = item.timeType;
                    // read item.time
                    itemTime = item.time;
                    // read item.ico
                    itemIco = item.getIco();
                    // read item.name
                    itemName = item.name;
                    // read item.select
                    itemSelect = item.select;
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(itemSelect) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // The select flag chooses which of two fixed ints goes to the selection icon
                // through bindSrc.
                itemSelectIcon = itemSelect ? 2131230859 : 2131231038;
        }
        // All six item views are rewritten together, because one bit stands for the whole model. A
        // change made inside the same model object is not seen until setItem is called again,
        // since no field is observed.
        if ((dirtyFlags & 0x6L) != 0) {

            com.tortazo.databinding.BindData.bindSrc(this.imageView, itemIco);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, itemTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.size, itemSize);
            com.tortazo.databinding.BindData.bindSrc(this.icon, itemSelectIcon);
        }
        // This runs only on the listener bit or the full-rebind bit. Replacing the item alone
        // therefore leaves this call untouched.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView1.setVisibility(topPadding);
        }
    }
    // dirty flag: 0x1 listener, 0x2 item, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
