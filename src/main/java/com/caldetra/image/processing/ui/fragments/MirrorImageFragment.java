/*
 * Lists mirror types like MirrorFragment, but a tap first starts CameraActivity for a result. When
 * the camera returns OK with an "image" path, the fragment opens MirrorImageActivity with the
 * tapped type and that path. The view-model observer fills the list and dismisses the loading
 * dialog shown in initOthers. The tapped position is captured in the result callback, and the type
 * is looked up only after the camera returns.
 */
package com.caldetra.image.processing.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.caldetra.image.processing.models.MirrorModel;
import com.caldetra.image.processing.ui.activities.CameraActivity;
import com.caldetra.image.processing.ui.activities.MirrorImageActivity;
import com.caldetra.image.processing.ui.adapters.MirrorAdapter;
import com.caldetra.image.processing.ui.dialogs.LoadingDialog;
import com.caldetra.image.processing.viewmodel.MirrorViewModel;
import com.tortazo.databinding.ui.BaseFragment;
import com.tortazo.result.Result;
import com.tortazo.utils.ObjectUtil;

import java.util.List;

public class MirrorImageFragment extends BaseFragment
{
  private MirrorViewModel viewModel;
  private Result           permissionResult;
  private LoadingDialog    loadingDialog;

  public MirrorAdapter adapter;

  @Override
  protected void initOthers()
  {
    super.initOthers();

    adapter = new MirrorAdapter(getContext());

    adapter.setOnItemClickListener((view, position, data) -> launchCamera(view, position, data));

    permissionResult = new Result.Build(this).build();

    loadingDialog = new LoadingDialog(getActivity());
    loadingDialog.show();
    viewModel.loadMirrors();
  }

  @Override
  protected void initFragmentViewModel(ViewModelProvider provider)
  {
    super.initFragmentViewModel(provider);

    viewModel = provider.get(MirrorViewModel.class);
    viewModel.getMirrors().observe(this, this::showImageList);
  }

  @Override
  protected void bindModel()
  {
    super.bindModel();

    bindModel(4, this);
  }

  private void showImageList(List<MirrorModel> models)
  {
    loadingDialog.dismiss();
    adapter.clean();

    if (ObjectUtil.isEmpty(models)) return;

    adapter.addItem(models);
  }

  private void launchCamera(View itemView, int position, long id)
  {
    // Uses request code 0; the lambda carries the tapped position through to onCameraResult.
    permissionResult.startActivityForResult(0, new Intent(getContext(), CameraActivity.class), (requestCode, resultCode, data) -> onCameraResult(position, requestCode, resultCode, data));
  }

  private void onCameraResult(int position, int requestCode, int resultCode, Intent data)
  {
    // A cancel or any other non-OK result ends here and nothing opens.
    if (resultCode != Activity.RESULT_OK) return;

    String imagePath = data.getStringExtra("image");

    // A missing or empty path also stops here.
    if (ObjectUtil.isEmpty(imagePath)) return;

    // Reads the item at the captured position when the result arrives, so the adapter's contents
    // at that moment decide the type.
    Intent intent = MirrorImageActivity.createIntent(getContext(), adapter.getItem(position).type, imagePath);

    startActivity(intent);
  }

  @Override
  public int layout()
  {
    return 2131493016;
  }
}
