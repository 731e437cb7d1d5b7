package com.tortazo.databinding.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A RecyclerView that lays its rows out vertically unless the layout names another layout
 * manager (app:layoutManager).
 */
public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(context));
        }
    }

    /**
     * Scrolls so that the row at position is at the top (start) of the list.
     */
    public static void scrollToOffset(RecyclerView view, int position) {
        LayoutManager manager = view.getLayoutManager();
        if (position < 0 || manager == null) {
            return;
        }
        if (manager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) manager).scrollToPositionWithOffset(position, 0);
        } else {
            manager.scrollToPosition(position);
        }
    }
}
