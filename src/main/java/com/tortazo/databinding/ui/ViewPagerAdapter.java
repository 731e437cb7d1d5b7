package com.tortazo.databinding.ui;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Pages of a ViewPager: the fragments in list order, kept alive once created. In an activity the
 * pages live in its fragment manager, in a fragment in its child manager.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter implements IAdapter<Fragment> {
    private final List<Fragment> fragments = new ArrayList<>();
    private ViewPager pager;

    public ViewPagerAdapter(@NonNull FragmentActivity activity) {
        super(activity.getSupportFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public ViewPagerAdapter(@NonNull Fragment fragment) {
        super(fragment.getChildFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Pages are identified by their fragment, so after a change each shows its own fragment.
     */
    @Override
    public long getItemId(int position) {
        return System.identityHashCode(fragments.get(position));
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        int index = fragments.indexOf(object);
        return index < 0 ? PagerAdapter.POSITION_NONE : index;
    }

    @Override
    public void addItem(Fragment item) {
        fragments.add(item);
        notifyDataSetChanged();
    }

    @Override
    public void addItem(Collection<Fragment> list) {
        fragments.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void addItem(int position, Fragment item) {
        fragments.add(position, item);
        notifyDataSetChanged();
    }

    @Override
    public void addItem(int position, List<Fragment> list) {
        fragments.addAll(position, list);
        notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged(int position) {
        notifyDataSetChanged();
    }

    @Override
    public void clean() {
        fragments.clear();
        notifyDataSetChanged();
    }

    @Override
    public void startUpdate(@NonNull ViewGroup container) {
        super.startUpdate(container);
        if (container instanceof ViewPager) pager = (ViewPager) container;
    }

    /**
     * Shows the page of the pager this adapter fills (once it has been laid out).
     */
    @Override
    public void setSelection(int position) {
        if (pager != null) pager.setCurrentItem(position);
    }

    @Override
    public void remove(Fragment item) {
        fragments.remove(item);
        notifyDataSetChanged();
    }

    @Override
    public void remove(List<Fragment> list) {
        fragments.removeAll(list);
        notifyDataSetChanged();
    }
}
