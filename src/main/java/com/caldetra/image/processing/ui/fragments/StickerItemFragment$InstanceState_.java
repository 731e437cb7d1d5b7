package com.caldetra.image.processing.ui.fragments;

import android.os.Bundle;

import com.caldetra.image.processing.models.StickerTabModel;
import com.tortazo.databinding.inter.InstanceState;

/**
 * Saves and restores StickerItemFragment.items under "items", the key the fragment also reads from
 * its arguments.
 */
public final class StickerItemFragment$InstanceState_ implements InstanceState
{
    private StickerItemFragment obj;

    public StickerItemFragment$InstanceState_(StickerItemFragment obj)
    {
        super();
        this.obj = obj;
    }

    @Override
    public void get(Bundle savedInstanceState)
    {
        // With no saved state, items is left as it is.
        if ( savedInstanceState == null )
        {
            return;
        }
        this.obj.items = (StickerTabModel.Item[]) savedInstanceState.getParcelableArray ( "items" );
    }

    @Override
    public void save(Bundle bundle)
    {
        if ( bundle == null )
        {
            return;
        }
        bundle.putParcelableArray ( "items", this.obj.items );
    }
}
