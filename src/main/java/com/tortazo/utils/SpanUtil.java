package com.tortazo.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

/**
 * 富文本构建：SpanUtil.build(text).setTextColor(...).setClickable(...).toCharSequence()
 */
public class SpanUtil {

    private final SpannableStringBuilder builder;

    private SpanUtil(CharSequence text) {
        builder = new SpannableStringBuilder(text == null ? "" : text);
    }

    public static SpanUtil build(CharSequence text) {
        return new SpanUtil(text);
    }

    /**
     * [start, end) 的文字颜色，超出文字长度的部分截掉
     */
    public SpanUtil setTextColor(int start, int end, int color) {
        end = Math.min(end, builder.length());
        if (start < end) {
            builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    /**
     * [start, end) 可点击，显示为 color 色，underline 决定是否加下划线
     */
    public SpanUtil setClickable(int start, int end, int color, boolean underline, View.OnClickListener listener) {
        end = Math.min(end, builder.length());
        if (start < end) {
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (listener != null) listener.onClick(widget);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(color);
                    ds.setUnderlineText(underline);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    /**
     * [start, end) 的文字大小为 size 像素，超出文字长度的部分截掉
     */
    public SpanUtil setAbsoluteSize(int start, int end, int size) {
        end = Math.min(end, builder.length());
        if (start < end) {
            builder.setSpan(new AbsoluteSizeSpan(size), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public CharSequence toCharSequence() {
        return builder;
    }
}
