package com.caldetra.image.processing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Binding of layout dialog_update: its views with ids, the data variable (BR id 2, the update)
 * and the dialog variable (BR id 3).
 */
public abstract class DialogUpdateBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView contentText;
    @NonNull
    public final android.widget.TextView cancelButton;
    @NonNull
    public final android.widget.TextView confirmButton;
    @Bindable
    protected com.caldetra.image.processing.models.UpdateModel data;
    @Bindable
    protected com.caldetra.image.processing.ui.dialogs.UpdateDialog dialog;

    protected DialogUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView titleText, android.widget.TextView contentText,
            android.widget.TextView cancelButton, android.widget.TextView confirmButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.contentText = contentText;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }

    public abstract void setData(@Nullable com.caldetra.image.processing.models.UpdateModel data);

    public abstract void setDialog(@Nullable com.caldetra.image.processing.ui.dialogs.UpdateDialog dialog);
}
