/*
 * Concrete binding for the space-clean row. It maps a root ConstraintLayout, the icon ImageView
 * and three TextViews. On executeBindings it copies icon, name, des and size from the
 * SpaceCleanModel into them: the icon through BindData.bindSrc and the texts through
 * TextViewBindingAdapter.setText. Like the other row bindings, setData sets bit 1 and
 * invalidateAll sets bit 2 in mDirtyFlags, and both request a rebind. executeBindings clears the
 * mask under the lock and writes all four views if either bit is set.
 */
package com.caldetra.image.processing.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.caldetra.image.processing.models.SpaceCleanModel;
import com.tortazo.databinding.BindData;

public class AdapterSpaceCleanBindingImpl extends AdapterSpaceCleanBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  private final TextView mboundView2;

  @NonNull
  private final TextView mboundView3;

  @NonNull
  private final TextView mboundView4;

  /**
   * Bit 1 means the model changed and bit 2 means a full rebind is needed. The starting value of
   * -1 is replaced by the constructor.
   */
  private long mDirtyFlags = -1L;

  public AdapterSpaceCleanBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Maps five slots: 0 is the root, 1 is the icon, and 2 to 4 are the text views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private AdapterSpaceCleanBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Hands the icon to the superclass constructor so the public final field is set before its tag
    // is cleared on the next line.
    super(bindingComponent, root, 0 , (ImageView) bindings[1]);
    this.icon.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    // Schedules the first bind, so the views are filled even before any model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the mask with 2. Both bits lead to the same rebind under the 3L test.
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Accepts only variable id 2 and casts it to SpaceCleanModel. A value of another type would
    // throw ClassCastException.
    if (2 == variableId) {
      setData((SpaceCleanModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable SpaceCleanModel Data) {
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 1L;
    }
    // Property 2 is announced before the rebind request.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No local observable fields exist (the count is 0), so this never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the mask under the lock lets a concurrent setData schedule a fresh
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Defaults used when data is null: icon 0 and null strings.
    int dataIcon = 0;
    String dataDes = null;
    String dataName = null;
    String dataSize = null;
    SpaceCleanModel data = mData;

    // Any of bit 1 or bit 2 reads the model. For example, flags 2 from invalidateAll give 2 & 3 =
    // 2, which is not zero.
    if ((dirtyFlags & 3L) != 0) {



        if (data != null) {
          // read data.icon
          dataIcon = data.icon;
          // read data.des
          dataDes = data.des;
          // read data.name
          dataName = data.name;
          // read data.size
          dataSize = data.size;
        }
    }
    // batch finished
    if ((dirtyFlags & 3L) != 0) {
        BindData.bindSrc(this.icon, dataIcon);
        // The name goes to view 2, des to view 3 and size to view 4, following the indices of the
        // bindings array.
        TextViewBindingAdapter.setText(this.mboundView2, dataName);
        TextViewBindingAdapter.setText(this.mboundView3, dataDes);
        TextViewBindingAdapter.setText(this.mboundView4, dataSize);
    }
  }
}
