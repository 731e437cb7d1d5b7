/*
 * Binds a result screen's views to a YiJiChaXunResult. result.countText fills resultTextView and
 * result.date fills a second TextView. result.adapter feeds the RecyclerView, and a "finish" click
 * handler is attached to the ImageView. The two ObservableFields are watched as local fields 0 and
 * 1, so a change to either sets its own dirty bit, while setResult and invalidateAll set broader
 * bits. executeBindings takes and clears mDirtyFlags under the object lock and updates only the
 * views whose bits are present.
 */
package com.caldetra.image.processing.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldetra.image.processing.BR;
import com.caldetra.image.processing.R;
import com.tortazo.click.Util;

public class ActivityYiJiChaXunResultBindingImpl extends ActivityYiJiChaXunResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the divider has a fixed slot (5); the other bound views are located by their tags.
        sViewsWithIds.put(R.id.divider, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.caldetra.image.processing.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final com.tortazo.databinding.widget.RecyclerView rv;

    public ActivityYiJiChaXunResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, 0 through 5, matching the indices cast in the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityYiJiChaXunResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observables are tracked: slot 0 for result.countText and slot 1 for result.date.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[3]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.caldetra.image.processing.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.rv = (com.tortazo.databinding.widget.RecyclerView) bindings[4];
        this.rv.setTag(null);
        this.resultTextView.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first pass fills both texts, the click handler and the
        // adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout: 0x1 countText changed, 0x2 date changed, 0x4 result set, 0x8 full
                // refresh; the masks 0xd, 0xe and 0xc in executeBindings are built from these.
                mDirtyFlags = 0x8L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is also what setResult passes to notifyPropertyChanged; other ids return false.
        if (1 == variableId) {
            setResult((com.caldetra.image.processing.ui.activities.YiJiChaXunResult) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResult(@Nullable com.caldetra.image.processing.ui.activities.YiJiChaXunResult result) {
        this.result = result;
        synchronized(this) {
            // 0x4 is in all three masks, so a new result refreshes every bound view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The casts rely on the slot numbers given to updateRegistration: slot 0 is
                // registered only with countText and slot 1 only with date.
                return onChangeResultSuiJiResult((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onChangeResultTimeStamp((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeResultSuiJiResult(androidx.databinding.ObservableField<java.lang.CharSequence> ResultSuiJiResult, int fieldId) {
        // Only whole-value changes (BR._all) mark the binding dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResultTimeStamp(androidx.databinding.ObservableField<java.lang.String> ResultTimeStamp, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Example: when date changes, only bit 0x2 is set, so of the three masks only
                    // 0xe matches; the date text is updated and the count text, click handler and
                    // adapter are left alone.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock so updates arriving mid-pass set new bits and
            // trigger another pass rather than being dropped.
            mDirtyFlags = 0;
        }
        com.caldetra.image.processing.ui.activities.YiJiChaXunResult result = this.result;
        java.lang.CharSequence resultSuiJiResultGet = null;
        com.caldetra.image.processing.ui.adapters.YiJiChaXunResultAdapter resultGetAdapter = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> resultSuiJiResult = null;
        java.lang.String resultTimeStampGet = null;
        androidx.databinding.ObservableField<java.lang.String> resultTimeStamp = null;

        if ((dirtyFlags & 0xfL) != 0) {
                // 0xd covers a countText change, a new result or a full refresh.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (result != null) {
                        // read result.suiJiResult
                        resultSuiJiResult = result.countText;
                    }
                    // Called even when the field is null, so slot 0 follows the current result's
                    // field or drops the old one.
                    updateRegistration(0, resultSuiJiResult);
                    if (resultSuiJiResult != null) {
                        // read result.suiJiResult.get()
                        resultSuiJiResultGet = resultSuiJiResult.get();
                    }
                }
                // 0xe covers a date change, a new result or a full refresh.
                if ((dirtyFlags & 0xeL) != 0) {
                    if (result != null) {
                        // read result.timeStamp
                        resultTimeStamp = result.date;
                    }
                    updateRegistration(1, resultTimeStamp);
                    if (resultTimeStamp != null) {
                        // read result.timeStamp.get()
                        resultTimeStampGet = resultTimeStamp.get();
                    }
                }
                // 0xc covers only a new result or a full refresh; a change to either field alone
                // never touches the adapter.
                if ((dirtyFlags & 0xcL) != 0 && result != null) {
                    // read result.adapter
                    resultGetAdapter = result.adapter;
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            Util.bindClick(this.mboundView1, result, "finish");
            this.rv.setAdapter(resultGetAdapter);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // A null result or null field leaves the value null, and that null is passed on to
            // setText as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, resultTimeStampGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resultTextView, resultSuiJiResultGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
