/*
 * Reads package metadata through PackageManager: label, icon, version, debug flag,
 * signing-certificate digests, and whether a given package is installed. Most Context overloads
 * look up the app's own PackageInfo with packageName2PackageInfo and hand it to a PackageInfo
 * overload. That overload returns a fallback such as an empty string, 0, -1, null or an empty list
 * when the info is missing. Every lookup requests signatures through FLAGS so that sign has
 * certificates to digest. getAllClassName separately lists class names from the app's own code
 * file.
 */
package com.tortazo.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import dalvik.system.DexFile;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

public class PackageUtil {

    /**
     * GET_SIGNATURES gets PackageInfo.signatures filled in, which sign reads; without this flag
     * that array is not populated.
     */
    private final static int FLAGS = PackageManager.GET_SIGNATURES;

    /**
     * apkName APP 应用程序名称
     */
    public static CharSequence apkName(Context context) {
        return apkName(context, packageName2PackageInfo(context, context.getPackageName()));
    }

    /**
     * apkName APP 应用程序名称
     */
    public static CharSequence apkName(Context context, PackageInfo packageInfo) {
        // A missing context or PackageInfo gives an empty label instead of an exception.
        if (ObjectUtil.isEmpty(context) || ObjectUtil.isEmpty(packageInfo)) {
            return "";
        }
        return packageInfo.applicationInfo.loadLabel(context.getPackageManager());
    }

    /**
     * getAppIco 获得图标对象 APP 图标
     */
    public static Drawable getAppIco(Context context) {
        int id = getAppIcoId(context);
        // getAppIco(PackageInfo) returns -1 when no PackageInfo was found, and
        // applicationInfo.icon is 0 when no icon resource is set; both map to null instead of a
        // resource lookup.
        if (id == 0 || id == -1) {
            return null;
        }
        return getAppIco(context.getResources(), id);
    }


    /**
     * getAppIco 获得图标对象 APP 图标
     */
    public static Drawable getAppIco(PackageManager packageManager, PackageInfo packageInfo) {
        if (ObjectUtil.isEmpty(packageManager) || ObjectUtil.isEmpty(packageInfo)) {
            return null;
        }
        return packageInfo.applicationInfo.loadIcon(packageManager);
    }

    /**
     * getAppIco 获得图标对象
     */
    public static Drawable getAppIco(Resources resources, int id) {
        // Resources.getDrawable throws Resources.NotFoundException for an unresolvable id; the
        // Context overload filters out 0 and -1 before calling here.
        return resources.getDrawable(id);
    }

    /**
     * getAppIcoId APP 图标
     */
    public static int getAppIcoId(Context context) {
        return getAppIco(packageName2PackageInfo(context, context.getPackageName()));
    }

    public static int getAppIco(PackageInfo packageInfo) {
        if (ObjectUtil.isEmpty(packageInfo)) {
            return -1;
        }
        // Returns the icon resource id from the manifest, or the -1 above when no PackageInfo is
        // available.
        return packageInfo.applicationInfo.icon;
    }

