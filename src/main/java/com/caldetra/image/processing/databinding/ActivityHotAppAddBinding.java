/*
 * Declares the typed binding used with HotAppAddActivity. It exposes three views as final fields
 * and a bindable activity reference that the concrete subclass stores through setActivity. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * the same layout resource id. When no component is given, DataBindingUtil's default component is
 * used, and the data binding library creates the concrete subclass for that layout.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.caldetra.image.processing.ui.activities.HotAppAddActivity;

public abstract class ActivityHotAppAddBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final TextView unAddButton;
    @NonNull
    public final ViewPager viewPager;
    @Bindable
    protected HotAppAddActivity mActivity;

    /**
     * _localFieldCount sets how many observable slots the base class keeps.
     * ActivityHotAppAddBindingImpl passes 1 for its current-page watch.
     */
    protected ActivityHotAppAddBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frameLayout
        , TextView unAddButton
        , ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.unAddButton = unAddButton;
        this.viewPager = viewPager;
    }
    /**
     * An implementation must store the activity in mActivity and schedule a rebind. getActivity
     * returns null until then.
     */
    public abstract void setActivity(@Nullable HotAppAddActivity activity);
    @Nullable
    public HotAppAddActivity getActivity() {
        return mActivity;
    }

    @NonNull
    public static ActivityHotAppAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHotAppAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityHotAppAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityHotAppAddBinding) ViewDataBinding.inflateInternal(inflater, 2131492918, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ActivityHotAppAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityHotAppAddBinding) ViewDataBinding.inflateInternal(inflater, 2131492918, root, attachToRoot, bindingComponent);
    }
    /**
     * Wraps an already inflated view of this layout instead of inflating a new one.
     */
    public static ActivityHotAppAddBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityHotAppAddBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityHotAppAddBinding)bind(bindingComponent, view, 2131492918);
    }
}
