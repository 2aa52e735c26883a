/*
 * Shows a confirmation screen reached with a source extra from 1 to 7, logs a view event chosen by
 * that source, and loads a large native ad into nativeSuccess. setupViews starts the ad load on a
 * worker thread, and each view change from it is posted back to the UI thread. Two buttons share
 * resultLauncher. Home logs a per-source event, opens one of two home activities chosen by a
 * remote flag, and finishes the activities below with the same affinity. Change logs a per-source
 * event and opens a picker while keeping this screen, so onLaunchResult runs when that picker
 * returns.
 */
package com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.home.setlock;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ads.sapp.admob.NativeAdManager;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.R;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ads.ConstantIdAds;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ads.ConstantRemote;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ads.IsNetWork;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.home.HomeActivity;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.home.HomeUpdateActivity;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.home.background.BackgroundActivity;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.home.wallpaper.WallpaperActivity;

import callback.NativeAdCallback;
import adconfig.AdConfigHelper;
import base.BaseActivity;
import ui.binding.SetLockSuccessUpdateBinding;
import utils.AnalyticsLogger;
import utils.AppPrefs;

public class SetLockSuccessUpdateActivity extends BaseActivity<SetLockSuccessUpdateBinding> {

    /**
     * Read from EXTRA_SOURCE in setupViews. Values 1 to 7 pick the analytics names for the view,
     * home and change events, and 7 also picks the wallpaper picker; 0 means the extra was
     * missing.
     */
    int source;
    ActivityResultLauncher<Intent> resultLauncher;

