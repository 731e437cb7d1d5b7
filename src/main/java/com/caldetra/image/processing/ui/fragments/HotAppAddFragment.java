/*
 * Shows a selectable list of app entries in one of two modes chosen by the "type" argument: mode 0
 * lists candidate apps, and any other value lists apps already marked hot. Taps flip an item's
 * select flag. removeSelected moves each selected entry to the other side by telling the view
 * model to add or remove it as a hot app, then dropping it from this adapter. Each mode listens to
 * the matching streams of the same view model class, so one mode's removals show up as the other
 * mode's additions.
 */
package com.caldetra.image.processing.ui.fragments;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.caldetra.image.processing.models.InstallApkModel;
import com.caldetra.image.processing.ui.adapters.HotAppAddAdapter;
import com.caldetra.image.processing.viewmodel.HotAppAddViewModel;
import com.tortazo.databinding.ui.BaseFragment;
import com.tortazo.utils.ObjectUtil;

import java.util.List;

public class HotAppAddFragment extends BaseFragment
{
    private HotAppAddViewModel viewModel;
    public HotAppAddAdapter   adapter;

    /**
     * Mode flag taken from the arguments: 0 means candidate apps and anything else means hot apps;
     * the generated instance-state class also saves and restores it.
     */
    public int  type = 0;

    @Override
    protected void initOthers()
    {
        super.initOthers();

        type = getArguments().getInt("type");

        adapter = new HotAppAddAdapter(getContext());

        adapter.setOnItemClickListener((view, position, data) -> toggleSelection(view, position, data));
    }

    @Override
    protected void initActivityViewModel(ViewModelProvider provider)
    {
        super.initActivityViewModel(provider);
        viewModel = provider.get(HotAppAddViewModel.class);

        // Reads the argument directly rather than the type field, so the choice does not depend on
        // whether initOthers has already run.
        if(getArguments().getInt("type") == 0)
        {
            // In mode 0 the candidate list replaces the contents wholesale, and each app removed
            // from the hot list is appended here.
            viewModel.getCandidateApps().observe(this, this::replaceItems);
            viewModel.getRemovedApp().observe(this, this::addItem);
        }
        else
        {
            // In other modes the full hot list replaces the contents, and each newly added hot app
            // is appended.
            viewModel.getHotApps().observe(this, this::replaceAllItems);
            viewModel.getAddedApp().observe(this, this::addSingleItem);
        }
    }

    @Override
    protected void bindModel()
    {
        super.bindModel();

        bindModel(4, this);
    }

    private void replaceItems(List<InstallApkModel> items)
    {
        // Clears first, so a null or empty list leaves the adapter empty rather than showing stale
        // rows.
        adapter.clean();

        if(ObjectUtil.isEmpty(items)) return;

        adapter.addItem(items);
    }

    private void addItem(InstallApkModel item)
    {
        // Null or empty items are ignored.
        if(ObjectUtil.isEmpty(item)) return;

        adapter.addItem(item);
    }

    private void replaceAllItems(List<InstallApkModel> items)
    {
        adapter.clean();

        if(ObjectUtil.isEmpty(items)) return;

        adapter.addItem(items);
    }

    private void addSingleItem(InstallApkModel item)
    {
        if(ObjectUtil.isEmpty(item)) return;

        adapter.addItem(item);
    }

    private void toggleSelection(View view, int position, long itemId)
    {
        // Flips the tapped item in place, and only that row is redrawn.
        InstallApkModel data = adapter.getItem(position);

        data.select = !data.select;

        //通知列表刷新该项
        adapter.notifyDataSetChanged(position);
    }

    public void removeSelected()
    {
        // Rescans from the start after every removal because removal shifts later indices; the
        // loop ends when a full pass finds nothing selected or the adapter is empty. Example: with
        // A, B(selected), C(selected), pass one removes B, pass two finds C at index 1 and removes
        // it, and pass three finds nothing and stops.
        while(adapter.getCount() > 0)
        {
            int size = adapter.getCount();

            boolean removed = false;

            for(int i = 0; i < size; i++)
            {
                InstallApkModel item = adapter.getItem(i);

                if(!item.select) continue;

                // Clears the flag before handing the item over, so it arrives unselected in the
                // other list.
                item.select = false;

                // Mode 0 promotes a candidate to a hot app; other modes demote a hot app.
                if(type == 0)
                {
                    viewModel.addHotApp(item);

                    adapter.remove(item);
                }
                else
                {
                    viewModel.removeHotApp(item);

                    adapter.remove(item);
                }

                removed = true;

                //移除后列表已变化，重新扫描
                break;
            }

            if(!removed) break;
        }
    }

    @Override
    public int layout()
    {
        return 2131493010;
    }
}
