/*
 * Gives typed access to the filter screen's camera view, list and frame container, and holds the
 * FilterActivity the screen binds to. Every inflate and bind factory ends in the activity_filter
 * layout, and the overloads without a component argument pass DataBindingUtil's default component
 * to the ones that take it. The concrete subclass implements setFilterActivity, which stores the
 * activity and schedules a rebind that pushes its adapter and click targets onto the views.
 */
package com.caldetra.image.processing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetra.image.processing.R;
import com.caldetra.image.processing.ui.activities.FilterActivity;
import com.tortazo.databinding.widget.RecyclerView;
import com.tortazo.special.effects.OpenGLView;

public abstract class ActivityFilterBinding extends ViewDataBinding {
  @NonNull
  public final OpenGLView cameraView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Read by getFilterActivity and written through the subclass's setFilterActivity, which also
   * marks the binding dirty; assigning the field directly would skip that rebind.
   */
  @Bindable
  protected FilterActivity mFilterActivity;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the filter
   * implementation passes 0.
   */
  protected ActivityFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OpenGLView cameraView, RecyclerView recyclerView, FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraView = cameraView;
    this.recyclerView = recyclerView;
    this.frameLayout = frameLayout;
  }

  public abstract void setFilterActivity(@Nullable FilterActivity FilterActivity);

  @Nullable
  public FilterActivity getFilterActivity() {
    return mFilterActivity;
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent with attachToRoot false, so the inflated layout is returned detached.
    return ViewDataBinding.<ActivityFilterBinding>inflateInternal(inflater, R.layout.activity_filter, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityFilterBinding>inflateInternal(inflater, R.layout.activity_filter, root, attachToRoot, bindingComponent);
  }

  public static ActivityFilterBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFilterBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds a view that is already inflated; the cast assumes it came from activity_filter.
    return (ActivityFilterBinding)bind(bindingComponent, view, R.layout.activity_filter);
  }
}