    public SetLockSuccessUpdateActivity() {
        // Registered in the constructor because launchers must be registered before the activity
        // is started; both buttons launch through it, so onLaunchResult handles either return.
        this.resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onLaunchResult);
    }

    private void hideNativeAd() {
        // INVISIBLE rather than GONE keeps the ad area's space, so the content around it stays in
        // place when there is no ad.
        binding.nativeSuccess.setVisibility(View.INVISIBLE);
    }

    private void onNativeError() {
        binding.nativeSuccess.setVisibility(View.INVISIBLE);
    }

    private void loadNativeAd() {
        try {
            // All four checks must pass: a network connection, at least one native id, the remote
            // native_success flag, and the ad-config check. Otherwise the container is hidden and
            // no request is made.
            if (IsNetWork.haveNetworkConnectionUMP(this) && ConstantIdAds.listIDAdsNativeSuccess.size() != 0 && ConstantRemote.native_success && AdConfigHelper.getInstance().isAdAllowed(getBaseContext())) {
                // Runs on the worker thread from startNativeAdLoad, so the loading placeholder is
                // posted to the UI thread before the request goes out.
                runOnUiThread(this::showNativeLoading);
                NativeAdManager.getInstance().loadNativeAd(this, ConstantIdAds.listIDAdsNativeSuccess, new NativeAdCallback() {
                    @Override
                    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                        // Posted to the UI thread so the swap happens there, whichever thread
                        // delivers the callback.
                        runOnUiThread(() -> showNativeAd(nativeAd));
                    }

                    @Override
                    public void onAdFailedToLoad(@Nullable LoadAdError loadAdError) {
                        runOnUiThread(this::hideAdView);
                    }

                    private void showNativeAd(NativeAd nativeAd) {
                        // Clearing the container removes the loading placeholder before the filled
                        // ad layout is added.
                        NativeAdView adView = (NativeAdView) LayoutInflater.from(SetLockSuccessUpdateActivity.this).inflate(R.layout.layout_native_show_large_cta_above, null);
                        SetLockSuccessUpdateActivity.this.binding.nativeSuccess.removeAllViews();
                        SetLockSuccessUpdateActivity.this.binding.nativeSuccess.addView(adView);
                        NativeAdManager.getInstance().populateNativeAdView(nativeAd, adView);
                        AdConfigHelper.getInstance().setupNativeView(adView, "OT");

                    }

                    private void hideAdView() {
                        SetLockSuccessUpdateActivity.this.binding.nativeSuccess.setVisibility(View.INVISIBLE);
                    }
                });
            } else {
                runOnUiThread(this::hideNativeAd);
            }
        } catch (Exception e) {
            // Any exception from the checks or the request leaves the same hidden container as a
            // failed load.
            e.printStackTrace();
            runOnUiThread(this::onNativeError);
        }
    }


    private void onLaunchResult(ActivityResult result) {
        // Reset for every result, whether it comes from the home screen or from a picker opened by
        // Change; RESULT_OK only adds a debug log.
        this.isNavigating = false;
        if (result.getResultCode() == RESULT_OK) {
            Log.d("activity_check", "home");
        }
    }

    private void onHomeClick(View view) {
        // A source outside 1 to 7 logs nothing, but the home navigation still runs.
        switch (source) {
            case 1:
                AnalyticsLogger.logEvent(getBaseContext(), "background_success_home_click");
                break;
            case 2:
                AnalyticsLogger.logEvent(getBaseContext(), "zipper_success_home_click");
                break;
            case 3:
                AnalyticsLogger.logEvent(getBaseContext(), "row_success_home_click");
                break;
            case 4:
                AnalyticsLogger.logEvent(getBaseContext(), "open_sound_success_home_click");
                break;
            case 5:
                AnalyticsLogger.logEvent(getBaseContext(), "zipper_sound_success_home_click");
                break;
            case 6:
                AnalyticsLogger.logEvent(getBaseContext(), "personalized_success_home_click");
                break;
            case 7:
                AnalyticsLogger.logEvent(getBaseContext(), "wallpaper_success_home_click");
                break;
        }
        Intent intent;
        // The remote flag alone decides which home activity opens.
        if (ConstantRemote.test_ui_home){
            intent = new Intent(this, HomeUpdateActivity.class);
        }else {
            intent = new Intent(this, HomeActivity.class);
        }
        resultLauncher.launch(intent);
        // Finishes this screen and the activities below it with the same affinity right after the
        // launch, so back from the new home screen does not return through them.
        finishAffinity();
    }

    private void onChangeClick(View view) {
        // The background picker is the default. Only source 7 swaps in the wallpaper picker, so a
        // source outside 1 to 7 still opens the background picker, with no event logged.
        Intent intent = new Intent(this, BackgroundActivity.class);
        switch (source) {
            case 1:
                AnalyticsLogger.logEvent(this, "background_success_change_click");
                break;
            case 2:
                AnalyticsLogger.logEvent(this, "zipper_success_change_click");
                break;
            case 3:
                AnalyticsLogger.logEvent(this, "row_success_change_click");
                break;
            case 4:
                AnalyticsLogger.logEvent(this, "open_sound_success_change_click");
                break;
            case 5:
                AnalyticsLogger.logEvent(this, "zipper_sound_success_change_click");
                break;
            case 6:
                AnalyticsLogger.logEvent(this, "personalized_success_change_click");
                break;
            case 7:
                AnalyticsLogger.logEvent(this, "wallpaper_success_change_click");
                intent = new Intent(this, WallpaperActivity.class);
                break;
        }
        // This screen is not finished here, so leaving the picker returns to it through
        // onLaunchResult.
        resultLauncher.launch(intent);
    }

    private void showNativeLoading() {
        NativeAdView adView = (NativeAdView) LayoutInflater.from(this).inflate(R.layout.layout_native_load_large_cta_above, null);
        binding.nativeSuccess.removeAllViews();
        binding.nativeSuccess.addView(adView);
        // Set VISIBLE here because every hide path leaves the container INVISIBLE.
        binding.nativeSuccess.setVisibility(View.VISIBLE);
    }

    public void startNativeAdLoad() {
        // The checks and the request run off the UI thread; each view change inside them is posted
        // back.
        new Thread(this::loadNativeAd).start();
    }


    @Override
    public void handleBackPressed() {
    }

    @Override
    public void setupListeners() {
        binding.clHome.setOnClickListener(this::onHomeClick);
        binding.clChange.setOnClickListener(this::onChangeClick);
    }

    @Override
    public void setupViews() {
        // The load starts before source is checked, so with source 0 the thread is already running
        // when finish is requested.
        startNativeAdLoad();
        source = getIntent().getIntExtra(AppPrefs.EXTRA_SOURCE, 0);
        // A missing extra defaults to 0: a retry toast is shown and finish is requested, but
        // execution continues, and the switch below matches no case for 0.
        if (source == 0) {
            Toast.makeText(getBaseContext(), R.string.please_try_again, Toast.LENGTH_SHORT).show();
            finish();
        }
        switch (source) {
            case 1:
                AnalyticsLogger.logEvent(getBaseContext(), "background_success_view");
                break;
            case 2:
                AnalyticsLogger.logEvent(getBaseContext(), "zipper_success_view");
                break;
            case 3:
                AnalyticsLogger.logEvent(getBaseContext(), "row_success_view");
                break;
            case 4:
                AnalyticsLogger.logEvent(getBaseContext(), "open_sound_success_view");
                break;
            case 5:
                AnalyticsLogger.logEvent(getBaseContext(), "zipper_sound_success_view");
                break;
            case 6:
                AnalyticsLogger.logEvent(getBaseContext(), "personalized_success_view");
                break;
            case 7:
                AnalyticsLogger.logEvent(getBaseContext(), "wallpaper_success_view");
                break;
        }
    }

    @Override
    public SetLockSuccessUpdateBinding createBinding() {
        return SetLockSuccessUpdateBinding.inflate(getLayoutInflater());
    }

}
