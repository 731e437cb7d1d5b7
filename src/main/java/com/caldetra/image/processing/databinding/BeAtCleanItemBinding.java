/*
 * View binding for a list item whose FrameLayout root holds an icon and two lines of text.
 * inflateView inflates the layout without attaching it, adds the root to the parent if asked, and
 * passes it to bindView. bindView looks up the three children by id and throws with the missing
 * view's resource name if any lookup returns null. It holds no variables or dirty state, so
 * callers set the views directly.
 */
package com.caldetra.image.processing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldetra.image.processing.R;

public final class BeAtCleanItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    private BeAtCleanItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView iconImage,
            @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BeAtCleanItemBinding inflateView(@NonNull LayoutInflater inflater) {
        // Null parent and no attach, so the root gets no layout params from a parent.
        return inflateView(inflater, null, false);
    }

    @NonNull
    public static BeAtCleanItemBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then calling addView still applies the parent's layout
        // params and adds the root exactly once; parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(2131492976, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bindView(root);
    }

    @NonNull
    public static BeAtCleanItemBinding bindView(@NonNull View rootView) {
        int id;
        // The labelled block lets each failed lookup break out while id still holds the missing
        // view's id, so one error path serves all three lookups; for example, a missing titleText
        // reports the name of R.id.titleText.
        missingId: {
            id = R.id.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a FrameLayout; any other root type throws
            // ClassCastException.
            return new BeAtCleanItemBinding((FrameLayout) rootView, iconImage, titleText,
                    subtitleText);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
