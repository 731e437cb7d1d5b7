/*
 * Pages through device images as ImageWallpaperFragment pages and applies the current page as
 * wallpaper or lock-screen image. On start it checks storage permissions; if any are missing, a
 * dialog leads to a request, and loading waits until the request reports none missing. Loading
 * shows a dialog and asks the view model for images, and its result rebuilds the pager. The page
 * callback records selectedIndex, and the two apply methods read it in an io task through
 * PoolManager, then post a toast and dismiss the dialog back on the UI thread.
 */
package com.caldetra.image.processing.ui.fragments;

import android.Manifest;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.caldetra.image.processing.ui.dialogs.AuthorityDialog;
import com.caldetra.image.processing.ui.dialogs.LoadingDialog;
import com.caldetra.image.processing.viewmodel.SelectImageListViewModel;
import com.tortazo.databinding.ui.BaseFragment;
import com.tortazo.databinding.ui.ViewPager2Adapter;
import com.tortazo.log.Logger;
import com.tortazo.result.Result;
import com.tortazo.thread.PoolManager;
import com.tortazo.utils.AndroidFileUtil;
import com.tortazo.utils.FileUtil;
import com.tortazo.utils.ObjectUtil;
import com.tortazo.wallpaper.WallpaperUtil;

import java.io.File;
import java.util.List;

public class ImageFragment extends BaseFragment
{
    private static final String TAG = "ImageFragment";

    private SelectImageListViewModel viewModel;
    public ViewPager2Adapter adapter;
    private Result permissionResult;
    private LoadingDialog loadingDialog;
    /**
     * -1 means no page has been reported yet; both apply methods do nothing until onPageSelected
     * sets it.
     */
    private int selectedIndex = -1;

    public ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback()
    {
        @Override
        public void onPageSelected(int position)
        {
            super.onPageSelected(position);
            Logger.e(TAG, "{0}", position);
            // Stores the current page index for the apply tasks to read later.
            selectedIndex = position;
        }
    };

    @Override
    protected void initOthers()
    {
        super.initOthers();

        adapter = new ViewPager2Adapter(this);

        loadingDialog = new LoadingDialog(getActivity());

        permissionResult = new Result.Build(this).build();

        // check returns the permissions still missing; a non-empty array means loading must wait
        // for the user.
        String[] permissions = permissionResult.check(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if(ObjectUtil.isNotEmpty(permissions))
        {
            // Returns here so no loading starts; the dialog's action requests exactly the missing
            // permissions.
            new AuthorityDialog(getActivity(), getString(2131820828), () -> requestStoragePermission(permissions)).show();
            return;
        }

        loadingDialog.show();

        viewModel.loadImages();
    }

    @Override
    protected void initFragmentViewModel(ViewModelProvider provider)
    {
        super.initFragmentViewModel(provider);

        viewModel = provider.get(SelectImageListViewModel.class);
        viewModel.getImages().observe(this, this::loadImages);
    }

    @Override
    protected void bindModel()
    {
        super.bindModel();

        bindModel(4, this);
    }

    private void loadImages(List<AndroidFileUtil.ImageInfo> images)
    {
        // Dismisses the loading dialog before the empty check, so an empty result still clears it.
        loadingDialog.dismiss();

        adapter.clean();

        if(ObjectUtil.isEmpty(images)) return;

        // Builds one page per image and passes its path under "path", which ImageWallpaperFragment
        // reads in initOthers.
        for(AndroidFileUtil.ImageInfo info:images)
        {
            Bundle args = new Bundle();
            args.putString("path", info.path);

            ImageWallpaperFragment fragment = new ImageWallpaperFragment();
            fragment.setArguments(args);

            adapter.addItem(fragment);
        }
    }

    private void requestStoragePermission(String[] permissions)
    {
        permissionResult
        .requestPermissions(0, this::onStoragePermissionResult, permissions);
    }

    private void onStoragePermissionResult(String[] permissions)
    {
        // Any permission still denied gives a toast asking the user to enable file read/write
        // permission in settings, and nothing loads.
        if(ObjectUtil.isNotEmpty(permissions))
        {
            Toast.makeText(getContext(), "请在设置页面打开文件读写权限", Toast.LENGTH_SHORT).show();
            return;
        }

        loadingDialog.show();
        viewModel.loadImages();
    }

    public void applyWallpaper()
    {
        // With no page selected there is no dialog and no background work.
        if(selectedIndex < 0) return;

        loadingDialog.show();

        // The image file is opened and applied in the io task, off the UI thread.
        PoolManager.io(this::setWallpaperTask);
    }

    public void applyLockScreen()
    {
        if(selectedIndex < 0) return;

        loadingDialog.show();

        PoolManager.io(this::setLockWallpaperTask);
    }

    private void setWallpaperTask()
    {
        // The index is read when the task runs, so a page change between the tap and the task uses
        // the newer page.
        Fragment fragment = adapter.getItem(selectedIndex);

        String path = ((ImageWallpaperFragment) fragment).getImagePath();

        // The file is opened as a stream, and WallpaperUtil's boolean result picks which toast is
        // posted back on the UI thread.
        if(WallpaperUtil.setWallpaper(getContext(), FileUtil.file2inputStream(new File(path))))
        {
            PoolManager.runUiThread(this::showWallpaperSuccess);
        }
        else
        {
            PoolManager.runUiThread(this::showWallpaperFailure);
        }
    }

    /**
     * Both outcome handlers dismiss the loading dialog shown by the apply method.
     */
    private void showWallpaperSuccess()
    {
        Toast.makeText(getContext(), "设置成功", Toast.LENGTH_SHORT).show();

        loadingDialog.dismiss();
    }

    private void showWallpaperFailure()
    {
        Toast.makeText(getContext(), "设置失败", Toast.LENGTH_SHORT).show();

        loadingDialog.dismiss();
    }

    /**
     * Same flow as setWallpaperTask, but it targets the lock screen.
     */
    private void setLockWallpaperTask()
    {
        Fragment fragment = adapter.getItem(selectedIndex);

        String path = ((ImageWallpaperFragment) fragment).getImagePath();

        if(WallpaperUtil.setLockWallpaper(getContext(), FileUtil.file2inputStream(new File(path))))
        {
            PoolManager.runUiThread(this::showLockSuccess);
        }
        else
        {
            PoolManager.runUiThread(this::showLockFailure);
        }
    }

    private void showLockSuccess()
    {
        Toast.makeText(getContext(), "设置成功", Toast.LENGTH_SHORT).show();

        loadingDialog.dismiss();
    }

    private void showLockFailure()
    {
        Toast.makeText(getContext(), "设置失败", Toast.LENGTH_SHORT).show();

        loadingDialog.dismiss();
    }

    @Override
    public int layout()
    {
        return 2131493011;
    }
}
