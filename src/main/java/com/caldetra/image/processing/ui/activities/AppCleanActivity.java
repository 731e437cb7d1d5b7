/*
 * Shows the storage breakdown of one installed app, named by the package intent extra and carried
 * across saved state by AppCleanActivity$InstanceState_. Every onResume and every refresh click
 * goes through refreshSizes, which shows a loading dialog, zeroes the bound size fields and runs
 * computeSizes on a PoolManager.io thread. computeSizes totals the app's storage info and sorts
 * the files under its external Android/data folder into image, video, package, document and other
 * totals. It then posts showSizes to the UI thread, which fills the fields and dismisses the
 * dialog.
 */
package com.caldetra.image.processing.ui.activities;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.caldetra.image.processing.appstorage.AppStorageInfo;
import com.caldetra.image.processing.appstorage.AppStorageProvider;
import com.caldetra.image.processing.ui.dialogs.LoadingDialog;
import com.caldetra.image.processing.utils.Constants;
import com.caldetra.image.processing.utils.FormatUtil;
import com.tortazo.databinding.ui.BaseActivity;
import com.tortazo.log.Logger;
import com.tortazo.screen.inter.StatusBarColor;
import com.tortazo.thread.PoolManager;
import com.tortazo.utils.FileUtil;
import com.tortazo.utils.ObjectUtil;
import com.tortazo.utils.PackageUtil;

import java.io.File;
import java.net.URLConnection;
import java.util.List;

public class AppCleanActivity extends BaseActivity implements StatusBarColor {
    public String packageName;

    public ObservableField<String> title = new ObservableField<>();
    /**
     * cacheSize and sizeUnit hold the headline figure as separate number and unit strings; the
     * defaults here equal the values refreshSizes resets them to.
     */
    public ObservableField<String> cacheSize = new ObservableField<>("0");
    public ObservableField<String> sizeUnit = new ObservableField<>("B");
    public ObservableField<String> totalSize = new ObservableField<>("0B");

    public ObservableField<String> imageSize = new ObservableField<>("0B");
    public ObservableField<String> videoSize = new ObservableField<>("0B");
    public ObservableField<String> otherSize = new ObservableField<>("0B");
    public ObservableField<String> documentSize = new ObservableField<>("0B");
    public ObservableField<String> packageSize = new ObservableField<>("0B");
    private AppStorageProvider storageHelper;
    private LoadingDialog loadingDialog;


    /**
     * Must run on the UI thread, since it shows the dialog and writes bound fields; zeroing first
     * keeps the previous pass's figures off screen while the new scan runs.
     */
    private void refreshSizes() {
        loadingDialog.show();
        cacheSize.set("0");
        sizeUnit.set("B");
        totalSize.set("0B");
        imageSize.set("0B");
        videoSize.set("0B");
        otherSize.set("0B");
        packageSize.set("0B");
        documentSize.set("0B");

        PoolManager.io(this::computeSizes);
    }


    private void showSizes(String[] sizes,
                           long total,
                           long image,
                           long video,
                           long other,
                           long apk,
                           long doc) {
        // Posted from computeSizes; sizes holds the number at index 0 and the unit at index 1, as
        // returned by FormatUtil.formatSizeParts.
        loadingDialog.dismiss();
        cacheSize.set(sizes[0]);
        sizeUnit.set(sizes[1]);
        totalSize.set(FormatUtil.formatSize(total));
        imageSize.set(FormatUtil.formatSize(image));
        videoSize.set(FormatUtil.formatSize(video));
        otherSize.set(FormatUtil.formatSize(other));
        packageSize.set(FormatUtil.formatSize(apk));
        documentSize.set(FormatUtil.formatSize(doc));
    }

