/*
 * A single pager page holding one image path: initOthers takes it from the "path" argument, and
 * getImagePath returns it to ImageFragment when a wallpaper is applied.
 */
package com.caldetra.image.processing.ui.fragments;

import com.tortazo.databinding.ui.BaseFragment;

public class ImageWallpaperFragment extends BaseFragment
{
    /**
     * Stays empty until initOthers or a state restore fills it.
     */
    public String imagePath = "";

    @Override
    protected void bindModel()
    {
        super.bindModel();

        bindModel(4, this);
    }

    @Override
    protected void initOthers()
    {
        super.initOthers();

        imagePath = getArguments().getString("path");
    }

    @Override
    public int layout()
    {
        return 2131493013;
    }

    public String getImagePath() { return imagePath; }
}
