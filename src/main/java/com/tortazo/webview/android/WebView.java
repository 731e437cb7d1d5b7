/*
 * A WebView subclass that sets itself up fully inside its constructor. It applies browser
 * settings, installs a view client and a chrome client, allows third-party cookies, turns remote
 * debugging on only for debuggable builds, builds a default load listener that forwards to
 * WebLoadDefaults, and exposes a JavaScriptProxy to page scripts as "javaScript". All five
 * constructors repeat this same sequence after their matching super call. Afterwards, callers
 * register native methods, data providers, JS and data listeners through this view, which passes
 * them to the proxy. They can also swap in their own load listener.
 */
package com.tortazo.webview.android;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;

import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.tortazo.webview.DataListener;
import com.tortazo.webview.JavaScriptProxy;
import com.tortazo.webview.JsListener;
import com.tortazo.webview.WebLoadDefaults;
import com.tortazo.webview.WebLoadListener;
import com.tortazo.webview.bridge.DataInvoke;
import com.tortazo.webview.bridge.MethodInvoke;

import java.lang.ref.WeakReference;

public class WebView extends android.webkit.WebView {
    /**
     * Shared by every instance and set only by the first WebView built, since later constructors
     * see it non-null. Storing the application context rather than the given context keeps this
     * static field from pinning an Activity.
     */
    public static Context application;
    /**
     * Created in every constructor, so the delegating methods below can use it without a null
     * check once construction finishes.
     */
    private JavaScriptProxy proxy;
    /**
     * Nothing in this class assigns or reads it; being protected, only subclasses or same-package
     * code can.
     */
    protected InverseBindingListener mGoBackInverseBindingListener;
    /**
     * Holds the constructor's default listener until setWebLoadListener replaces it.
     */
    protected WebLoadListener webLoadListener;

