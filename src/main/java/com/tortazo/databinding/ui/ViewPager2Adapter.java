/*
 * Feeds a ViewPager2 from a list of Fragment instances that callers fill and change themselves.
 * The addItem, remove and clean methods change the list, and each then calls notifyDataSetChanged
 * for a full refresh. The adapter hands back the stored instances from createFragment and keys
 * each page by the fragment's identity hash. It keeps the attached RecyclerView between the attach
 * and detach callbacks so setSelection can scroll; outside that window setSelection does nothing.
 */
package com.tortazo.databinding.ui;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ViewPager2Adapter extends FragmentStateAdapter implements IAdapter<Fragment> {
    /**
     * Set only while attached and cleared on detach, so setSelection never scrolls a RecyclerView
     * the adapter has left.
     */
    private RecyclerView recyclerView;
    /**
     * List order is page order, and every read and change goes through this one list.
     */
    List<Fragment> mFragments = new ArrayList<>();

    public ViewPager2Adapter(@NonNull FragmentActivity fragmentActivity) {
        this(fragmentActivity.getSupportFragmentManager(), fragmentActivity.getLifecycle());
    }

    public ViewPager2Adapter(@NonNull Fragment fragment) {
        this(fragment.getChildFragmentManager(), fragment.getLifecycle());
    }

    public ViewPager2Adapter(@NonNull FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);

    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance rather than building a new one, so the fragment at index 2
        // is the one shown on page 2.
        return mFragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id follows the instance, not the index, so it stays the same when an insert shifts
        // that fragment to a new position.
        return System.identityHashCode(mFragments.get(position));
    }

    @Override
    public boolean containsItem(long itemId) {
        // Linear scan using the same rule as getItemId, so a removed fragment's id no longer
        // matches and its page is treated as gone.
        for (Fragment fragment : mFragments) {
            if (System.identityHashCode(fragment) == itemId) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public int getItemCount() {
        return getCount();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public void addItem(Fragment item) {
        mFragments.add(item);
        notifyDataSetChanged();
    }

    @Override
    public void addItem(Collection<Fragment> list) {
        mFragments.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void addItem(int position, Fragment fragment) {
        // Every later page shifts by one, which is why this uses a full refresh rather than a
        // single-item notification.
        mFragments.add(position, fragment);
        notifyDataSetChanged();
    }

    @Override
    public void addItem(int position, List<Fragment> fragmentList) {
        mFragments.addAll(position, fragmentList);
        notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged(int position) {
        // Refreshes only this one position, unlike the list-changing methods.
        notifyItemChanged(position);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    @Override
    public void clean() {
        mFragments.clear();
        notifyDataSetChanged();
    }

    @Override
    public void setSelection(int position) {
        // Not attached to a RecyclerView (yet, or anymore)
        if (recyclerView == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        // Jumps straight to the page with no smooth scroll.
        layoutManager.scrollToPosition(position);
    }

    @Override
    public void remove(Fragment fragment) {
        mFragments.remove(fragment);
        notifyDataSetChanged();
    }

    @Override
    public void remove(List<Fragment> fragments) {
        mFragments.removeAll(fragments);
        notifyDataSetChanged();
    }
}
