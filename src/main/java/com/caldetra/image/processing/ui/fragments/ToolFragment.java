/*
 * Lists tools from ToolViewModel and launches a tapped tool by its action URI, after checking the
 * permissions the tool declares. Permission code 0 is checked against the camera permission. When
 * that permission is missing, an AuthorityDialog is shown whose action requests it through the
 * Result object, and the tap is dropped, so the user taps again after granting. The loading dialog
 * is shown as loading starts and dismissed when a tool list is delivered.
 */
package com.caldetra.image.processing.ui.fragments;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.caldetra.image.processing.R;
import com.caldetra.image.processing.models.ToolModel;
import com.caldetra.image.processing.ui.adapters.ToolAdapter;
import com.caldetra.image.processing.ui.dialogs.AuthorityDialog;
import com.caldetra.image.processing.ui.dialogs.LoadingDialog;
import com.caldetra.image.processing.viewmodel.ToolViewModel;
import com.tortazo.databinding.ui.BaseFragment;
import com.tortazo.result.Result;
import com.tortazo.utils.ObjectUtil;

import java.util.List;

public class ToolFragment extends BaseFragment
{
    private ToolViewModel viewModel;

    public ToolAdapter adapter;

    private LoadingDialog loadingDialog;

    private Result result;

    @Override
    public int layout()
    {
        return R.layout.fragment_tool;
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
        this.viewModel = provider.get ( ToolViewModel.class );
        this.viewModel.getTools().observe( this, (t) -> this.showItems ( t ) );
    }

    @Override
    protected void initOthers()
    {
        super.initOthers();
        this.result = new Result.Build ( this ).build();;
        this.adapter = new ToolAdapter ( this.getContext() );
        this.adapter.setOnItemClickListener ( (v, p, id) -> this.onItemClick ( v, p, id ) );
        this.loadingDialog = new LoadingDialog ( this.getActivity() );
        this.loadingDialog.show();
        // viewModel comes from initFragmentViewModel, which must run first; the adapter and dialog
        // exist before loading because the observer uses both.
        this.viewModel.loadTools();
    }

    private void onCameraPermissionResult(String[] remaining)
    {
        // Only a denial is reported; granting does not resume launching the tapped tool.
        if ( ObjectUtil.isNotEmpty ( remaining ) )
        {
            Toast.makeText ( this.getContext(), "\u9700\u8981\u76f8\u673a\u6743\u9650", Toast.LENGTH_SHORT ).show();
        }
    }

    private void requestCameraPermission(String[] ps)
    {
        this.result.requestPermissions (
                0,
                ( remaining ) -> this.onCameraPermissionResult ( remaining ),
                ps
        );
    }

    private void showItems(List <ToolModel> items)
    {
        this.adapter.clean();
        // Dismissed before the empty check so the dialog closes even when no tools arrive.
        this.loadingDialog.dismiss();
        if ( ObjectUtil.isEmpty ( items ) )
        {
            return;
        }
        this.adapter.addItem ( items );
    }

    private void onItemClick(View v, int position, long id)
    {
        ToolModel item = this.adapter.getItem ( position );
        if ( ! this.checkPermissions ( item ) )
        {
            return;
        }
        Intent intent = new Intent ();
        // The intent carries only the tool's action string, parsed as a URI, as its data.
        intent.setData ( Uri.parse ( item.action ) );
        this.startActivity ( intent );
    }

    public boolean checkPermissions(ToolModel item)
    {
        // A null or empty permission list means the tool needs nothing and may launch.
        if ( ObjectUtil.isEmpty ( item.permissions ) )
        {
            return true;
        }
        for ( int p : item.permissions )
        {
            // Only code 0 is handled; any other code is passed over and does not block launching.
            switch ( p )
            {
                case 0:
                {
                    // The returned array is treated as the permissions still missing and is what
                    // the dialog's action requests.
                    String[] ps = this.result.check ( Manifest.permission.CAMERA );
                    if ( ObjectUtil.isNotEmpty ( ps ) )
                    {
                        new AuthorityDialog ( this.getActivity(), this.getString( R.string.vip_hint_text_camera ), () -> this.requestCameraPermission ( ps ) ).show();
                        return false;
                    }
                    break;
                }
            }
        }
        return true;
    }
}
