package com.tortazo.menu.menus;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;

/**
 * 选项菜单
 */

public class OptionsMenu implements InvocationHandler {
    /**
     * Wraps the window callback in a dynamic proxy, so the activity does not have to override the
     * options menu methods itself.
     */
    protected Activity activity;
    private ViewGroup viewGroup;
    protected com.tortazo.menu.inter.OptionsMenu menu;
    private View view;
    protected Window.Callback callback;
    /**
     * Names of the callback methods handled here. Any other call goes straight to the saved
     * callback.
     */
    protected HashMap<String, Object> map = new HashMap<>();

    public OptionsMenu(Activity activity, com.tortazo.menu.inter.OptionsMenu menu) {
        map.put("onMenuItemSelected", this);
        map.put("onCreatePanelMenu", this);
        // The previous callback must be saved before it is replaced. Both forwarding and destroy()
        // depend on it.
        callback = activity.getWindow().getCallback();
        viewGroup = activity.getWindow().findViewById(android.R.id.content);
        this.activity = activity;
        this.menu = menu;
        activity.getWindow().setCallback((Window.Callback) Proxy.newProxyInstance(activity.getClassLoader(), new Class[]{Window.Callback.class}, this));
    }

    /**
     * Restores the callback saved at construction, replacing whatever callback is installed now.
     */
    public void destroy() {
        activity.getWindow().setCallback(callback);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        String methodName = method.getName();
        // Reflection forwards the call. An exception thrown by the callback arrives wrapped in
        // InvocationTargetException.
        if (!map.containsKey(methodName)) return method.invoke(callback, args);
        if ("onMenuItemSelected".equals(methodName)) {
            // True skips the original callback; false forwards the call so the activity's own
            // handler still runs.
            if (onMenuItemSelected((int) args[0], (MenuItem) args[1])) return true;
            return method.invoke(callback, args);
        }
        // Only onCreatePanelMenu can reach this point.
        if (onCreatePanelMenu((int) args[0], (Menu) args[1])) return true;
        return method.invoke(callback, args);
    }

    /**
     * Inflates the options menu for the options panel.
     *
     * @return true if the menu was created here, false to let the original callback handle it.
     */
    public boolean onCreatePanelMenu(int featureId, @NonNull Menu menu) {
        // Only the options panel is handled here; other panels pass through to the original
        // callback.
        if (featureId == Window.FEATURE_OPTIONS_PANEL) {
            // Returning true skips the activity's own onCreatePanelMenu, so items from its
            // onCreateOptionsMenu are not added.
            activity.getMenuInflater().inflate(this.menu.menuId(), menu);
            return true;
        }
        return false;
    }

    /**
     * Forwards a selected options panel item to the menu's click handler.
     *
     * @return true if the click was consumed, false to let the original callback handle it.
     */
    public boolean onMenuItemSelected(int featureId, @NonNull MenuItem item) {
        if (featureId == Window.FEATURE_OPTIONS_PANEL) {
            // The handler's result decides whether the activity's own item handling still runs.
            return menu.menuItemClick(item.getItemId());
        }
        return false;
    }
}
