package com.caldetra.image.processing.appjunk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.tortazo.databinding.DataBindingApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = DataBindingApplication.class)
public class WxJunkScannerTest {

    /**
     * wx.txt through JunkConfigParser: @R segments match whole names only, empty columns take the
     * line before's values, and the found entries are grouped by their extension.
     */
    @Test
    public void wxRulesFindOnlyMatchingPathsAndGroupThem() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        write(new File(root, "tencent/MicroMsg/WeiXin/a.jpg"), 100);
        write(new File(root, "tencent/MicroMsg/WeiXin/notes.txt"), 10);
        String account = "0123456789abcdef0123456789abcdef";
        write(new File(root, "Android/data/com.tencent.mm/MicroMsg/" + account + "/image2/ab/cd/th_1"), 300);
        write(new File(root, "Android/data/com.tencent.mm/MicroMsg/short/image2/ab/th_2"), 50);

        Map<String, List<AppJunkInfo>> groups = new WxJunkScanner().categorize(RuntimeEnvironment.getApplication());

        List<AppJunkInfo> pictures = groups.get("图片");
        assertEquals(1, pictures.size());
        assertTrue(pictures.get(0).getPath().endsWith("WeiXin/a.jpg"));
        assertEquals(100, pictures.get(0).getSize());
        assertEquals("微信", pictures.get(0).getLabel());
        assertEquals("com.tencent.mm", pictures.get(0).getPackageName());

        List<AppJunkInfo> others = groups.get("其他");
        assertEquals(1, others.size());
        assertTrue(others.get(0).getPath().endsWith(account + "/image2"));
        assertEquals(300, others.get(0).getSize());
        assertTrue(groups.get("视频").isEmpty());
    }

    private static void write(File file, int bytes) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
    }
}
