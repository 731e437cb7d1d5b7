package com.tortazo.databinding.ui;

import java.util.Collection;
import java.util.List;

/**
 * A list of items shown by a list or a pager; every change is shown at once.
 */
public interface IAdapter<T> {
    int getCount();

    T getItem(int position);

    void addItem(T item);

    void addItem(Collection<T> items);

    void addItem(int position, T item);

    void addItem(int position, List<T> items);

    void notifyDataSetChanged(int position);

    void clean();

    void setSelection(int position);

    void remove(T item);

    void remove(List<T> items);
}
