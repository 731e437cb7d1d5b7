/*
 * Binding base type for the adapter_space_clean layout. It holds a nullable SpaceCleanModel and
 * exposes the row's ImageView as the public field icon. Static factories inflate the layout or
 * wrap a view that already exists. The overloads without a component use
 * DataBindingUtil.getDefaultComponent() and delegate to the component-taking ones, which call
 * ViewDataBinding's inflateInternal or bind and cast the result. A subclass supplies setData to
 * push the model into the views.
 */
package com.caldetra.image.processing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldetra.image.processing.R;
import com.caldetra.image.processing.models.SpaceCleanModel;

public abstract class AdapterSpaceCleanBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @Bindable
  protected SpaceCleanModel mData;

  protected AdapterSpaceCleanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
  }

  /**
   * An implementation stores the model, marks it dirty and schedules a rebind rather than updating
   * the views at once.
   */
  public abstract void setData(@Nullable SpaceCleanModel data);

  @Nullable
  public SpaceCleanModel getData() {
    return mData;
  }

  @NonNull
  public static AdapterSpaceCleanBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterSpaceCleanBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewWithParentAndComponent(inflater, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterSpaceCleanBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout resource is fixed, so the cast holds only for adapter_space_clean.
    return (AdapterSpaceCleanBinding)inflateInternal(inflater, R.layout.adapter_space_clean, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdapterSpaceCleanBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (AdapterSpaceCleanBinding)inflateInternal(inflater, R.layout.adapter_space_clean, null, false, component);
  }

  public static AdapterSpaceCleanBinding bindView(@NonNull View view) {
    // Wraps a view that already exists and uses the default component.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterSpaceCleanBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (AdapterSpaceCleanBinding)bind(component, view, R.layout.adapter_space_clean);
  }
}
