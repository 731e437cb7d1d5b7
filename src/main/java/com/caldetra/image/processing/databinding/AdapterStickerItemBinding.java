/*
 * Binding base type for the adapter_sticker_item layout, holding one nullable
 * StickerTabModel.Item. Its factories inflate the layout, with or without a parent, or wrap a view
 * that already exists. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent() on to the component-taking version, which calls
 * ViewDataBinding's inflateInternal or bind and casts the result. A subclass implements setData to
 * store the item and schedule the rebind that updates the views.
 */
package com.caldetra.image.processing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldetra.image.processing.R;
import com.caldetra.image.processing.models.StickerTabModel;

public abstract class AdapterStickerItemBinding extends ViewDataBinding {
  @Bindable
  protected StickerTabModel.Item mData;

  protected AdapterStickerItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * An implementation stores the item, marks it dirty and requests a rebind instead of updating
   * views directly.
   */
  public abstract void setData(@Nullable StickerTabModel.Item data);

  @Nullable
  public StickerTabModel.Item getData() {
    return mData;
  }

  @NonNull
  public static AdapterStickerItemBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container's layout params are applied.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterStickerItemBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewWithParentAndComponent(inflater, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterStickerItemBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The fixed resource adapter_sticker_item is what makes this cast hold.
    return (AdapterStickerItemBinding)inflateInternal(inflater, R.layout.adapter_sticker_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdapterStickerItemBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (AdapterStickerItemBinding)inflateInternal(inflater, R.layout.adapter_sticker_item, null, false, component);
  }

  public static AdapterStickerItemBinding bindView(@NonNull View view) {
    // Wraps a view that already exists, using the default component.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterStickerItemBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (AdapterStickerItemBinding)bind(component, view, R.layout.adapter_sticker_item);
  }
}
