/*
 * Keeps per-activity menu helpers for activities that implement the library's menu interfaces, and
 * attaches each helper to that activity. The options menu helper and the fragment lifecycle
 * callbacks are set up when the activity is created. The context, side, positional and popup
 * helpers are built on the first start and attached to the window's decor view. When the activity
 * is destroyed, each of its entries is removed from its map and destroyed, and the fragment
 * callbacks are unregistered. All state lives in maps keyed by the Activity instance, so only an
 * instance registered with the Application receives these events.
 */
package com.tortazo.menu;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.tortazo.menu.menus.ContextMenu;
import com.tortazo.menu.menus.LeftContextMenu;
import com.tortazo.menu.menus.OptionsMenu;
import com.tortazo.menu.menus.PopupMenu;
import com.tortazo.menu.menus.RightContextMenu;
import com.tortazo.menu.menus.XYContextMenu;

import java.util.HashMap;
import java.util.Map;

public class MenuActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * Each map holds at most one helper per live activity; onActivityDestroyed removes the
     * entries, so the maps stop referencing an activity once it is gone.
     */
    private Map<Activity, OptionsMenu> menuMap = new HashMap<>();
    private Map<Activity, ContextMenu> contextMenuMap = new HashMap<>();
    private Map<Activity, RightContextMenu> rightContextMenuHashMap = new HashMap<>();
    private Map<Activity, LeftContextMenu> leftContextMenuHashMap = new HashMap<>();
    private Map<Activity, XYContextMenu> xyContextMenuHashMap = new HashMap<>();
    private Map<Activity, PopupMenu> popupMenuHashMap = new HashMap<>();
    /**
     * The registered callbacks object is kept here because unregistering needs that same instance,
     * which onActivityDestroyed looks up by activity.
     */
    private Map<Activity, FragmentManager.FragmentLifecycleCallbacks> callbacksMap = new HashMap<>();

    /**
     * The pre and post hooks in this class only delegate to the interface's default methods and
     * add no behavior of their own.
     */
    @Override
    public void onActivityPreCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        Application.ActivityLifecycleCallbacks.super.onActivityPreCreated(activity, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // The activity is passed twice, once as the host and once as the menu interface, since the
        // check above proves it is both.
        if (activity instanceof com.tortazo.menu.inter.OptionsMenu) {
            OptionsMenu menu = new OptionsMenu(activity, (com.tortazo.menu.inter.OptionsMenu) activity);
            menuMap.put(activity, menu);
        }

        if (activity instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity) activity;
            MenuFragmentLifecycleCallbacks callbacks = new MenuFragmentLifecycleCallbacks();
            // Passing true makes the callbacks recursive, so they also receive events from
            // fragments nested inside other fragments, not just top-level ones.
            fragmentActivity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(callbacks, true);
            callbacksMap.put(activity, callbacks);
        }
    }

    @Override
    public void onActivityPostCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        Application.ActivityLifecycleCallbacks.super.onActivityPostCreated(activity, savedInstanceState);
    }

    @Override
    public void onActivityPreStarted(@NonNull Activity activity) {
        Application.ActivityLifecycleCallbacks.super.onActivityPreStarted(activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // onActivityStarted runs every time the activity returns to the foreground. Without these
        // containsKey guards, each restart would build a fresh helper and overwrite the previous
        // one without destroying it.
        if (!contextMenuMap.containsKey(activity)) {
            if (activity instanceof com.tortazo.menu.inter.ContextMenu) {
                com.tortazo.menu.inter.ContextMenu menu = (com.tortazo.menu.inter.ContextMenu) activity;
                // The checks are independent, so an activity implementing, say, both ContextMenu
                // and RightContextMenu gets two separate helpers on the same decor view.
                contextMenuMap.put(activity, new ContextMenu(activity.getWindow().getDecorView(), menu.menus(), menu));
            }
        }
        if (!popupMenuHashMap.containsKey(activity)) {
            if (activity instanceof com.tortazo.menu.inter.PopupMenu) {
                // Unlike the other branches, the popup helper receives no menu list here, only the
                // view and the activity as its interface.
                popupMenuHashMap.put(activity, new PopupMenu(activity.getWindow().getDecorView(), (com.tortazo.menu.inter.PopupMenu) activity));
            }
        }
        if (!rightContextMenuHashMap.containsKey(activity)) {
            if (activity instanceof com.tortazo.menu.inter.RightContextMenu) {
                com.tortazo.menu.inter.RightContextMenu menu = (com.tortazo.menu.inter.RightContextMenu) activity;
                rightContextMenuHashMap.put(activity, new RightContextMenu(activity.getWindow().getDecorView(), menu.rightMenus(), menu));
            }
        }
        if (!leftContextMenuHashMap.containsKey(activity)) {
            if (activity instanceof com.tortazo.menu.inter.LeftContextMenu) {
                com.tortazo.menu.inter.LeftContextMenu menu = (com.tortazo.menu.inter.LeftContextMenu) activity;
                leftContextMenuHashMap.put(activity, new LeftContextMenu(activity.getWindow().getDecorView(), menu.leftMenus(), menu));
            }
        }
        if (!xyContextMenuHashMap.containsKey(activity)) {
            if (activity instanceof com.tortazo.menu.inter.XYContextMenu) {
                com.tortazo.menu.inter.XYContextMenu menu = (com.tortazo.menu.inter.XYContextMenu) activity;
                xyContextMenuHashMap.put(activity, new XYContextMenu(activity.getWindow().getDecorView(), menu.xyMenus(), menu));
            }
        }
    }

    @Override
    public void onActivityPostStarted(@NonNull Activity activity) {
        Application.ActivityLifecycleCallbacks.super.onActivityPostStarted(activity);
    }

    @Override
    public void onActivityPreResumed(@NonNull Activity activity) {
        Application.ActivityLifecycleCallbacks.super.onActivityPreResumed(activity);
    }

    /**
     * Resume, pause, stop and save-state do nothing. Helpers survive a stop and restart and are
     * only released when the activity is destroyed.
     */
    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPostResumed(@NonNull Activity activity) {
        Application.ActivityLifecycleCallbacks.super.onActivityPostResumed(activity);
    }

    @Override
    public void onActivityPrePaused(@NonNull Activity activity) {
        Application.ActivityLifecycleCallbacks.super.onActivityPrePaused(activity);
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPostPaused(@NonNull Activity activity) {
        Application.ActivityLifecycleCallbacks.super.onActivityPostPaused(activity);
    }

    @Override
    public void onActivityPreStopped(@NonNull Activity activity) {
        Application.ActivityLifecycleCallbacks.super.onActivityPreStopped(activity);
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPostStopped(@NonNull Activity activity) {
        Application.ActivityLifecycleCallbacks.super.onActivityPostStopped(activity);
    }

    @Override
    public void onActivityPreSaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        Application.ActivityLifecycleCallbacks.super.onActivityPreSaveInstanceState(activity, outState);
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityPostSaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        Application.ActivityLifecycleCallbacks.super.onActivityPostSaveInstanceState(activity, outState);
    }

    @Override
    public void onActivityPreDestroyed(@NonNull Activity activity) {
        Application.ActivityLifecycleCallbacks.super.onActivityPreDestroyed(activity);
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // remove returns null when this activity never got a helper, for example because it does
        // not implement the interface. The null checks make destroy run only for helpers that were
        // created.
        OptionsMenu menu = menuMap.remove(activity);
        if (menu != null) {
            menu.destroy();
        }
        ContextMenu contextMenu = contextMenuMap.remove(activity);
        if (contextMenu != null) {
            contextMenu.destroy();
        }

        // The right, left and positional helpers are held through the ContextMenu type here, so
        // they are released through the same destroy call as the plain context menu.
        ContextMenu rightContextMenu = rightContextMenuHashMap.remove(activity);
        if (rightContextMenu != null) {
            rightContextMenu.destroy();
        }

        ContextMenu leftContextMenu = leftContextMenuHashMap.remove(activity);
        if (leftContextMenu != null) {
            leftContextMenu.destroy();
        }

        ContextMenu xyContextMenu = xyContextMenuHashMap.remove(activity);
        if (xyContextMenu != null) {
            xyContextMenu.destroy();
        }

        // The popup helper is destroyed last among the menus. Each helper's teardown is
        // independent, so this order carries no dependency between them.
        PopupMenu popupMenu = popupMenuHashMap.remove(activity);
        if (popupMenu != null) {
            popupMenu.destroy();
        }

        if (activity instanceof FragmentActivity) {
            // The map entry exists only if onActivityCreated registered callbacks for this
            // activity. A null result means nothing was registered, so nothing is unregistered.
            FragmentManager.FragmentLifecycleCallbacks remove = callbacksMap.remove(activity);
            if (remove != null) {
                FragmentActivity fragmentActivity = (FragmentActivity) activity;
                FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
                // Unregistering goes to the activity's own support fragment manager, the same one
                // the callbacks were registered on during creation.
                fragmentManager.unregisterFragmentLifecycleCallbacks(remove);
            }
        }
    }

    @Override
    public void onActivityPostDestroyed(@NonNull Activity activity) {
        Application.ActivityLifecycleCallbacks.super.onActivityPostDestroyed(activity);
    }
}
