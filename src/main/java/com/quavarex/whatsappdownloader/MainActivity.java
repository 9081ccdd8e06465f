/*
 * Builds the home screen from the same tabs layout as the downloads screen, with the status images
 * and videos fragments as pages, and adds an options menu. onCreate binds the views, installs the
 * toolbar as the action bar and links the tab strip to the pager. The menu's downloads and
 * settings items each start their own activity.
 */
package com.quavarex.whatsappdownloader;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavarex.whatsappdownloader.adapter.TabsAdapter;
import com.quavarex.whatsappdownloader.tabs.TabImages;
import com.quavarex.whatsappdownloader.tabs.TabVideos;

import unnamed.StatusActions;

/**
 * Home screen: the status images and videos tabs, and a menu that opens the downloads and settings
 * screens.
 */
public class MainActivity extends StatusActions {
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
        // Must follow setContentView, because the bound views are found in the content view and
        // mToolbar is still null before this call.
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        mViewPager.setAdapter(new TabsAdapter(getSupportFragmentManager(),
                new Fragment[]{new TabImages(), new TabVideos()},
                new String[]{getString(R.string.images), getString(R.string.videos)}));
        mTabs.setupWithViewPager(mViewPager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_downloads:
                startActivity(new Intent(this, DownloadActivity.class));
                return true;
            case R.id.action_settings:
                startActivity(new Intent(this, SettingsActivity.class));
                return true;
        }
        // Items other than downloads and settings are passed to the superclass for its default
        // handling.
        return super.onOptionsItemSelected(item);
    }
}
