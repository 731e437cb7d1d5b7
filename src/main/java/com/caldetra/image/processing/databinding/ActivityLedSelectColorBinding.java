/*
 * Declares the view references and the activity variable for the activity_led_select_color layout,
 * along with the static entry points that create them. The inflate overloads run
 * R.layout.activity_led_select_color through ViewDataBinding.inflateInternal, and bind wraps a
 * view that is already inflated. Each of them uses DataBindingUtil's default component unless one
 * is passed, and casts the result to this type. setActivity is abstract, so the concrete subclass
 * decides how the activity is stored and which views are refreshed; getActivity only returns the
 * stored field.
 */
package com.caldetra.image.processing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldetra.image.processing.R;
import com.caldetra.image.processing.ui.activities.LedSelectColorActivity;

/**
 * LED选择颜色页面
 * */
public abstract class ActivityLedSelectColorBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.EditText editText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.LinearLayout panelOne;
    @NonNull
    public final android.widget.LinearLayout panelTwo;
    @NonNull
    public final android.widget.LinearLayout panelThree;
    @NonNull
    public final android.widget.SeekBar seekBarOne;
    @NonNull
    public final android.widget.SeekBar seekBarTwo;
    /**
     * Returned by getActivity and written by the subclass's setActivity; null until an activity is
     * set.
     */
    @Bindable
    protected LedSelectColorActivity mActivity;

    /**
     * Stores the views the subclass takes from the inflated layout. The local field count tells
     * the base class how many observables the subclass will register.
     */
    protected ActivityLedSelectColorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText editText
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout
        , android.widget.ImageView imageView
        , android.widget.LinearLayout panelOne
        , android.widget.LinearLayout panelTwo
        , android.widget.LinearLayout panelThree
        , android.widget.SeekBar seekBarOne
        , android.widget.SeekBar seekBarTwo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.constraintLayout = constraintLayout;
        this.imageView = imageView;
        this.panelOne = panelOne;
        this.panelTwo = panelTwo;
        this.panelThree = panelThree;
        this.seekBarOne = seekBarOne;
        this.seekBarTwo = seekBarTwo;
    }
    /**
     * Implementations store the activity and request a rebind, so views reflect it only after the
     * next binding pass.
     */
    public abstract void setActivity(@Nullable LedSelectColorActivity Activity);

    public @Nullable LedSelectColorActivity getActivity() {
        return mActivity;
    }

    /**
     * root and attachToRoot are passed through: with true the inflated view is added to root,
     * while with false root only supplies layout parameters.
     */
    @NonNull
    public static ActivityLedSelectColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityLedSelectColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityLedSelectColorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_led_select_color, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLedSelectColorBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityLedSelectColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityLedSelectColorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_led_select_color, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static ActivityLedSelectColorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLedSelectColorBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityLedSelectColorBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_led_select_color);
    }
}
