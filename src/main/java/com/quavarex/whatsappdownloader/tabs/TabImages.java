/*
 * Shows image statuses from a fixed hidden .Statuses folder on external storage in a two-column
 * grid, with pull-to-refresh and an ErrorView for the empty case. onCreateView binds the views,
 * fills the shared images list through loadImages, then wraps that same list in ImagesAdapter.
 * Because of this, a refresh only clears and refills the list and notifies the adapter. updateView
 * reconciles the error view and spinner after each load, and onDestroyView releases the view
 * bindings.
 */
package com.quavarex.whatsappdownloader.tabs;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quavarex.whatsappdownloader.R;
import com.quavarex.whatsappdownloader.adapter.ImagesAdapter;

import java.io.File;
import java.util.ArrayList;

import tr.xip.errorview.ErrorView;

import unnamed.GridSpacingDecoration;
import unnamed.StatusFile;
import unnamed.StorageUtils;

public class TabImages extends Fragment
{
    @BindView(R.id.tabImage_rvImagesList)
    public RecyclerView mTabImageRvImagesList;
    @BindView(R.id.tabImage_srlImageView)
    public SwipeRefreshLayout mTabImageSrlImageView;
    @BindView(R.id.merror_view)
    public ErrorView errorView;
    /**
     * The same list instance the adapter was built with. It is only cleared and refilled, never
     * reassigned, so notifyDataSetChanged is enough for the grid to reflect changes.
     */
    public ArrayList<StatusFile> images;
    public ImagesAdapter adapter;
    public Unbinder unbinder;
    public TabImages()
    {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.tab_images, container, false);
        // Must come before loadImages, which already touches the bound SwipeRefreshLayout and
        // ErrorView.
        unbinder = ButterKnife.bind(this, rootView);

        images = new ArrayList<>();
        // Fills the list before the adapter exists. The adapter created next wraps the already
        // filled list.
        loadImages();

        adapter = new ImagesAdapter(getActivity(), images);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);

        GridSpacingDecoration gridSpacingDecoration = new GridSpacingDecoration(getActivity(), R.dimen.photos_list_spacing);
        mTabImageRvImagesList.addItemDecoration(gridSpacingDecoration);
        mTabImageRvImagesList.setLayoutManager(layoutManager);
        mTabImageRvImagesList.setNestedScrollingEnabled(true);
        ((SimpleItemAnimator) mTabImageRvImagesList.getItemAnimator()).setSupportsChangeAnimations(false);
        mTabImageRvImagesList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        updateView();
        mTabImageSrlImageView.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE, Color.CYAN);
        mTabImageSrlImageView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                // Clears the list and notifies the adapter first, so the grid drops its old rows
                // before the folder is rescanned. Without the clear, every refresh would append
                // duplicates.
                images.clear();
                adapter.notifyDataSetChanged();
                loadImages();
                updateView();
            }
        });

        return rootView;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Appends to images without clearing it, so callers clear first. When storage is not ready,
     * nothing is added and no error is shown here; updateView decides afterwards. Names are
     * matched by substring, so "a.jpg" and "a.png.tmp" are both accepted.
     */
    public void loadImages()
    {
        mTabImageSrlImageView.setRefreshing(false);
        if (StorageUtils.isStorageReady())
        {
            String folderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp/Media/.Statuses/";
            File f = new File(folderPath);
            if (f.isDirectory())
            {
                File[] files = f.listFiles();
                if (files != null && files.length != 0)
                {
                    for (int i = 0; i < files.length; i++)
                    {
                        if (files[i].getName().contains(".jpg") || files[i].getName().contains(".jpeg") || files[i].getName().contains(".png"))
                        {
                            StatusFile image = new StatusFile();
                            image.setName(files[i].getName());
                            image.setPath(files[i].getAbsolutePath());

                            images.add(image);
                        }
                        // The error state is re-evaluated after every file, so the result after
                        // the last file decides. Example: for [notes.txt, a.png], the error is
                        // shown after the first file and hidden after the second.
                        if (images.size() == 0)
                        {
                            showError();
                        }
                        else
                        {
                            errorView.setVisibility(View.GONE);
                        }
                    }
                }
                else
                {
                    // Reached when listFiles returns null, for example on an I/O error, or when
                    // the folder is empty.
                    showError();
                }
            }
            else
            {
                showError();
            }
        }
    }

    /**
     * Also stops the refresh spinner, so every empty or failed load ends with the indicator
     * hidden.
     */
    public final void showError()
    {
        mTabImageSrlImageView.setRefreshing(false);
        errorView.setImage(R.drawable.ic_help);
        errorView.setVisibility(View.VISIBLE);
        errorView.showTitle(true);
        errorView.setTitle(getString(R.string.no_image_found));
        errorView.setSubtitle("");
    }

    /**
     * Runs after each load. An empty list shows the error with its retry button hidden, since
     * reloading goes through pull-to-refresh. A non-empty list just stops the spinner.
     */
    public final void updateView()
    {
        if (images.size() == 0)
        {
            showError();
            errorView.showRetryButton(false);
        }
        else
        {
            mTabImageSrlImageView.setRefreshing(false);
        }
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }
}
