/*
 * Shows a list of picture frames and turns a tap into a photo-to-frame flow. The tap opens
 * CameraActivity, and the returned image path is cropped to the tapped frame's width and height. A
 * successful crop opens PictureFrameShow with the cropped file and the frame. The frame list
 * arrives through the view model's LiveData and replaces the adapter contents on each emission.
 * All activity results go through the Result object built in initOthers, so it must exist before
 * any item can be clicked.
 */
package com.caldetra.image.processing.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.caldetra.image.processing.R;
import com.caldetra.image.processing.models.PictureFrameModel;
import com.caldetra.image.processing.ui.activities.CameraActivity;
import com.caldetra.image.processing.ui.activities.PictureFrameShow;
import com.caldetra.image.processing.ui.adapters.PictureFrameAdapter;
import com.caldetra.image.processing.viewmodel.PictureFrameViewModel;
import com.tortazo.databinding.ui.BaseFragment;
import com.tortazo.log.Logger;
import com.tortazo.result.Result;
import com.tortazo.utils.AndroidFileUtil;
import com.tortazo.utils.ObjectUtil;

import java.io.File;
import java.util.List;

public class PictureFrame extends BaseFragment
{
    private static final String TAG = "PictureFrame";

    private PictureFrameViewModel viewModel;

    private Result result;

    public PictureFrameAdapter adapter;

    @Override
    public int layout()
    {
        return R.layout.fragment_picture_frame;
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
        this.viewModel = provider.get( PictureFrameViewModel.class );
        this.viewModel.getFrames (  )
                .observe (
                        this,
                        ( items ) ->  this.refreshItems ( items )
                );
    }

    @Override
    protected void initOthers()
    {
        super.initOthers();
        this.result = new Result.Build ( this )
                .build();
        this.adapter = new PictureFrameAdapter ( this.getContext() );
        // This uses the viewModel set in initFragmentViewModel, so that method must run first; the
        // adapter is created just above because the frames observer writes into it.
        this.viewModel.loadFrames();

        this.adapter.setOnItemClickListener (
                ( v, position, id ) -> this.onItemClick ( v, position, id )
        );
    }

    private void refreshItems(List <PictureFrameModel> items)
    {
        // Clears first so every emission replaces the list rather than appending to it; a null or
        // empty list leaves the adapter empty.
        this.adapter.clean();
        if ( ObjectUtil.isEmpty( items ) )
        {
            return;
        }
        this.adapter.addItem ( items );
    }

    private void onCropResult(final File cropFile, @NonNull final PictureFrameModel item, int requestCode, int resultCode, Intent data)
    {
        if ( resultCode != Activity.RESULT_OK )
        {
            return;
        }
        Logger.e ( TAG, "裁剪成功" );

        this.startActivity ( PictureFrameShow.createIntent(
                this.getContext(),
                cropFile.getAbsolutePath(),
                item
        ) );
    }

    private void onCameraResult(int position, int requestCode, int resultCode, Intent data)
    {
        if ( resultCode != Activity.RESULT_OK )
        {
            return;
        }
        // The captured image path is read from the "image" extra; a missing or empty value ends
        // the flow silently.
        String image = data.getStringExtra("image");
        if ( ObjectUtil.isEmpty ( image ) )
        {
            return;
        }
        // The item is looked up by the position captured in the lambda when the tap happened.
        PictureFrameModel item = this.adapter.getItem ( position );
        File cacheDir = AndroidFileUtil.getCacheDir ( this.getActivity() );
        File cameraCacheDir = new File (cacheDir, "camera");
        if ( ! cameraCacheDir.exists () )
        {
            cameraCacheDir.mkdirs();
        }
        // Every crop writes to the same file, cache/camera/screen.jpeg, replacing the previous
        // result.
        File cropFile = new File ( cameraCacheDir, "screen.jpeg" );

        // The frame's width and height are cast to int, dropping any fraction (1080.7 becomes
        // 1080), and passed as both size pairs; the package name fills both name arguments.
        this.result.screenshots (
                new File( image ),
                this.getContext().getPackageName(),
                cropFile,
                this.getContext().getPackageName(),
                ( int ) item.width,
                ( int ) item.height,
                ( int ) item.width,
                ( int ) item.height,
                (cr, cp, cd) -> this.onCropResult( cropFile, item, cr, cp, cd )
        );
    }

    private void onItemClick(View v, int position, long id)
    {
        // Request code 0 is used, and the lambda carries the tapped position through to the camera
        // result.
        this.result.startActivityForResult (
                0,
                new Intent ( this.getContext(), CameraActivity.class ),
                ( cr, cp, cd ) -> this.onCameraResult ( position, cr, cp, cd )
        );
    }
}
