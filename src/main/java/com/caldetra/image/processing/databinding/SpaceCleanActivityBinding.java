package com.caldetra.image.processing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Binding of layout space_clean_activity: its views with ids and the activity variable (BR id 1).
 */
public abstract class SpaceCleanActivityBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.ImageView backButton;
    @NonNull
    public final android.widget.TextView availableText;
    @NonNull
    public final com.caldetra.image.processing.widget.WaveView waveView;
    @NonNull
    public final com.tortazo.databinding.widget.RecyclerView recyclerView;
    @Bindable
    protected com.caldetra.image.processing.ui.activities.SpaceCleanActivity activity;

    protected SpaceCleanActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView backButton, android.widget.TextView availableText,
            com.caldetra.image.processing.widget.WaveView waveView, com.tortazo.databinding.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.availableText = availableText;
        this.waveView = waveView;
        this.recyclerView = recyclerView;
    }

    @Nullable
    public com.caldetra.image.processing.ui.activities.SpaceCleanActivity getActivity() {
        return activity;
    }

    public abstract void setActivity(@Nullable com.caldetra.image.processing.ui.activities.SpaceCleanActivity activity);
}