    /**
     * Constructor for creating the view in code. The steps below run in the same order in every
     * constructor.
     */
    public WebView(Context context) {
        super(context);
        // getContext() is used after super returns; the null check means only the first instance
        // in the process sets the shared field.
        if (application == null) {
            application = getContext().getApplicationContext();
        }
        // Settings come first, then the view client, then the chrome client. The chrome client
        // goes through the overridden setWebChromeClient, which hands it this view.
        initWebViewSettings();
        initWebViewClient();
        initWebChromeClient();
        // Third-party cookies are set per view, so every instance has to make this call itself.
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, true);
        // Bit test on the application flags: a debuggable build has FLAG_DEBUGGABLE set, so the
        // AND is non-zero and debugging is enabled. Otherwise it is zero and debugging is
        // disabled. The setter is static and applies to every WebView in the process.
        setWebContentsDebuggingEnabled((getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        // Default listener. Each callback passes the listener itself as the first argument to
        // WebLoadDefaults, so the shared default code can reach back into whichever listener is
        // active.
        webLoadListener = new WebLoadListener() {
            @Override
            public WebResourceResponse shouldInterceptRequest(View webView, WebResourceRequest request) {
                return WebLoadDefaults.shouldInterceptRequest(this, webView, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(View webView, String requestStr) {
                return WebLoadDefaults.shouldOverrideUrlLoading(this, webView, requestStr);
            }

            @Override
            public void onPageFinished(View webView, String requestStr) {
                WebLoadDefaults.onPageFinished(this, webView, requestStr);
            }

            @Override
            public void onReceivedTitle(View webView, String title) {
                WebLoadDefaults.onReceivedTitle(this, webView, title);
            }

            // Uses the app's launcher icon as the poster shown before a video plays.
            @Override
            public Bitmap getDefaultVideoPoster(View webView) {
                // Looks up the icon resource id through PackageManager and decodes it. Any
                // Throwable, such as a missing package or a failed decode, is printed and falls
                // through to the WebLoadDefaults poster. A null from decodeResource is returned as
                // is and does not reach that fallback.
                try {//返回当前应用图标
                    return BitmapFactory.decodeResource(getContext().getResources(),
                            getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).applicationInfo.icon);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                return WebLoadDefaults.getDefaultVideoPoster(this, webView);
            }

            @Override
            public View getVideoLoadingProgressView(View webView) {
                return WebLoadDefaults.getVideoLoadingProgressView(this, webView);
            }

            @Override
            public void onProgressChanged(View webView, int newProgress) {
                WebLoadDefaults.onProgressChanged(this, webView, newProgress);
            }
        };

        // The Activity is kept only when the view was built with one. For any other context, such
        // as an application context, getActivity returns null.
        if (context instanceof Activity) {
            // A weak reference, so this view does not keep a finished Activity alive.
            weakReference = new WeakReference<>((Activity) context);
        }

        // The proxy gets the constructor's context, which may be an Activity, not the shared
        // application context.
        proxy = new JavaScriptProxy(context);
        // Page scripts reach the proxy as the global object "javaScript". On API 17 and above only
        // its @JavascriptInterface methods are visible.
        addJavascriptInterface(proxy, "javaScript");
    }


    /**
     * Constructor used when the view is inflated from XML attributes; the setup matches the
     * code-only constructor.
     */
    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (application == null) {
            application = getContext().getApplicationContext();
        }
        initWebViewSettings();
        initWebViewClient();
        initWebChromeClient();
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, true);
        setWebContentsDebuggingEnabled((getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        webLoadListener = new WebLoadListener() {
            @Override
            public WebResourceResponse shouldInterceptRequest(View webView, WebResourceRequest request) {
                return WebLoadDefaults.shouldInterceptRequest(this, webView, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(View webView, String requestStr) {
                return WebLoadDefaults.shouldOverrideUrlLoading(this, webView, requestStr);
            }

            @Override
            public void onPageFinished(View webView, String requestStr) {
                WebLoadDefaults.onPageFinished(this, webView, requestStr);
            }

            @Override
            public void onReceivedTitle(View webView, String title) {
                WebLoadDefaults.onReceivedTitle(this, webView, title);
            }

            @Override
            public Bitmap getDefaultVideoPoster(View webView) {
                try {//返回当前应用图标
                    return BitmapFactory.decodeResource(getContext().getResources(),
                            getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).applicationInfo.icon);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                return WebLoadDefaults.getDefaultVideoPoster(this, webView);
            }

            @Override
            public View getVideoLoadingProgressView(View webView) {
                return WebLoadDefaults.getVideoLoadingProgressView(this, webView);
            }

            @Override
            public void onProgressChanged(View webView, int newProgress) {
                WebLoadDefaults.onProgressChanged(this, webView, newProgress);
            }
        };

        if (context instanceof Activity) {
            weakReference = new WeakReference<>((Activity) context);
        }

        proxy = new JavaScriptProxy(context);
        addJavascriptInterface(proxy, "javaScript");
    }

    /**
     * Constructor with a default style attribute; same setup sequence.
     */
    public WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (application == null) {
            application = getContext().getApplicationContext();
        }
        initWebViewSettings();
        initWebViewClient();
        initWebChromeClient();
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, true);
        setWebContentsDebuggingEnabled((getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        webLoadListener = new WebLoadListener() {
            @Override
            public WebResourceResponse shouldInterceptRequest(View webView, WebResourceRequest request) {
                return WebLoadDefaults.shouldInterceptRequest(this, webView, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(View webView, String requestStr) {
                return WebLoadDefaults.shouldOverrideUrlLoading(this, webView, requestStr);
            }

            @Override
            public void onPageFinished(View webView, String requestStr) {
                WebLoadDefaults.onPageFinished(this, webView, requestStr);
            }

            @Override
            public void onReceivedTitle(View webView, String title) {
                WebLoadDefaults.onReceivedTitle(this, webView, title);
            }

            @Override
            public Bitmap getDefaultVideoPoster(View webView) {
                try {//返回当前应用图标
                    return BitmapFactory.decodeResource(getContext().getResources(),
                            getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).applicationInfo.icon);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                return WebLoadDefaults.getDefaultVideoPoster(this, webView);
            }

            @Override
            public View getVideoLoadingProgressView(View webView) {
                return WebLoadDefaults.getVideoLoadingProgressView(this, webView);
            }

            @Override
            public void onProgressChanged(View webView, int newProgress) {
                WebLoadDefaults.onProgressChanged(this, webView, newProgress);
            }
        };

        if (context instanceof Activity) {
            weakReference = new WeakReference<>((Activity) context);
        }

        proxy = new JavaScriptProxy(context);
        addJavascriptInterface(proxy, "javaScript");
    }

    /**
     * Constructor with a style attribute and a style resource; same setup sequence.
     */
    public WebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (application == null) {
            application = getContext().getApplicationContext();
        }
        initWebViewSettings();
        initWebViewClient();
        initWebChromeClient();
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, true);
        setWebContentsDebuggingEnabled((getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        webLoadListener = new WebLoadListener() {
            @Override
            public WebResourceResponse shouldInterceptRequest(View webView, WebResourceRequest request) {
                return WebLoadDefaults.shouldInterceptRequest(this, webView, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(View webView, String requestStr) {
                return WebLoadDefaults.shouldOverrideUrlLoading(this, webView, requestStr);
            }

            @Override
            public void onPageFinished(View webView, String requestStr) {
                WebLoadDefaults.onPageFinished(this, webView, requestStr);
            }

            @Override
            public void onReceivedTitle(View webView, String title) {
                WebLoadDefaults.onReceivedTitle(this, webView, title);
            }

            @Override
            public Bitmap getDefaultVideoPoster(View webView) {
                try {//返回当前应用图标
                    return BitmapFactory.decodeResource(getContext().getResources(),
                            getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).applicationInfo.icon);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                return WebLoadDefaults.getDefaultVideoPoster(this, webView);
            }

            @Override
            public View getVideoLoadingProgressView(View webView) {
                return WebLoadDefaults.getVideoLoadingProgressView(this, webView);
            }

            @Override
            public void onProgressChanged(View webView, int newProgress) {
                WebLoadDefaults.onProgressChanged(this, webView, newProgress);
            }
        };

        if (context instanceof Activity) {
            weakReference = new WeakReference<>((Activity) context);
        }

        proxy = new JavaScriptProxy(context);
        addJavascriptInterface(proxy, "javaScript");
    }

    /**
     * Constructor taking the platform's privateBrowsing flag, passed straight to super; same setup
     * sequence.
     */
    public WebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(context, attrs, defStyleAttr, privateBrowsing);
        if (application == null) {
            application = getContext().getApplicationContext();
        }
        initWebViewSettings();
        initWebViewClient();
        initWebChromeClient();
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, true);
        setWebContentsDebuggingEnabled((getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        webLoadListener = new WebLoadListener() {
            @Override
            public WebResourceResponse shouldInterceptRequest(View webView, WebResourceRequest request) {
                return WebLoadDefaults.shouldInterceptRequest(this, webView, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(View webView, String requestStr) {
                return WebLoadDefaults.shouldOverrideUrlLoading(this, webView, requestStr);
            }

            @Override
            public void onPageFinished(View webView, String requestStr) {
                WebLoadDefaults.onPageFinished(this, webView, requestStr);
            }

            @Override
            public void onReceivedTitle(View webView, String title) {
                WebLoadDefaults.onReceivedTitle(this, webView, title);
            }

            @Override
            public Bitmap getDefaultVideoPoster(View webView) {
                try {//返回当前应用图标
                    return BitmapFactory.decodeResource(getContext().getResources(),
                            getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).applicationInfo.icon);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                return WebLoadDefaults.getDefaultVideoPoster(this, webView);
            }

            @Override
            public View getVideoLoadingProgressView(View webView) {
                return WebLoadDefaults.getVideoLoadingProgressView(this, webView);
            }

            @Override
            public void onProgressChanged(View webView, int newProgress) {
                WebLoadDefaults.onProgressChanged(this, webView, newProgress);
            }
        };

        if (context instanceof Activity) {
            weakReference = new WeakReference<>((Activity) context);
        }

        proxy = new JavaScriptProxy(context);
        addJavascriptInterface(proxy, "javaScript");
    }

    /**
     * Assigned only in the constructors, and only for Activity contexts. It stays null otherwise.
     */
    private WeakReference<Activity> weakReference;

    /**
     * Returns null in two cases: the view was not built from an Activity, or the Activity has
     * since been garbage collected. Callers must check the result.
     */
    public Activity getActivity() {
        if (weakReference == null) {
            return null;
        }
        return weakReference.get();
    }

    /**
     * Called from every constructor before the clients are installed.
     */
    private void initWebViewSettings() {
        WebSettings ws = getSettings();
        // Overridden by the setBuiltInZoomControls(false) call further down, so built-in zoom ends
        // up off.
        ws.setBuiltInZoomControls(true);
        ws.setPluginState(WebSettings.PluginState.ON);
        ws.setCacheMode(WebSettings.LOAD_DEFAULT);
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        ws.setRenderPriority(WebSettings.RenderPriority.HIGH);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        // Together with overview mode, the page is laid out at its viewport width and then zoomed
        // out to fit the screen.
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        ws.setSavePassword(false);
        ws.setSaveFormData(true);
        // JavaScript must be on for pages to call the proxy registered in the constructor.
        ws.setJavaScriptEnabled(true);
        ws.setLoadsImagesAutomatically(true);
        ws.setSupportZoom(false);
        ws.setBuiltInZoomControls(false);
        // 启用定位
        ws.setGeolocationEnabled(true);
        //允许访问文件
        ws.setAllowFileAccess(true);
        // The view can load file URLs, but scripts in those pages cannot read other files.
        ws.setAllowFileAccessFromFileURLs(false);
        //允许访问内容
        ws.setAllowContentAccess(true);
        // Scripts in file URLs also cannot make requests to any other origin.
        ws.setAllowUniversalAccessFromFileURLs(false);
        // 启用数据库存储
        ws.setDatabaseEnabled(true);
        // Enables localStorage and sessionStorage; pages that use them need this.
        ws.setDomStorageEnabled(true);
        // Compatibility mode lets an HTTPS page load some HTTP subresources, such as images, while
        // still blocking others.
        ws.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        ws.setDisplayZoomControls(false);
        //允许媒体自动播放，无需用户手势
        ws.setMediaPlaybackRequiresUserGesture(false);
    }

    private void initWebViewClient() {
        // A new client per view, so instances never share client state.
        AndroidWebViewClient androidWebViewClient = new AndroidWebViewClient();
        setWebViewClient(androidWebViewClient);
    }

    private void initWebChromeClient() {
        // Passing through setWebChromeClient links the client back to this view.
        AndroidWebChromeClient androidWebChromeClient = new AndroidWebChromeClient();
        setWebChromeClient(androidWebChromeClient);
    }

    /**
     * Whenever an AndroidWebChromeClient is installed, here or later by a caller, it receives this
     * view after super stores it. Clients of other types are passed through unchanged.
     */
    @Override
    public void setWebChromeClient(@Nullable WebChromeClient client) {
        super.setWebChromeClient(client);
        if (client instanceof AndroidWebChromeClient) {
            ((AndroidWebChromeClient) client).setWebView(this);
        }
    }

    /**
     * Delegates to the proxy; calling it again replaces the earlier JS listener there.
     */
    public void setJsListener(JsListener jsListener) {
        proxy.setJsListener(jsListener);
    }

    /**
     * Delegates to the proxy, which holds the data listener.
     */
    public void setDataListener(DataListener dataListener) {
        proxy.setDataListener(dataListener);
    }


    /**
     * 添加可调用js方法
     */
    public WebView addMethod(String method, MethodInvoke methodInvoke) {
        // Returns this so several addMethod and addData calls can be chained.
        this.proxy.addMethod(method, methodInvoke);
        return this;
    }


    /**
     * 添加可获得的js数据
     */
    public WebView addData(String method, DataInvoke dataInvoke) {
        // Registers a data provider under the given name on the proxy; returns this for chaining.
        this.proxy.addData(method, dataInvoke);
        return this;
    }

    /**
     * Unlike addMethod and addData, this returns void, so it cannot be chained.
     */
    public void addJsMethodInvoke(Object jsMethodInvoke){
        this.proxy.addJsMethodInvoke(jsMethodInvoke);
    }

    /**
     * 设置本地监听
     */
    public void setWebLoadListener(WebLoadListener webLoadListener) {
        // Replaces the constructor's default listener completely, including its app-icon video
        // poster; a caller wanting that behaviour must supply its own.
        this.webLoadListener = webLoadListener;
    }
}
