/*
 * Declares the binding type for the activity_yi_jing layout. It keeps public final references to
 * two EditTexts, a Guideline and a set of key views, plus the bindable YiJing variable. The static
 * inflate and bind methods all funnel into ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with that layout id and cast the result to this type. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent(). The abstract setter leaves storing and rebinding to
 * a subclass, while getYiJing reads the protected field directly.
 */
package com.caldetra.image.processing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityYiJingBinding extends ViewDataBinding {

    // fields
    @NonNull
    public final android.widget.EditText editText1;
    /**
     * Held for layout positioning; this class binds no value to it.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline2;
    /**
     * The key views are typed only as View, so code needing a subclass method must cast them.
     */
    @NonNull
    public final android.view.View keyView1;
    /**
     * Like editText1 this is an EditText, so its text can be read or changed through this
     * reference.
     */
    @NonNull
    public final android.widget.EditText output_text;
    @NonNull
    public final android.view.View keyView5;
    @NonNull
    public final android.view.View keyView6;
    @NonNull
    public final android.view.View keyView7;
    @NonNull
    public final android.view.View keyView8;
    @NonNull
    public final android.view.View keyView9;
    @NonNull
    public final android.view.View keyView10;
    @NonNull
    public final android.view.View keyView11;
    @NonNull
    public final android.view.View keyView12;
    @NonNull
    public final android.view.View keyView13;
    @NonNull
    public final android.view.View keyView14;
    @NonNull
    public final android.view.View keyView15;
    @NonNull
    public final android.view.View keyView16;
    @NonNull
    public final android.view.View keyView17;
    @NonNull
    public final android.view.View keyView18;
    @NonNull
    public final android.view.View keyView19;
    @NonNull
    public final android.view.View keyView20;
    @NonNull
    public final android.view.View keyView21;
    @NonNull
    public final android.view.View keyView22;
    @NonNull
    public final android.view.View keyView23;
    @NonNull
    public final android.view.View keyView24;
    @NonNull
    public final android.view.View keyView25;
    // variables
    @Bindable
    protected com.caldetra.image.processing.ui.activities.YiJing yiJing;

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
    protected ActivityYiJingBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.EditText editText1
            , androidx.constraintlayout.widget.Guideline guideline2
            , android.view.View keyView1
            , android.widget.EditText output_text
            , android.view.View keyView5
            , android.view.View keyView6
            , android.view.View keyView7
            , android.view.View keyView8
            , android.view.View keyView9
            , android.view.View keyView10
            , android.view.View keyView11
            , android.view.View keyView12
            , android.view.View keyView13
            , android.view.View keyView14
            , android.view.View keyView15
            , android.view.View keyView16
            , android.view.View keyView17
            , android.view.View keyView18
            , android.view.View keyView19
            , android.view.View keyView20
            , android.view.View keyView21
            , android.view.View keyView22
            , android.view.View keyView23
            , android.view.View keyView24
            , android.view.View keyView25
    ) {
        // localFieldCount is forwarded unchanged; a subclass passes the number of observables it
        // will register.
        super(bindingComponent, root, localFieldCount);
        // Each reference is stored as received, with no lookup or check.
        this.editText1 = editText1;
        this.guideline2 = guideline2;
        this.keyView1 = keyView1;
        this.output_text = output_text;
        this.keyView5 = keyView5;
        this.keyView6 = keyView6;
        this.keyView7 = keyView7;
        this.keyView8 = keyView8;
        this.keyView9 = keyView9;
        this.keyView10 = keyView10;
        this.keyView11 = keyView11;
        this.keyView12 = keyView12;
        this.keyView13 = keyView13;
        this.keyView14 = keyView14;
        this.keyView15 = keyView15;
        this.keyView16 = keyView16;
        this.keyView17 = keyView17;
        this.keyView18 = keyView18;
        this.keyView19 = keyView19;
        this.keyView20 = keyView20;
        this.keyView21 = keyView21;
        this.keyView22 = keyView22;
        this.keyView23 = keyView23;
        this.keyView24 = keyView24;
        // Once assigned these fields are final, so a binding keeps pointing at the views of the
        // layout it was built with.
        this.keyView25 = keyView25;
    }
    /**
     * getYiJing returns only the protected field, so an implementation has to store the value
     * there for the getter to see it.
     */
    public abstract void setYiJing(@Nullable com.caldetra.image.processing.ui.activities.YiJing yiJing);

    @Nullable
    public com.caldetra.image.processing.ui.activities.YiJing getYiJing() {
        return yiJing;
    }

    @NonNull
    public static ActivityYiJingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Through the overload below this inflates with a null root and attachToRoot false, using
        // the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityYiJingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The cast assumes inflateInternal yields a binding for activity_yi_jing, the layout id
        // passed in.
        return (ActivityYiJingBinding) ViewDataBinding.inflateInternal(inflater, com.caldetra.image.processing.R.layout.activity_yi_jing, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityYiJingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Same as the one-argument form, but lets the caller give a parent for layout params and
        // choose whether to attach.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityYiJingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityYiJingBinding) ViewDataBinding.inflateInternal(inflater, com.caldetra.image.processing.R.layout.activity_yi_jing, root, attachToRoot, bindingComponent);
    }
    public static ActivityYiJingBinding bind(@NonNull android.view.View view) {
        // Binds a view that is already inflated rather than inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityYiJingBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The layout id tells the library which binding type to build for the view.
        return (ActivityYiJingBinding) ViewDataBinding.bind(bindingComponent, view, com.caldetra.image.processing.R.layout.activity_yi_jing);
    }
}
