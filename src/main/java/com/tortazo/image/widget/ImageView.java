/*
 * Holds an image path and passes it to BindUtil.loadImage at three points. setPath stores the path
 * and loads it at once, attaching to a window loads the stored path again, and detaching passes an
 * empty path instead.
 */
package com.tortazo.image.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.tortazo.image.BindUtil;

public class ImageView extends android.widget.ImageView {

    public ImageView(Context context) {
        super(context);
    }

    private String path;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Skips the load when no path has been set, so a view attached before setPath makes no
        // call.
        if(TextUtils.isEmpty(path)){
            return;
        }
        BindUtil.loadImage(this,path);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The field keeps its value, so a later reattach loads the same path again.
        BindUtil.loadImage(this,"");
    }

    public void setPath(String path) {
        this.path = path;
        BindUtil.loadImage(this,path);
    }

    public ImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