    /**
     * AllClassName
     * 获取全部类的集合
     */
    public static List<String> getAllClassName(Context context) {
        // When opening or reading the code file throws IOException, the names gathered so far,
        // possibly none, are returned.
        List<String> classNames = new ArrayList<>();
        try {
            // 全部Class类
            DexFile dexfile = new DexFile(context.getPackageCodePath());
            // The DexFile is opened on getPackageCodePath, the app's own APK, and entries
            // enumerates the class names it holds.
            Enumeration<String> enumeration = dexfile.entries();
            while (enumeration.hasMoreElements()) {
                String className = enumeration.nextElement();
                // Names under these library and platform prefixes are dropped by plain prefix
                // match, so only the remaining classes are kept.
                if (className.startsWith("com.google")) {
                    continue;
                }
                if (className.startsWith("okhttp3.")) {
                    continue;
                }
                if (className.startsWith("okio.")) {
                    continue;
                }
                if (className.startsWith("kotlinx.")) {
                    continue;
                }
                if (className.startsWith("kotlin.")) {
                    continue;
                }
                if (className.startsWith("androidx.")) {
                    continue;
                }
                if (className.startsWith("android.")) {
                    continue;
                }
                if (className.startsWith("android.support")) {
                    continue;
                }
                classNames.add(className);
            }
            dexfile.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return classNames;
    }


    /**
     * file2PackageInfo PackageInfo 安装文件
     */
    public static PackageInfo file2PackageInfo(Context context, File file) {
        PackageManager packageManager = context.getPackageManager();
        // getPackageArchiveInfo parses an APK file that need not be installed, with the same
        // signature flag, and returns null when the file cannot be parsed.
        PackageInfo packageInfo = packageManager.getPackageArchiveInfo(file.getAbsolutePath(), FLAGS);
        return packageInfo;
    }

    /**
     * getAppSize 返回 PackageInfo 的 describeContents 值
     */
    public static int getAppSize(PackageInfo packageInfo) {
        if (ObjectUtil.isEmpty(packageInfo)) {
            return 0;
        }
        // Not a size in bytes: describeContents is the Parcelable flags value of the PackageInfo;
        // 0 is returned only when no info is found.
        return packageInfo.describeContents();
    }

    /**
     * isApkInDebug
     * 是否为Debug
     */
    public static boolean isApkInDebug(Context context) {
        return isApkInDebug(packageName2PackageInfo(context, context.getPackageName()));
    }

    /**
     * isApkInDebug
     * 是否为Debug
     */
    public static boolean isApkInDebug(PackageInfo packageInfo) {
        if (ObjectUtil.isEmpty(packageInfo)) {
            // A missing PackageInfo is reported as debuggable, while an exception reading the
            // flags gives false.
            return true;
        }
        try {
            // FLAG_DEBUGGABLE reflects the manifest's android:debuggable setting; the mask
            // isolates that one bit.
            return (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * isAvailableGoogleMap 是否可用谷歌地图
     */
    public static boolean isAvailableGoogleMap(Context context) {
        // This and each following isAvailable method only pass a fixed package name to
        // isInstallApk, so adding one means adding a name with no other logic.
        return isInstallApk(context, "com.google.android.apps.maps");
    }

    /**
     * isAvailableAlipay 是否可用支付宝APP
     */
    public static boolean isAvailableAlipay(Context context) {
        return isInstallApk(context, "com.eg.android.AlipayGphone");
    }

    /**
     * isAvailableHuaWeiStore 是否可用华为应用市场
     */
    public static boolean isAvailableHuaWeiStore(Context context) {
        return isInstallApk(context, "com.huawei.appmarket");
    }

    /**
     * isAvailableXiaoMiStore 是否可用小米应用市场
     */
    public static boolean isAvailableXiaoMiStore(Context context) {
        return isInstallApk(context, "com.xiaomi.market");
    }

    /**
     * isAvailableOppoStore 是否可用OPPO应用市场
     */
    public static boolean isAvailableOppoStore(Context context) {
        return isInstallApk(context, "com.oppo.market");
    }

    /**
     * isAvailableVivoStore 是否可用vivo应用市场
     */
    public static boolean isAvailableVivoStore(Context context) {
        return isInstallApk(context, "com.bbk.appstore");
    }

    /**
     * isAvailableMeiZuStore 是否可用魅族应用市场
     */
    public static boolean isAvailableMeiZuStore(Context context) {
        return isInstallApk(context, "com.meizu.mstore");
    }

    /**
     * isAvailableSamsung 是否可用三星应用市场
     */
    public static boolean isAvailableSamsung(Context context) {
        return isInstallApk(context, "com.sec.android.app.samsungapps");
    }

    /**
     * isAvailable360Help 是否可用360手机助手
     */
    public static boolean isAvailable360Help(Context context) {
        return isInstallApk(context, "com.qihoo.appstore");
    }

    /**
     * isAvailableBaiDuHelp 是否可用百度手机助手
     */
    public static boolean isAvailableBaiDuHelp(Context context) {
        return isInstallApk(context, "com.baidu.appsearch");
    }

    /**
     * isAvailableYingYongBao 是否可用应用宝助手
     */
    public static boolean isAvailableYingYongBao(Context context) {
        return isInstallApk(context, "com.tencent.android.qqdownloader");
    }

    /**
     * isAvailableGoogleStore 是否可用谷歌应用市场
     */
    public static boolean isAvailableGoogleStore(Context context) {
        return isInstallApk(context, "com.android.vending");
    }

    /**
     * isAvailableMoMo 是否可用陌陌APP
     */
    public static boolean isAvailableMoMo(Context context) {
        return isInstallApk(context, "com.immomo.momo");
    }

    /**
     * isAvailableTanTan 是否可用探探
     */
    public static boolean isAvailableTanTan(Context context) {
        return isInstallApk(context, "com.p1.mobile.putong");
    }

    /**
     * isAvailableBaiDuMap 是否可用百度地图
     */
    public static boolean isAvailableBaiDuMap(Context context) {
        return isInstallApk(context, "com.baidu.BaiduMap");
    }

    /**
     * isAvailableMiniMap 是否可用高德地图
     */
    public static boolean isAvailableMiniMap(Context context) {
        return isInstallApk(context, "com.autonavi.minimap");
    }

    /**
     * isAvailableWeiXin 是否可用微信
     */
    public static boolean isAvailableWeiXin(Context context) {
        return isInstallApk(context, "com.tencent.mm");
    }

    /**
     * isAvailableQQ 是否可用QQ
     */
    public static boolean isAvailableQQ(Context context) {
        return isInstallApk(context, "com.tencent.mobileqq");
    }

    /**
     * isAvailableQQZone 是否可用QQ空间
     */
    public static boolean isAvailableQQZone(Context context) {
        return isInstallApk(context, "com.qzone");
    }

    /**
     * isAvailablePinDuoDuo 是否可用拼多多
     */
    public static boolean isAvailablePinDuoDuo(Context context) {
        return isInstallApk(context, "com.xunmeng.pinduoduo");
    }

    /**
     * isAvailableSuNingEasyBuy 是否可用苏宁易购
     */
    public static boolean isAvailableSuNingEasyBuy(Context context) {
        return isInstallApk(context, "com.suning.mobile.ebuy");
    }

    /**
     * isAvailableJingDong 是否可用京东购物
     */
    public static boolean isAvailableJingDong(Context context) {
        return isInstallApk(context, "com.jingdong.app.mall");
    }

    /**
     * isAvailableTaoBao 是否可用淘宝
     */
    public static boolean isAvailableTaoBao(Context context) {
        return isInstallApk(context, "com.taobao.taobao");
    }

    /**
     * isInstallApk 是否存在安装的APP
     */
    public static boolean isInstallApk(Context context, String packageName) {
        // An empty name falls back to the app's own package, so isInstallApk(context, "") is true;
        // a null or finishing-Activity context, or a name not found, gives false.
        return packageName2PackageInfo(context, packageName) != null;
    }

    /**
     * md5 MD5
     */
    public static String md5(Context context) {
        return md5(packageName2PackageInfo(context, context.getPackageName()));
    }

    /**
     * md5 MD5
     */
    public static String md5(PackageInfo packageInfo) {
        List<String> md5s = md5List(packageInfo);
        if (ObjectUtil.isEmpty(md5s)) {
            return "";
        }
        // Returns the digest of the first entry in PackageInfo.signatures; md5List holds one
        // digest per signature.
        return md5s.get(0);
    }

    /**
     * md5List MD5
     */
    public static List<String> md5List(Context context) {
        return md5List(packageName2PackageInfo(context, context.getPackageName()));
    }

    /**
     * md5List MD5
     */
    public static List<String> md5List(PackageInfo packageInfo) {
        return sign(packageInfo, "MD5");
    }

    /**
     * packageName PackageName
     */
    public static String packageName(Context context) {
        return packageName(packageName2PackageInfo(context, context.getPackageName()));
    }

    /**
     * packageName PackageName
     */
    public static String packageName(PackageInfo packageInfo) {
        if (ObjectUtil.isEmpty(packageInfo)) {
            return "";
        }
        return packageInfo.packageName;
    }

    /**
     * packageName2PackageInfo 通过包名称，获取安装文件PackageInfo
     */
    public static PackageInfo packageName2PackageInfo(Context context, String packageName) {
        if (ObjectUtil.isEmpty(context)) {
            return null;
        }
        if (ObjectUtil.isEmpty(packageName)) {
            // Null or empty names fall back to the app's own package.
            packageName = context.getPackageName();
        }

        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            // NameNotFoundException, thrown when the package is not installed or not visible to
            // this app, is printed and becomes a null result that the callers treat as not found.
            packageInfo = packageManager.getPackageInfo(packageName, FLAGS);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo;
    }

    /**
     * sHA1 SHA1
     */
    public static String sHA1(Context context) {
        return sHA1(packageName2PackageInfo(context, context.getPackageName()));
    }

    /**
     * sHA1 SHA1
     */
    public static String sHA1(PackageInfo packageInfo) {
        List<String> sha1s = sHA1List(packageInfo);
        if (ObjectUtil.isEmpty(sha1s)) {
            return "";
        }
        return sha1s.get(0);
    }

    /**
     * sHA1List SHA1
     */
    public static List<String> sHA1List(Context context) {
        return sHA1List(packageName2PackageInfo(context, context.getPackageName()));
    }

    /**
     * sHA1List SHA1
     */
    public static List<String> sHA1List(PackageInfo packageInfo) {
        return sign(packageInfo, "SHA1");
    }

    /**
     * sHA256 SHA256
     */
    public static String sHA256(Context context) {
        return sHA256(packageName2PackageInfo(context, context.getPackageName()));
    }

    /**
     * sHA256 SHA256
     */
    public static String sHA256(PackageInfo packageInfo) {
        List<String> sha256s = sHA256List(packageInfo);
        if (ObjectUtil.isEmpty(sha256s)) {
            return "";
        }
        return sha256s.get(0);
    }

    /**
     * sHA256List SHA256
     */
    public static List<String> sHA256List(Context context) {
        return sHA256List(packageName2PackageInfo(context, context.getPackageName()));
    }

    /**
     * sHA256List SHA256
     */
    public static List<String> sHA256List(PackageInfo packageInfo) {
        return sign(packageInfo, "SHA256");
    }

    /**
     * sign 计算每个签名的摘要（十六进制大写）
     */
    private static List<String> sign(PackageInfo packageInfo, String algorithm) {
        if (ObjectUtil.isEmpty(packageInfo)) {
            // No PackageInfo gives an empty list, which md5, sHA1 and sHA256 turn into an empty
            // string.
            return new ArrayList<>(1);
        }
        Signature[] signs = packageInfo.signatures;
        int len = signs.length;
        List<String> signList = new ArrayList<>(len);
        for (int i = 0; i < len; i++) {
            try {
                // Hashes the encoded certificate bytes, so each entry is that certificate's
                // fingerprint in the chosen algorithm.
                byte[] cert = signs[i].toByteArray();
                // A fresh MessageDigest per signature; an unknown algorithm name throws here and,
                // like any failure in the loop body, only skips that signature, so the list can be
                // shorter than signatures.
                MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
                byte[] publicKey = messageDigest.digest(cert);
                StringBuffer hexString = new StringBuffer();
                for (int j = 0; j < publicKey.length; j++) {
                    // Masking with 0xFF maps the signed byte to 0–255 before formatting: byte -1
                    // gives FF instead of FFFFFFFF, and byte 10 gives A, which the next step pads
                    // to 0A so every byte is two digits. Locale.US keeps upper-casing independent
                    // of the device language.
                    String appendString = Integer.toHexString(0xFF & publicKey[j]).toUpperCase(Locale.US);
                    if (appendString.length() == 1) {
                        hexString.append("0");
                    }
                    hexString.append(appendString);
                }
                signList.add(hexString.toString());
            } catch (Exception e) {
            }
        }
        return signList;
    }

    /**
     * versionCode VersionCode 包版本号码
     */
    public static int versionCode(Context context) {
        return versionCode(packageName2PackageInfo(context, context.getPackageName()));
    }

    /**
     * versionCode VersionCode 包版本号码
     */
    public static int versionCode(PackageInfo packageInfo) {
        if (ObjectUtil.isEmpty(packageInfo)) {
            return 0;
        }
        return packageInfo.versionCode;
    }

    /**
     * versionName 包版本名称
     */
    public static String versionName(Context context) {
        return versionName(packageName2PackageInfo(context, context.getPackageName()));
    }

    /**
     * versionName 包版本名称
     */
    public static String versionName(PackageInfo packageInfo) {
        if (ObjectUtil.isEmpty(packageInfo)) {
            return "";
        }
        // Can still be null when the manifest sets no versionName; the empty string covers only a
        // missing PackageInfo.
        return packageInfo.versionName;
    }

}
