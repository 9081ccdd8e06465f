/*
 * Serves a fixed set of tab fragments to a pager, with the page count equal to the number of
 * fragments.
 */
package com.quavarex.whatsappdownloader.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Pages of a tabbed screen: one fragment and one title per tab.
 */
public class TabsAdapter extends FragmentPagerAdapter {
    public Fragment[] tabs;
    public String[] titles;

    /**
     * Both arrays are indexed by position, so titles needs at least as many entries as tabs, or
     * getPageTitle throws for the extra pages.
     */
    public TabsAdapter(FragmentManager manager, Fragment[] tabs, String[] titles) {
        super(manager);
        this.tabs = tabs;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return tabs[position];
    }

    @Override
    public int getCount() {
        return tabs.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
