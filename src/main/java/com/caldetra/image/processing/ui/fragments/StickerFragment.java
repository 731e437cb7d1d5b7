/*
 * Lists stickers from StickerViewModel and lets the user pick an image from
 * SelectImageListActivity on any tap. The picked path then opens StickerActivity. A loading dialog
 * is shown when loading starts in initOthers and dismissed when the sticker LiveData delivers,
 * whether or not the list holds items.
 */
package com.caldetra.image.processing.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.caldetra.image.processing.R;
import com.caldetra.image.processing.ui.activities.SelectImageListActivity;
import com.caldetra.image.processing.ui.activities.StickerActivity;
import com.caldetra.image.processing.ui.adapters.StickerAdapter;
import com.caldetra.image.processing.ui.dialogs.LoadingDialog;
import com.caldetra.image.processing.viewmodel.StickerViewModel;
import com.tortazo.databinding.ui.BaseFragment;
import com.tortazo.log.Logger;
import com.tortazo.result.Result;
import com.tortazo.utils.ObjectUtil;

import java.util.List;

public class StickerFragment extends BaseFragment
{
    private static final String TAG = "StickerFragment";

    private StickerViewModel viewModel;

    public StickerAdapter adapter;

    private LoadingDialog loadingDialog;

    private Result result;

    @Override
    public int layout()
    {
        return R.layout.fragment_sticker;
    }

    @Override
    protected void bindModel()
    {
        super.bindModel();
        // binding variable id of the layout's model
        this.bindModel ( 4, this );
    }

    @Override
    protected void initFragmentViewModel(@NonNull ViewModelProvider provider)
    {
        super.initFragmentViewModel ( provider );
        this.viewModel = provider.get ( StickerViewModel.class );
        this.viewModel.getStickers().observe(this, (items) -> this.showItems(items) );
    }

    @Override
    protected void initOthers()
    {
        super.initOthers();
        this.result = new Result.Build ( this ).build();
        this.adapter = new StickerAdapter ( this.getContext() );
        this.adapter.setOnItemClickListener ( (v, position, id) -> this.onItemClick ( v, position, id ) );
        this.loadingDialog = new LoadingDialog ( this.getActivity() );
        this.loadingDialog.show();
        // The adapter and dialog are created before loading so the observer can use both;
        // viewModel comes from initFragmentViewModel, which must run first.
        this.viewModel.loadStickers();
    }

    private void showItems(List items)
    {
        this.adapter.clean();
        // Dismissed before the empty check so the dialog also closes when no stickers arrive.
        this.loadingDialog.dismiss();
        if ( ObjectUtil.isEmpty ( items ) )
        {
            return;
        }
        this.adapter.addItem ( items );
    }


    private void onPickResult(int requestCode, int resultCode, Intent data)
    {
        if ( resultCode != Activity.RESULT_OK )
        {
            return;
        }
        // A non-OK result or a missing or empty "image" extra ends the flow without opening
        // StickerActivity.
        String image = data.getStringExtra("image");
        if ( ObjectUtil.isEmpty ( image ) )
        {
            return;
        }
        this.startActivity ( StickerActivity.createIntent ( this.getContext(), image ) );
    }

    private void onItemClick(View v, int position, long id)
    {
        // The tapped position is only logged; every item starts the same picker with request code
        // 0.
        Logger.e ( TAG, "{0}", position );
        this.result.startActivityForResult (
                0,
                new Intent ( this.getContext(), SelectImageListActivity.class ),
                (cr, cp, cd) -> this.onPickResult ( cr, cp, cd )
        );
    }
}
