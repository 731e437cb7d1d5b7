/*
 * Declares the typed binding used with ImageFilterActivity. It exposes the OpenGL view, the filter
 * list and a frame layout as final fields, plus a bindable activity that the concrete subclass
 * stores through setActivity. The inflate and bind overloads all lead to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with one layout resource id. They fall
 * back to DataBindingUtil's default component when none is passed, and the data binding library
 * supplies the matching subclass.
 */
package com.caldetra.image.processing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldetra.image.processing.ui.activities.ImageFilterActivity;
import com.caldetra.image.processing.widget.opengl.OpenGLView;
import com.tortazo.databinding.widget.RecyclerView;

public abstract class ActivityImageFilterBinding extends ViewDataBinding {
    @NonNull
    public final OpenGLView glView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final FrameLayout frameLayout;
    @Bindable
    protected ImageFilterActivity mActivity;

    /**
     * The subclass supplies these views already cast, taken from its mapBindings array.
     * _localFieldCount is 0 there.
     */
    protected ActivityImageFilterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , OpenGLView glView
        , RecyclerView recyclerView
        , FrameLayout frameLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.glView = glView;
        this.recyclerView = recyclerView;
        this.frameLayout = frameLayout;
    }
    /**
     * An implementation must keep the activity in mActivity and queue a rebind. getActivity gives
     * null until then.
     */
    public abstract void setActivity(@Nullable ImageFilterActivity activity);
    @Nullable
    public ImageFilterActivity getActivity() {
        return mActivity;
    }

    @NonNull
    public static ActivityImageFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityImageFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityImageFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityImageFilterBinding) ViewDataBinding.inflateInternal(inflater, 2131492919, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ActivityImageFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityImageFilterBinding) ViewDataBinding.inflateInternal(inflater, 2131492919, root, attachToRoot, bindingComponent);
    }
    /**
     * Uses a view of this layout that is already inflated instead of inflating one.
     */
    public static ActivityImageFilterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityImageFilterBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityImageFilterBinding)bind(bindingComponent, view, 2131492919);
    }
}
