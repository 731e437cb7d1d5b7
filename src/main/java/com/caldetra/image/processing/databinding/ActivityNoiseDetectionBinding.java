/*
 * Abstract binding base for the noise-detection screen: it exposes a FrameLayout, a Progress
 * widget, the tortazo RecyclerView, a ShapeViewGroup and three TextViews as final fields, and
 * holds one bindable NoiseDetectionActivity. All inflate and bind overloads route to
 * ViewDataBinding with the fixed id 2131492927 and cast the result to this type.
 * ActivityNoiseDetectionBindingImpl supplies the views and implements the setter, and unlike the
 * mirror bindings it passes one local field so an observable on the activity can be watched.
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

import com.caldetra.image.processing.ui.activities.NoiseDetectionActivity;
import com.caldetra.image.processing.widget.Progress;
import com.tortazo.databinding.widget.RecyclerView;
import com.tortazo.databinding.widget.ShapeViewGroup;

public abstract class ActivityNoiseDetectionBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final Progress progress;

    /**
     * The Impl sets this RecyclerView's adapter from the activity's adapter field on each rebind
     * that involves the activity.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ShapeViewGroup shapeViewGroup;

    @NonNull
    public final TextView headerView;

    /**
     * The Impl writes the activity's dbText value into this view; headerView and footerView are
     * only exposed, not bound.
     */
    @NonNull
    public final TextView messageView;

    @NonNull
    public final TextView footerView;

    /**
     * Only the subclass setter writes this; getNoiseDetectionActivity returns it as is, null
     * included.
     */
    @Bindable
    protected NoiseDetectionActivity mNoiseDetectionActivity;

    /**
     * Seven views follow _localFieldCount in a fixed order and the Impl fills them from
     * non-sequential slots of its bindings array, so swapping two TextView parameters would
     * mis-assign views without any cast error.
     */
    protected ActivityNoiseDetectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            FrameLayout frameLayout, Progress progress, RecyclerView recyclerView,
                                            ShapeViewGroup shapeViewGroup, TextView headerView, TextView messageView,
                                            TextView footerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.progress = progress;
        this.recyclerView = recyclerView;
        this.shapeViewGroup = shapeViewGroup;
        this.headerView = headerView;
        this.messageView = messageView;
        this.footerView = footerView;
    }

    public abstract void setNoiseDetectionActivity(@Nullable NoiseDetectionActivity noiseDetectionActivity);

    @Nullable
    public NoiseDetectionActivity getNoiseDetectionActivity() {
        return mNoiseDetectionActivity;
    }

    @NonNull
    public static ActivityNoiseDetectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityNoiseDetectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent and without attaching; the caller must add the returned
        // binding's root.
        return (ActivityNoiseDetectionBinding) ViewDataBinding.inflateInternal(inflater, 2131492927, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityNoiseDetectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and defers to the four-argument form, which is deprecated
        // but still does the work.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityNoiseDetectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityNoiseDetectionBinding) ViewDataBinding.inflateInternal(inflater, 2131492927, root, attachToRoot, bindingComponent);
    }

    public static ActivityNoiseDetectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNoiseDetectionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Attaches to a view that is already inflated; the three-argument bind is
        // ViewDataBinding's helper, not a self-call.
        return (ActivityNoiseDetectionBinding) bind(bindingComponent, view, 2131492927);
    }
}
