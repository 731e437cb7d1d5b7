/*
 * Menu fragment whose three public methods each start one activity: About directly, or Web with
 * the privacy or agreement page address. The fragment binds itself in bindModel, and MyClickAbout
 * and MyClickAgreement call these methods on click.
 */
package com.caldetra.image.processing.ui.fragments;

import android.content.Intent;

import com.caldetra.image.processing.ui.activities.About;
import com.caldetra.image.processing.ui.activities.Web;
import com.tortazo.databinding.ui.BaseFragment;

public class My extends BaseFragment
{
    public void openAbout()
    {
        Intent intent = new Intent(getContext(), About.class);

        startActivity(intent);
    }

    public void openPrivacy()
    {
        Intent intent = Web.createIntent(getContext(), "http://www.app-host.example/processing/static/processing/privacy.html");

        startActivity(intent);
    }

    public void openAgreement()
    {
        Intent intent = Web.createIntent(getContext(), "http://www.app-host.example/processing/static/processing/agreement.html");

        startActivity(intent);
    }

    @Override
    protected void bindModel()
    {
        super.bindModel();

        bindModel(4, this);
    }

    @Override
    public int layout()
    {
        return 2131493017;
    }
}
