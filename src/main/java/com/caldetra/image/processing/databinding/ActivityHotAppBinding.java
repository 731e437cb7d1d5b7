/*
 * Declares the typed binding used with HotAppActivity. It exposes a title text, a footer layout
 * and a frame layout as final fields, along with a bindable activity reference that the concrete
 * subclass stores through setActivity. Every inflate and bind overload routes to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with one shared layout resource id. When
 * a component is left out, DataBindingUtil's default component is used, and the data binding
 * library creates the concrete subclass.
 */
package com.caldetra.image.processing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldetra.image.processing.ui.activities.HotAppActivity;

public abstract class ActivityHotAppBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final FrameLayout frameLayout;
    @Bindable
    protected HotAppActivity mActivity;

    /**
     * The three views are handed in already cast by the subclass, which takes them from its
     * mapBindings array.
     */
    protected ActivityHotAppBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , LinearLayout footerLayout
        , FrameLayout frameLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.footerLayout = footerLayout;
        this.frameLayout = frameLayout;
    }
    /**
     * An implementation stores the activity in mActivity and requests a rebind. getActivity
     * returns null before that.
     */
    public abstract void setActivity(@Nullable HotAppActivity activity);
    @Nullable
    public HotAppActivity getActivity() {
        return mActivity;
    }

    @NonNull
    public static ActivityHotAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHotAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityHotAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityHotAppBinding) ViewDataBinding.inflateInternal(inflater, 2131492917, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ActivityHotAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityHotAppBinding) ViewDataBinding.inflateInternal(inflater, 2131492917, root, attachToRoot, bindingComponent);
    }
    /**
     * Binds an existing view of this layout instead of inflating a new one.
     */
    public static ActivityHotAppBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityHotAppBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityHotAppBinding)bind(bindingComponent, view, 2131492917);
    }
}
