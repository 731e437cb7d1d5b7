/*
 * Shows a web page whose address arrives as the "url" intent extra built by createIntent.
 * initOthers reads that extra into the url field, or finishes at once when it is empty. Each page
 * callback is forwarded to WebLoadDefaults together with this activity, and onReceivedTitle also
 * copies the page title into the title field. Both fields are observable, so bound views follow
 * them, and Web$InstanceState_ carries both across a saved Bundle.
 */
package com.caldetra.image.processing.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import androidx.databinding.ObservableField;

import com.tortazo.databinding.ui.BaseActivity;
import com.tortazo.screen.inter.BackgroundDrawable;
import com.tortazo.screen.inter.StatusBarColor;
import com.tortazo.screen.inter.StatusBarTextColorBlack;
import com.tortazo.utils.ObjectUtil;
import com.tortazo.webview.WebLoadDefaults;
import com.tortazo.webview.WebLoadListener;

public class Web extends BaseActivity implements WebLoadListener, StatusBarColor, StatusBarTextColorBlack, BackgroundDrawable {

    /**
     * Starts empty and is filled by onReceivedTitle each time the page reports a title.
     */
    public ObservableField<String> title = new ObservableField<>("");

    public ObservableField<String> url = new ObservableField<>("");

    public void close() {
        finish();
    }

    /**
     * The extra key "url" must match the key read in initOthers.
     */
    public static Intent createIntent(Context context,String url){
        Intent intent = new Intent(context,Web.class);
        intent.putExtra("url",url);
        return intent;
    }

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(1,this);
    }

    @Override
    public int layout() {
        return 2131492941;
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        String url = getIntent().getStringExtra("url");
        // With no address there is nothing to load, so the activity closes and returns before the
        // url field is touched.
        if (ObjectUtil.isEmpty(url)){
            finish();
            return;
        }
        this.url.set(url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(View view, String url) {
        return WebLoadDefaults.shouldOverrideUrlLoading(this, view, url);
    }

    @Override
    public void onPageFinished(View view, String url) {
        WebLoadDefaults.onPageFinished(this, view, url);
    }

    @Override
    public void onProgressChanged(View view, int newProgress) {
        WebLoadDefaults.onProgressChanged(this, view, newProgress);
    }

    @Override
    public void onReceivedTitle(View view, String title) {
        // The defaults run first, then the title field is updated.
        WebLoadDefaults.onReceivedTitle(this, view, title);
        this.title.set(title);
    }

    @Override
    public Bitmap getDefaultVideoPoster(View view) {
        return WebLoadDefaults.getDefaultVideoPoster(this, view);
    }

    @Override
    public View getVideoLoadingProgressView(View view) {
        return WebLoadDefaults.getVideoLoadingProgressView(this, view);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(View view, WebResourceRequest request) {
        return WebLoadDefaults.shouldInterceptRequest(this, view, request);
    }

    @Override
    public int statusBarColor() {
        // The white status bar matches the white window background returned below.
        return Color.WHITE;
    }

    @Override
    public Drawable background() {
        return new ColorDrawable(Color.WHITE);
    }
}
