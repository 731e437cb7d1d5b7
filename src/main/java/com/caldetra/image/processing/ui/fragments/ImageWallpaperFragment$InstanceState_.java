/*
 * Saves and restores the page's imagePath under the key "image", which differs from the "path"
 * argument key; a null bundle makes get and save return without change.
 */
package com.caldetra.image.processing.ui.fragments;

import android.os.Bundle;

import com.tortazo.databinding.inter.InstanceState;

public final class ImageWallpaperFragment$InstanceState_ implements InstanceState
{
	private ImageWallpaperFragment obj;

	public ImageWallpaperFragment$InstanceState_(ImageWallpaperFragment obj)
	{
		this.obj = obj;
	}

	@Override
	public void get(Bundle bundle)
	{
		if(bundle == null) return;

		obj.imagePath = bundle.getString( "image");
	}

	@Override
	public void save(Bundle bundle)
	{
		if(bundle == null) return;

		bundle.putString( "image", obj.imagePath);
	}
}
