/*
 * Lists installed apps and keeps the list in step with the view model. A full list replaces the
 * adapter and sets the count label, while single added, removed and replaced apps patch the list
 * in place. Tapping a row opens an uninstall dialog for that app, and uninstallSelected starts an
 * uninstall for each selected row. initOthers shows a loading dialog, and replaceList dismisses it
 * when a full list arrives.
 */
package com.caldetra.image.processing.ui.fragments;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelProvider;

import com.caldetra.image.processing.models.InstallApkModel;
import com.caldetra.image.processing.ui.adapters.InstallApkAdapter;
import com.caldetra.image.processing.ui.dialogs.LoadingDialog;
import com.caldetra.image.processing.ui.dialogs.UninstallApkDialog;
import com.caldetra.image.processing.viewmodel.InstallApkViewModel;
import com.tortazo.databinding.ui.BaseFragment;
import com.tortazo.utils.ApkUtil;
import com.tortazo.utils.ObjectUtil;

import java.util.List;

public class InstallApkFragment extends BaseFragment
{
    private InstallApkViewModel viewModel;
    private LoadingDialog       loadingDialog;
    public  InstallApkAdapter   adapter;

    /**
     * Bound label text; each full reload resets it to zero and then sets it to the list size, so
     * 12 apps gives "12个已安装应用".
     */
    public ObservableField<String> installedCountText = new ObservableField<>("0个已安装应用");

    @Override
    protected void initOthers()
    {
        super.initOthers();

        adapter = new InstallApkAdapter(getContext());

        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();

        //加载应用列表
        viewModel.loadIfNeeded();

        adapter.setOnItemClickListener((view, position, data) -> showUninstallDialog(view, position, data));
    }

    @Override
    protected void initAppViewModel(ViewModelProvider provider)
    {
        super.initAppViewModel(provider);
        viewModel = provider.get(InstallApkViewModel.class);

        viewModel.getInstalledApps().observe(this, this::replaceList);
        viewModel.getAddedApp().observe(this, this::addModel);
        viewModel.getRemovedApp().observe(this, this::removeModel);
        viewModel.getReplacedApp().observe(this, this::updateModel);
    }

    public void uninstallSelected()
    {
        // This loop does not remove rows; it starts the uninstall, clears the select flag and
        // redraws the row, and rows leave the list only through removeModel.
        int size = adapter.getCount();

        for(int i = 0; i < size; i++)
        {
            InstallApkModel item = adapter.getItem(i);

            if(!item.select) continue;

            item.select = false;

            ApkUtil.uninstall(getContext(), item.packageName);

            adapter.notifyDataSetChanged(i);
        }
    }

    @Override
    protected void bindModel()
    {
        super.bindModel();

        bindModel(4, this);
    }

    private void replaceList(List<InstallApkModel> arrayList)
    {
        loadingDialog.dismiss();

        adapter.clean();

        // Resets the label first, so a null or empty list shows zero.
        installedCountText.set("0个已安装应用");

        if(ObjectUtil.isEmpty(arrayList)) return;

        adapter.addItem(arrayList);

        installedCountText.set(arrayList.size() + "个已安装应用");
    }

    private void addModel(InstallApkModel model)
    {
        if(ObjectUtil.isEmpty(model)) return;

        adapter.addItem(model);
    }

    private void removeModel(InstallApkModel model)
    {
        if(ObjectUtil.isEmpty(model)) return;
        // Which entry counts as a match is decided by the adapter's remove.
        adapter.remove(model);
    }

    private void updateModel(InstallApkModel model)
    {
        // Null or empty models are ignored.
        if(ObjectUtil.isEmpty(model)) return;

        int size = adapter.getCount();

        for(int i = 0; i < size; i++)
        {
            InstallApkModel item = adapter.getItem(i);

            // Matches by package name; the first match has its icon, date, name, version and size
            // overwritten, and only that row is redrawn.
            if(!item.packageName.equals(model.packageName)) continue;

            item.ico = model.ico;
            item.date = model.date;
            item.name = model.name;
            item.version = model.version;
            item.size = model.size;

            adapter.notifyDataSetChanged(i);

            return;
        }

        // With no match the model is appended, so a replacement for an app not yet listed still
        // appears.
        adapter.addItem(model);
    }

    private void showUninstallDialog(View itemView, int position, long id)
    {
        InstallApkModel model = adapter.getItem(position);

        // The dialog receives the model at the tapped position.
        new UninstallApkDialog(getActivity(), model).show();
    }

    @Override
    public int layout()
    {
        return 2131493014;
    }
}
