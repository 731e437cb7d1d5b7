/*
 * Binding base type for the adapter_sticker_tab layout, holding one nullable StickerTabModel.
 * Static factories inflate the layout, optionally into a parent, or wrap a view that already
 * exists. The overloads without a component supply DataBindingUtil.getDefaultComponent() and
 * forward to the component-taking ones, which call ViewDataBinding's inflateInternal or bind and
 * cast the result. A subclass implements setData to store the tab model and schedule the views'
 * update.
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

public abstract class AdapterStickerTabBinding extends ViewDataBinding {
  @Bindable
  protected StickerTabModel mData;

  protected AdapterStickerTabBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * An implementation must store the model, mark it dirty and request a rebind.
   */
  public abstract void setData(@Nullable StickerTabModel data);

  @Nullable
  public StickerTabModel getData() {
    return mData;
  }

  @NonNull
  public static AdapterStickerTabBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates a detached view with no parent layout params.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterStickerTabBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root is attached only when attachToRoot is true; the root may still supply layout params
    // when it is not.
    return inflateViewWithParentAndComponent(inflater, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterStickerTabBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The cast is valid because the resource is fixed to adapter_sticker_tab.
    return (AdapterStickerTabBinding)inflateInternal(inflater, R.layout.adapter_sticker_tab, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdapterStickerTabBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (AdapterStickerTabBinding)inflateInternal(inflater, R.layout.adapter_sticker_tab, null, false, component);
  }

  public static AdapterStickerTabBinding bindView(@NonNull View view) {
    // Wraps a view that already exists, using the default component.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterStickerTabBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (AdapterStickerTabBinding)bind(component, view, R.layout.adapter_sticker_tab);
  }
}
