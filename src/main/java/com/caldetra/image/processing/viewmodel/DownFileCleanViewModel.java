/*
 * Collects files from each directory in Constants.downloadDirs and from their direct subfolders on
 * an IO thread, skipping names that start with a dot. The files are sorted newest first by
 * last-modified time and turned into DownFileCleanItemModel entries holding size text, formatted
 * date, recency range and a numeric type derived from the extension. The finished list is posted
 * to LiveData on the main thread, and it is empty rather than null when no files are found.
 */
package com.caldetra.image.processing.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.caldetra.image.processing.models.DownFileCleanItemModel;
import com.caldetra.image.processing.utils.Constants;
import com.caldetra.image.processing.utils.FormatUtil;
import com.tortazo.thread.PoolManager;
import com.tortazo.utils.ObjectUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * file_title:  下载文件清理视图模型
 */

public class DownFileCleanViewModel extends AndroidViewModel {
    // 下载文件列表
    private MutableLiveData<List<DownFileCleanItemModel>> items = new MutableLiveData<>();

    public DownFileCleanViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 按文件修改时间比较，较新的文件排在前面。
     */
    private static int compareByModified(File a, File b) {
        // Signs are compared instead of returning the difference, which would not fit the int
        // return type. Example: a modified at 2000 and b at 1000 gives 1000 > 0, so a sorts first.
        long result = a.lastModified() - b.lastModified();
        if (result > 0) {
            return -1;
        } else if (result < 0) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Runs on the main thread through runUiThread, as LiveData.setValue requires.
     */
    private void postItems(List<DownFileCleanItemModel> items) {
        this.items.setValue(items);
    }

    //1.扫描下载文件夹。
    private void loadFiles() {
        //1.搜索文件。
        List<File> downFiles = new ArrayList<>();
        for (String path : Constants.downloadDirs) {
            File dir = new File(path);
            if (ObjectUtil.isEmpty(dir) || !dir.isDirectory()) {
                continue;
            }

            //2.将文件及一级子文件夹中的文件添加到结果中。
            File[] files = dir.listFiles();
            // listFiles returns null when the directory cannot be read; such a directory is
            // skipped.
            if (files == null) {
                continue;
            }
            for (File file : files) {
                if (ObjectUtil.isEmpty(file)) {
                    continue;
                }

                String name = file.getName();
                // Hidden entries are skipped both as files and as subfolders, so nothing inside a
                // hidden folder is collected.
                if (name.startsWith(".")) {
                    continue;
                }

                if (file.isFile()) {
                    downFiles.add(file);
                } else if (file.isDirectory()) {
                    // Reusing files for the subfolder listing does not disturb the outer loop,
                    // because the enhanced for already holds the original array.
                    files = file.listFiles();
                    if (files == null) {
                        continue;
                    }
                    // Only one level deep: directories inside a subfolder are not descended into.
                    for (File item : files) {
                        if (!ObjectUtil.isEmpty(item) && item.isFile()
                                && !item.getName().startsWith(".")) {
                            downFiles.add(item);
                        }
                    }
                }
            }
        }

        //3.按修改时间排序并生成条目。
        List<DownFileCleanItemModel> list = ObjectUtil.isNotEmpty(downFiles) ?
                new ArrayList<>(downFiles.size()) : new ArrayList<>();
        if (ObjectUtil.isNotEmpty(downFiles)) {
            // Sorted before models are built, so the list order is newest first; equal timestamps
            // keep their collection order, since List.sort is stable.
            downFiles.sort(DownFileCleanViewModel::compareByModified);

            //4. 准备第一个并将其添加到结果中。
            File file = downFiles.get(0);
            DownFileCleanItemModel model = new DownFileCleanItemModel();
            model.name = file.getName();
            model.file = file;
            model.len = file.length();
            model.size = FormatUtil.formatSize(file.length());
            model.type = getFileType(file.getName());
            model.time = FormatUtil.formatDate(file.lastModified());
            model.timeType = FormatUtil.getRecentRange(file.lastModified());

            //5. 第一项已准备就绪，并放入结果中。
            list.add(model);

            //6. 剩余的项目准备和投放。
            int len = downFiles.size();
            for (int i = 1; i < len; i++) {
                file = downFiles.get(i);
                model = new DownFileCleanItemModel();
                model.name = file.getName();
                model.len = file.length();
                model.size = FormatUtil.formatSize(file.length());
                model.timeType = FormatUtil.getRecentRange(file.lastModified());
                model.time = FormatUtil.formatDate(file.lastModified());
                model.type = getFileType(file.getName());
                model.file = file;
                list.add(model);
            }
        }

        //7. 通知activity新列表。
        PoolManager.runUiThread(() -> postItems(list));
    }

    //1.根据扩展名获取文件类型
    private int getFileType(String name) {
        // Returns 0 when there is no dot, when the dot is the first character, or when it is the
        // last; both .bashrc and file. give 0.
        int pos = name.lastIndexOf(".");
        if (pos <= 0 || pos >= (name.length() - 1)) {
            return 0;
        }

        // Only the text after the last dot is compared, with its case kept: a.tar.gz yields gz,
        // and equals("apk") rejects APK.
        String type = name.substring(pos + 1);
        // The sets are checked in this order, so an extension listed in two of them gets the lower
        // code.
        if (Constants.archiveExtensions.contains(type)) {
            return 1;
        }
        if (Constants.videoExtensions.contains(type)) {
            return 2;
        }
        if (Constants.audioExtensions.contains(type)) {
            return 3;
        }
        if (Constants.documentExtensions.contains(type)) {
            return 4;
        }
        if (type.equals("apk")) {
            return 5;
        }

        return 0;
    }

    public LiveData<List<DownFileCleanItemModel>> getItems() {
        return items;
    }

    public void startLoad() {
        // Returns at once; the list arrives through getItems when the scan finishes.
        PoolManager.io(() -> loadFiles());
    }
}
