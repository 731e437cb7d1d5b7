/*
 * Dialog holding a seek bar whose latest progress, when confirmed, is turned into a float size for
 * an optional listener. Cancel only closes it.
 */
package com.caldetra.image.processing.ui.dialogs;

import android.content.Context;
import android.widget.SeekBar;

import com.tortazo.databinding.ui.BaseDialog;

public class SetPaintSize extends BaseDialog implements SeekBar.OnSeekBarChangeListener {
    private SizeSelectListener listener;

    /**
     * Stays 0 until the seek bar reports a change, so confirming untouched sends 0.01.
     */
    private int progress;

    public SetPaintSize(Context context, SizeSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int layout() {
        return 2131493002;
    }

    @Override
    public int width() {
        return getContext().getResources().getDimensionPixelSize(2131165785);
    }

    @Override
    public int height() {
        return getContext().getResources().getDimensionPixelSize(2131165563);
    }

    public void confirm() {
        dismiss();
        // map the seek bar progress to the paint size
        if (listener != null) listener.onSizeSelected(progress * 0.001f + 0.01f);
    }

    @Override
    public void cancel() {
        dismiss();
    }

    @Override
    public void bindModel() {
        super.bindModel();
        // Binds the dialog to the layout, which gives it access to this listener implementation
        // and the confirm and cancel methods.
        bindModel(3, this);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Records every change, whether from the user or not. The value is read only on confirm.
        this.progress = progress;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    public interface SizeSelectListener {
        void onSizeSelected(float size);
    }
}
