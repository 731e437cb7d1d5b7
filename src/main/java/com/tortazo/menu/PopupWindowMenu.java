/*
 * Wraps an inflated layout in a PopupWindow that acts as a menu: clicking any view with an id
 * dismisses the window and passes that id to the MenuItemClick handler. The constructor reads
 * layout, size, elevation, shadow colours and animation from a PopupMenuConfig. It centres the
 * content in a FrameLayout enlarged for the shadow. show later uses the same config's gravity and
 * offsets.
 */
package com.tortazo.menu;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.tortazo.menu.inter.MenuItemClick;

public class PopupWindowMenu extends PopupWindow implements View.OnClickListener {
    private PopupMenuConfig config;
    private MenuItemClick click;
    private View view;
    public PopupWindowMenu(Context context, PopupMenuConfig config, MenuItemClick click) {
        super(context);
        view = LayoutInflater.from(context).inflate(config.layout, null);
        // Clicking the root dismisses without a callback, unless setOnClick below replaces this
        // listener because the root has an id.
        view.setOnClickListener(v -> dismiss());
        this.config = config;
        this.click = click;
        setOnClick(view);
        int w = config.width;
        int h = config.height;
        // The wrapper FrameLayout centres the content and, at a fixed size, leaves room around it
        // for the elevation shadow.
        ViewGroup viewGroup = new FrameLayout(context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(w, h);
        layoutParams.gravity = Gravity.CENTER;
        // Z is elevation plus translationZ, so the view is raised by twice the configured
        // elevation.
        view.setElevation(config.elevation);
        view.setTranslationZ(config.elevation);
        // The shadow colour setters exist only from API 28, so older devices keep the default
        // shadow colour.
        if (Build.VERSION.SDK_INT >= 28) {
            view.setOutlineAmbientShadowColor(config.outlineAmbientShadowColor);
            view.setOutlineSpotShadowColor(config.outlineSpotShadowColor);
        }
        viewGroup.addView(view, layoutParams);
        setContentView(viewGroup);
        setTouchable(true);
        setFocusable(true);
        setOutsideTouchable(true);
        // A transparent background keeps the wrapper invisible apart from the content and its
        // shadow.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // The window grows by the elevation on each side: 200 px of content with 28 px elevation
        // gives 256 px. A wrap or match size stays as it is.
        setWidth(w < 0 ? w : w + config.elevation * 2);
        setHeight(h < 0 ? h : h + config.elevation * 2);
        setAnimationStyle(config.animationStyle);
    }

    private void setOnClick(View view) {
        // Views without an id (-1) get no listener, but their children are still visited.
        if (view.getId() != -1) {
            view.setOnClickListener(this);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            if (group.getChildCount() > 0) {
                int size = group.getChildCount();
                for (int i = 0; i < size; i++) {
                    setOnClick(group.getChildAt(i));
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The window is dismissed before the callback, and the callback's boolean result is
        // ignored.
        this.dismiss();
        click.menuItemClick(v.getId());
    }

    public void show(View view) {
        showAtLocation(view, config.gravity, config.x, config.y);
    }
}
