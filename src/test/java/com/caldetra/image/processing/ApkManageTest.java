package com.caldetra.image.processing;

import static com.caldetra.image.processing.CleanScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;

import com.caldetra.image.processing.databinding.ActivityApkManageBinding;
import com.caldetra.image.processing.ui.activities.ApkManageActivity;
import com.caldetra.image.processing.ui.fragments.InstallApkFragment;
import com.caldetra.image.processing.ui.fragments.UninstallApkFragment;
import com.tortazo.databinding.DataBindingApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(application = DataBindingApplication.class)
public class ApkManageTest {

    @Before
    public void setUp() throws Exception {
        StartSupport.forgetFileProviderRoots();
        grantAll();
        shadowOf(app().getPackageManager()).setCanRequestPackageInstalls(true);
    }

    /** An installed app with the given data under Android/data; a system app when system. */
    private static PackageInfo installed(String pkg, String label, int data, boolean system) throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionName = "1.0";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        shadowOf(app().getPackageManager()).installPackage(info);
        file("Android/data/" + pkg + "/files/data", data);
        return info;
    }

    @Test
    public void apkManagerListsUserAppsAndApkFilesThenUninstallsInstallsAndDeletes() throws Exception {
        installed("com.example.small", "Small", 100, false);
        installed("com.example.big", "Big", 300, false);
        installed("com.example.system", "System", 500, true);
        File apk = file("Download/new.apk", 10);
        PackageInfo archive = new PackageInfo();
        archive.packageName = "com.example.fresh";
        archive.versionName = "2.0";
        archive.applicationInfo = new ApplicationInfo();
        shadowOf(app().getPackageManager()).setPackageArchiveInfo(apk.getPath(), archive);
        // A second file of the same package, which must stay listed when new.apk is deleted.
        File copy = file("backup/fresh-1.0.apk", 8);
        shadowOf(app().getPackageManager()).setPackageArchiveInfo(copy.getPath(), archive);
        // Not a package, so getPackageArchiveInfo gives null and the file is not listed.
        File broken = file("Download/deep/broken.apk", 5);

        ApkManageActivity activity = start(route("apk_manage?page=1"));
        ActivityApkManageBinding binding = (ActivityApkManageBinding) activity.getDataBinding().getBinding();
        assertEquals(1, binding.pager.getCurrentItem());
        InstallApkFragment apps = (InstallApkFragment) activity.pagerAdapter.getItem(0);
        UninstallApkFragment apks = (UninstallApkFragment) activity.pagerAdapter.getItem(1);
        waitUntil(() -> apps.adapter.getCount() == 2 && apks.adapter.getCount() == 2);
        assertEquals("com.example.big", apps.adapter.getItem(0).packageName);
        assertEquals("2个已安装应用", apps.installedCountText.get());
        assertEquals("com.example.fresh", apks.adapter.getItem(0).packageName);

        // APK tab: the row's dialog shows the file's version and place, and installs the file
        // through the FileProvider (authority = package).
        click(apks.getView(), "new.apk");
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "版本：2.0"));
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "位置：" + apk.getPath()));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "安装");
        Intent install = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(Uri.parse("content://" + app().getPackageName() + "/external/Download/new.apk"), install.getData());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The manifest's provider serves that uri: it resolves to the file (its size).
        try (android.database.Cursor row = app().getContentResolver().query(install.getData(), null, null, null, null)) {
            row.moveToFirst();
            assertEquals(10, row.getLong(row.getColumnIndex(android.provider.OpenableColumns.SIZE)));
        }

        // Swiping back to the first tab and tapping "安装包" returns to the APK tab.
        binding.pager.setCurrentItem(0);
        idle();
        click(activity, "安装包");
        assertEquals(1, binding.pager.getCurrentItem());

        // Ticked files are deleted and leave the list; the other file of that package stays.
        int ticked = apk.getPath().equals(apks.adapter.getItem(0).path) ? 0 : 1;
        apks.adapter.getItem(ticked).select = true;
        click(apks.getView(), "删除");
        assertFalse(apk.exists());
        assertTrue(broken.exists() && copy.exists());
        assertEquals(1, apks.adapter.getCount());
        assertEquals(copy.getPath(), apks.adapter.getItem(0).path);

        // Installed tab: the row's dialog asks the system to uninstall that package.
        click(activity, "已安装");
        click(apps.getView(), "Big");
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "卸载");
        Intent uninstall = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals(Uri.parse("package:com.example.big"), uninstall.getData());
    }
    /**
     * Package broadcasts: an added or replaced package that is installed gets exactly one row, one
     * that is not installed gets none, and a removed one loses its row.
     */
    @Test
    public void packageBroadcastsKeepOneRowPerInstalledApp() throws Exception {
        installed("com.example.old", "Old", 10, false);
        ApkManageActivity activity = start(route("apk_manage"));
        InstallApkFragment apps = (InstallApkFragment) activity.pagerAdapter.getItem(0);
        waitUntil(() -> apps.adapter.getCount() == 1);

        installed("com.example.fresh", "Fresh", 10, false);
        broadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.fresh");
        broadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.absent");
        broadcast(Intent.ACTION_PACKAGE_REPLACED, "com.example.old");
        assertEquals(2, apps.adapter.getCount());
        assertEquals("2个已安装应用", apps.installedCountText.get());

        broadcast(Intent.ACTION_PACKAGE_REMOVED, "com.example.fresh");
        assertEquals(1, apps.adapter.getCount());
        assertEquals("com.example.old", apps.adapter.getItem(0).packageName);
    }

    private static void broadcast(String action, String pkg) {
        app().sendBroadcast(new Intent(action, Uri.parse("package:" + pkg)));
        idle();
    }
}
