package com.caldetra.image.processing.appjunk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.os.Environment;

import com.tortazo.databinding.DataBindingApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(application = DataBindingApplication.class)
public class JunkConfigParserTest {

    /** JunkConfigParser over a config asset holding these lines (an asset-only package). */
    private static List<AppJunkInfo> parse(String... lines) throws Exception {
        File apk = File.createTempFile("rules", ".apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("assets/rules.txt"));
            zip.write(String.join("\n", lines).getBytes(StandardCharsets.UTF_8));
        }
        AssetManager assets = new AssetManager();
        assets.addAssetPath(apk.getPath());
        Context context = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public AssetManager getAssets() {
                return assets;
            }
        };
        return new JunkConfigParser("rules.txt", context).loadJunkInfos();
    }

    private static void write(String path) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        new FileOutputStream(file).close();
    }

    /**
     * Columns split on "||" only, extra columns are ignored, the fifth column is the safe-delete
     * flag (1 = safe), and a short, flagless or pathless line is dropped without changing the
     * values later lines inherit.
     */
    @Test
    public void separatorFlagAndMalformedLines() throws Exception {
        for (String path : new String[]{"a/keep", "a/del", "a/after", "b/short", "b/word", "b/empty", "c/pipe", "d/extra"}) {
            write(path);
        }
        List<AppJunkInfo> found = parse(
                "com.a||App A||a/keep||图片||0",
                "com.a||App A||a/del||图片|| 1 ",
                "com.b||B||b/short||其他",
                "com.b||B||b/word||其他||yes",
                "com.b||B||  ||其他||1",
                "com.c|C|c/pipe|其他|1",
                "||||a/after||||1",
                "com.d||D||d/extra||其他||1||more||columns",
                "com.e||E||e/missing||其他||1");

        Map<String, AppJunkInfo> byPath = new HashMap<>();
        for (AppJunkInfo info : found) {
            byPath.put(info.getPath().substring(Environment.getExternalStorageDirectory().getPath().length() + 1), info);
        }
        assertEquals(java.util.Set.of("a/keep", "a/del", "a/after", "d/extra"), byPath.keySet());
        assertFalse(byPath.get("a/keep").isSafeDelete());
        assertTrue(byPath.get("a/del").isSafeDelete());
        assertEquals("com.a", byPath.get("a/after").getPackageName());
        assertEquals("App A", byPath.get("a/after").getLabel());
        assertEquals("其他", byPath.get("d/extra").getCategory());
    }
    /** After a regex segment the rest of the path is walked inside each match only. */
    @Test
    public void regexSegmentWalksOnlyTheMatchedFolders() throws Exception {
        write("r/x1/y/z");
        write("r/y/w/y/v");
        List<AppJunkInfo> found = parse("com.r||R||r/@Rx.*/y/@R.*||其他||1");
        assertEquals(1, found.size());
        assertTrue(found.get(0).getPath().endsWith("r/x1/y/z"));
    }

    /** ad.txt entries grouped by the found name's type: images, videos, and the rest (folders). */
    @Test
    public void adJunkGrouperGroupsByTypeOfName() throws Exception {
        write("GDTDOWNLOAD/a.png");
        write("GDTDOWNLOAD/b.mp4");
        write("GDTDOWNLOAD/apk/c.apk");

        Map<String, List<FileJunkInfo>> groups = new AdJunkGrouper().categorize(RuntimeEnvironment.getApplication());

        assertTrue(groups.get("图片").get(0).getPath().endsWith("GDTDOWNLOAD/a.png"));
        assertTrue(groups.get("视频").get(0).getPath().endsWith("GDTDOWNLOAD/b.mp4"));
        assertTrue(groups.get("其他").get(0).getPath().endsWith("GDTDOWNLOAD/apk"));
        assertEquals(3, groups.get("图片").size() + groups.get("视频").size() + groups.get("其他").size());
    }
}
