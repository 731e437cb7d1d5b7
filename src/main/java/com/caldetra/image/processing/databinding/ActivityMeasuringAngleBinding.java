/*
 * Declares the abstract binding for the angle measuring screen layout. It exposes a
 * CircleViewGroup, FrameLayout, CameraView and TextView taken from the inflated views, holds the
 * bindable MeasuringAngleActivity, and offers static factories for layout 2131492924. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * forms, which call ViewDataBinding.inflateInternal or bind. ActivityMeasuringAngleBindingImpl
 * implements setActivity and pushes the activity's data into the views.
 */
package com.caldetra.image.processing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.atech.glcamera.views.CameraView;
import com.caldetra.image.processing.ui.activities.MeasuringAngleActivity;
import com.caldetra.image.processing.widget.CircleViewGroup;

public abstract class ActivityMeasuringAngleBinding extends ViewDataBinding {
    /**
     * ActivityMeasuringAngleBindingImpl fills circleView from the view with id gonioView, and
     * angleText from the view with id textView.
     */
    @NonNull
    public final CircleViewGroup circleView;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final CameraView cameraView;
    @NonNull
    public final TextView angleText;

    /**
     * Set through the subclass's setActivity; getActivity returns null until then.
     */
    @Bindable
    protected MeasuringAngleActivity activity;

    protected ActivityMeasuringAngleBinding(Object _bindingComponent, View _root, int _localFieldCount, CircleViewGroup circleView, FrameLayout frameLayout, CameraView cameraView, TextView angleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.circleView = circleView;
        this.frameLayout = frameLayout;
        this.cameraView = cameraView;
        this.angleText = angleText;
    }

    public abstract void setActivity(@Nullable MeasuringAngleActivity Activity);

    public @Nullable MeasuringAngleActivity getActivity() {
        return activity;
    }

    @NonNull
    public static ActivityMeasuringAngleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMeasuringAngleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityMeasuringAngleBinding>inflateInternal(inflater, 2131492924, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMeasuringAngleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMeasuringAngleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityMeasuringAngleBinding>inflateInternal(inflater, 2131492924, null, false, component);
    }

    public static ActivityMeasuringAngleBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMeasuringAngleBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast requires a view that comes from layout 2131492924.
        return (ActivityMeasuringAngleBinding)bind(component, view, 2131492924);
    }
}
