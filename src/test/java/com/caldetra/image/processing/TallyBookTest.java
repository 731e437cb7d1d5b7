package com.caldetra.image.processing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import com.caldetra.image.processing.models.TallyBookModel;
import com.caldetra.image.processing.models.TallyBookMonthModel;
import com.caldetra.image.processing.ui.activities.AddTallyBookActivity;
import com.caldetra.image.processing.ui.activities.TallyBookActivity;
import com.caldetra.image.processing.ui.activities.TallyBookDetailsActivity;
import com.caldetra.image.processing.viewmodel.DaoViewModel;

import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.tortazo.databinding.DataBindingApplication.class)
public class TallyBookTest {

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static EditText input(View view, String hint) {
        if (view instanceof EditText && hint.contentEquals(((EditText) view).getHint())) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = input(((ViewGroup) view).getChildAt(i), hint);
            if (found != null) return found;
        }
        return null;
    }

    private static long dayStart(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private static AddTallyBookActivity save(AddTallyBookActivity add, String title, String money, String note) throws InterruptedException {
        View root = add.findViewById(android.R.id.content);
        input(root, "标题").setText(title);
        input(root, "金额").setText(money);
        input(root, "备注").setText(note);
        add.saveEntry();
        return add;
    }

    @Test
    public void recordsAddUpPerDayNewestFirstAndOpenTheMonthFromTheirDay() throws Exception {
        Intent route = new Intent(Intent.ACTION_VIEW, Uri.parse("activity://com.caldetra.image.processing/tally_book"));
        Class<?> target = Class.forName(RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(route, 0).activityInfo.name);
        ActivityController<TallyBookActivity> list = Robolectric.buildActivity((Class<TallyBookActivity>) target, route).setup();
        list.get().findViewById(R.id.addButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent addIntent = shadowOf(list.get()).getNextStartedActivity();
        assertEquals(AddTallyBookActivity.class.getName(), addIntent.getComponent().getClassName());
        AddTallyBookActivity add = Robolectric.buildActivity(AddTallyBookActivity.class, addIntent).setup().get();
        DaoViewModel dao = new ViewModelProvider((androidx.lifecycle.ViewModelStoreOwner) RuntimeEnvironment.getApplication()).get(DaoViewModel.class);

        save(add, "午饭", "25", "面");
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
        save(add, "晚饭", "30.5", "");
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // The form is cleared after a save.
        assertEquals("", input(add.findViewById(android.R.id.content), "标题").getText().toString());
        // A record from yesterday, stored as the app stores one and then moved back a day.
        long yesterday = dayStart(System.currentTimeMillis()) - 86400000L + 3600000L;
        TallyBookModel old = new TallyBookModel();
        old.setTitle("早饭");
        old.setMoney(12D);
        dao.saveBookModel(old);
        old.setTime(yesterday);
        dao.updateBookModel(old);
        TallyBookMonthModel oldDay = new TallyBookMonthModel();
        oldDay.setTime(dayStart(yesterday));
        oldDay.setMoney(12D);
        dao.addToMonthTotal(oldDay);

        list.pause().resume();
        waitFor(() -> list.get().tallyAdapter.getCount() == 2);
        TallyBookMonthModel today = list.get().tallyAdapter.getItem(0);
        assertEquals(dayStart(System.currentTimeMillis()), (long) today.getTime());
        assertEquals(55.5, today.getMoney(), 0.001);
        assertEquals(12.0, list.get().tallyAdapter.getItem(1).getMoney(), 0.001);

        shadowOf(Looper.getMainLooper()).idle();
        View row = ((androidx.recyclerview.widget.RecyclerView) list.get().findViewById(R.id.recyclerView)).getChildAt(0);
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent detailsIntent = shadowOf(list.get()).getNextStartedActivity();
        assertEquals(dayStart(System.currentTimeMillis()), detailsIntent.getLongExtra("time", 0));
        TallyBookDetailsActivity details = Robolectric.buildActivity(TallyBookDetailsActivity.class, detailsIntent).setup().get();
        waitFor(() -> details.detailsAdapter.getCount() == 2);
        assertEquals("晚饭", details.detailsAdapter.getItem(0).getTitle());
        // The note is read back as it was typed.
        assertEquals("面", details.detailsAdapter.getItem(1).getDes());
    }

    @Test
    public void emptyTitleAndZeroAmountAreRefused() throws Exception {
        AddTallyBookActivity add = Robolectric.buildActivity(AddTallyBookActivity.class).setup().get();
        save(add, "", "10", "");
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        save(add, "车费", "0", "");
        assertEquals("请输入正确的金额", ShadowToast.getTextOfLatestToast());
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        List<TallyBookModel> stored = new ViewModelProvider((androidx.lifecycle.ViewModelStoreOwner) RuntimeEnvironment.getApplication()).get(DaoViewModel.class).loadBookModels();
        assertEquals(0, stored.size());
    }
}
