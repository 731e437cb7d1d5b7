/*
 * Turns a text asset of cleanup rules into AppJunkInfo entries for paths that exist under external
 * storage right now. loadJunkInfos hands each line to parseLine, which splits it on '||' into
 * package, label, path, category and safe-delete columns, fills blank cells from earlier rows, and
 * then resolves the path directly or, when it has an @R segment, through collectPaths. Because
 * blank cells inherit from earlier rows, the rows must be read in file order. The static helpers
 * request and keep a storage-tree grant.
 */
package com.caldetra.image.processing.appjunk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.text.TextUtils;

import com.tortazo.log.Logger;
import com.tortazo.utils.FileUtil;
import com.tortazo.utils.IoUtil;
import com.tortazo.utils.ObjectUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class JunkConfigParser {

    private Context context;
    private String fileName;
    /**
     * Result list shared across parseLine calls: each call clears and refills it, so its contents
     * must be copied out before the next line is parsed.
     */
    List<AppJunkInfo> junkInfos = new ArrayList<>();

    /**
     * Rows with fewer than five columns are skipped; extra columns are ignored.
     */
    private static final int MIN_COLUMN_COUNT = 5;
    private static final int INDEX_PACKAGE = 0;
    private static final int INDEX_LABEL = 1;
    private static final int INDEX_PATH = 2;
    private static final int INDEX_CATEGORY = 3;
    private static final int INDEX_SAFE_DELETE = 4;

    private static final String FIELD_SEPARATOR = "\\|\\|";
    /**
     * A path segment starting with this marker holds a regular expression, or the {cur_file}
     * keyword, instead of a literal name.
     */
    private static final String REGEX_MARKER = "@R";
    /**
     * Last non-blank package, label and category seen; they start null, so a first row with a
     * blank cell in any of these is dropped.
     */
    private String defaultPackageName;
    private String defaultLabel;
    private String defaultCategory;

    List<String> matchedPaths = new ArrayList<>();
    private PackageManager packageManager;

    public JunkConfigParser(String fileName, Context context) {
        this.fileName = fileName;
        this.context = context;
        this.packageManager = context.getPackageManager();
    }

    /**
     * Example: 'pkg||Label||tmp/cache||cache||1' gives one entry for tmp/cache under external
     * storage if it exists, with safe delete set; a rejected row gives the empty shared list.
     */
    private List<AppJunkInfo> parseLine(String line) {
        Logger.e("=======", "line:{0}", line);
        junkInfos.clear();
        if (ObjectUtil.isEmpty(line)) {
            return junkInfos;
        }
        String[] values = line.split(FIELD_SEPARATOR);
        Logger.e("====", "{0}", values.length);
        if (ObjectUtil.isEmpty(values)) {
            return junkInfos;
        }
        if (values.length < MIN_COLUMN_COUNT) {
            return junkInfos;
        }

        String path = values[INDEX_PATH].trim();
        Logger.e("====", "path:{0}", path);
        if (ObjectUtil.isEmpty(path)) {
            return junkInfos;
        }
        String safeDeleteString = values[INDEX_SAFE_DELETE];
        if (!ObjectUtil.isEmpty(safeDeleteString)) {
            safeDeleteString = safeDeleteString.trim();
        }

        boolean safeDelete;
        try {
            // A non-numeric or blank flag rejects the whole row; any integer other than 1, such as
            // 0 or 2, means false.
            safeDelete = Integer.parseInt(safeDeleteString) == 1;
        } catch (Exception e) {
            return junkInfos;
        }

        AppJunkInfo appJunkInfo = new AppJunkInfo();
        appJunkInfo.setPackageName(values[INDEX_PACKAGE].trim());
        appJunkInfo.setLabel(values[INDEX_LABEL].trim());
        appJunkInfo.setCategory(values[INDEX_CATEGORY].trim());
        appJunkInfo.setSafeDelete(safeDelete);

        // 空字段沿用上一行的值
        if (TextUtils.isEmpty(appJunkInfo.getPackageName())) {
            appJunkInfo.setPackageName(defaultPackageName);
        } else {
            defaultPackageName = appJunkInfo.getPackageName();
        }

        if (TextUtils.isEmpty(appJunkInfo.getLabel())) {
            appJunkInfo.setLabel(defaultLabel);
        } else {
            defaultLabel = appJunkInfo.getLabel();
        }

        if (TextUtils.isEmpty(appJunkInfo.getCategory())) {
            appJunkInfo.setCategory(defaultCategory);
        } else {
            defaultCategory = appJunkInfo.getCategory();
        }

        if (TextUtils.isEmpty(appJunkInfo.getPackageName()) || TextUtils.isEmpty(appJunkInfo.getLabel()) || TextUtils.isEmpty(appJunkInfo.getCategory())) {
            return junkInfos;
        }


        if (!path.contains(REGEX_MARKER)) {
            File file = new File(Environment.getExternalStorageDirectory(), path);
            if (file.exists()) {
                try {
                    // The installed app's name replaces the rule's label; for a package that is
                    // not installed, getAppLabel returns '' and the rule's label stays.
                    String label = getAppLabel(appJunkInfo.getPackageName());
                    if (!TextUtils.isEmpty(label)) {
                        appJunkInfo.setLabel(label);
                    }
                    appJunkInfo.setPath(file.getPath());
                    appJunkInfo.setSize(FileUtil.size(file));
                    appJunkInfo.setDirectory(file.isDirectory());
                    appJunkInfo.setLastAccessed(0);
                    appJunkInfo.setLastModified(file.lastModified());
                    junkInfos.add(appJunkInfo);
                } catch (Throwable throwable) {
                    Logger.e("=====", "throwable:{0}", throwable.getMessage());
                }
            }
            Logger.e("=====", "appJunkInfoList:{0}", junkInfos.size());

            return junkInfos;
        } else {

            matchedPaths.clear();
            collectPaths(Environment.getExternalStorageDirectory(), path, matchedPaths);
            if (ObjectUtil.isEmpty(matchedPaths)) {
                return junkInfos;
            }

            String label = getAppLabel(appJunkInfo.getPackageName());
            if (!TextUtils.isEmpty(label)) {
                appJunkInfo.setLabel(label);
            }
            for (String matchedPath : matchedPaths) {
                File file = new File(matchedPath);
                if (file.exists()) {
                    try {
                        // Each match gets its own copy of the template, so entries share the
                        // resolved label and flag but not the path, size or times.
                        AppJunkInfo copy = new AppJunkInfo(appJunkInfo);
                        copy.setPath(file.getPath());
                        copy.setSize(FileUtil.size(file));
                        copy.setDirectory(file.isDirectory());
                        copy.setLastAccessed(0);
                        copy.setLastModified(file.lastModified());
                        junkInfos.add(copy);
                    } catch (Throwable throwable) {
                        Logger.e("=====", "throwable:{0}", throwable.getMessage());
                    }
                }
            }
            Logger.e("=====", "appJunkInfoList:{0}", junkInfos.size());
            return junkInfos;
        }

    }

    /**
     * Returns '' for an uninstalled package or any lookup failure, so callers test for empty
     * rather than catch.
     */
    private String getAppLabel(String packageName) {
        try {
            ApplicationInfo appInfo = packageManager.getApplicationInfo(packageName, 0);
            return appInfo.loadLabel(packageManager).toString();
        } catch (Throwable throwable) {
            return "";
        }
    }

    /**
     * 根据带 @R 正则段的路径收集所有匹配的路径
     */
    private void collectPaths(File baseDir, String pattern, List<String> result) {
        // 没有正则模式，直接拼接路径
        if (!pattern.contains(REGEX_MARKER)) {

            // Reached only from the recursion, once the pattern left after an @R segment holds no
            // marker; a missing path adds nothing.
            File direct = new File(baseDir, pattern);
            if (direct.exists()) result.add(direct.getPath());
            return;
        }

        // Descends through literal segments until the first segment that starts with @R; that
        // segment decides every result, and each branch then returns.
        File current = baseDir;
        String[] parts = pattern.split("/");
        for (String part : parts) {
            if (TextUtils.isEmpty(part)) continue;

            String regicStr;
            // 包含正则模式

            if (part.startsWith(REGEX_MARKER)) {
                // Only a segment that starts with the marker counts; a segment with @R later in
                // its name is used as a literal name.
                regicStr = substringAfter(part, REGEX_MARKER);
            } else {
                regicStr = "";
            }

            if (TextUtils.isEmpty(regicStr)) {

                current = new File(current, part);
            } else {
                if (!current.exists()) return;
                // 处理 {cur_file} 扫描
                if ("{cur_file}".equals(regicStr)) {

                    // {cur_file} collects only the regular files directly inside the current
                    // folder, ignoring subfolders and any segments after it.
                    File[] files = current.listFiles();
                    if (files != null) {
                        for (File f : files) {
                            if (f.isFile()) {
                                result.add(f.getPath());
                            }
                        }
                    }
                    return;
                }

                try {
                    // An invalid expression makes compile throw, and the catch below ends this
                    // call with nothing added.
                    Pattern regex = Pattern.compile(regicStr);

                    // This is the pattern left after the segment. For example,
                    // 'data/@Rcache\d+/files' gives the regex 'cache\d+' and the remaining
                    // 'files'.
                    String remaining = substringAfter(substringAfter(pattern, REGEX_MARKER), "/");

                    String[] subFiles = current.list();
                    if (subFiles != null) {
                        for (String child : subFiles) {
                            // matches() needs the whole name to fit, so 'cache\d+' accepts cache12
                            // but not mycache12.
                            if (regex.matcher(child).matches()) {
                                if (TextUtils.isEmpty(remaining)) {
                                    result.add(current.getPath() + "/" + child);
                                } else {
                                    // Otherwise the rest is resolved inside each matching child;
                                    // the added leading slash only makes an empty piece that the
                                    // loop skips.
                                    collectPaths(new File(current, child), "/" + remaining, result);
                                }
                            }
                        }
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }


            }

        }
    }

    /**
     * Builds a system folder-picker request that opens at Android/data on primary storage; the Uri
     * it returns can then be passed to persistUriPermission.
     */
    public static Intent createOpenTreeIntent() {
        Uri initialUri = Uri.parse(
                "content://com.android.externalstorage.documents/document/primary%3AAndroid%2Fdata"
        );
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
        intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, initialUri);
        return intent;
    }

    public static void persistUriPermission(Context context, Uri uri) {
        int flags = Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
        context.getContentResolver().takePersistableUriPermission(uri, flags);
    }

    /**
     * Returns the text after the first occurrence of delimiter, or '' when it is absent; for
     * example, ('a/b/c', '/') gives 'b/c'.
     */
    private String substringAfter(String input, String delimiter) {
        int index = input.indexOf(delimiter);
        if (index == -1) {
            return "";
        }
        return input.substring(index + delimiter.length());
    }


    /**
     * A missing asset or a failure partway through the file stops reading and returns what was
     * gathered so far.
     */
    public List<AppJunkInfo> loadJunkInfos() {
        List<AppJunkInfo> appJunkInfos = new ArrayList<>();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName)));
            String line = null;
            while ((line = reader.readLine()) != null) {
                if (ObjectUtil.isEmpty(line)) {
                    continue;
                }
                List<AppJunkInfo> infoList = parseLine(line);
                if (ObjectUtil.isEmpty(infoList)) {
                    Logger.e("====", "infoList:{0}", infoList.size());
                } else {
                    // addAll copies the entries out because parseLine clears and reuses the same
                    // list on the next line.
                    appJunkInfos.addAll(infoList);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        IoUtil.close(reader);
        return appJunkInfos;
    }

}
