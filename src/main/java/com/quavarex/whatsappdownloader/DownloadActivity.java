/*
 * Builds the downloads screen from the shared tabs layout. After the views are bound, the toolbar
 * becomes the action bar and the pager gets a TabsAdapter over the downloaded images and videos
 * fragments. The tab strip then follows the pager.
 */
package com.quavarex.whatsappdownloader;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavarex.whatsappdownloader.adapter.TabsAdapter;
import com.quavarex.whatsappdownloader.tabs.TabImagesDownload;
import com.quavarex.whatsappdownloader.tabs.TabVideosDownload;

import unnamed.StatusActions;

/**
 * Downloads screen: tabs with the images and videos saved into the download folder.
 */
public class DownloadActivity extends StatusActions {
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.tabs)
    public TabLayout mTabs;
    @BindView(R.id.viewpager)
    public ViewPager mViewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs);
        // Binding has to come after setContentView, since the bound fields are looked up in that
        // content view; mToolbar is null until then.
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        // Fragments and titles are paired by index, so both arrays list images first, then videos.
        mViewPager.setAdapter(new TabsAdapter(getSupportFragmentManager(),
                new Fragment[]{new TabImagesDownload(), new TabVideosDownload()},
                new String[]{getString(R.string.images), getString(R.string.videos)}));
        // Tab labels come from the adapter's page titles, so this runs after the adapter is set.
        mTabs.setupWithViewPager(mViewPager);
    }
}
