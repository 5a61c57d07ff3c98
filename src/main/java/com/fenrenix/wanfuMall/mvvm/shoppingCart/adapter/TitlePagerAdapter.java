/*
 * Serves pages from two lists that must be set before the adapter is attached to a pager and must
 * be in matching order.
 */
package com.fenrenix.wanfuMall.mvvm.shoppingCart.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 带标题的 Fragment 页：第 i 页的标题为 titles 的第 i 项。
 */
public class TitlePagerAdapter extends FragmentPagerAdapter {

    private List<String> titles;
    private List<Fragment> fragments;

    public TitlePagerAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // Reports 0 pages until setFragments runs; titles has no such guard, so it must hold an
        // entry for every fragment.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
