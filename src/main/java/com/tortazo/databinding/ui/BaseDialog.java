package com.tortazo.databinding.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * A dialog whose content is the data-bound layout(), width() x height() px on a transparent
 * window. It is bound when first shown, so subclasses may set their fields after super(context).
 * touchClose() and backClose() say whether a touch outside or the back key closes it.
 */
public abstract class BaseDialog extends Dialog {
    private DataBinding dataBinding;

    public BaseDialog(Context context) {
        super(context);
    }

    public abstract int layout();

    public abstract int width();

    public int height() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /** Whether a touch outside the window closes the dialog. */
    public boolean touchClose() {
        return true;
    }

    /** Whether the back key closes the dialog. */
    public boolean backClose() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        dataBinding = new DataBinding(DataBindingUtil.inflate(LayoutInflater.from(getContext()), layout(), null, false));
        LifecycleOwner lifecycleOwner = findOwner(LifecycleOwner.class);
        if (lifecycleOwner != null) {
            dataBinding.getBinding().setLifecycleOwner(lifecycleOwner);
        }
        setContentView(dataBinding.getBinding().getRoot());
        setCancelable(backClose());
        setCanceledOnTouchOutside(touchClose());
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(width(), height());
        }
        ViewModelStoreOwner storeOwner = findOwner(ViewModelStoreOwner.class);
        if (storeOwner != null) {
            initActivityViewModel(new ViewModelProvider(storeOwner));
        }
        initViewModel();
        bindModel();
    }

    public DataBinding getDataBinding() {
        return dataBinding;
    }

    protected void bindModel(int variableId, Object value) {
        dataBinding.bindModel(variableId, value);
    }

    protected void bindModel() {
    }

    /**
     * View models shared with the host activity.
     */
    protected void initActivityViewModel(ViewModelProvider provider) {
    }

    protected void initViewModel() {
    }

    private <T> T findOwner(Class<T> type) {
        Context context = getContext();
        while (context != null) {
            if (type.isInstance(context)) {
                return type.cast(context);
            }
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
