package com.caldetra.image.processing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_yi_ji_cha_xun_result. It exposes the divider and resultTextView views
 * and holds the bindable result variable. Instances come from the inflate and bind methods.
 */
public abstract class ActivityYiJiChaXunResultBinding extends ViewDataBinding {

    // fields
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.TextView resultTextView;
    // variables
    @Bindable
    protected com.caldetra.image.processing.ui.activities.YiJiChaXunResult result;

    /**
     * This constructor is used by the generated code in this class.
     * Do not call this constructor directly. Use {@link DataBindingUtil} to get
     * the generated class.
     *
     * @param bindingComponent The bindingComponent associates field binding expressions
     *                         with observable fields.
     * @param root             The root view of the compound associated with the backing layout.
     * @param localFieldCount  The field count, which is the number of fields used by the
     *                         bindingComponent.
     */
    protected ActivityYiJiChaXunResultBinding(Object bindingComponent, View root, int localFieldCount
            , android.view.View divider
            , android.widget.TextView resultTextView
    ) {
        // localFieldCount is the number of observables a subclass tracks. It sizes the listener
        // slots, so updateRegistration can only use indices below it.
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.resultTextView = resultTextView;
    }
    public abstract void setResult(@Nullable com.caldetra.image.processing.ui.activities.YiJiChaXunResult result);

    @Nullable
    public com.caldetra.image.processing.ui.activities.YiJiChaXunResult getResult() {
        // Returns the last value passed to setResult, and null before any call.
        return result;
    }

    @NonNull
    public static ActivityYiJiChaXunResultBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // The non-deprecated overloads fill in the default binding component and delegate.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityYiJiChaXunResultBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the root comes back detached, and the caller
        // must add it to a hierarchy.
        return (ActivityYiJiChaXunResultBinding) ViewDataBinding.inflateInternal(inflater, com.caldetra.image.processing.R.layout.activity_yi_ji_cha_xun_result, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityYiJiChaXunResultBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityYiJiChaXunResultBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The root is used for layout params even when attachToRoot is false. When it is true, the
        // inflated view is added to root.
        return (ActivityYiJiChaXunResultBinding) ViewDataBinding.inflateInternal(inflater, com.caldetra.image.processing.R.layout.activity_yi_ji_cha_xun_result, root, attachToRoot, bindingComponent);
    }
    public static ActivityYiJiChaXunResultBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityYiJiChaXunResultBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (ActivityYiJiChaXunResultBinding) ViewDataBinding.bind(bindingComponent, view, com.caldetra.image.processing.R.layout.activity_yi_ji_cha_xun_result);
    }
}
