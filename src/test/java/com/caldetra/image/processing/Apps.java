package com.caldetra.image.processing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Test helper: installed and running apps, activity:// routes, waiting on the app's pools. */
public final class Apps {
    private static final List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<>();

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Installs a launchable app; when running, it also gets a process. */
    public static void install(String pkg, String label, boolean running) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.name = label;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(context().getPackageManager()).installPackage(info);
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        shadowOf(context().getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(context().getPackageManager()).addIntentFilterForActivity(main, filter);
        if (running) {
            ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(pkg, 1000 + processes.size(), new String[]{pkg});
            processes.add(process);
            ActivityManager am = (ActivityManager) context().getSystemService(Context.ACTIVITY_SERVICE);
            shadowOf(am).setProcesses(new ArrayList<>(processes));
        }
    }

    /** The first view of the type in the activity's window, depth first. */
    public static <T extends View> T find(Activity activity, Class<T> type) {
        return find(activity.getWindow().getDecorView(), type);
    }

    /** The first view of the type under view, depth first. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts on screen. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        texts(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void texts(View view, List<String> texts) {
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** The activity's first list, laid out at 480×800 px. */
    public static RecyclerView list(Activity activity) {
        return list(find(activity, RecyclerView.class));
    }

    /** The list, laid out at 480×800 px. */
    public static RecyclerView list(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    /** Taps row `position` of the activity's first list. */
    public static void tapRow(Activity activity, int position) {
        tapRow(find(activity, RecyclerView.class), position);
    }

    /** Taps row `position` of the list. */
    public static void tapRow(RecyclerView list, int position) {
        list(list).findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clears the app's state between tests; the host has no MMKV native library, so preferences use Android's. */
    public static void reset() {
        try {
            java.lang.reflect.Field hasMMKV = com.tortazo.shared.Builder.class.getDeclaredField("hasMMKV");
            hasMMKV.setAccessible(true);
            hasMMKV.setBoolean(null, false);
            java.lang.reflect.Field opened = Class.forName("com.tortazo.shared.AndroidSharedPreferences").getDeclaredField("sharedPreferencesMap");
            opened.setAccessible(true);
            ((java.util.Map<?, ?>) opened.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        com.tortazo.shared.SharedManager.sharedPreferencesMap.clear();
        processes.clear();
    }

    /** Starts the activity the manifest routes activity://<package>/<path> to, as the app's lists do. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> route(String path) throws ClassNotFoundException {
        Intent intent = new Intent().setData(Uri.parse("activity://com.caldetra.image.processing/" + path));
        ResolveInfo ri = context().getPackageManager().resolveActivity(intent, 0);
        Class<T> c = (Class<T>) Class.forName(ri.activityInfo.name);
        return Robolectric.buildActivity(c, intent).setup();
    }

    /** Runs the main looper until the condition holds (the app's io pool runs on real threads). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
