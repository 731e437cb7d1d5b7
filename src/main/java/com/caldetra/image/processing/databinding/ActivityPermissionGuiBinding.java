/*
 * View binding for the permission screen that, unlike the data bindings beside it, keeps no
 * variables or dirty state: it only looks up three child views and stores them. inflate inflates
 * without attaching, optionally adds the root to the parent, then delegates to bind. bind requires
 * the root to be a ConstraintLayout and each child id to be present. A missing child stops the
 * lookup at the first absent id and throws with that id's resource name.
 */
package com.caldetra.image.processing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class ActivityPermissionGuiBinding implements ViewBinding {

    /**
     * Returned by getRoot; it is the same view bind received, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View view;

    @NonNull
    public final LottieAnimationView lottie;

    @NonNull
    public final TextView textView;

    private ActivityPermissionGuiBinding(@NonNull ConstraintLayout rootView, @NonNull View view,
                                         @NonNull LottieAnimationView lottie, @NonNull TextView textView) {
        this.rootView = rootView;
        this.view = view;
        this.lottie = lottie;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPermissionGuiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPermissionGuiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false and adds the view by hand, so bind receives the
        // inflated root itself rather than the parent.
        View root = inflater.inflate(2131492928, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPermissionGuiBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets every failed lookup jump to one throw; id is assigned before each
        // lookup, so after a break it holds the first id not found, in the order view, lottie,
        // textView.
        missingId: {
            id = 2131296371;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            id = 2131296579;
            LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
            if (lottie == null) {
                break missingId;
            }

            id = 2131296925;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a ConstraintLayout.
            return new ActivityPermissionGuiBinding((ConstraintLayout) rootView, view, lottie, textView);
        }
        // getResourceName turns the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
