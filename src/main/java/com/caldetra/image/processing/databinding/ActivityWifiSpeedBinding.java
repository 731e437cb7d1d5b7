/*
 * Declares the views and the two bindable variables, `activity` and `viewModel`, for the
 * `activity_wifi_speed` layout, together with the static ways to create the binding. The `inflate`
 * overloads without a component pass `DataBindingUtil`'s default component to the overloads that
 * take one. Those overloads inflate `R.layout.activity_wifi_speed` through
 * `ViewDataBinding.inflateInternal` and cast the result. `bind` wraps an already inflated view of
 * that layout. Subclasses implement `setActivity` and `setViewModel`, which store the value and
 * schedule a rebind.
 */
package com.caldetra.image.processing.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.airbnb.lottie.LottieAnimationView;
import com.caldetra.image.processing.ui.activities.WifiSpeedActivity;
import com.caldetra.image.processing.viewmodel.WifiSpeedViewModel;

public abstract class ActivityWifiSpeedBinding extends androidx.databinding.ViewDataBinding {

    /**
     * The six animation views are set once by the constructor from the views the subclass finds in
     * the layout, and never reassigned.
     */
    @NonNull
    public final LottieAnimationView speedAnimation1;
    @NonNull
    public final LottieAnimationView speedAnimation2;
    @NonNull
    public final LottieAnimationView speedAnimation3;
    @NonNull
    public final LottieAnimationView speedAnimation4;
    @NonNull
    public final LottieAnimationView speedAnimation5;
    @NonNull
    public final LottieAnimationView speedAnimation6;
    /**
     * `speedText` and the three background views are also reached only through these public final
     * fields; the subclass binds no data to them.
     */
    @NonNull
    public final TextView speedText;
    @NonNull
    public final FrameLayout contentContainer;
    @NonNull
    public final View leftBackground;
    @NonNull
    public final View centerBackground;
    @NonNull
    public final View rightBackground;
    /**
     * Written only by the subclass's `setActivity`. `getActivity` returns the last value set, or
     * null.
     */
    @Bindable
    protected WifiSpeedActivity activity;
    /**
     * Written only by the subclass's `setViewModel`. `getViewModel` returns the last value set, or
     * null.
     */
    @Bindable
    protected WifiSpeedViewModel viewModel;

    /**
     * The parameter order differs from the field declaration order: backgrounds first, then
     * animations, `speedText` and `contentContainer`. Subclasses must pass views in exactly this
     * order. `_localFieldCount` is the number of observable slots the subclass tracks.
     */
    protected ActivityWifiSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount, View leftBackground, View centerBackground, View rightBackground, LottieAnimationView speedAnimation1, LottieAnimationView speedAnimation2, LottieAnimationView speedAnimation3, LottieAnimationView speedAnimation4, LottieAnimationView speedAnimation5, LottieAnimationView speedAnimation6, TextView speedText, FrameLayout contentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftBackground = leftBackground;
        this.centerBackground = centerBackground;
        this.rightBackground = rightBackground;
        this.speedAnimation1 = speedAnimation1;
        this.speedAnimation2 = speedAnimation2;
        this.speedAnimation3 = speedAnimation3;
        this.speedAnimation4 = speedAnimation4;
        this.speedAnimation5 = speedAnimation5;
        this.speedAnimation6 = speedAnimation6;
        this.speedText = speedText;
        this.contentContainer = contentContainer;
    }

    @NonNull
    public static ActivityWifiSpeedBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses the default component and inflates with no parent, unattached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWifiSpeedBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Forwards `root` and `attachToRoot` unchanged, adding the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWifiSpeedBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because the binding created for `R.layout.activity_wifi_speed` is of this
        // type.
        return (ActivityWifiSpeedBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.caldetra.image.processing.R.layout.activity_wifi_speed, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static ActivityWifiSpeedBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with a null parent and `attachToRoot` false, so the caller must add the root
        // view to a hierarchy.
        return (ActivityWifiSpeedBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.caldetra.image.processing.R.layout.activity_wifi_speed, null, false, bindingComponent);
    }

    public static ActivityWifiSpeedBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWifiSpeedBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Binds an existing view inflated from `R.layout.activity_wifi_speed` and casts the result
        // to this type.
        return (ActivityWifiSpeedBinding) bind(bindingComponent, view, com.caldetra.image.processing.R.layout.activity_wifi_speed);
    }

    @Nullable
    public WifiSpeedActivity getActivity() {
        return activity;
    }

    public abstract void setActivity(@Nullable WifiSpeedActivity activity);

    @Nullable
    public WifiSpeedViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable WifiSpeedViewModel viewModel);
}
