/*
 * Lists videos saved by the app (.mp4, .flv, .mkv) from a Videos subfolder of its download
 * directory in a two-column grid, with thumbnails and pull-to-refresh. onCreateView binds the
 * views and builds VideoDownloadAdapter over the shared videos list before scanning, because
 * loadDownloadedVideos notifies the adapter during the scan. The folder path comes from a stored
 * preference with a default under external storage. A refresh clears the list and rescans, and
 * showError and updateView toggle the empty-state ErrorView and spinner.
 */
package com.quavarex.whatsappdownloader.tabs;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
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
import com.quavarex.whatsappdownloader.adapter.VideoDownloadAdapter;

import java.io.File;
import java.util.ArrayList;

import tr.xip.errorview.ErrorView;

import unnamed.GridSpacingDecoration;
import unnamed.PreferenceHelper;
import unnamed.StorageUtils;
import unnamed.VideoFile;

public class TabVideosDownload extends Fragment
{

    @BindView(R.id.merror_view)
    public ErrorView errorView;
    @BindView(R.id.tabVideo_rvVideosList)
    public RecyclerView mTabVideoRvVideosList;
    @BindView(R.id.tabVideo_srlVideoView)
    public SwipeRefreshLayout mTabVideoSrlVideoView;
    /**
     * The list the adapter renders. It is only cleared and appended to, so adapter notifications
     * are enough to keep the grid current.
     */
    public ArrayList<VideoFile> videos;
    public VideoDownloadAdapter adapter;
    public Unbinder unbinder;

    public TabVideosDownload()
    {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.tab_videos, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        videos = new ArrayList<VideoFile>();
        // Created before the scan, since loadDownloadedVideos calls adapter.notifyDataSetChanged
        // as soon as a video is added.
        adapter = new VideoDownloadAdapter(getActivity(), videos);
        loadDownloadedVideos();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);

        GridSpacingDecoration gridSpacingDecoration = new GridSpacingDecoration(getActivity(), R.dimen.photos_list_spacing);
        mTabVideoRvVideosList.addItemDecoration(gridSpacingDecoration);
        mTabVideoRvVideosList.setLayoutManager(gridLayoutManager);
        mTabVideoRvVideosList.setNestedScrollingEnabled(true);
        ((SimpleItemAnimator) mTabVideoRvVideosList.getItemAnimator()).setSupportsChangeAnimations(false);
        mTabVideoRvVideosList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        updateView();

        mTabVideoSrlVideoView.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE, Color.CYAN);

        mTabVideoSrlVideoView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                // Clearing first matters because loadDownloadedVideos only appends. The spinner is
                // stopped inside that method.
                videos.clear();
                adapter.notifyDataSetChanged();
                loadDownloadedVideos();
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
     * Appends to videos and never clears it. When storage is not ready, it leaves both the list
     * and the error view unchanged.
     */
    public void loadDownloadedVideos()
    {
        mTabVideoSrlVideoView.setRefreshing(false);
        if (StorageUtils.isStorageReady())
        {
            // The base folder comes from preferences file "downloadFile", key "DownloadPath". It
            // defaults to the external storage root plus "/" plus the app name, and "/Videos/" is
            // appended. Example: "<storage root>/<app name>" becomes "<storage root>/<app
            // name>/Videos/".
            String folderPath = PreferenceHelper.getString(getActivity(), "downloadFile", "DownloadPath", Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getResources().getString(R.string.app_name));

            folderPath+="/Videos/";
            File f = new File(folderPath);
            if (f.isDirectory())
            {
                File[] files = f.listFiles();
                // Hidden once the folder exists. The per-file check below can show it again.
                errorView.setVisibility(View.GONE);
                if (files != null && files.length != 0)
                {
                    for (int i = 0; i < files.length; i++)
                    {
                        if (files[i].getName().contains(".mp4") || files[i].getName().contains(".flv") || files[i].getName().contains(".mkv"))
                        {
                            VideoFile video = new VideoFile();
                            video.setName(files[i].getName());
                            video.setPath(files[i].getAbsolutePath());

                            // Extracts a micro-size frame synchronously for each match. This can
                            // be null if the video cannot be decoded.
                            Bitmap bMap = ThumbnailUtils.createVideoThumbnail(files[i].getAbsolutePath(), MediaStore.Video.Thumbnails.MICRO_KIND);
                            video.setThumbnail(bMap);
                            videos.add(video);
                        }
                        // Decided after each file, so the last iteration fixes the final state.
                        // Example: [x.mp4, y.jpg] shows the list, and the error stays hidden after
                        // y.jpg.
                        if (videos.size() == 0)
                        {
                            showError();
                        }
                        else
                        {
                            adapter.notifyDataSetChanged();
                            errorView.setVisibility(View.GONE);
                        }
                    }
                }
                else
                {
                    // Reached when the folder lists as null or empty.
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
     * Shows the no-downloads message with no retry button and stops the spinner.
     */
    public final void showError()
    {
        errorView.setImage(R.drawable.ic_help);
        mTabVideoSrlVideoView.setRefreshing(false);
        errorView.setVisibility(View.VISIBLE);
        errorView.showTitle(true);
        errorView.setTitle(getString(R.string.noDownloadVides));
        errorView.setSubtitle("");
        errorView.showRetryButton(false);
    }

    /**
     * Toggles between the empty-state error and the grid based on the list size, then notifies the
     * adapter if it has been created.
     */
    public final void updateView()
    {
        if (videos.size() == 0)
        {
            showError();
        }
        else
        {
            errorView.setVisibility(View.GONE);
            mTabVideoSrlVideoView.setRefreshing(false);
        }
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

}
