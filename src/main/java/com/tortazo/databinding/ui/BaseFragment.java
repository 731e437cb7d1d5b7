package com.tortazo.databinding.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.tortazo.databinding.inter.InstanceState;

/**
 * A page whose view is the data-bound layout(). Once the view exists: initAppViewModel,
 * initActivityViewModel (shared with the host activity), initFragmentViewModel, initOthers, the
 * restore of the saved fields ($InstanceState_), bindModel, then update.
 */
public abstract class BaseFragment extends Fragment {
    private DataBinding dataBinding;
    private InstanceState instanceState;

    public abstract int layout();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dataBinding = new DataBinding(DataBindingUtil.inflate(inflater, layout(), container, false));
        dataBinding.getBinding().setLifecycleOwner(getViewLifecycleOwner());
        return dataBinding.getBinding().getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        instanceState = InstanceState.Factory.create(this);
        if (requireActivity().getApplication() instanceof ViewModelStoreOwner) {
            initAppViewModel(new ViewModelProvider((ViewModelStoreOwner) requireActivity().getApplication()));
        }
        initActivityViewModel(new ViewModelProvider(requireActivity()));
        initFragmentViewModel(new ViewModelProvider(this));
        initOthers();
        instanceState.get(savedInstanceState);
        bindModel();
        update(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (instanceState != null) {
            instanceState.save(outState);
        }
    }

    public DataBinding getDataBinding() {
        return dataBinding;
    }

    protected void bindModel(int variableId, Object value) {
        dataBinding.bindModel(variableId, value);
    }

    protected void bindModel() {
    }

    protected void initAppViewModel(ViewModelProvider provider) {
    }

    protected void initActivityViewModel(ViewModelProvider provider) {
    }

    protected void initFragmentViewModel(ViewModelProvider provider) {
    }

    protected void initOthers() {
    }

    /**
     * Fills the page's content; called once the view is bound.
     */
    protected void update(Bundle savedInstanceState) {
    }
}
