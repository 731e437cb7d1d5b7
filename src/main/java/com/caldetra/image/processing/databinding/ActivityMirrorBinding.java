/*
 * Abstract data-binding base for the mirror screen that exposes the effects-library OpenGLView and
 * a FrameLayout as public final fields and holds one bindable MirrorActivity. Callers get an
 * instance through inflate or bind, and every overload reaches ViewDataBinding with the fixed id
 * 2131492925 and casts the result back to this type. The non-deprecated overloads differ from the
 * deprecated ones only by filling in DataBindingUtil's default component.
 * ActivityMirrorBindingImpl implements setMirrorActivity and supplies the views to the
 * constructor.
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

import com.tortazo.special.effects.OpenGLView;

public abstract class ActivityMirrorBinding extends ViewDataBinding {

    /**
     * Set once by the constructor from the view the subclass located, and never reassigned.
     */
    @NonNull
    public final OpenGLView openGlView;

    @NonNull
    public final FrameLayout frameLayout;

    /**
     * Written only by the subclass setter and read by getMirrorActivity; null until an activity is
     * set, and it can be set back to null.
     */
    @Bindable
    protected com.caldetra.image.processing.ui.activities.MirrorActivity mMirrorActivity;

    /**
     * _localFieldCount is the number of observable slots the base class tracks; the mirror
     * subclass passes 0.
     */
    protected ActivityMirrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    OpenGLView openGlView, FrameLayout frameLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.openGlView = openGlView;
        this.frameLayout = frameLayout;
    }

    public abstract void setMirrorActivity(@Nullable com.caldetra.image.processing.ui.activities.MirrorActivity mirrorActivity);

    @Nullable
    public com.caldetra.image.processing.ui.activities.MirrorActivity getMirrorActivity() {
        return mMirrorActivity;
    }

    @NonNull
    public static ActivityMirrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMirrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passing a null parent and false leaves the inflated tree unattached; the cast throws
        // ClassCastException if the id resolves to another binding type.
        return (ActivityMirrorBinding) ViewDataBinding.inflateInternal(inflater, 2131492925, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityMirrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMirrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityMirrorBinding) ViewDataBinding.inflateInternal(inflater, 2131492925, root, attachToRoot, bindingComponent);
    }

    public static ActivityMirrorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMirrorBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view that is already inflated; this three-argument bind is ViewDataBinding's
        // protected static helper, not a recursive call.
        return (ActivityMirrorBinding) bind(bindingComponent, view, 2131492925);
    }
}
