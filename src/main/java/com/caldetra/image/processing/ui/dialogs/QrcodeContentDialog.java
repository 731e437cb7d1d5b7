/*
 * Displays text read from a QR code and lets the user copy it to the clipboard, which also closes
 * the dialog.
 */
package com.caldetra.image.processing.ui.dialogs;

import android.content.Context;
import android.widget.Toast;

import com.caldetra.image.processing.R;
import com.tortazo.databinding.ui.BaseDialog;
import com.tortazo.utils.CopyUtil;

/**
 * 二维码识别内容显示对话框
 */
public class QrcodeContentDialog extends BaseDialog {

    public String content;

    public QrcodeContentDialog(Context context, String content) {
        super(context);
        this.content = content;
    }

    /** 复制内容 */
    public void copyContent() {
        // The success toast appears without checking any result from the copy call, and the dialog
        // closes afterwards.
        CopyUtil.copy(getContext(), content);
        Toast.makeText(getContext(), "复制成功", Toast.LENGTH_SHORT).show();
        dismiss();
    }

    @Override
    public void bindModel() {
        super.bindModel();
        // After the base class's bindings, binds this dialog under variable id 3.
        bindModel(3, this);
    }

    @Override
    public int layout() {
        return R.layout.dialog_qrcode_content;
    }

    @Override
    public int width() {
        return getContext().getResources().getDimensionPixelSize(R.dimen.px_940);
    }
}
