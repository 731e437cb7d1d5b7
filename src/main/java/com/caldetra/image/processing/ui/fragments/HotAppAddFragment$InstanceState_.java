/*
 * Copies the fragment's type field into and out of a Bundle under the key "type", so the list mode
 * survives state saving; a null bundle leaves both sides untouched.
 */
package com.caldetra.image.processing.ui.fragments;

import android.os.Bundle;

import com.tortazo.databinding.inter.InstanceState;

public final class HotAppAddFragment$InstanceState_ implements InstanceState
{
	private HotAppAddFragment obj;

	public HotAppAddFragment$InstanceState_(HotAppAddFragment obj)
	{
		this.obj = obj;
	}

	@Override
	public void get(Bundle bundle)
	{
		if(bundle == null) return;

		obj.type = bundle.getInt( "type");
	}

	@Override
	public void save(Bundle bundle)
	{
		if(bundle == null) return;

		bundle.putInt( "type", obj.type);
	}
}
