/*
 * Extends the X5 web view so that each instance starts with a fixed set of settings, its own view
 * and chrome clients, and a JavaScriptProxy exposed to page scripts under the name "javaScript".
 * All four constructors repeat the same sequence: record the application context in a shared
 * static field, run the X5 environment setup if no earlier instance has, apply settings, install
 * the clients, keep an Activity context weakly, and register the proxy. The data, method and
 * listener setters only forward to that proxy. webLoadListener holds the page and video hooks and
 * defaults to WebLoadDefaults.
 */
package com.tortazo.webview.x5;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.tortazo.webview.DataListener;
import com.tortazo.webview.JavaScriptProxy;
import com.tortazo.webview.JsListener;
import com.tortazo.webview.WebLoadDefaults;
import com.tortazo.webview.WebLoadListener;
import com.tortazo.webview.bridge.DataInvoke;
import com.tortazo.webview.bridge.MethodInvoke;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class WebView extends com.tencent.smtt.sdk.WebView {
//获取 Activity 应该用
    public android.app.Activity getActivity() {
        // Returns null when the view was built from a non-Activity context, because the reference
        // is only created for Activities, and also once the Activity has been collected.
        if (weakReference == null) {
            return null;
        }
        return weakReference.get();
    }

    /**
     * Held weakly so a view that outlives its Activity does not keep that Activity alive; it is
     * assigned only in the constructors.
     */
    private WeakReference<Activity> weakReference;

    /**
     * Default hooks, each handing itself and its arguments to the matching WebLoadDefaults method;
     * setWebLoadListener replaces the whole object, so a replacement gets no defaults unless it
     * calls them itself.
     */
    protected WebLoadListener webLoadListener = new WebLoadListener() {
        @Override
        public Bitmap getDefaultVideoPoster(android.view.View view) {
            try {
                return BitmapFactory.decodeResource(getContext().getResources(), getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).applicationInfo.icon);
            } catch (Throwable e) {
                // Any Throwable from the lookup or decode is only printed, so control reaches the
                // WebLoadDefaults fallback below; a null that decodeResource returns without
                // throwing is passed back as is.
                e.printStackTrace();
            }
            return WebLoadDefaults.getDefaultVideoPoster(this, view);
        }

        @Override
        public android.view.View getVideoLoadingProgressView(android.view.View view) {
            return WebLoadDefaults.getVideoLoadingProgressView(this, view);

        }

        @Override
        public void onPageFinished(android.view.View view, java.lang.String url) {
            WebLoadDefaults.onPageFinished(this, view, url);
        }

        @Override
        public void onProgressChanged(android.view.View view, int newProgress) {
            WebLoadDefaults.onProgressChanged(this, view, newProgress);
        }

        @Override
        public void onReceivedTitle(android.view.View view, java.lang.String title) {
            WebLoadDefaults.onReceivedTitle(this, view, title);
        }

        @Override
        public android.webkit.WebResourceResponse shouldInterceptRequest(android.view.View view, android.webkit.WebResourceRequest request) {
            return WebLoadDefaults.shouldInterceptRequest(this, view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(android.view.View view, java.lang.String url) {
            return WebLoadDefaults.shouldOverrideUrlLoading(this, view, url);
        }
    };

    /**
     * One proxy per instance, created in every constructor; addData, addMethod, addJsMethodInvoke
     * and both listener setters forward to it, and the view keeps no copy of what they register.
     */
    private JavaScriptProxy proxy;

    public WebView(Context context) {
        super(context);
        // The static field lives on the plain Android WebView class and is shared with it; it is
        // written only while null, so an existing value is never overwritten here.
        if (com.tortazo.webview.android.WebView.application==null){
            com.tortazo.webview.android.WebView.application = getContext().getApplicationContext();
        }
        // The static first flag lets the X5 setup below run only for the first instance
        // constructed in the process; later instances go straight to per-view setup.
        if (first) {
            first=false;
            QbSdk.setDownloadWithoutWifi(true);
            Map<String, Object> map = new HashMap<>();
            map.put("use_private_classloader", true);
            map.put("use_speedy_classloader", true);
            map.put("use_dexloader_service", true);
            // The TBS settings map is applied before initX5Environment so the class-loader options
            // are in place when the environment starts.
            QbSdk.initTbsSettings(map);
            // Uses the application context so the asynchronous init does not hold the Activity;
            // both callbacks only log, and nothing waits on them, so this view finishes
            // construction before the core reports ready.
            QbSdk.initX5Environment(getContext().getApplicationContext(), new QbSdk.PreInitCallback() {
                @Override
                public void onCoreInitFinished() {
                    Log.e("TenCentX5WebView","onCoreInitFinished");
                }

                @Override
                public void onViewInitFinished(boolean b) {
                    Log.e("TenCentX5WebView","onViewInitFinished:"+b);
                }
            });
        }
        // Settings first, then the view client, then the chrome client, which goes through the
        // overridden setWebChromeClient and so receives a reference to this view.
        initWebViewSettings();
        initWebViewClient();
        initWebChromeClient();
        // With an application or wrapped context, weakReference stays null and getActivity returns
        // null.
        if (context instanceof Activity){
            weakReference = new WeakReference<>((Activity) context);
        }
        proxy = new JavaScriptProxy(context);
        addJavascriptInterface(proxy,"javaScript");
    }
    private void initWebChromeClient() {
        this.setWebChromeClient(new X5WebChromeClient());
    }

    private void initWebViewClient() {
        this.setWebViewClient(new X5WebViewClient());
    }

    /**
     * Where a setting is written twice, the later call stays in effect, so built-in zoom controls
     * end up off along with zoom support.
     */
    private void initWebViewSettings() {
        WebSettings webSetting = this.getSettings();

        webSetting.setBuiltInZoomControls(true);
        webSetting.setPluginState(WebSettings.PluginState.ON);
        /* 设置缓存模式 */
        webSetting.setCacheMode(-1);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        /* 设置渲染的优先级 */
        webSetting.setRenderPriority(WebSettings.RenderPriority.HIGH);

        webSetting.setAppCacheEnabled(false);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        // Wide viewport with overview mode makes pages that declare a viewport use it, while other
        // pages are zoomed out to fit the screen width.
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setSavePassword(false);
        webSetting.setSaveFormData(true);

        webSetting.setJavaScriptEnabled(true);
        webSetting.setLoadsImagesAutomatically(true);
        webSetting.setSupportZoom(false);
        webSetting.setBuiltInZoomControls(false);
        webSetting.setGeolocationEnabled(true);
        // File URLs may load, but scripts running in them may not read other file URLs or other
        // origins, per the two FromFileURLs calls.
        webSetting.setAllowFileAccess(true);
        webSetting.setAllowFileAccessFromFileURLs(false);
        webSetting.setAllowContentAccess(true);
        webSetting.setAllowUniversalAccessFromFileURLs(false);
        webSetting.setDatabaseEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setDomStorageEnabled(true);
        // An https page will not load any http subresource.
        webSetting.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        webSetting.setDisplayZoomControls(false);
        webSetting.setMediaPlaybackRequiresUserGesture(false);
    }

    /**
     * Returns this so addData and addMethod calls can be chained on one view.
     */
    public WebView addData(String key,DataInvoke data){
        proxy.addData(key,data);
        return this;
    }
    public  void addJsMethodInvoke(Object setPermission){
        proxy.addJsMethodInvoke(setPermission);
    }
    public WebView addMethod(String key,MethodInvoke data){
        proxy.addMethod(key,data);
        return this;
    }

    public void setDataListener(DataListener dataListener) {
        proxy.setDataListener(dataListener);
    }
    public void setJsListener(JsListener jsListener) {
        proxy.setJsListener(jsListener);
    }
    /**
     * The constructor used by XML inflation; it runs the same setup, so any change to
     * initialisation must be made in all four constructors.
     */
    public WebView(Context context, AttributeSet attributeSet) {
        super(context,attributeSet);
        if (com.tortazo.webview.android.WebView.application==null){
            com.tortazo.webview.android.WebView.application = getContext().getApplicationContext();
        }
        if (first) {
            first=false;
            QbSdk.setDownloadWithoutWifi(true);
            Map<String, Object> map = new HashMap<>();
            map.put("use_private_classloader", true);
            map.put("use_speedy_classloader", true);
            map.put("use_dexloader_service", true);
            QbSdk.initTbsSettings(map);
            QbSdk.initX5Environment(getContext().getApplicationContext(), new QbSdk.PreInitCallback() {
                @Override
                public void onCoreInitFinished() {
                    Log.e("TenCentX5WebView","onCoreInitFinished");
                }

                @Override
                public void onViewInitFinished(boolean b) {
                    Log.e("TenCentX5WebView","onViewInitFinished:"+b);
                }
            });
        }
        initWebViewSettings();
        initWebViewClient();
        initWebChromeClient();
        if (context instanceof Activity){
            weakReference = new WeakReference<>((Activity) context);
        }
        proxy = new JavaScriptProxy(context);
        addJavascriptInterface(proxy,"javaScript");
    }

    public WebView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context,attributeSet, defStyleAttr);
        if (com.tortazo.webview.android.WebView.application==null){
            com.tortazo.webview.android.WebView.application = getContext().getApplicationContext();
        }
        if (first) {
            first=false;
            QbSdk.setDownloadWithoutWifi(true);
            Map<String, Object> map = new HashMap<>();
            map.put("use_private_classloader", true);
            map.put("use_speedy_classloader", true);
            map.put("use_dexloader_service", true);
            QbSdk.initTbsSettings(map);
            QbSdk.initX5Environment(getContext().getApplicationContext(), new QbSdk.PreInitCallback() {
                @Override
                public void onCoreInitFinished() {
                    Log.e("TenCentX5WebView","onCoreInitFinished");
                }

                @Override
                public void onViewInitFinished(boolean b) {
                    Log.e("TenCentX5WebView","onViewInitFinished:"+b);
                }
            });
        }
        initWebViewSettings();
        initWebViewClient();
        initWebChromeClient();
        if (context instanceof Activity){
            weakReference = new WeakReference<>((Activity) context);
        }
        proxy = new JavaScriptProxy(context);
        addJavascriptInterface(proxy,"javaScript");
    }

    /**
     * The boolean goes straight to the X5 superclass constructor; the setup afterwards matches the
     * other constructors.
     */
    public WebView(Context context, AttributeSet attributeSet, int defStyleAttr, boolean b) {
        super(context,attributeSet, defStyleAttr, b);
        if (com.tortazo.webview.android.WebView.application==null){
            com.tortazo.webview.android.WebView.application = getContext().getApplicationContext();
        }
        if (first) {
            first=false;
            QbSdk.setDownloadWithoutWifi(true);
            Map<String, Object> map = new HashMap<>();
            map.put("use_private_classloader", true);
            map.put("use_speedy_classloader", true);
            map.put("use_dexloader_service", true);
            QbSdk.initTbsSettings(map);
            QbSdk.initX5Environment(getContext().getApplicationContext(), new QbSdk.PreInitCallback() {
                @Override
                public void onCoreInitFinished() {
                    Log.e("TenCentX5WebView","onCoreInitFinished");
                }

                @Override
                public void onViewInitFinished(boolean b) {
                    Log.e("TenCentX5WebView","onViewInitFinished:"+b);
                }
            });
        }
        initWebViewSettings();
        initWebViewClient();
        initWebChromeClient();
        if (context instanceof Activity){
            weakReference = new WeakReference<>((Activity) context);
        }
        proxy = new JavaScriptProxy(context);
        addJavascriptInterface(proxy,"javaScript");
    }



    /**
     * Every chrome client set on this view, including one from the chromeClient binding adapter,
     * passes here; only X5WebChromeClient instances get the back reference, and others are
     * installed unchanged.
     */
    @Override
    public void setWebChromeClient(@Nullable WebChromeClient client) {
        super.setWebChromeClient(client);
        if (client instanceof X5WebChromeClient){
            ((X5WebChromeClient)client).setWebView(this);
        }
    }
    /**
     * Static and never set back to true, so it is shared by every instance in the process.
     */
    private static boolean first = true;
    public void setWebLoadListener(WebLoadListener webLoadListener) {
        this.webLoadListener = webLoadListener;
    }

    /**
     * Assigned by X5DataBinding's canGoBackAttrChanged adapter, giving the view the binding's
     * listener for canGoBack changes.
     */
    protected InverseBindingListener mGoBackInverseBindingListener;
}
