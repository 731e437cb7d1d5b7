/*
 * Wraps one AndroidFileUtil.ImageInfo with a selection flag, both supplied to the constructor.
 */
package com.caldetra.image.processing.models;

import com.tortazo.utils.AndroidFileUtil;

import java.io.Serializable;

public class SelectImageCleanModel implements Serializable {
    public AndroidFileUtil.ImageInfo info;
    public boolean select;

    public SelectImageCleanModel(AndroidFileUtil.ImageInfo info, boolean select) {
        this.info = info;
        this.select = select;
    }
}
