/*
 * Shows one tab of downloaded-file clean-up: every page observes the same activity-scoped
 * DownFileCleanViewModel list and keeps only the file types its "type" argument selects. Tapping a
 * row toggles its selection. DownFileCleanFragmentClickClean calls startDeleteTask, which deletes
 * the selected rows' files on an IO thread and then removes those rows from this page's adapter on
 * the UI thread.
 */
package com.caldetra.image.processing.ui.fragments;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.caldetra.image.processing.R;
import com.caldetra.image.processing.models.DownFileCleanItemModel;
import com.caldetra.image.processing.ui.activities.DownFileCleanActivity;
import com.caldetra.image.processing.ui.adapters.DownFileCleanFragmentAdapter;
import com.caldetra.image.processing.viewmodel.DownFileCleanViewModel;
import com.tortazo.databinding.ui.BaseFragment;
import com.tortazo.thread.PoolManager;
import com.tortazo.utils.FileUtil;
import com.tortazo.utils.ObjectUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 清理垃圾 - 显示不同的文件内容
 */
public class DownFileCleanFragment extends BaseFragment {

    public DownFileCleanFragmentAdapter adapter;

    public DownFileCleanViewModel viewModel;

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(4, this);
    }

    /**
     * Tab 0 takes the whole list as is; tabs 1 to 4 filter by item type (5, then 1, then 2 or 3,
     * then 4) and add the result of copy() rather than the shared instance tab 0 holds, so their
     * select flags are kept on separate objects.
     */
    private void onFilesLoaded(int index, List models) {
        // A null or empty emission leaves the page unchanged.
        if (ObjectUtil.isEmpty(models)) {
            return;
        }
        if (index == 0) {
            adapter.addItem(models);
        } else if (index == 1) {
            DownFileCleanItemModel item;
            for (Object obj : models) {
                item = (DownFileCleanItemModel) obj;
                if (item.type == 5) {
                    adapter.addItem(item.copy());
                }
            }
        } else if (index == 2) {
            DownFileCleanItemModel item;
            for (Object obj : models) {
                item = (DownFileCleanItemModel) obj;
                if (item.type == 1) {
                    adapter.addItem(item.copy());
                }
            }
        } else if (index == 3) {
            DownFileCleanItemModel item;
            for (Object obj : models) {
                item = (DownFileCleanItemModel) obj;
                if (item.type == 2 || item.type == 3) {
                    adapter.addItem(item.copy());
                }
            }
        } else if (index == 4) {
            DownFileCleanItemModel item;
            for (Object obj : models) {
                item = (DownFileCleanItemModel) obj;
                if (item.type == 4) {
                    adapter.addItem(item.copy());
                }
            }
        }
    }

    private void toggleItemSelection(View v, int pos, long id) {
        ((DownFileCleanItemModel) adapter.getItem(pos)).select = !((DownFileCleanItemModel) adapter.getItem(pos)).select;
        // Only the tapped row is refreshed after its select flag is flipped.
        adapter.notifyDataSetChanged(pos);
    }

    public void startDeleteTask() {
        ((DownFileCleanActivity) getActivity()).clearAdCallback();
        // The host must be a DownFileCleanActivity; after its callback is called, the deletion is
        // posted to the UI thread so the adapter is read there.
        PoolManager.runUiThread(() -> {
            deleteSelectedFiles();
        });
    }

    /**
     * Runs on the UI thread. Selected rows are collected here, their files are deleted on an IO
     * thread, then those rows are removed from the adapter on the UI thread.
     */
    private void deleteSelectedFiles() {
        // Selected rows are gathered into a separate list before the background work starts, so
        // the IO thread never reads the adapter.
        List<DownFileCleanItemModel> removes = new ArrayList<>();
        int length = adapter.getCount();
        for (int i = 0; i < length; i++) {
            if (((DownFileCleanItemModel) adapter.getItem(i)).select) {
                removes.add((DownFileCleanItemModel) adapter.getItem(i));
            }
        }

        PoolManager.io(() -> {
            for (DownFileCleanItemModel item : removes) {
                FileUtil.deleteFile(item.file);
            }
            // Rows are removed only after the whole delete loop has run, back on the UI thread
            // where the adapter may be changed.
            PoolManager.runUiThread(() -> {
                adapter.remove(removes);
            });
        });
    }

    @Override
    protected void initActivityViewModel(ViewModelProvider provider) {
        super.initActivityViewModel(provider);
        viewModel = provider.get(DownFileCleanViewModel.class);

        // The tab index is read once and captured by the observer.
        int index = getArguments().getInt("type");
        viewModel.getItems().observe(this, models -> onFilesLoaded(index, models));
    }

    @Override
    protected void initOthers() {
        super.initOthers();

        adapter = new DownFileCleanFragmentAdapter(getContext());
        adapter.setOnItemClickListener((v, pos, id) -> toggleItemSelection(v, pos, id));
    }

    @Override
    public int layout() {
        return R.layout.fragment_down_file_clean;
    }
}
