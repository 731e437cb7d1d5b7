/*
 * Lists APK files found by ApkFileViewModel and acts on the entries the user marked.
 * deleteSelected removes their files and drops the entries whose deletion succeeded.
 * installSelected starts a package install for each marked file once installing unknown apps is
 * allowed. A tap on an entry opens an ApkFileDialog for it, and the scan is requested in
 * initOthers behind a loading dialog that is dismissed when results arrive.
 */
package com.caldetra.image.processing.ui.fragments;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.caldetra.image.processing.R;
import com.caldetra.image.processing.models.AppEntryModel;
import com.caldetra.image.processing.ui.adapters.UninstallApkAdapter;
import com.caldetra.image.processing.ui.dialogs.ApkFileDialog;
import com.caldetra.image.processing.ui.dialogs.LoadingDialog;
import com.caldetra.image.processing.viewmodel.ApkFileViewModel;
import com.tortazo.databinding.ui.BaseFragment;
import com.tortazo.utils.ApkUtil;
import com.tortazo.utils.FileUtil;
import com.tortazo.utils.IntentUtil;
import com.tortazo.utils.ObjectUtil;
import com.tortazo.utils.PermissionUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UninstallApkFragment extends BaseFragment
{
    private ApkFileViewModel viewModel;

    public UninstallApkAdapter adapter;

    private LoadingDialog loadingDialog;

    @Override
    public int layout()
    {
        return R.layout.fragment_uninstall_apk;
    }

    @Override
    protected void bindModel()
    {
        super.bindModel();
        // binding variable id of the layout's model
        this.bindModel ( 4, this );
    }

    @Override
    protected void initAppViewModel(@NonNull ViewModelProvider provider)
    {
        super.initAppViewModel ( provider );
        // initOthers calls requestApkScan on this view model, so this must run before it.
        this.viewModel = provider.get ( ApkFileViewModel.class );
        this.viewModel.getApkFiles().observe(this, (items) -> this.showItems(items));
    }

    @Override
    protected void initOthers()
    {
        super.initOthers();
        this.adapter = new UninstallApkAdapter ( this.getContext() );
        this.adapter.setOnItemClickListener ( ( view, position, id ) -> this.onItemClick ( view, position, id ) );
        this.loadingDialog = new LoadingDialog ( this.getActivity() );
        this.loadingDialog.show();
        this.viewModel.requestApkScan();
    }

    private void showItems(List <AppEntryModel> items)
    {
        // Dismissed before the empty check so the dialog also closes when the scan finds nothing.
        this.loadingDialog.dismiss();
        this.adapter.clean();
        if ( ObjectUtil.isEmpty ( items ) )
        {
            return;
        }
        this.adapter.addItem ( items );
    }

    private void onItemClick(View v, int position, long id)
    {
        new ApkFileDialog ( this.getActivity(), this.adapter.getItem ( position ) ).show();
    }

    public void deleteSelected()
    {
        List <AppEntryModel> items = new ArrayList <>();
        int c = this.adapter.getCount();
        for ( int i = 0; i < c; i++ )
        {
            AppEntryModel item = this.adapter.getItem ( i );
            if ( ! item.select )
            {
                continue;
            }
            File file = new File ( item.path );
            // Entries whose file could not be deleted stay in the list, still marked.
            if ( FileUtil.deleteFile ( file ) )
            {
                items.add ( item );
            }
        }
        // Removal happens in one call after the loop, because removing inside it would shift
        // indices and invalidate c; with entries 0, 1, 2, and 0 and 2 marked, if deleting file 2
        // fails only entry 0 is removed.
        this.adapter.remove ( items );
    }

    public void installSelected()
    {
        if ( ! PermissionUtil.isInstallUnknownAppGranted ( this.getContext() ) )
        {
            // Without the permission the settings screen opens and nothing is installed; the user
            // must trigger install again after allowing it.
            this.startActivity ( PermissionUtil.getInstallUnknownAppsSettings ( this.getContext() ) );
            return;
        }
        int c = this.adapter.getCount();
        for ( int i = 0; i < c; i++ )
        {
            AppEntryModel item = this.adapter.getItem ( i );
            if ( ! item.select )
            {
                continue;
            }
            Intent intent = ApkUtil.install ( new File ( item.path ), this.getContext(), this.getContext().getPackageName() );
            // Each marked entry starts its own install activity in list order; an intent that
            // IntentUtil.isSafeToHandleThisIntent rejects is skipped without notice.
            if ( IntentUtil.isSafeToHandleThisIntent ( this.getContext(), intent ) )
            {
                this.startActivity ( intent );
            }
        }
    }
}
