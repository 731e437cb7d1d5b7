package com.caldetra.image.processing;

import static com.caldetra.image.processing.CleanScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;

import com.caldetra.image.processing.ui.activities.CleanWeiXinActivity;
import com.caldetra.image.processing.utils.FormatUtil;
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

        click(activity, "Clean");
        waitUntil(() -> !image.exists() && "0".equals(model.sizeValue.get()));
        assertFalse(video.exists());
        assertFalse(cache.exists());
        assertTrue(kept.exists());
    }
}
