package com.tortazo.webview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import com.tortazo.webview.android.WebView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class WebLoadDefaults {

    public static void onReceivedTitle(WebLoadListener listener,View webView, String title) {
    }
    public static void onProgressChanged(WebLoadListener listener,View webView, int newProgress) {
    }
    public static void onPageFinished(WebLoadListener listener,View webView, String url) {
    }


    public static boolean shouldOverrideUrlLoading(WebLoadListener listener, View webView, String url) {

        Pattern urlPattern = Pattern.compile("([^/]*)://([^/]*)/(.*)");
        Matcher matcher = urlPattern.matcher(url);
        if (!matcher.find()){
            return false;
        }
        String scheme = matcher.group(1);
        // These schemes return false so the view itself loads the URL; the comparison ignores
        // case, so "HTTPS" counts too.
        if (scheme.equalsIgnoreCase("http")) {return false;}
        if (scheme.equalsIgnoreCase("https")) { return false;}
        if (scheme.equalsIgnoreCase("WebSocket")) { return false;}
        if (scheme.equalsIgnoreCase("SMTP")) { return false;}
        if (scheme.equalsIgnoreCase("POP3")) { return false;}
        if (scheme.equalsIgnoreCase("IMAP")) { return false;}
        if (scheme.equalsIgnoreCase("FTP")) { return false;}
        if (scheme.equalsIgnoreCase("Telnet")) { return false;}
        if (scheme.equalsIgnoreCase("SSH")) { return false;}
        if (scheme.equalsIgnoreCase("RTP")) { return false;}
        if (scheme.equalsIgnoreCase("DNS")) { return false;}


        // Any other scheme is handed to the system
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(url);
        intent.setData(uri);

        // Only the two known view types expose an activity; any other View leaves it null and the
        // context path below is used.
        Activity activity = null;
        if (webView instanceof WebView) {
            activity = ((WebView)webView).getActivity();
        }else if (webView instanceof com.tortazo.webview.x5.WebView) {
            activity = ((com.tortazo.webview.x5.WebView)webView).getActivity();
        }
        try {
            if (activity != null) {
                activity.startActivity(intent);
                return true;
            }

            // Starting an activity from a context that is not an Activity needs a new task, hence
            // the flag only on this path.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            webView.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // When no app handles the scheme the failure is only logged, and true is still
            // returned, so the view does not try to load the URL itself.
            e.printStackTrace();
        }
        return true;
    }


    /**
     * A null here means no replacement; AndroidWebChromeClient falls back to the platform default
     * whenever the listener gives it null.
     */
    public static Bitmap getDefaultVideoPoster(WebLoadListener listener,View webView){
        return null;
    }

    public static View getVideoLoadingProgressView(WebLoadListener listener,View webView){
        return null;
    }

    public static WebResourceResponse shouldInterceptRequest(WebLoadListener listener, View webView, WebResourceRequest request){

        String url = request.getUrl().toString();
        Pattern urlPattern = Pattern.compile("([^/]*)://([^/]*)/(.*)");
        Matcher matcher = urlPattern.matcher(url);
        if (!matcher.find()){
            return null;
        }

        String host = matcher.group(2);
        if ("app-file".equals(host)) {
            try {
                // The canonical form resolves ".." segments and symbolic links, so inCache judges
                // where the file really is rather than how the path is spelled.
                File file = new File(matcher.group(3)).getCanonicalFile();
                if (inCache(webView.getContext(), file)) {
                    // Buffering gives a stream with mark support, which guessContentTypeFromStream
                    // needs to peek at the first bytes and rewind; the guessed type can be null
                    // when the bytes are not recognised.
                    InputStream inputStream = new BufferedInputStream(new FileInputStream(file));
                    String mime = URLConnection.guessContentTypeFromStream(inputStream);
                    return new WebResourceResponse(mime,"utf-8",inputStream);
                }
            } catch (Throwable e) {
                // Any failure, including a missing file, is only logged and falls through to the
                // later host checks and finally to null.
                e.printStackTrace();
            }
        }

        if ("app-asset".equals(host)) {
            try {
                // Group 3 is a path relative to the assets root; a missing asset throws
                // IOException, which is logged and ends in null.
                InputStream inputStream = WebView.application.getAssets().open(matcher.group(3));
                String mime = URLConnection.guessContentTypeFromStream(inputStream);
                return new WebResourceResponse(mime,"utf-8",inputStream);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if ("app-resource".equals(host)) {

            // path is "<type>/<name>[.ext]"
            String[] path = matcher.group(3).split("/");


            // Fewer than two segments give no type to look up, so the request is left to the view.
            // Segments past the second are ignored: "raw/a/b" uses type "raw" and name "a".
            if (path.length < 2) {
                return null;
            }

            String type = path[0];
            String name = path[1];

            // Resource names carry no extension, so everything from the first dot is cut:
            // "logo.v2.png" becomes "logo".
            if (name.contains(".")) {
                name = name.substring(0,name.indexOf("."));
            }

            try {

                // getIdentifier returns 0 when no resource of that name and type exists, and
                // opening id 0 throws; the catch below turns that into null.
                InputStream inputStream = WebView.application.getResources().openRawResource(
                        WebView.application.getResources().getIdentifier(name,type,WebView.application.getPackageName()),
                        new TypedValue()
                );

                String mime = URLConnection.guessContentTypeFromStream(inputStream);
                return new WebResourceResponse(mime,"utf-8",inputStream);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * A page gets only the files under the app's cache folders, where its screens keep what they
     * save; its other private files stay out.
     */
    private static boolean inCache(Context context, File file) throws IOException {
        // getExternalCacheDir can return null when external storage is unavailable, hence the null
        // check.
        for (File dir : new File[]{context.getCacheDir(), context.getExternalCacheDir()}) {
            // Appending the separator rejects the folder itself and a sibling such as "cache2"
            // beside "cache". The canonical folder path is used because the caller passes a
            // canonical file.
            if (dir != null && file.getPath().startsWith(dir.getCanonicalPath() + File.separator)) {
                return true;
            }
        }
        return false;
    }
}
