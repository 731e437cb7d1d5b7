/*
 * Abstract binding base for the mirror-image screen, exposing an OpenGLView, the tortazo
 * RecyclerView and a FrameLayout as final fields and holding one bindable MirrorImageActivity.
 * Every inflate and bind overload funnels into ViewDataBinding with the fixed id 2131492926 and
 * casts the result back to this type. The one-argument inflate and bind forms supply
 * DataBindingUtil's default component. ActivityMirrorImageBindingImpl implements
 * setMirrorImageActivity and passes the views to the constructor.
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

import com.caldetra.image.processing.ui.activities.MirrorImageActivity;
import com.caldetra.image.processing.widget.opengl.OpenGLView;
import com.tortazo.databinding.widget.RecyclerView;

/**
 * Binding for the mirror-image screen. Its OpenGLView comes from
 * com.caldetra.image.processing.widget.opengl, not the effects library one used by
 * ActivityMirrorBinding.
 */
public abstract class ActivityMirrorImageBinding extends ViewDataBinding {

    /**
     * Assigned once in the constructor; the Impl class passes the view at slot 5 of its bindings
     * array.
     */
    @NonNull
    public final OpenGLView openGlView;

    /**
     * This is the com.tortazo.databinding.widget RecyclerView, not the androidx one, and its adapter
     * comes from the bound activity.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final FrameLayout frameLayout;

    /**
     * Null until setMirrorImageActivity is called; the Impl reads the adapter field from this
     * reference during executeBindings.
     */
    @Bindable
    protected MirrorImageActivity mMirrorImageActivity;

    /**
     * Parameter order is openGlView, recyclerView, frameLayout; a subclass must pass views in that
     * order, since all three are plain final assignments without checks.
     */
    protected ActivityMirrorImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         OpenGLView openGlView, RecyclerView recyclerView, FrameLayout frameLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.openGlView = openGlView;
        this.recyclerView = recyclerView;
        this.frameLayout = frameLayout;
    }

    public abstract void setMirrorImageActivity(@Nullable MirrorImageActivity mirrorImageActivity);

    @Nullable
    public MirrorImageActivity getMirrorImageActivity() {
        return mMirrorImageActivity;
    }

    @NonNull
    public static ActivityMirrorImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMirrorImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and false for attach, so the caller must add the returned root view itself.
        return (ActivityMirrorImageBinding) ViewDataBinding.inflateInternal(inflater, 2131492926, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityMirrorImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the deprecated four-argument form with the default component, so both paths
        // inflate the same id.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMirrorImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityMirrorImageBinding) ViewDataBinding.inflateInternal(inflater, 2131492926, root, attachToRoot, bindingComponent);
    }

    public static ActivityMirrorImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMirrorImageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an existing view tree rather than inflating; this three-argument bind is
        // ViewDataBinding's static helper, not one of the overloads above.
        return (ActivityMirrorImageBinding) bind(bindingComponent, view, 2131492926);
    }
}
