/*
 * Shows a permission explanation and runs the caller's callback only when the user confirms;
 * cancelling just closes the dialog.
 */
package com.caldetra.image.processing.ui.dialogs;

import android.content.Context;

import androidx.databinding.ObservableField;

import com.caldetra.image.processing.R;
import com.tortazo.databinding.ui.BaseDialog;
import com.tortazo.screen.ScreenManager;
import com.tortazo.utils.ObjectUtil;

/**
 * 授权提示对话框
 */
public class AuthorityDialog extends BaseDialog {

    public ObservableField<String> message;

    private ConfirmCallback callback;

    public AuthorityDialog(Context context, String msg, ConfirmCallback callback) {
        super(context);
        // The message is set once from the constructor argument.
        message = new ObservableField<>();
        message.set(msg);
        this.callback = callback;
    }

    /** 确认允许授权 */
    public void confirm() {
        dismiss();
        // The callback runs after dismiss and is skipped when none was supplied.
        if (ObjectUtil.isNotEmpty(callback)) {
            callback.onConfirm();
        }
    }

    /** 取消授权 */
    @Override
    public void cancel() {
        dismiss();
    }

    @Override
    public void bindModel() {
        super.bindModel();
        bindModel(3, this);
    }

    @Override
    public int layout() {
        return R.layout.dialog_authority;
    }

    @Override
    public int width() {
        // Width is the window width minus px_190, the same rule AgreementDialog uses.
        return ScreenManager.getWindowWidth() - getContext().getResources().getDimensionPixelSize(R.dimen.px_190);
    }

    /** 回调确认按钮事件 */
    public interface ConfirmCallback {
        /** 确认按钮被点击 */
        void onConfirm();
    }
}
