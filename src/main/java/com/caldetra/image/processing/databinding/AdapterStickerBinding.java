/*
 * Binding base type for the adapter_sticker layout, holding one nullable StickerModel. Its static
 * factories inflate that layout, optionally into a parent, or wrap a view that already exists. The
 * variants without a component fill in DataBindingUtil.getDefaultComponent() and forward to the
 * component-taking ones, which call ViewDataBinding's inflateInternal or bind and cast the result.
 * A subclass implements setData to store the model and schedule the view update.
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
import com.caldetra.image.processing.models.StickerModel;

public abstract class AdapterStickerBinding extends ViewDataBinding {
  @Bindable
  protected StickerModel mData;

  protected AdapterStickerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * An implementation must mark the data dirty and request a rebind; the views update on the next
   * bind pass.
   */
  public abstract void setData(@Nullable StickerModel data);

  @Nullable
  public StickerModel getData() {
    return mData;
  }

  @NonNull
  public static AdapterStickerBinding inflateView(@NonNull LayoutInflater inflater) {
    // Creates a detached row with no parent layout params.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterStickerBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewWithParentAndComponent(inflater, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterStickerBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The cast is valid because the resource is fixed to adapter_sticker.
    return (AdapterStickerBinding)inflateInternal(inflater, R.layout.adapter_sticker, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdapterStickerBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (AdapterStickerBinding)inflateInternal(inflater, R.layout.adapter_sticker, null, false, component);
  }

  public static AdapterStickerBinding bindView(@NonNull View view) {
    // Uses the default component to wrap a view that already exists.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterStickerBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (AdapterStickerBinding)bind(component, view, R.layout.adapter_sticker);
  }
}
