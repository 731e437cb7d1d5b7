/*
 * Binds the stick menu layout, a LinearLayout root with two TextViews, to typed fields. inflate
 * produces the root and hands it to bind, which resolves both children before building the holder.
 * If a child is missing, bind throws with the resource name of the first one it cannot find.
 */
package com.caldetra.image.processing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldetra.image.processing.R;

public final class MenuStickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addText;

  @NonNull
  public final TextView thirdTextView;

  private MenuStickBinding(@NonNull LinearLayout rootView, @NonNull TextView addText,
      @NonNull TextView thirdTextView) {
    this.rootView = rootView;
    this.addText = addText;
    this.thirdTextView = thirdTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuStickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuStickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, which bind casts to
    // LinearLayout; attaching, if requested, happens explicitly below.
    View root = inflater.inflate(R.layout.menu_stick, parent, false);
    // With this flag set, the parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuStickBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The id is a numeric literal rather than an R.id constant, so it must equal the view's id
      // in the compiled resources, or the lookup returns null.
      id = 2131296338;
      TextView addText = ViewBindings.findChildViewById(rootView, id);
      if (addText == null) {
        break missingId;
      }

      id = R.id.thirdTextView;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new MenuStickBinding((LinearLayout) rootView, addText, thirdTextView);
    }
    // If id is not a known resource, getResourceName throws Resources.NotFoundException instead of
    // the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
