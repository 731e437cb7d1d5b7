/*
 * Types the binding for the fragmen_home layout: it exposes the list and the pager as public final
 * views and holds the bindable Home. The concrete subclass passes the mapped RecyclerView and
 * ViewPager into the protected constructor, so both are set before any binding runs. The static
 * inflate and bind overloads fill in DataBindingUtil.getDefaultComponent() where omitted and pass
 * R.layout.fragmen_home to ViewDataBinding.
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
import com.caldetra.image.processing.ui.fragments.Home;
import com.tortazo.databinding.widget.RecyclerView;
import com.tortazo.databinding.widget.ViewPager;

public abstract class FragmenHomeBinding extends ViewDataBinding {
  /**
   * Exposed to callers; FragmenHomeBindingImpl gives it home.tabAdapter whenever home changes or
   * everything is refreshed.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Receives home.pagerAdapter and, through BindData.setPage, the page held in home.selectedTab.
   */
  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected Home home;

  protected FragmenHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.viewPager = viewPager;
  }

  /**
   * Implemented so that the assignment marks bit 0x2 and schedules a rebind.
   */
  public abstract void setHome(@Nullable Home home);

  @Nullable
  public Home getHome() {
    return home;
  }

  @NonNull
  public static FragmenHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmenHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmenHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmenHomeBinding>inflateInternal(inflater, R.layout.fragmen_home, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmenHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmenHomeBinding>inflateInternal(inflater, R.layout.fragmen_home, null, false, component);
  }

  public static FragmenHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmenHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmenHomeBinding)bind(component, view, R.layout.fragmen_home);
  }
}
