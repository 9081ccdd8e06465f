/*
 * Lets the user see and change the folder downloads go to, and empty its image and video
 * subfolders. The folder comes from StatusActions.getDownloadPath, which reads the same preference
 * file and key that the dialog here writes. That is why the text view is refreshed by reading the
 * value back after each save. Both rows share one click handler that dispatches on the clicked
 * view's id.
 */
package com.quavarex.whatsappdownloader;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.File;

import unnamed.PreferenceHelper;
import unnamed.StatusActions;

/**
 * Shows the download folder, lets it be changed, and deletes every downloaded file.
 */
public class SettingsActivity extends StatusActions {
    @BindView(R.id.textDirectory)
    public TextView textDirectory;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.llPathChange)
    public LinearLayout llPathChange;
    @BindView(R.id.llDeleteAll)
    public LinearLayout llDeleteAll;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        // Shows either the saved folder or the default built by getDownloadPath.
        textDirectory.setText(getDownloadPath());
    }

    @OnClick({R.id.llPathChange, R.id.llDeleteAll})
    public void submit(View view) {
        switch (view.getId()) {
            case R.id.llPathChange:
                // The edit field starts with the current folder, so confirming without edits saves
                // the same value again.
                final EditText folder = new EditText(this);
                folder.setText(getDownloadPath());
                new AlertDialog.Builder(this)
                        .setTitle(R.string.download_folder)
                        .setView(folder)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The typed text is stored verbatim under the file and key that
                                // getDownloadPath reads; cancel leaves the preference untouched.
                                PreferenceHelper.putString(SettingsActivity.this, "downloadFile", "DownloadPath",
                                        folder.getText().toString());
                                textDirectory.setText(getDownloadPath());
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
                break;
            case R.id.llDeleteAll:
                int deleted = 0;
                // These are the two subfolders that copyToDownloads writes into, so only saved
                // images and videos are removed; other files in the download folder stay.
                for (String subfolder : new String[]{"Images", "Videos"}) {
                    // listFiles returns null when the subfolder is missing or cannot be listed,
                    // and the null check treats that as nothing to delete.
                    File[] files = new File(getDownloadPath(), subfolder).listFiles();
                    if (files != null)
                        for (File file : files)
                            if (file.delete())
                                deleted++;
                }
                // Only successful deletions are counted. With three images and two videos all
                // removed, the toast reads "5 Files Deleted"; a file that fails to delete stays
                // and is not counted.
                showMessage(deleted + " Files Deleted");
                break;
        }
    }
}
