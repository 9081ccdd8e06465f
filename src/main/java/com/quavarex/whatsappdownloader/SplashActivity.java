/*
 * Shows a full-screen splash while an interstitial ad loads, then opens MainActivity once write
 * access to external storage is granted. If the permission is already held, a two-second delay
 * passes, then MainActivity starts, the ad shows if it has loaded, and the splash finishes.
 * Otherwise the permission is requested, and onRequestPermissionsResult moves on at once when it
 * is granted. Each resume also registers for a registration id, saves it to preferences and checks
 * the network, offering a retry snackbar while offline.
 */
package com.quavarex.whatsappdownloader;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import unnamed.AdConfig;
import unnamed.DeviceInfo;
import unnamed.NetworkUtils;
import unnamed.NotificationDisplayer;
import unnamed.PreferenceHelper;
import unnamed.StatusActions;

public class SplashActivity extends StatusActions {
    /**
     * Loaded in onCreate and shown only on the delayed path, and only if loading has finished by
     * then.
     */
    public InterstitialAd adLoader;
    /**
     * Holds the last id delivered to the registration callback.
     */
    public String registrationId;

    @BindView(R.id.mSplash_MainView)
    public RelativeLayout mSplashMainView;

    @Override
    @SuppressLint("HardwareIds")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, so this order
        // cannot change.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        // Binds mSplashMainView, the view the offline snackbar is attached to.
        ButterKnife.bind(this);

        adLoader = new InterstitialAd(getBaseContext());
        adLoader.setAdUnitId(AdConfig.FULLSCREEN_UNIT_ID);
        AdRequest adRequest = new AdRequest.Builder().build();
        adLoader.loadAd(adRequest);

        if (hasStoragePermission())
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    // CLEAR_TOP closes any activities above an existing MainActivity in its task
                    // instead of stacking a second one.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);

                    if (adLoader != null && adLoader.isLoaded())
                        adLoader.show();

                    // Finishing removes the splash, so going back from MainActivity does not
                    // return here.
                    finish();
                }
            }, 2000);
        else
            requestStoragePermission();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // 105 is the request code that requestStoragePermission passes. Any other code is
            // ignored.
            case 105: {
                // An empty result array means the request was interrupted, so it counts as not
                // granted. A grant goes straight on, with no delay and no ad.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                } else {
                    // On denial the request is made again, so the splash does not move on until
                    // permission is granted; after "don't ask again" the system would only deny
                    // at once, so it is not asked again.
                    showMessage(getString(R.string.enable_permission));
                    if (grantResults.length == 0 || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                        requestStoragePermission();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new callback is registered on every resume, not only the first.
        NotificationDisplayer.register(new NotificationDisplayer.Callback() {
            @SuppressLint("HardwareIds")
            @Override
            public void onRegistrationId(String registrationId, String otherInfo) {
                if (registrationId != null) {
                    SplashActivity.this.registrationId = registrationId;
                    PreferenceHelper.putString(getApplicationContext(), "register_id",
                            "register_fid", registrationId);
                    // An empty id is still stored above, but no connectivity check follows it.
                    if (!registrationId.equals("") && registrationId != null)
                        checkConnectivity(new DeviceInfo(registrationId, Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID)));
                }
            }
        });
    }

    /**
     * Shows the offline snackbar only when no network is connected. When online, nothing happens.
     */
    public void checkConnectivity(DeviceInfo deviceInfo) {
        if (!NetworkUtils.isConnected(MyApplication.getInstance()))
            showNoInternetSnackbar();
    }

    public void showNoInternetSnackbar() {
        // LENGTH_INDEFINITE keeps the bar up until its action is tapped or it is dismissed.
        Snackbar snackbar = Snackbar
                .make(mSplashMainView, R.string.no_internet, Snackbar.LENGTH_INDEFINITE)
                .setAction("RETRY", new View.OnClickListener() {
                    @Override
                    @SuppressLint("HardwareIds")
                    public void onClick(View v) {
                        // Rebuilds the device info from the stored id, or an empty id if none was
                        // saved, and checks again. If still offline, a new snackbar is shown.
                        checkConnectivity(new DeviceInfo(PreferenceHelper.getString(getApplicationContext(),
                                "register_id", "register_fid", ""), Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID)));
                    }
                });

        snackbar.setActionTextColor(Color.WHITE);
        snackbar.show();
    }

    public final boolean hasStoragePermission() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    public final void requestStoragePermission() {
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                105);
    }
}