    private void computeSizes() {
        AppStorageInfo info = storageHelper.getAppStorageInfo(packageName);
        // Cache plus data bytes, added to the app bytes for the headline total: 50 MB of app, 10
        // MB of cache and 5 MB of data give 65 MB; the file buckets below are not added into it.
        long caches = info.cacheBytes + info.dataBytes;
        long total = info.appBytes + caches;

        long imageSize = 0;
        long videoSize = 0;
        long otherSize = 0;
        long packageSize = 0;
        long documentSize = 0;
        File externalStorageDir = Environment.getExternalStorageDirectory();
        File android = new File(externalStorageDir, "Android");
        File data = new File(android, "data");
        File file = new File(data, packageName);
        // Walks the app's own folder under Android/data on external storage; when the scan returns
        // nothing, every bucket stays at 0.
        List<File> files = FileUtil.scanFile(file, 8);
        if (ObjectUtil.isNotEmpty(files)) {

            for (File file1 : files) {
                String absolutePath = file1.getAbsolutePath();
                Logger.e("======", absolutePath);
                // The type is guessed from the file name alone; a name with no known type goes
                // straight to the extension lookup.
                String type = URLConnection.guessContentTypeFromName(absolutePath);
                if (TextUtils.isEmpty(type)) {
                    int dotIndex = absolutePath.lastIndexOf(".");
                    // No dot, or a dot as the last character, means no extension, so the file
                    // counts as other; otherwise the text after the last dot, e.g. apk for
                    // base.apk, is looked up in the package set first, then in the document set,
                    // with no case folding before the lookup.
                    if (dotIndex <= 0 || dotIndex >= absolutePath.length() - 1) {
                        otherSize += file1.length();
                        continue;
                    }
                    String substring = absolutePath.substring(dotIndex + 1);
                    if (Constants.apkExtensions.contains(substring)) {
                        packageSize += file1.length();
                    } else if (Constants.documentExtensions.contains(substring)) {
                        documentSize += file1.length();
                    } else {
                        otherSize += file1.length();
                    }
                } else {
                    // Known types are split by prefix into video and image; any other guessed type
                    // falls back to the same extension lookup used for an unknown type.
                    if (type.startsWith("video/")) {
                        videoSize += file1.length();
                    } else if (type.startsWith("image/")) {
                        imageSize += file1.length();
                    } else {
                        int dotIndex = absolutePath.lastIndexOf(".");
                        if (dotIndex <= 0 || dotIndex >= absolutePath.length() - 1) {
                            otherSize += file1.length();
                            continue;
                        }
                        String substring = absolutePath.substring(dotIndex + 1);
                        if (Constants.apkExtensions.contains(substring)) {
                            packageSize += file1.length();
                        } else if (Constants.documentExtensions.contains(substring)) {
                            documentSize += file1.length();
                        } else {
                            otherSize += file1.length();
                        }
                    }
                }
            }
        }


        String[] sizes = FormatUtil.formatSizeParts(total);
        // Effectively final copies, because the lambda posted to the UI thread cannot capture the
        // reassigned counters.
        long finalImageSize = imageSize;
        long finalVideoSize = videoSize;
        long finalPackageSize = packageSize;
        long finalOtherSize = otherSize;
        long finalDocumentSize = documentSize;
        // the otherSize field shows the remainder, the documentSize field the document total
        PoolManager.runUiThread(() -> showSizes(sizes,
                total,
                finalImageSize,
                finalVideoSize,
                finalOtherSize,
                finalPackageSize,
                finalDocumentSize));
    }

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(1, this);
    }

    public void onApkFunClick() {
    }

    @Override
    public void finish() {
        super.finish();
    }

    public void openAppDetails() {
        // Opens the system settings page for packageName through a package: URI.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri fromParts = Uri.fromParts("package", packageName, null);
        intent.setData(fromParts);
        startActivity(intent);
    }

    public void onImageFunClick() {
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        // The app comes from the package extra; storageHelper and loadingDialog are created here
        // and must exist before onResume calls refreshSizes.
        packageName = getIntent().getStringExtra("package");
        storageHelper = new AppStorageProvider.AppStorageProviderFactory(this).create();
        loadingDialog = new LoadingDialog(this);
        Logger.e("=====", packageName);
    }

    public void onOtherFunClick() {
    }

    @Override
    public int layout() {
        return 2131492895;
    }

    public void onRefreshClick() {
        refreshSizes();
    }

    public void onTextFunClick() {
    }

    public void onVideoFunClick() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.e("=====", packageName);
        // Runs on every resume, so coming back from the settings page opened by openAppDetails
        // recomputes all sizes; the title wraps the app's label in a fixed cleanup phrase.
        PackageInfo packageInfo = PackageUtil.packageName2PackageInfo(this, packageName);
        String name = PackageUtil.apkName(this, packageInfo).toString();
        title.set(String.format("%s专属清理", name));
        refreshSizes();
    }

    @Override
    public int statusBarColor() {
        return getColor(2131100078);
    }
}
