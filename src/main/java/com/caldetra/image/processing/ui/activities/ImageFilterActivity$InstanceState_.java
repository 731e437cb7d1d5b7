/*
 * Copies ImageFilterActivity's type and imagePath into and out of a Bundle under the same "type"
 * and "path" keys that createIntent uses; a null bundle is ignored.
 */
package com.caldetra.image.processing.ui.activities;

import android.os.Bundle;

import com.tortazo.databinding.inter.InstanceState;

public final class ImageFilterActivity$InstanceState_ implements InstanceState {
	private ImageFilterActivity obj;

	public ImageFilterActivity$InstanceState_(ImageFilterActivity obj) {
		this.obj = obj;
	}

	@Override
	public void get(Bundle _bundle) {
		if (_bundle == null)
			return;
		// Missing keys give the Bundle defaults, 0 for type and null for the path.
		obj.type = _bundle.getInt("type");
		obj.imagePath = _bundle.getString("path");
	}

	@Override
	public void save(Bundle _bundle) {
		if (_bundle == null)
			return;
		_bundle.putInt("type", obj.type);
		_bundle.putString("path", obj.imagePath);
	}
}
