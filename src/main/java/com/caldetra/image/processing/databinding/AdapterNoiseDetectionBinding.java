/*
 * Declares the public side of the noise-detection row binding: the scoreText view callers can
 * reach, the bindable NoiseDetectionModel field and static factories. Each non-deprecated inflate
 * or bind overload forwards to its deprecated counterpart with
 * DataBindingUtil.getDefaultComponent(). Those counterparts call ViewDataBinding with the fixed
 * layout id 2131492957 and cast the result to this type, while a subclass supplies setModel.
 */
package com.caldetra.image.processing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldetra.image.processing.models.NoiseDetectionModel;

public abstract class AdapterNoiseDetectionBinding extends ViewDataBinding {

    @NonNull
    public final TextView scoreText;
    @Bindable
    protected NoiseDetectionModel model;

    protected AdapterNoiseDetectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView scoreText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scoreText = scoreText;
    }

    /**
     * getModel only returns what the implementation stored here; it is null before the first call.
     */
    public abstract void setModel(@Nullable NoiseDetectionModel model);


    @Nullable
    public NoiseDetectionModel getModel() {
        return model;
    }

    @NonNull
    public static AdapterNoiseDetectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterNoiseDetectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterNoiseDetectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object bindingComponent) {
        // root supplies layout params, and with attachToRoot true the inflated view is also added
        // to it, as with LayoutInflater.inflate.
        return (AdapterNoiseDetectionBinding) ViewDataBinding.inflateInternal(inflater, 2131492957, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static AdapterNoiseDetectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The null parent and false mean the inflated root is detached and gets no layout params
        // from a parent.
        return (AdapterNoiseDetectionBinding) ViewDataBinding.inflateInternal(inflater, 2131492957, null, false, bindingComponent);
    }

    public static AdapterNoiseDetectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterNoiseDetectionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return (AdapterNoiseDetectionBinding)bind(bindingComponent, view, 2131492957);
    }
}
