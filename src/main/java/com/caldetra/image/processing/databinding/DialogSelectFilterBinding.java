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
import com.caldetra.image.processing.ui.dialogs.SelectFilterDialog;
import com.tortazo.databinding.widget.RecyclerView;

/**
 * Abstract base for R.layout.dialog_select_filter: the effect list (recyclerView), whose adapter
 * comes from the `dialog` variable (3).
 */
public abstract class DialogSelectFilterBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected SelectFilterDialog dialog;

  protected DialogSelectFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setDialog(@Nullable SelectFilterDialog dialog);

  @Nullable
  public SelectFilterDialog getDialog() {
    return dialog;
  }

  @NonNull
  public static DialogSelectFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogSelectFilterBinding>inflateInternal(inflater, R.layout.dialog_select_filter, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogSelectFilterBinding bind(@NonNull View view) {
    return (DialogSelectFilterBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_select_filter);
  }
}
