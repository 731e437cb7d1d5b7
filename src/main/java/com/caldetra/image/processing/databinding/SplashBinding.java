package com.caldetra.image.processing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Binding of layout splash: its views with ids and the activity variable (BR id 1).
 */
public abstract class SplashBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.ProgressBar progress;
    @Bindable
    protected com.caldetra.image.processing.ui.activities.Splash activity;

    protected SplashBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ProgressBar progress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progress = progress;
    }

    @Nullable
    public com.caldetra.image.processing.ui.activities.Splash getActivity() {
        return activity;
    }

    public abstract void setActivity(@Nullable com.caldetra.image.processing.ui.activities.Splash activity);
}
