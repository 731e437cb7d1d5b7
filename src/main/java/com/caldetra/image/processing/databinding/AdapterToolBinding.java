package com.caldetra.image.processing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Binding of layout adapter_tool: its views with ids and the data variable (BR id 2).
 */
public abstract class AdapterToolBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.TextView nameText;
    @Bindable
    protected com.caldetra.image.processing.models.ToolModel data;

    protected AdapterToolBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView icon, android.widget.TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.nameText = nameText;
    }

    @Nullable
    public com.caldetra.image.processing.models.ToolModel getData() {
        return data;
    }

    public abstract void setData(@Nullable com.caldetra.image.processing.models.ToolModel data);
}
