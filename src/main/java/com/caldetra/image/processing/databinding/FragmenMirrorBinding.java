package com.caldetra.image.processing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Binding of layout fragmen_mirror: its views with ids and the fragment variable (BR id 4).
 */
public abstract class FragmenMirrorBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.tortazo.databinding.widget.RecyclerView recyclerView;
    @Bindable
    protected com.caldetra.image.processing.ui.fragments.MirrorFragment fragment;

    protected FragmenMirrorBinding(Object _bindingComponent, View _root, int _localFieldCount, com.tortazo.databinding.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @Nullable
    public com.caldetra.image.processing.ui.fragments.MirrorFragment getFragment() {
        return fragment;
    }

    public abstract void setFragment(@Nullable com.caldetra.image.processing.ui.fragments.MirrorFragment fragment);
}
