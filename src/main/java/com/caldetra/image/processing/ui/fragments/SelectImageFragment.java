/*
 * Fragment exposing an observable image path to its layout, refreshed from the "path" argument
 * each time it resumes.
 */
package com.caldetra.image.processing.ui.fragments;

import androidx.databinding.ObservableField;

import com.caldetra.image.processing.R;
import com.tortazo.databinding.ui.BaseFragment;
import com.tortazo.utils.ObjectUtil;

public class SelectImageFragment extends BaseFragment
{
    public ObservableField <String> path;

    public SelectImageFragment()
    {
        super();
        this.path = new ObservableField <> (  );
    }

    @Override
    public int layout()
    {
        return R.layout.fragment_select_image;
    }

    @Override
    protected void bindModel()
    {
        super.bindModel();
        // binding variable id of the layout's model
        this.bindModel ( 4, this );
    }

    @Override
    protected void initOthers()
    {
        super.initOthers();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if ( ObjectUtil.isEmpty ( this.getArguments() ) )
        {
            return;
        }
        // ObservableField only notifies when the new value is a different object from the held
        // one, so setting an empty string first makes bindings refresh on every resume even when
        // the path is unchanged; a missing "path" key leaves the field null.
        this.path.set ( "" );
        this.path.set ( this.getArguments().getString ( "path" ) );
    }
}
