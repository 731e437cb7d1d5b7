/*
 * Attaches menu helpers to a fragment's view according to which menu interfaces the fragment
 * implements, and releases them when the fragment is destroyed. When the view is created, one
 * helper per implemented interface is built over that view and stored in a map keyed by the
 * fragment. onFragmentDestroyed removes each entry and calls the helper's destroy, which unhooks
 * the view listeners. The five maps are the only state, so a helper stays referenced until its
 * fragment's destroy callback arrives.
 */
package com.tortazo.menu;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.tortazo.menu.menus.ContextMenu;
import com.tortazo.menu.menus.LeftContextMenu;
import com.tortazo.menu.menus.PopupMenu;
import com.tortazo.menu.menus.RightContextMenu;
import com.tortazo.menu.menus.XYContextMenu;

import java.util.HashMap;
import java.util.Map;

public class MenuFragmentLifecycleCallbacks extends FragmentManager.FragmentLifecycleCallbacks {
    /**
     * Keys are fragment instances, and each fragment holds at most one helper per map because put
     * replaces an earlier entry.
     */
    private Map<Fragment, ContextMenu> contextMenuMap = new HashMap<>();
    private Map<Fragment, RightContextMenu> rightContextMenuHashMap = new HashMap<>();
    private Map<Fragment, LeftContextMenu> leftContextMenuHashMap = new HashMap<>();
    private Map<Fragment, XYContextMenu> xyContextMenuHashMap = new HashMap<>();
    private Map<Fragment, PopupMenu> popupMenuHashMap = new HashMap<>();

    @Override
    public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
        super.onFragmentDestroyed(fm, f);
        // One ContextMenu variable also takes the right, left and XY helpers, since all three
        // extend ContextMenu.
        ContextMenu menu = contextMenuMap.remove(f);
        if (menu != null) {
            menu.destroy();
        }
        menu = rightContextMenuHashMap.remove(f);
        if (menu != null) {
            menu.destroy();
        }
        menu = leftContextMenuHashMap.remove(f);
        if (menu != null) {
            menu.destroy();
        }
        menu = xyContextMenuHashMap.remove(f);
        if (menu != null) {
            menu.destroy();
        }
        PopupMenu popupMenu = popupMenuHashMap.remove(f);
        if (popupMenu != null) {
            popupMenu.destroy();
        }
    }

    @Override
    public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onFragmentViewCreated(fm, f, v, savedInstanceState);
        // The checks are independent, so a fragment implementing several interfaces gets several
        // helpers. Where two of them list the same view id, the later setOnClickListener call
        // replaces the earlier one.
        if (f instanceof com.tortazo.menu.inter.ContextMenu) {
            com.tortazo.menu.inter.ContextMenu contextMenu = (com.tortazo.menu.inter.ContextMenu) f;
            contextMenuMap.put(f, new ContextMenu(v, contextMenu.menus(), contextMenu));
        }
        if (f instanceof com.tortazo.menu.inter.PopupMenu) {
            popupMenuHashMap.put(f, new PopupMenu(v, (com.tortazo.menu.inter.PopupMenu) f));
        }
        if (f instanceof com.tortazo.menu.inter.RightContextMenu) {
            com.tortazo.menu.inter.RightContextMenu contextMenu = (com.tortazo.menu.inter.RightContextMenu) f;
            rightContextMenuHashMap.put(f, new RightContextMenu(v, contextMenu.rightMenus(), contextMenu));
        }
        if (f instanceof com.tortazo.menu.inter.LeftContextMenu) {
            com.tortazo.menu.inter.LeftContextMenu contextMenu = (com.tortazo.menu.inter.LeftContextMenu) f;
            leftContextMenuHashMap.put(f, new LeftContextMenu(v, contextMenu.leftMenus(), contextMenu));
        }
        if (f instanceof com.tortazo.menu.inter.XYContextMenu) {
            com.tortazo.menu.inter.XYContextMenu contextMenu = (com.tortazo.menu.inter.XYContextMenu) f;
            xyContextMenuHashMap.put(f, new XYContextMenu(v, contextMenu.xyMenus(), contextMenu));
        }
    }
}
