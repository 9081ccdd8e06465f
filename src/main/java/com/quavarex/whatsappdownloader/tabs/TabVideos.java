/*
 * Lists video statuses (.mp4, .flv, .mkv) from a fixed hidden .Statuses folder on external storage
 * in a two-column grid, each entry carrying a small thumbnail. onCreateView binds the views and
 * creates VideoAdapter over the shared videos list before calling loadVideos, because the scan
 * notifies the adapter as files are added. Thumbnails are decoded synchronously during the scan. A
 * pull-to-refresh clears the list and scans again, and showError and updateView manage the
 * empty-state ErrorView.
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
import com.quavarex.whatsappdownloader.adapter.VideoAdapter;

import java.io.File;
import java.util.ArrayList;

import tr.xip.errorview.ErrorView;

import unnamed.GridSpacingDecoration;
import unnamed.StorageUtils;
import unnamed.VideoFile;

public class TabVideos extends Fragment
{

    @BindView(R.id.merror_view)
    public ErrorView errorView;
    @BindView(R.id.tabVideo_rvVideosList)
    public RecyclerView mTabVideoRvVideosList;
    @BindView(R.id.tabVideo_srlVideoView)
    public SwipeRefreshLayout mTabVideoSrlVideoView;
    /**
     * Shared with VideoAdapter and mutated in place: cleared on refresh and appended by
     * loadVideos.
     */
    public ArrayList<VideoFile> videos;
    public VideoAdapter adapter;
    public Unbinder unbinder;

    public TabVideos()
    {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.tab_videos, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        videos = new ArrayList<>();
        // The adapter must exist before loadVideos. That method calls adapter.notifyDataSetChanged
        // whenever the list is non-empty.
        adapter = new VideoAdapter(getActivity(), videos);
        loadVideos();
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        GridSpacingDecoration gridSpacingDecoration = new GridSpacingDecoration(getActivity(), R.dimen.photos_list_spacing);
        mTabVideoRvVideosList.addItemDecoration(gridSpacingDecoration);
        mTabVideoRvVideosList.setLayoutManager(layoutManager);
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
                // The spinner is stopped by loadVideos itself, which calls setRefreshing(false) as
                // its first step.
                videos.clear();
                adapter.notifyDataSetChanged();
                loadVideos();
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
     * Appends matching videos without clearing, so callers clear first. If storage is not ready,
     * it returns with the list unchanged and no error shown. Names are matched by substring, so
     * "clip.mp4.part" also qualifies.
     */
    public void loadVideos()
    {
        mTabVideoSrlVideoView.setRefreshing(false);
        if (StorageUtils.isStorageReady())
        {
            String folderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp/Media/.Statuses/";
            File f = new File(folderPath);
            if (f.isDirectory())
            {
                File[] files = f.listFiles();
                // Hidden as soon as the folder exists. The loop below shows the error again if no
                // file matches.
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

                            // Decodes a frame on the calling thread, once per matched file, so the
                            // scan slows as the folder grows. Android returns null when a frame
                            // cannot be extracted, and that null is stored as the thumbnail.
                            Bitmap bMap = ThumbnailUtils.createVideoThumbnail(files[i].getAbsolutePath(), MediaStore.Video.Thumbnails.MICRO_KIND);
                            video.setThumbnail(bMap);
                            videos.add(video);
                        }
                        // Re-evaluated after each file. Example: for [a.txt, b.mp4], the error is
                        // shown after a.txt and hidden after b.mp4.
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
                    // The folder exists but listFiles returned null or nothing.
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
     * Does nothing when errorView is null, which is the case after unbind clears the bindings. It
     * also hides the retry button and stops the spinner.
     */
    public final void showError()
    {
        if (errorView != null)
        {
            errorView.setImage(R.drawable.ic_help);
            mTabVideoSrlVideoView.setRefreshing(false);
            errorView.setVisibility(View.VISIBLE);
            errorView.showTitle(true);
            errorView.setTitle(getString(R.string.no_videos_found));
            errorView.setSubtitle("");
            errorView.showRetryButton(false);
        }
    }

    /**
     * With no videos it shows the error. Otherwise it hides the error and stops the spinner, then
     * notifies the adapter if one exists.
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
