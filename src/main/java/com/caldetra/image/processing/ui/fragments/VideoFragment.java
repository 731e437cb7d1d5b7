/*
 * Pages through video files as VideoWallpaperFragment pages and sets the current one as the live
 * wallpaper. Loading needs storage read and write permission; if either is missing, an
 * AuthorityDialog's action requests them, and loading starts only after all are granted. The pager
 * callback tracks the selected page in selectedPosition, which setWallpaper reads to choose the
 * video. setWallpaper stores the engine class and the video path in preferences, then asks the
 * system to change the live wallpaper to the Wallpaper service.
 */
package com.caldetra.image.processing.ui.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.caldetra.image.processing.R;
import com.caldetra.image.processing.ui.dialogs.AuthorityDialog;
import com.caldetra.image.processing.ui.dialogs.LoadingDialog;
import com.caldetra.image.processing.viewmodel.VideoViewModel;
import com.tortazo.databinding.ui.BaseFragment;
import com.tortazo.databinding.ui.ViewPager2Adapter;
import com.tortazo.log.Logger;
import com.tortazo.result.Result;
import com.tortazo.utils.AndroidFileUtil;
import com.tortazo.utils.ObjectUtil;
import com.tortazo.wallpaper.engines.VideoEngine;
import com.tortazo.wallpaper.services.Wallpaper;

import java.util.List;

public class VideoFragment extends BaseFragment
{
    private VideoViewModel viewModel;

    public ViewPager2Adapter pagerAdapter;

    /**
     * 切换页面时暂停上一页、恢复当前页
     */
    public ViewPager2.OnPageChangeCallback pageChangeCallback;

    private LoadingDialog loadingDialog;

    private Result result;

    /**
     * Index of the page currently selected, or -1 before any page has been selected.
     */
    private int selectedPosition;

    public VideoFragment()
    {
        super();
        this.selectedPosition = -1;
        this.pageChangeCallback = new ViewPager2.OnPageChangeCallback()
        {
            @Override
            public void onPageSelected(int position)
            {
                super.onPageSelected ( position );
                // -1 means there is no earlier page, so nothing is paused on the first selection;
                // moving from page 2 to page 3 pauses item 2, stores 3 and resumes item 3.
                if ( VideoFragment.this.selectedPosition > -1 )
                {
                    VideoFragment.this.pagerAdapter.getItem ( VideoFragment.this.selectedPosition ).onPause();
                }
                VideoFragment.this.selectedPosition = position;
                VideoFragment.this.pagerAdapter.getItem ( VideoFragment.this.selectedPosition ).onResume();
            }
        };
    }

    @Override
    public int layout()
    {
        return R.layout.fragment_video;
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
        this.viewModel = provider.get ( VideoViewModel.class );
        this.viewModel.getVideos().observe ( this, (images) -> this.showWallpapers ( images ) );
    }

    @Override
    protected void initOthers()
    {
        super.initOthers();
        this.pagerAdapter = new ViewPager2Adapter ( this );
        this.loadingDialog = new LoadingDialog ( this.getActivity() );
        this.result = new Result.Build ( this ).build();
        // The returned array is treated as the permissions still missing; when it is non-empty,
        // loading waits for the dialog's action and the permission result, and the loading dialog
        // is not shown.
        String[] ps = result.check (
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        );
        if ( ObjectUtil.isNotEmpty ( ps ) )
        {
            new AuthorityDialog (
                    this.getActivity(),
                    this.getString( R.string.vip_hint_text_file_read_write ),
                    () -> this.requestStoragePermission(ps)
            ).show();
            return;
        }
        this.loadingDialog.show();
        this.viewModel.loadVideos();
    }

    private void requestStoragePermission(String[] ps)
    {
        this.result.requestPermissions (
                0,
                ( remaining ) -> this.onStoragePermissionResult ( remaining ),
                ps
        );
    }

    private void onStoragePermissionResult(String[] remaining)
    {
        // If any permission is still missing, a toast is shown and nothing is loaded; the load
        // runs only when all were granted.
        if ( ObjectUtil.isNotEmpty ( remaining ) )
        {
            Toast.makeText ( this.getContext(), "\u8bf7\u5728\u8bbe\u7f6e\u9875\u9762\u6253\u5f00\u6587\u4ef6\u8bfb\u5199\u6743\u9650", Toast.LENGTH_SHORT ).show();
            return;
        }
        this.loadingDialog.show();
        this.viewModel.loadVideos();
    }

    /**
     * 展示视频壁纸列表
     */
    private void showWallpapers(List <AndroidFileUtil.ImageInfo> items)
    {
        // Clears the pager first so each emission replaces the pages; the dialog is dismissed
        // before the empty check so it closes when no videos are found.
        this.pagerAdapter.clean();
        this.loadingDialog.dismiss();
        if ( ObjectUtil.isEmpty ( items ) )
        {
            return;
        }
        for ( AndroidFileUtil.ImageInfo item : items )
        {
            // Each video becomes its own VideoWallpaperFragment, which receives its file path
            // under the "path" argument.
            Bundle bundle = new Bundle();
            bundle.putString ( "path", item.path );
            Fragment fragment = new VideoWallpaperFragment();
            fragment.setArguments ( bundle );
            this.pagerAdapter.addItem ( fragment );
        }
    }

    public void setWallpaper()
    {
        Logger.e ( "=====", ((VideoWallpaperFragment)this.pagerAdapter.getItem ( this.selectedPosition )).getPath() );
        // Reads the page at selectedPosition, so a page must have been selected; commit writes
        // synchronously, so the engine class name and video path are stored before the wallpaper
        // screen is launched.
        this.getContext().getSharedPreferences ( "test", Context.MODE_PRIVATE )
                .edit()
                .putString ( "engine", VideoEngine.class.getName() )
                .putString ( "video", ((VideoWallpaperFragment)this.pagerAdapter.getItem ( this.selectedPosition )).getPath() )
                .commit();
        Intent intent = new Intent ( WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER );
        // The extra names the Wallpaper service component, so the system opens that live wallpaper
        // rather than a general chooser.
        intent.putExtra ( WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName ( this.getContext(), Wallpaper.class ) );
        this.result.startActivityForResult (
                0,
                intent,
                (cr, cp, cd) -> this.onWallpaperResult ( cr, cp, cd )
        );
    }

    private void onWallpaperResult(int requestCode, int resultCode, Intent data)
    {
        // Only success is reported; any other result is ignored.
        if ( resultCode == Activity.RESULT_OK )
        {
            Toast.makeText ( this.getContext(), "\u8bbe\u7f6e\u6210\u529f", Toast.LENGTH_SHORT ).show();
        }
    }
}
