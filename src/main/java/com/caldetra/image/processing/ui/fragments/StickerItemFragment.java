/*
 * Shows one tab of sticker items. The items come from the "items" argument array and are added to
 * a StickerItemAdapter in update. A tap hands the tapped item to the hosting StickerActivity for
 * loading.
 */
package com.caldetra.image.processing.ui.fragments;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import com.caldetra.image.processing.R;
import com.caldetra.image.processing.models.StickerTabModel;
import com.caldetra.image.processing.ui.activities.StickerActivity;
import com.caldetra.image.processing.ui.adapters.StickerItemAdapter;
import com.tortazo.databinding.ui.BaseFragment;
import com.tortazo.utils.ObjectUtil;

import java.util.Arrays;

public class StickerItemFragment extends BaseFragment
{
    public StickerItemAdapter adapter;

    public StickerTabModel.Item[] items;

    @Override
    public int layout()
    {
        return R.layout.fragment_sticker_item;
    }

    @Override
    protected void bindModel()
    {
        super.bindModel();
        // binding variable id of the layout's model
        this.bindModel ( 4, this );
    }

    @Override
    protected void initOthers()
    {
        super.initOthers();
        this.adapter = new StickerItemAdapter ( this.getContext() );
        this.adapter.setOnItemClickListener ( (v, position, id) -> this.onItemClick ( v, position, id ) );
        // Arguments must be set before this runs; the Parcelable array is copied into a typed Item
        // array because it cannot be cast directly, and a missing key leaves items null.
        Parcelable[] parcels = this.getArguments().getParcelableArray( "items" );
        this.items = parcels == null ? null : Arrays.copyOf ( parcels, parcels.length, StickerTabModel.Item[].class );
    }

    /**
     * Works only when the host activity is a StickerActivity, since the activity is cast to it.
     */
    private void onItemClick(View v, int position, long id)
    {
        ((StickerActivity)this.getActivity()).loadItemAsync ( this.adapter.getItem ( position ) );
    }

    @Override
    protected void update(Bundle savedInstanceState)
    {
        super.update(savedInstanceState);
        // Uses the adapter built in initOthers; items are added one at a time, and null or empty
        // items add nothing.
        if ( ObjectUtil.isEmpty ( this.items ) )
        {
            return;
        }
        for ( StickerTabModel.Item item : this.items )
        {
            this.adapter.addItem ( item );
        }
    }
}
