package com.caldetra.image.processing.viewmodel;

import android.app.Application;
import android.content.ContentResolver;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.caldetra.image.processing.models.AppEntryModel;
import com.tortazo.thread.PoolManager;
import com.tortazo.utils.FileUtil;
import com.tortazo.utils.ObjectUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ApkFileViewModel extends AndroidViewModel {

    private MutableLiveData<List<AppEntryModel>> apkFiles = new MutableLiveData<>();

    public ApkFileViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<List<AppEntryModel>> getApkFiles() {
        return apkFiles;
    }

    /**
     * 请求扫描APK文件
     */
    public void requestApkScan() {
        // The scan runs through PoolManager.io; results come back only through getApkFiles(), so
        // observe that before calling.
        PoolManager.io(this::scanApkFiles);
    }

    /**
     * 扫描APK文件并通知
     */
    private void scanApkFiles() {
        // Collects entries from both passes: first a file-system walk, then a MediaStore query.
        // The second pass skips paths the first already added.
        List<AppEntryModel> models = new ArrayList<>();

        // 遍历外部存储根目录下的APK文件
        List<File> rootFiles = FileUtil.scanFile(Environment.getExternalStorageDirectory(), ".apk", 8);
        if (ObjectUtil.isNotEmpty(rootFiles)) {
            for(File file: rootFiles) {
                AppEntryModel entry = new AppEntryModel();

                PackageManager pm = getApplication().getPackageManager();
                // getPackageArchiveInfo returns null for files that are not parseable packages.
                // Such files are skipped and never listed.
                PackageInfo info = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_ACTIVITIES);

                if (ObjectUtil.isEmpty(info)) {
                    continue;
                }

                entry.name = file.getName();

                ApplicationInfo app = info.applicationInfo;
                // Pointing sourceDir and publicSourceDir at the archive lets loadIcon read
                // resources from an uninstalled APK. Without this it cannot find the package's own
                // icon.
                app.sourceDir = file.getAbsolutePath();
                app.publicSourceDir = file.getAbsolutePath();
                entry.icon = app.loadIcon(getApplication().getPackageManager());

                entry.path = file.getAbsolutePath();
                entry.version = info.versionName;

                entry.size = file.length();
                entry.date = file.lastModified();
                entry.packageName = info.packageName;
                models.add(entry);
            }
        }

        // 搜索数据库
        ContentResolver mContentResolver = getApplication().getContentResolver();
        String[] mProjection = new String[] { MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.SIZE };
        String mSelection = MediaStore.Files.FileColumns.DATA + " like ?";
        String mSortOrder = MediaStore.Files.FileColumns.DATA;
        String mStorage = Environment.getExternalStorageDirectory().getPath();
        // Matches DATA with LIKE: any .apk path under the storage root.
        String[] mSelectionArgs = new String[]{mStorage + "%.apk"};

        Cursor mCursor = mContentResolver.query(
                MediaStore.Files.getContentUri("external"),
                mProjection,           // 返回多个column
                mSelection,            // 筛选的条件
                mSelectionArgs, // 筛选的条件参数
                mSortOrder);        // 排序方式
        if (ObjectUtil.isNotEmpty(mCursor)) {
            final int fileIndex = mCursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);
            final int sizeIndex = mCursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE);

            while(mCursor.moveToNext()) {
                String fileName = mCursor.getString(fileIndex);
                File file  = new File(fileName);

                // MediaStore rows can outlive their files, so rows whose file is gone are dropped
                // before any parsing.
                if (!file.exists()) {
                    continue;
                }

                AppEntryModel mq = new AppEntryModel();
                // A path the first pass already listed (compared ignoring case) is skipped.
                mq.path = fileName;

                boolean listed = false;
                for (AppEntryModel model: models) {
                    listed |= fileName.equalsIgnoreCase(model.path);
                }
                if (listed) {
                    continue;
                }

                mq.size = mCursor.getLong(sizeIndex);
                file = new File(fileName);

                PackageManager pm = getApplication().getPackageManager();
                PackageInfo info = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_ACTIVITIES);
                if (ObjectUtil.isEmpty(info)) {
                    continue;
                }

                mq.name = file.getName();
                ApplicationInfo app = info.applicationInfo;
                app.sourceDir = file.getAbsolutePath();
                app.publicSourceDir = file.getAbsolutePath();
                mq.icon = app.loadIcon(getApplication().getPackageManager());

                mq.version = info.versionName;
                mq.packageName = info.packageName;

                mq.date = file.lastModified();
                models.add(mq);
            }
            mCursor.close();
        }
        // LiveData.setValue must run on the main thread, so the finished list is handed over
        // there.
        PoolManager.runUiThread(() -> publishApkFiles(models));
    }

    /**
     * 通知APK文件
     * @param files 扫描后的APK文件
     */
    private void publishApkFiles(List<AppEntryModel> files) {
        apkFiles.setValue(files);
    }
}
