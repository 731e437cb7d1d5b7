/*
 * Declares the binding type for the activity_black_board layout. It holds three views located by
 * id as public final fields and the bindable BlackBoard variable, and it leaves setBlackBoard to a
 * concrete subclass. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id, using
 * DataBindingUtil's default component when none is given.
 */
package com.caldetra.image.processing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldetra.image.processing.R;
import com.caldetra.image.processing.ui.activities.BlackBoard;
import com.tortazo.special.effects.OpenGLView1;

public abstract class ActivityBlackBoardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final OpenGLView1 openGLView;

  @NonNull
  public final FrameLayout frameLayout;

  @Bindable
  protected BlackBoard mBlackBoard;

  /**
   * The subclass has already located the views from its bindings array. _localFieldCount is passed
   * on as the number of observable fields the subclass may register.
   */
  protected ActivityBlackBoardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, OpenGLView1 openGLView, FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.openGLView = openGLView;
    this.frameLayout = frameLayout;
  }

  /**
   * The subclass stores the value, marks it dirty and requests a rebind.
   */
  public abstract void setBlackBoard(@Nullable BlackBoard blackBoard);

  /**
   * Returns the last value stored by setBlackBoard, or null before one is set.
   */
  @Nullable
  public BlackBoard getBlackBoard() {
    return mBlackBoard;
  }

  @NonNull
  public static ActivityBlackBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBlackBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies the layout parameters for the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBlackBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBlackBoardBinding>inflateInternal(inflater, R.layout.activity_black_board, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBlackBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBlackBoardBinding>inflateInternal(inflater, R.layout.activity_black_board, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component; the result is cast to this
   * type.
   */
  public static ActivityBlackBoardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBlackBoardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBlackBoardBinding)bind(component, view, R.layout.activity_black_board);
  }
}
