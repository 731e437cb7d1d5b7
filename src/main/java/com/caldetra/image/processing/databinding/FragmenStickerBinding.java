/*
 * Declares the typed binding for the fragmen_sticker layout with a single StickerFragment
 * variable. getStickerFragment returns the stored value, while setStickerFragment is abstract and
 * left to a concrete subclass to store the fragment and schedule a rebind. The static inflate and
 * bind factories create the view tree or attach to an existing one. Overloads lacking a component
 * use DataBindingUtil's default one before reaching inflateInternal or bind with
 * R.layout.fragmen_sticker.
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
import com.caldetra.image.processing.ui.fragments.StickerFragment;

public abstract class FragmenStickerBinding extends ViewDataBinding {
  @Bindable
  protected StickerFragment mStickerFragment;

  protected FragmenStickerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setStickerFragment(@Nullable StickerFragment stickerFragment);

  @Nullable
  public StickerFragment getStickerFragment() {
    return mStickerFragment;
  }

  @NonNull
  public static FragmenStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmenStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmenStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root. When it is false, a non-null root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmenStickerBinding>inflateInternal(inflater, R.layout.fragmen_sticker, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmenStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, returning the tree unattached.
    return ViewDataBinding.<FragmenStickerBinding>inflateInternal(inflater, R.layout.fragmen_sticker, null, false, component);
  }

  public static FragmenStickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmenStickerBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of a tree inflated from fragmen_sticker, since that layout id
    // selects the binding that is then cast.
    return (FragmenStickerBinding)bind(component, view, R.layout.fragmen_sticker);
  }
}
