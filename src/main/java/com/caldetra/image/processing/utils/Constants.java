/*
 * Holds app-wide constants: keys, pinned-shortcut definitions, file-extension lists for
 * classifying files by type, candidate download directories under external storage, and a list of
 * download links. Each list is built once, when the interface is initialized, by an anonymous
 * ArrayList subclass whose initializer block adds the entries. The lists stay mutable, so every
 * caller shares and can change one instance of each.
 */
package com.caldetra.image.processing.utils;

import android.os.Environment;

import com.caldetra.image.processing.R;
import com.caldetra.image.processing.models.ShortcutModel;

import java.util.ArrayList;
import java.util.List;

public interface Constants {
    String privacyUrl = "http://www.app-site.example/processing/static/processing/privacy.html";
    String agreementUrl = "http://www.app-site.example/processing/static/processing/agreement.html";
    String configKey = "config";
    String agreementKey = "agreement";
    String actionKey = "action";
    /**
     * Ids for the four pinned shortcuts; each one is used once in shortcuts below.
     */
    String shortcutId1 = "pin_shortcut_id_1";
    String shortcutId2 = "pin_shortcut_id_2";
    String shortcutId3 = "pin_shortcut_id_3";
    String shortcutId4 = "pin_shortcut_id_4";

    List<ShortcutModel> shortcuts =  new ArrayList<ShortcutModel>() {
        {
            add(new ShortcutModel(shortcutId1, "一键清理", R.drawable.ic_shortcut_one, "activity://%s/be_at_ease_clean"));
            add(new ShortcutModel(shortcutId2, "手机加速", R.drawable.ic_shortcut_two, "activity://%s/boost_speed"));
            add(new ShortcutModel(shortcutId3, "CPU降温", R.drawable.ic_shortcut_three, "activity://%s/cpu_cooler"));
            add(new ShortcutModel(shortcutId4, "热门应用专清", R.mipmap.ic_shortcut_four, "activity://%s/hot_app"));
        }
    };
    /**
     * Extensions are stored lowercase and without a leading dot, and contains compares exactly, so
     * a file's extension must be normalized the same way before it is looked up.
     */
    List<String> archiveExtensions = new ArrayList<String>() {
        {
            add("rar");
            add("zip");
            add("cab");
            add("arj");
            add("lah");
            add("ace");
            add("7-zip");
            add("tar");
            add("gzip");
            add("uue");
            add("bz2");
            add("jar");
            add("iso");
            add("z");
        }
    };
    /**
     * The package-file extensions, in the same lowercase, dot-free form as the other lists.
     */
    List<String> apkExtensions = new ArrayList<String>() {
        {
            add("apk");
            add("aab");
            add("xapk");
        }
    };
    List<String> videoExtensions = new ArrayList<String>() {
        {
            add("mp4");
            add("mpg");
            add("mpeg");
            add("avi");
            // "rm" is also in audioExtensions, so a file with that extension matches both
            // categories.
            add("rm");
            add("rmvb");
            add("mov");
            add("wmv");
            add("asf");
            add("dat");
        }
    };
    List<String> audioExtensions = new ArrayList<String>() {
        {
            add("mp3");
            add("wma");
            add("rm");
            add("ram");
            add("wav");
            add("mid");
            add("midi");
            add("rmi");
        }
    };
    List<String> documentExtensions = new ArrayList<String>() {
        {
            add("txt");
            add("doc");
            add("docx");
            add("pdf");
            add("wps");
            add("rtf");
            add("html");
            add("pd");
        }
    };
    /**
     * Each path is built from the external storage root read once at class initialization, so a
     * later change to that root is not reflected here.
     */
    List<String> downloadDirs = new ArrayList<String>() {
        {
            String root = Environment.getExternalStorageDirectory().getAbsolutePath();
            add(root + "/Download");
            add(root + "/UCDownloads");
            add(root + "/QQBrowser");
            add(root + "/Android/data/com.baidu.browser.apps/files/downloads");
            add(root + "/kgmusic/download");
            add(root + "/kugou/mv");
            add(root + "/qqmusic/song");
            add(root + "/qqmusic/mv");
            add(root + "/KuwoMusic/music");
            add(root + "/KuwoMusic/mvDownload");
            add(root + "/netease/cloudmusic/Music");
            add(root + "/netease/cloudmusic/MV");
            add(root + "/Android/data/com.ximalaya.ting.android/files/download");
            add(root + "/12530/download");
            add(root + "/Android/data/com.tencent.mobileqq/Tencent/QQfile_recv");
            add(root + "/tencent/MicroMsg/Download");
        }
    };
    List<String> downloadUrls = new ArrayList<String>() {
        {
            add("https://dldir1.qq.com/weixin/android/weixin7016android1700_arm64.apk");
            add("https://down.qq.com/qqweb/PCQQ/PCQQ_EXE/PCQQ2020.exe");
            add("https://down.qq.com/qqweb/QQ_1/android_apk/Android_6.0.3.6604_537064871.apk");
            add("http://down.qq.com/qqweb/docs_qq/Android_apk/TencentDocs.apk");
            add("https://dldir1.qq.com/weixin/mac/WeChatMac.dmg");
            add("https://dldir1.qq.com/weixin/Windows/WeChatSetup.exe");
            add("http://s.toutiao.com/UsMYE/");
            add("https://dl.hdslb.com/mobile/latest/iBiliPlayer-bili.apk");
            add("https://dl.hdslb.com/mobile/latest/android_b/iBiliPlayer-bilibili.apk");
            add("https://dl.hdslb.com/mobile/latest/android_tv_yst/iBiliTV-master.apk");
            add("http://wppkg.baidupcs.com/issue/netdisk/MACguanjia/BaiduNetdisk_mac_3.3.1.dmg");
            add("http://wppkg.baidupcs.com/issue/netdisk/yunguanjia/BaiduYunGuanjia_7.0.1.1.exe");
            add("https://wppkg.baidupcs.com/issue/netdisk/apk/BaiduNetdisk_10.1.37.apk");
            add("http://wppkg.baidupcs.com/issue/netdisk/LinuxGuanjia/3.0.1/baidunetdisk_linux_3.0.1.2.deb");
            // The system property download.base.url points these hosts at a stand-in (same paths).
            String base = System.getProperty("download.base.url");
            if (base != null)
                replaceAll(url -> base + url.substring(url.indexOf('/', url.indexOf("//") + 2) + 1));
        }
    };
}
