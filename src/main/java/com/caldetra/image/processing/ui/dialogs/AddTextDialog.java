/*
 * Collects a text string and two colours, renders them into a bitmap and hands that bitmap to the
 * StickerActivity that opened the dialog. The three observable fields hold the input. The colour
 * pickers write into them as eight-digit hex strings, and confirmText reads them back through
 * BindData.color to build the bitmap.
 */
package com.caldetra.image.processing.ui.dialogs;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.widget.Toast;

import androidx.databinding.ObservableField;

import com.caldetra.image.processing.R;
import com.caldetra.image.processing.ui.activities.StickerActivity;
import com.tortazo.databinding.BindData;
import com.tortazo.databinding.ui.BaseDialog;
import com.tortazo.utils.BitmapUtil;

public class AddTextDialog extends BaseDialog {

    // 输入的文字内容
    public ObservableField<String> text = new ObservableField<>();
    // 背景颜色
    public ObservableField<String> backgroundColor = new ObservableField<>("#00000000");
    // 文字颜色
    public ObservableField<String> textColor = new ObservableField<>("#ffffff");

    /**
     * Typed as StickerActivity rather than a plain Context because confirmText calls its
     * setPreviewBitmap and both colour pickers are opened on it.
     */
    private StickerActivity activity;

    public AddTextDialog(StickerActivity ctx) {
        super(ctx);
        activity = ctx;
    }

    /** 取消输入内容 */
    @Override
    public void cancel() {
        dismiss();
    }

    /** 确认输入内容 */
    public void confirmText() {
        String content = text.get();
        // Null or empty text shows a toast and keeps the dialog open, so the activity receives
        // nothing.
        if (content == null || content.isEmpty()) {
            Toast.makeText(activity, "请输入文字内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // The dialog is dismissed before rendering; the bitmap uses a size value of 480f and the
        // serif typeface.
        dismiss();
        Bitmap bitmap = BitmapUtil.text2bitmap(content, 480f, Typeface.SERIF,
                BindData.color(textColor.get()).intValue(), BindData.color(backgroundColor.get()).intValue());
        activity.setPreviewBitmap(bitmap);
    }

    /** 设置文字颜色 */
    private void setTextColor(int color) {
        // %08x writes the whole ARGB int, so opaque red 0xffff0000 becomes "#ffff0000", the same
        // form as the background default.
        textColor.set(String.format("#%08x", color));
    }

    /** 设置文字背景颜色 */
    private void setBackgroundColor(int color) {
        backgroundColor.set(String.format("#%08x", color));
    }

    /** 选择文字颜色 */
    public void openTextColorPicker() {
        new SelectColorDialog(activity, AddTextDialog.this::setTextColor).show();
    }

    /** 选择文字背景颜色 */
    public void openBackgroundColorPicker() {
        new SelectColorDialog(activity, AddTextDialog.this::setBackgroundColor).show();
    }

    @Override
    public void bindModel() {
        super.bindModel();
        // After the base class's bindings, binds this dialog under variable id 3.
        bindModel(3, this);
    }

    @Override
    public int layout() {
        return R.layout.dialog_add_text;
    }

    @Override
    public int width() {
        return getContext().getResources().getDimensionPixelSize(R.dimen.px_940);
    }

    @Override
    public int height() {
        return getContext().getResources().getDimensionPixelSize(R.dimen.px_700);
    }

}
