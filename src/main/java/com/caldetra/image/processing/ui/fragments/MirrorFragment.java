/*
 * Lists mirror types from the view model and opens MirrorActivity for a tapped type once camera
 * permission is granted. initOthers builds the adapter and permission helper, shows a loading
 * dialog and asks the view model for mirrors. The observer set in initFragmentViewModel then
 * dismisses the dialog and fills the list. A tap with camera permission missing shows a dialog
 * whose action requests it, and the result only shows a toast on refusal, so the user taps again
 * to open the mirror.
 */
package com.caldetra.image.processing.ui.fragments;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.caldetra.image.processing.models.MirrorModel;
import com.caldetra.image.processing.ui.activities.MirrorActivity;
import com.caldetra.image.processing.ui.adapters.MirrorAdapter;
import com.caldetra.image.processing.ui.dialogs.AuthorityDialog;
import com.caldetra.image.processing.ui.dialogs.LoadingDialog;
import com.caldetra.image.processing.viewmodel.MirrorViewModel;
import com.tortazo.databinding.ui.BaseFragment;
import com.tortazo.result.Result;
import com.tortazo.utils.ObjectUtil;

import java.util.List;

public class MirrorFragment extends BaseFragment
{
    private MirrorViewModel viewModel;
    private Result permissionResult;
    private LoadingDialog loadingDialog;
    public MirrorAdapter adapter;

    @Override
    protected void initOthers()
    {
        super.initOthers();

        adapter = new MirrorAdapter(getContext());

        adapter.setOnItemClickListener((view, position, data) -> onMirrorItemClick(view, position, data));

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
        viewModel.getMirrors().observe(this, this::showMirrorList);
    }

    @Override
    protected void bindModel()
    {
        super.bindModel();

        bindModel(4, this);
    }

    private void showMirrorList(List<MirrorModel> models)
    {
        // Dismisses before the empty check, so an empty result still clears the loading dialog.
        loadingDialog.dismiss();
        adapter.clean();

        if(ObjectUtil.isEmpty(models)) return;

        adapter.addItem(models);
    }

    private void onMirrorItemClick(View itemView, int position, long id)
    {
        // check returns the permissions still missing; a non-empty array means nothing is
        // launched.
        String[] permissions = permissionResult.check(Manifest.permission.CAMERA);

        if(ObjectUtil.isNotEmpty(permissions))
        {
            new AuthorityDialog(getActivity(), getString(2131820827), () -> requestCameraPermission(permissions)).show();
            return;
        }

        // The tapped model's type is passed into MirrorActivity's intent.
        Intent intent = MirrorActivity.createIntent(getContext(), adapter.getItem(position).type);

        startActivity(intent);
    }

    private void requestCameraPermission(String[] permissions)
    {
        permissionResult
        .requestPermissions(0, this::onCameraPermissionResult, permissions);
    }

    private void onCameraPermissionResult(String[] permissions)
    {
        // Any permission still denied gives a toast asking the user to enable the camera; a grant
        // launches nothing by itself.
        if(ObjectUtil.isNotEmpty(permissions))
        {
            Toast.makeText(getContext(), "请开启相机权限", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int layout()
    {
        return 2131493015;
    }
}
