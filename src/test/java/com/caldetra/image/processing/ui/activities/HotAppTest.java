package com.caldetra.image.processing.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.provider.Settings;

import com.caldetra.image.processing.Apps;
import com.caldetra.image.processing.models.InstallApkModel;
import com.caldetra.image.processing.ui.fragments.HotAppAddFragment;
import com.caldetra.image.processing.ui.fragments.HotAppAddFragmentClickButton;
import com.caldetra.image.processing.utils.FormatUtil;
import com.tortazo.databinding.DataBindingApplication;
import com.tortazo.shared.SharedManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = DataBindingApplication.class)
public class HotAppTest {

    private static List<String> names(HotAppAddFragment page) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < page.adapter.getCount(); i++) names.add(page.adapter.getItem(i).name);
        return names;
    }

    @Test
    public void addingAndRemovingMovesAppsBetweenThePagesAndPersists() {
        Apps.reset();
        Apps.install("com.example.game", "Game", false);
        Apps.install("com.example.chat", "Chat", false);
        SharedPreferences hot = SharedManager.getSharedPreferences("hot_app", Apps.context());
        hot.edit().putBoolean("com.example.chat", true).commit();

        HotAppAddActivity add = Robolectric.buildActivity(HotAppAddActivity.class).setup().get();
        HotAppAddFragment notAdded = (HotAppAddFragment) add.pagerAdapter.getItem(0);
        HotAppAddFragment added = (HotAppAddFragment) add.pagerAdapter.getItem(1);
        Apps.await(() -> notAdded.adapter.getCount() == 1 && added.adapter.getCount() == 1);
        assertEquals("[Game]", names(notAdded).toString());

        notAdded.adapter.getItem(0).select = true;
        new HotAppAddFragmentClickButton(notAdded).invoke();
        Apps.await(() -> added.adapter.getCount() == 2);
        assertEquals(0, notAdded.adapter.getCount());
        assertTrue(hot.getBoolean("com.example.game", false));

        // Game, added in this visit, can be taken back with Chat.
        added.adapter.getItem(0).select = true;
        added.adapter.getItem(1).select = true;
        new HotAppAddFragmentClickButton(added).invoke();
        Apps.await(() -> notAdded.adapter.getCount() == 2);
        assertEquals("[Chat, Game]", names(notAdded).toString());
        assertEquals(0, added.adapter.getCount());
        assertFalse(hot.contains("com.example.chat"));
        assertFalse(hot.contains("com.example.game"));
    }

    @Test
    public void hotAppListsTheKeptAppsAndOpensTheirCleanPage() throws Exception {
        Apps.reset();
        Apps.install("com.example.chat", "Chat", false);
        SharedManager.getSharedPreferences("hot_app", Apps.context()).edit().putBoolean("com.example.chat", true).commit();
        HotAppActivity hot = Apps.<HotAppActivity>route("hot_app").get();
        Apps.await(() -> hot.adapter.getCount() == 1);
        Apps.tapRow(hot, 0);
        Intent open = shadowOf(hot).getNextStartedActivity();
        assertEquals("com.example.chat", open.getStringExtra("package"));

        // A document and a file with no extension in the app's external folder.
        File folder = new File(Environment.getExternalStorageDirectory(), "Android/data/com.example.chat");
        folder.mkdirs();
        Files.write(new File(folder, "notes.txt").toPath(), new byte[100]);
        Files.write(new File(folder, "blob").toPath(), new byte[300]);
        AppCleanActivity clean = Robolectric.buildActivity(AppCleanActivity.class, open).setup().get();
        Apps.await(() -> !"0B".equals(clean.otherSize.get()));
        assertEquals("Chat专属清理", clean.title.get());
        assertEquals(FormatUtil.formatSize(100), clean.documentSize.get());
        assertEquals(FormatUtil.formatSize(300), clean.otherSize.get());
        new AppCleanActivityClickAppDetails(clean).invoke();
        Apps.await(() -> true);
        Intent details = shadowOf(clean).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:com.example.chat", details.getDataString());
    }
}
