/*
 * Saves and restores LedActivity's display settings in a Bundle and ignores a null bundle.
 */
package com.caldetra.image.processing.ui.activities;

import android.os.Bundle;

import com.tortazo.databinding.inter.InstanceState;

public final class LedActivity$InstanceState_ implements InstanceState {
	private LedActivity obj;

	public LedActivity$InstanceState_(LedActivity obj) {
		this.obj = obj;
	}

	@Override
	public void get(Bundle _bundle) {
		if (_bundle == null)
			return;
		// Missing keys restore as 0 for the int fields and null for the text.
		obj.text = _bundle.getString("text");
		obj.textColor = _bundle.getInt("textColor");
		obj.backgroundColor = _bundle.getInt("backgroundColor");
		// The "speed" key holds the derived scrollInterval rather than the raw speed value that
		// createIntent stores under the same name.
		obj.scrollInterval = _bundle.getInt("speed");
		obj.textSize = _bundle.getInt("textSize");
	}

	@Override
	public void save(Bundle _bundle) {
		if (_bundle == null)
			return;
		_bundle.putString("text", obj.text);
		_bundle.putInt("textColor", obj.textColor);
		_bundle.putInt("backgroundColor", obj.backgroundColor);
		_bundle.putInt("speed", obj.scrollInterval);
		_bundle.putInt("textSize", obj.textSize);
	}
}
