package com.caldetra.image.processing;

import static com.caldetra.image.processing.CleanScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import androidx.lifecycle.ViewModelProvider;

import com.caldetra.image.processing.ui.activities.BeAtEaseCleanActivity;
import com.caldetra.image.processing.ui.activities.CleanQQActivity;
import com.caldetra.image.processing.ui.activities.CleanShortVideoActivity;
import com.caldetra.image.processing.ui.activities.CleanWeiXinActivity;
import com.caldetra.image.processing.utils.FormatUtil;
import com.caldetra.image.processing.viewmodel.CleanQQViewModel;
import com.caldetra.image.processing.viewmodel.CleanShortVideoViewModel;
import com.caldetra.image.processing.viewmodel.CleanWeiXinViewModel;
import com.tortazo.databinding.DataBindingApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(application = DataBindingApplication.class)
public class CleanJunkTest {

    @Before
    public void setUp() {
        grantAll();
    }

    @Test
    public void weChatCleanShowsWxTxtCategoriesAndDeletesExactlyThoseFiles() throws Exception {
        File image = file("tencent/MicroMsg/WeiXin/a.jpg", 200);
        File video = file("tencent/MicroMsg/WeiXin/b.mp4", 300);
        File cache = file("Android/data/com.tencent.mm/cache/c.bin", 400);
        File kept = file("tencent/MicroMsg/WeiXin/notes.txt", 50);

        CleanWeiXinActivity activity = start(cleanIntent("微信专清"));
        CleanWeiXinViewModel model = new ViewModelProvider(activity).get(CleanWeiXinViewModel.class);
        waitUntil(() -> "900".equals(model.sizeValue.get()));
        assertEquals(FormatUtil.formatSize(200), model.imageSize.get());
        assertEquals(FormatUtil.formatSize(300), model.videoSize.get());
        assertEquals(FormatUtil.formatSize(400), model.otherSize.get());

        click(activity, "清理");
        waitUntil(() -> !image.exists() && "0".equals(model.sizeValue.get()));
        assertFalse(video.exists());
        assertFalse(cache.exists());
        assertTrue(kept.exists());
    }

    @Test
    public void oneTapCleanSumsAdJunkAppStorageAndCachesThenCleansThem() throws Exception {
        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.game";
        game.applicationInfo = new ApplicationInfo();
        game.applicationInfo.packageName = game.packageName;
        shadowOf(app().getPackageManager()).installPackage(game);
        File ad = file("GDTDOWNLOAD/banner.jpg", 100);
        File gameCache = file("Android/data/com.example.game/cache/f", 200);
        File gameData = file("Android/data/com.example.game/files/g", 300);
        // The cache walk reads "android/data", the same folder on a device's case-insensitive storage.
        File otherCache = file("android/data/com.example.other/cache/x", 50);
        File kept = file("Download/keep.jpg", 10);

        BeAtEaseCleanActivity activity = start(cleanIntent("一键清理"));
        // ad.txt is read by two scans (cache and memory), so the ad file counts twice.
        waitUntil(() -> FormatUtil.formatSize(100 + 100 + 500 + 50).equals(activity.totalValue.get() + activity.totalUnit.get()));
        assertEquals(FormatUtil.formatSize(500), activity.appsSize.get());
        assertEquals(FormatUtil.formatSize(50), activity.systemSize.get());

        click(activity, "清理垃圾");
        waitUntil(() -> !ad.exists() && !gameCache.exists() && !gameData.exists() && !otherCache.exists());
        waitUntil(() -> "0".equals(activity.totalValue.get()));
        assertTrue(kept.exists());
    }

    @Test
    public void qqCleanShowsQqTxtSizesAndDeletesThem() throws Exception {
        File image = file("Tencent/QQ_Images/a.png", 100);
        File cache = file("Android/data/com.tencent.mobileqq/cache/b", 200);

        CleanQQActivity activity = start(cleanIntent("QQ专清"));
        CleanQQViewModel model = new ViewModelProvider(activity).get(CleanQQViewModel.class);
        waitUntil(() -> "300".equals(model.sizeValue.get()));
        assertEquals(FormatUtil.formatSize(100), model.pictureSize.get());

        click(activity, "清理");
        waitUntil(() -> !image.exists() && !cache.exists() && "0".equals(model.sizeValue.get()));
    }

    @Test
    public void shortVideoCleanGroupsByAppLabel() throws Exception {
        File douyin = file("Android/data/com.ss.android.ugc.aweme/cache/a", 100);
        File kuaishou = file("Android/data/com.smile.gifmaker/files/v.mp4", 200);
        File xigua = file("Android/data/com.ss.android.article.video/cache/b", 300);

        CleanShortVideoActivity activity = start(cleanIntent("短视频专清"));
        CleanShortVideoViewModel model = new ViewModelProvider(activity).get(CleanShortVideoViewModel.class);
        waitUntil(() -> "600".equals(model.sizeValue.get()));
        assertEquals(FormatUtil.formatSize(100), model.douyinSize.get());
        assertEquals(FormatUtil.formatSize(200), model.kuaishouSize.get());
        assertEquals(FormatUtil.formatSize(300), model.otherVideoSize.get());

        click(activity, "清理");
        waitUntil(() -> !douyin.exists() && !kuaishou.exists() && !xigua.exists());
    }
}
