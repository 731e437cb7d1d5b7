package com.tortazo.webview;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebResourceRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Utils {
    /**
     * 获取js桥接代码
     *
     * @param context
     * @return
     */
    public static String loadJs(Context context) {
        // Reads the whole "javascript_bridge.js" asset and decodes it as UTF-8. Any IOException
        // yields "".
        try {
            InputStream inputStream = context.getAssets().open("javascript_bridge.js");
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            //自定义数组
            byte[] byteS = new byte[1024 * 1024];
            int len = -1;
            while ((len = inputStream.read(byteS)) > 0) {
                baos.write(byteS, 0, len);
            }
            inputStream.close();
            return new String(baos.toByteArray(), "utf-8");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Null context, null or empty permission gives false. Otherwise true only when the permission
     * is granted.
     */
    public static boolean hasPermissions(Context context, String permission) {
        if (null == context || null == permission || permission.isEmpty()) {
            return false;
        }

        List<String> left = new ArrayList<>();
        if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            left.add(permission);
        }
        return left.isEmpty();
    }

    /**
     * 主要作用：检测是否安装应用
     *
     * @param context
     * @param packageName 应用包名
     * @return
     */
    public static boolean isInstallApk(Context context, String packageName) {
        // NameNotFoundException means the package is absent and gives false.
        PackageManager manager = context.getPackageManager();
        //获取PackageInfo，参数1为应用包名，参数2为应用信息标识，0代表没有任何标识
        try {
            manager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }

    /**
     * 判断当前线程是否在主线程
     *
     * @return
     */
    public static boolean isMain() {
        // True only when the current thread is the main looper's thread.
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }

    /**
     * Builds a JavaScript URL. Id "7" with ["a", "b"] gives javascript:nativeInvoke('7','a','b').
     * Null or empty data gives javascript:nativeInvoke('7'). Values are inserted as they are.
     */
    public static String jsString(String id, List<String> data) {
        StringBuilder sb = new StringBuilder();

        sb.append("javascript:nativeInvoke('").append(id);
        if (null == data || data.size() <= 0) {
            return sb.append("')").toString();
        }
        sb.append("','");
        for (int i = 0; i < data.size() - 1; i++) {
            sb.append(data.get(i)).append("','");
        }

        return sb.append(data.get(data.size() - 1)).append("')").toString();
    }

    public static String md5(Context context) {
        return Utils.sign(context, "MD5");
    }

    public static String sHA1(Context context) {
        return Utils.sign(context, "SHA1");
    }

    public static String sHA256(Context context) {
        return sign(context, "SHA256");
    }

    /**
     * Uppercase hex digest of the app's first signing certificate, two characters per digest byte.
     * A null context or any exception, such as an unknown algorithm name, returns "".
     */
    private static String sign(Context context, String algorithm) {
        if (null == context) {
            return "";
        }
        try {
            PackageInfo packageInfo = null;
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature signature = packageInfo.signatures[0];
            byte[] signatureBytes = signature.toByteArray();
            MessageDigest md = MessageDigest.getInstance(algorithm);
            byte[] digest = md.digest(signatureBytes);

            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < digest.length; i++) {
                // Masking maps negative bytes into 0..255, so (byte) -1 becomes "FF". A single
                // digit like "A" is padded to "0A".
                String hex = Integer.toHexString(0xFF & digest[i]).toUpperCase(Locale.US);
                if (hex.length() == 1) {
                    hexString.append('0');
                }
                hexString.append(hex);
            }

            return hexString.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Minimal GET request for url: not main frame, no redirect, no gesture, null headers. The Uri
     * is parsed on every getUrl() call.
     */
    public static WebResourceRequest url2request(String url) {
        return new WebResourceRequest() {
            /**
             * Gets the URL for which the resource request was made.
             *
             */
            @Override
            public Uri getUrl() {
                try {
                    return Uri.parse(url);
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }

            /**
             * Gets whether the request was made in order to fetch the main frame's document.
             *
             */
            @Override
            public boolean isForMainFrame() {
                return false;
            }

            /**
             * Gets whether the request was a result of a server-side redirect.
             * @return {@code true} if it was a redirect, {@code false} otherwise.
             */
            @Override
            public boolean isRedirect() {
                return false;
            }

            /**
             * Gets whether a gesture (such as a click) was associated with the request.  For
             * security reasons in certain situations this method may return {@code false} even though
             * the sequence of events which caused the request to be created was initiated by a
             * user gesture.
             *
             */
            @Override
            public boolean hasGesture() {
                return false;
            }

            /**
             * Gets the method associated with the request, for example "GET".
             *
             */
            @Override
            public String getMethod() {
                return "GET";
            }

            /**
             * Gets the headers associated with the request.  These are represented as a mapping of
             * header name to header value.
             *
             */
            @Override public Map<String, String> getRequestHeaders() {
                return null;
            }
        };
    }
}
