/*
 * Saves and restores a StickerItemFragment's items array through a Bundle under the key "items"; a
 * null bundle is ignored in both directions.
 */
package com.caldetra.image.processing.ui.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import java.util.Arrays;

import com.caldetra.image.processing.models.StickerTabModel;
import com.tortazo.databinding.inter.InstanceState;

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
        if ( savedInstanceState == null )
        {
            return;
        }
        Parcelable[] items = savedInstanceState.getParcelableArray ( "items" );
        // getParcelableArray returns Parcelable[], which cannot be cast to Item[], so the elements
        // are copied into a new Item[]; a missing key yields null items.
        this.obj.items = items == null ? null : Arrays.copyOf ( items, items.length, StickerTabModel.Item[].class );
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
