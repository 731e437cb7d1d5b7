/*
 * Shows an image through a GL filter view, lets the user pick one LUT to apply and saves the
 * rendered result. initOthers reads the image path and LUT type from the intent, and bindModel
 * decodes the image and asks LutViewModel for LUTs, whose list refills the adapter. Saving checks
 * storage permission, then FilterSaveCallback and AlbumSaveCallback carry the rendered bitmap to
 * the album.
 */
package com.caldetra.image.processing.ui.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.caldetra.image.ad.AdItem;
import com.caldetra.image.processing.databinding.ActivityImageFilterBinding;
import com.caldetra.image.processing.filter.LutFilter;
import com.caldetra.image.processing.models.LUTModel;
import com.caldetra.image.processing.ui.adapters.FilterLUTAdapter;
import com.caldetra.image.processing.ui.dialogs.AuthorityDialog;
import com.caldetra.image.processing.ui.dialogs.LoadingDialog;
import com.caldetra.image.processing.viewmodel.LutViewModel;
import com.tortazo.databinding.ui.BaseActivity;
import com.tortazo.openuri.OpenUriManager;
import com.tortazo.result.Result;
import com.tortazo.screen.ScreenManager;
import com.tortazo.screen.inter.StatusBarColor;
import com.tortazo.screen.inter.StatusBarTextColorBlack;
import com.tortazo.thread.PoolManager;
import com.tortazo.utils.ImageUtil;
import com.tortazo.utils.ObjectUtil;

import java.util.List;

import image.util.ImageListener;

public class ImageFilterActivity extends BaseActivity
		implements StatusBarColor, ImageListener, StatusBarTextColorBlack {


	public int type = 0;
	public String imagePath;
	/**
	 * Package-private so the save callbacks can reach them: result handles permissions and the
	 * album write, and loadingDialog is shown when saving starts and dismissed by those callbacks.
	 */
	Result result;
	LoadingDialog loadingDialog;
	private LutViewModel viewModel;
	private LutFilter filter;
	private ActivityImageFilterBinding binding;
	public FilterLUTAdapter adapter;
	/**
	 * Ad item handed in through notifyChanged; saving shows it at most once and then drops it.
	 */
	private AdItem callback;

	public static Intent createIntent(Context context, int type, String image) {
		Intent intent = new Intent(context, ImageFilterActivity.class);
		intent.putExtra("type", type);
		intent.putExtra("path", image);
		return intent;
	}

	@Override
	protected void bindModel() {
		super.bindModel();
		// Uses filter and imagePath set in initOthers and viewModel set in initActivityViewModel,
		// so those must run first.
		filter.setImageBitmap(ImageUtil.file2Bitmap(0, 0, imagePath));
		viewModel.loadLut(type);
		bindModel(1, this);
	}

	@Override
	public void finish() {
		super.finish();
	}

	@Override
	protected void initActivityViewModel(ViewModelProvider provider) {
		super.initActivityViewModel(provider);
		viewModel = provider.get(LutViewModel.class);
		viewModel.getLuts().observe(this, list -> refreshLutList(list));
	}

	private void refreshLutList(List list) {
		// Clearing first means a null or empty list leaves the adapter empty instead of showing
		// stale items.
		adapter.clean();
		if (ObjectUtil.isEmpty(list))
			return;
		adapter.addItem(list);
	}

	@Override
	protected void initOthers() {
		super.initOthers();
		loadingDialog = new LoadingDialog(this);
		result = new Result.Build(this).build();
		adapter = new FilterLUTAdapter(this);
		adapter.setOnItemClickListener((view, position, id) -> onLutItemClick(view, position, id));
		binding = (ActivityImageFilterBinding) getDataBinding().getBinding();
		if (ObjectUtil.isNotEmpty(getIntent())) {
			type = getIntent().getIntExtra("type", 0);
			imagePath = getIntent().getStringExtra("path");
		}
		filter = ((LutFilter) binding.glView.getFilter());
	}

	private void onLutItemClick(View view, int position, long id) {
		LUTModel item = (LUTModel) adapter.getItem(position);
		// Tapping the already selected item does nothing, so its LUT is not reloaded.
		if (item.select)
			return;
		int count = adapter.getCount();
		// Only the first selected item is cleared, which keeps a single selection: with A selected
		// and B tapped, A becomes unselected and B selected.
		for (int i = 0; i < count; i++) {
			if (((LUTModel) adapter.getItem(i)).select) {
				((LUTModel) adapter.getItem(i)).select = false;
				break;
			}
		}
		item.select = true;
		// A null lut clears the LUT bitmap at once; otherwise the LUT is opened by URI and decoded
		// on an IO thread.
		if (item.lut == null) {
			filter.setLutBitmap(null);
		} else {
			PoolManager.io(() -> loadLutImage(item));
		}
		adapter.notifyDataSetChanged();
	}

	private void loadLutImage(LUTModel item) {
		filter.setLutBitmap(ImageUtil.inputStream2Bitmap(OpenUriManager.getOpenUri().openUri(item.lut)));
	}

	public void saveFilteredImage() {
		// A non-empty array is treated as permissions still to request: an explanation dialog
		// offers the request and saving stops, so the user must tap save again afterwards.
		String[] permissions = result.check(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
		if (ObjectUtil.isNotEmpty(permissions)) {
			new AuthorityDialog(this, getString(2131820828), () -> requestStoragePermission(permissions))
					.show();
			return;
		}
		// A pending ad item is shown with no callback and cleared, so it appears once per
		// notifyChanged.
		if (this.callback != null) {
			this.callback.show(null);
			this.callback = null;
		}
		loadingDialog.show();
		// Set before the request so the rendered bitmap reaches FilterSaveCallback.
		binding.glView.setFilterBitmapCallback(new FilterSaveCallback(this));
		binding.glView.requestFilterBitmap(ScreenManager.getWindowWidth(), ScreenManager.getWindowHeight());
	}

	@Override
	public int layout() {
		return 2131492919;
	}

	@Override
	public int statusBarColor() {
		return getColor(2131100078);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		binding.glView.release();
	}

	@Override
	protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		filter.setImageBitmap(ImageUtil.file2Bitmap(0, 0, imagePath));
		viewModel.loadLut(type);
	}

	private void requestStoragePermission(String[] permissions) {
		result.requestPermissions(0, denied -> showStoragePermissionDenied(denied), permissions);
	}

	private void showStoragePermissionDenied(String[] denied) {
		if (ObjectUtil.isNotEmpty(denied))
			Toast.makeText(this, "需要存储权限", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void notifyChanged(AdItem callback) {
		if (callback == null)
			this.callback = null;
		else
			this.callback = callback;
	}

}
