/*
 * Abstract data binding for the add-tally-book screen: it exposes the note and amount EditTexts
 * and a content FrameLayout as public final fields and holds the bindable AddTallyBookActivity.
 * Each inflate and bind overload without a component resolves DataBindingUtil's default component
 * and forwards to the overload that takes one. Those overloads call inflateInternal or the base
 * bind with one fixed id. ActivityAddTallyBookBindingImpl implements setActivity and the updates
 * in both directions.
 */
package com.caldetra.image.processing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetra.image.processing.ui.activities.AddTallyBookActivity;

public abstract class ActivityAddTallyBookBinding extends ViewDataBinding {
  @NonNull
  public final EditText noteInput;

  @NonNull
  public final EditText amountInput;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Null until setActivity runs; getActivity returns the field unchanged.
   */
  @Bindable
  protected AddTallyBookActivity activity;

  /**
   * The subclass casts these three views out of its bindings array, so the parameter order must
   * match those casts.
   */
  protected ActivityAddTallyBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText noteInput, EditText amountInput, FrameLayout contentFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noteInput = noteInput;
    this.amountInput = amountInput;
    this.contentFrame = contentFrame;
  }

  /**
   * Implementations must store the activity and schedule a rebind.
   */
  public abstract void setActivity(@Nullable AddTallyBookActivity activity);

  @Nullable
  public AddTallyBookActivity getActivity() {
    return activity;
  }

  @NonNull
  public static ActivityAddTallyBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddTallyBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddTallyBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The same id is used by all four factories below, so they stay in step only if it changes
    // everywhere at once.
    return ViewDataBinding.<ActivityAddTallyBookBinding>inflateInternal(inflater, 2131492893, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAddTallyBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddTallyBookBinding>inflateInternal(inflater, 2131492893, null, false, component);
  }

  public static ActivityAddTallyBookBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddTallyBookBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from the layout with this id.
    return (ActivityAddTallyBookBinding)bind(component, view, 2131492893);
  }
}
