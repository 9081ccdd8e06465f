/*
 * Lists images saved by the app from its download folder in a two-column grid, with
 * pull-to-refresh and an ErrorView when none are found. onCreateView binds the views, fills the
 * shared images list through loadDownloadedImages, and then wraps that list in
 * ImagesDownloadAdapter. A refresh clears the list, notifies the adapter, rescans and calls
 * updateView to settle the error view and spinner. The folder comes from a stored preference with
 * a default under external storage.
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
import com.quavarex.whatsappdownloader.adapter.ImagesDownloadAdapter;

import java.io.File;
import java.util.ArrayList;

import tr.xip.errorview.ErrorView;

import unnamed.GridSpacingDecoration;
import unnamed.PreferenceHelper;
import unnamed.StatusFile;
import unnamed.StorageUtils;

public class TabImagesDownload extends Fragment
{

    @BindView(R.id.tabImage_rvImagesList)
    public RecyclerView mTabImageRvImagesList;
    @BindView(R.id.tabImage_srlImageView)
    public SwipeRefreshLayout mTabImageSrlImageView;
    @BindView(R.id.merror_view)
    public ErrorView errorView;
    /**
     * Shared with the adapter and only cleared or appended to, so adapter notifications stay in
     * step with it.
     */
    public ArrayList<StatusFile> images;
    public ImagesDownloadAdapter adapter;
    public Unbinder unbinder;

    public TabImagesDownload()
    {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.tab_images, container, false);
        // Binding has to happen before loadDownloadedImages, which uses the spinner and error
        // view.
        unbinder = ButterKnife.bind(this, rootView);

        images = new ArrayList<>();
        // Runs before the adapter is created. The adapter is then built over the list that was
        // just filled.
        loadDownloadedImages();
        adapter = new ImagesDownloadAdapter(getActivity(), images);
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
                // The old entries are removed and the adapter told first; loadDownloadedImages
                // only appends, so skipping this would repeat every image.
                images.clear();
                adapter.notifyDataSetChanged();
                loadDownloadedImages();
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
     * Only appends matching files, so the caller clears beforehand. If storage is not ready, the
     * method returns without touching the error view. Matching uses contains, so ".jpg" anywhere
     * in the name qualifies.
     */
    public void loadDownloadedImages()
    {
        mTabImageSrlImageView.setRefreshing(false);
        if (StorageUtils.isStorageReady())
        {
            // Reads the base folder from preferences file "downloadFile", key "DownloadPath". The
            // default is the external storage root plus "/" plus the app name. Example: with the
            // default, the scanned folder becomes "<storage root>/<app name>/Images/".
            String folderPath = PreferenceHelper.getString(getActivity(), "downloadFile", "DownloadPath", Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getResources().getString(R.string.app_name));
            folderPath+="/Images/";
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
                        // Checked after each file, so only the state after the last file counts.
                        // Example: [a.jpg, b.txt] hides the error after a.jpg and keeps it hidden
                        // after b.txt.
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
                    // Covers both a failed listing (null) and an empty folder.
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
     * Stops the spinner as well, so a failed scan never leaves the refresh indicator running.
     */
    public final void showError()
    {
        errorView.setImage(R.drawable.ic_help);
        mTabImageSrlImageView.setRefreshing(false);
        errorView.setVisibility(View.VISIBLE);
        errorView.showTitle(true);
        errorView.setTitle(getString(R.string.noDownloadImage));
        errorView.setSubtitle("");
    }

    /**
     * Called after the initial load and after each refresh. It shows the empty-state error without
     * a retry button, or stops the spinner when images exist.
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
