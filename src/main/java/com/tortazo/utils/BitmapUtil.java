package com.tortazo.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.io.File;
import java.io.FileOutputStream;

public class BitmapUtil {

    /**
     * 保存图片到文件，成功返回 true；失败时删除写了一半的文件
     */
    public static boolean save(Bitmap bitmap, File file, Bitmap.CompressFormat format, int quality) {
        if (bitmap == null || file == null) {
            return false;
        }
        FileOutputStream out = FileUtil.file2outputStream(file);
        if (out == null) {
            return false;
        }
        boolean result = bitmap.compress(format, quality, out);
        IoUtil.close(out);
        if (!result) {
            file.delete();
        }
        return result;
    }

    /**
     * 取图片某点的颜色，坐标超出图片时返回 0（透明）
     */
    public static int getPixelColor(Bitmap bitmap, int x, int y) {
        if (bitmap == null || x < 0 || y < 0 || x >= bitmap.getWidth() || y >= bitmap.getHeight()) {
            return 0;
        }
        return bitmap.getPixel(x, y);
    }

    /**
     * 把文字画成图片：文字颜色 textColor，背景色 backgroundColor，多行按换行分开
     */
    public static Bitmap text2bitmap(String text, float textSize, Typeface typeface, int textColor, int backgroundColor) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setTypeface(typeface);
        paint.setColor(textColor);
        String[] lines = (text == null ? "" : text).split("\n", -1);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float lineHeight = metrics.descent - metrics.ascent;
        float width = 1;
        for (String line : lines) {
            width = Math.max(width, paint.measureText(line));
        }
        Bitmap bitmap = Bitmap.createBitmap((int) Math.ceil(width), Math.max(1, (int) Math.ceil(lineHeight * lines.length)),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(backgroundColor);
        for (int i = 0; i < lines.length; i++) {
            canvas.drawText(lines[i], 0, i * lineHeight - metrics.ascent, paint);
        }
        return bitmap;
    }
}
