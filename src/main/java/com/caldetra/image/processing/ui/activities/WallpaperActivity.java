/*
 * Hosts one fragment chosen by the intent's data URI. The "fragment" query parameter names the
 * fragment's class, which is created through its no-argument constructor and added to
 * R.id.container. A missing URI or any failure while creating or adding the fragment finishes the
 * activity.
 */
package com.caldetra.image.processing.ui.activities;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.caldetra.image.processing.R;
import com.tortazo.databinding.ui.BaseFragmentActivity;
import com.tortazo.screen.inter.FullScreen;
import com.tortazo.utils.ObjectUtil;

public class WallpaperActivity extends BaseFragmentActivity implements FullScreen {
    @Override
    public int layout() {
        return R.layout.activity_wallpaper;
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        Intent intent = getIntent();
        Uri uri = null;
        if (ObjectUtil.isNotEmpty(intent)) {
            uri = intent.getData();
        }
        if (ObjectUtil.isEmpty(uri)) {
            finish();
            return;
        }
        try {
            // Any exception here finishes the activity: a missing parameter, an unknown class
            // name, a class that is not a Fragment, or a class that cannot be instantiated.
            final String fra = uri.getQueryParameter("fragment");
            Class<?> clazz = Class.forName(fra);
            Fragment fragment = ((Fragment) clazz.newInstance());
            final FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.container, fragment);
            fragmentTransaction.commit();
        } catch (Exception e) {
            finish();
        }
    }
}
