/*
 * Builds a hue wheel bitmap once, when the dialog is constructed, and shows it in a colour-picking
 * dialog. Touches on the bound preview image sample a pixel from that bitmap into the observable
 * colour. Confirm closes the dialog and passes the last sampled colour to the optional listener.
 * Cancel only closes it.
 */
package com.caldetra.image.processing.ui.dialogs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.ObservableInt;

import com.caldetra.image.processing.databinding.DialogSelectColorBinding;
import com.tortazo.databinding.ui.BaseDialog;
import com.tortazo.utils.BitmapUtil;

public class SelectColorDialog extends BaseDialog {
    private ColorSelectListener listener;

    /**
     * Diameter is twice the radius read from resources. It is drawn once in the constructor, and
     * touch handling reads pixels back from it.
     */
    public Bitmap colorWheel;

    /**
     * Starts as red. It is replaced only when a touch lands inside the wheel, so confirming
     * without touching reports red.
     */
    public ObservableInt color = new ObservableInt(Color.RED);

    public SelectColorDialog(Context context, ColorSelectListener listener) {
        super(context);
        this.listener = listener;
        colorWheel = createColorWheel();
    }

    private Bitmap createColorWheel() {
        Paint mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        int r = getContext().getResources().getDimensionPixelSize(2131167226);
        int bitmapSize = 2 * r;
        Bitmap wheel = Bitmap.createBitmap(bitmapSize, bitmapSize, Bitmap.Config.ARGB_8888);
        int[] colors = new int[13];
        float[] hsv = new float[]{0f, 1f, 1f};
        for (int i = 0; i < colors.length; i++) {
            // Modulo binds before subtraction, so hues run 360, 330, … 30 for i = 0..11. The i =
            // 12 value (360) is overwritten below.
            hsv[0] = 360 - i * 30 % 360;
            colors[i] = Color.HSVToColor(hsv);
        }
        // Repeating the first stop as the last closes the sweep, so the gradient meets itself
        // without a seam.
        colors[12] = colors[0];
        SweepGradient sweepGradient = new SweepGradient(bitmapSize / 2, bitmapSize / 2, colors, null);
        // Opaque white at the centre fades to transparent white at radius r. Composited over the
        // sweep, this gives white in the middle and full saturation at the rim.
        RadialGradient radialGradient = new RadialGradient(bitmapSize / 2, bitmapSize / 2, r, 0xFFFFFFFF, 0x00FFFFFF, Shader.TileMode.CLAMP);
        ComposeShader composeShader = new ComposeShader(sweepGradient, radialGradient, PorterDuff.Mode.SRC_OVER);
        mPaint.setShader(composeShader);
        Canvas canvas = new Canvas(wheel);
        canvas.drawCircle(bitmapSize / 2, bitmapSize / 2, r, mPaint);
        return wheel;
    }

    @Override
    public int layout() {
        return 2131493000;
    }

    @Override
    public int width() {
        return getContext().getResources().getDimensionPixelSize(2131165747);
    }

    @Override
    public int height() {
        return getContext().getResources().getDimensionPixelSize(2131165809);
    }

    public void confirm() {
        dismiss();
        if (listener != null) listener.onColorSelected(color.get());
    }

    @Override
    public void cancel() {
        dismiss();
    }

    @Override
    public void bindModel() {
        super.bindModel();
        // Exposes the dialog to the layout bindings, including the colour and wheel fields.
        bindModel(3, this);
        DialogSelectColorBinding dialogSelectColorBinding = (DialogSelectColorBinding) getDataBinding().getBinding();
        dialogSelectColorBinding.previewImage.setOnTouchListener((v, event) -> onWheelTouch(dialogSelectColorBinding, v, event));
    }

    private boolean onWheelTouch(DialogSelectColorBinding dialogSelectColorBinding, View v, MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        float width = dialogSelectColorBinding.previewImage.getWidth();
        float height = dialogSelectColorBinding.previewImage.getHeight();
        float centerX = width * 0.5f;
        float centerY = height * 0.5f;
        double distanceSquare = Math.pow(x - centerX, 2) + Math.pow(y - centerY, 2);
        // The radius is taken as half the view width, so the inside test treats the view's width
        // as the wheel's diameter.
        double radiusSquare = Math.pow(centerX, 2);
        // only pick a colour when the touch lies inside the wheel
        if (distanceSquare < radiusSquare) {
            // The touch coordinates are passed unscaled as bitmap pixel coordinates.
            color.set(BitmapUtil.getPixelColor(colorWheel, (int) x, (int) y));
        }
        // Always consumes the event, so move events keep arriving and the colour follows the
        // finger.
        return true;
    }

    public interface ColorSelectListener {
        void onColorSelected(int color);
    }
}
