/*
 * Shows a confirmation screen reached with a source extra from 1 to 7: it logs a view event chosen
 * by that source and loads a large native ad into nativeSuccess. setupViews starts the ad load on
 * a worker thread before reading the source, and every view change from that load is posted back
 * to the UI thread. The single button logs a per-source click event, opens one of two home
 * activities picked by a remote flag, and then finishes this screen and those below it with the
 * same affinity. Back requests routed through handleBackPressed do nothing.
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

import callback.NativeAdCallback;
import adconfig.AdConfigHelper;
import base.BaseActivity;
import ui.binding.SetLockSuccessBinding;
import utils.AnalyticsLogger;
import utils.AppPrefs;

public class SetLockSuccessActivity extends BaseActivity<SetLockSuccessBinding> {

    /**
     * Read from EXTRA_SOURCE in setupViews: 1 to 7 select the analytics event names, 0 means the
     * extra was missing, and any other value logs nothing.
     */
    int source;
    ActivityResultLauncher<Intent> resultLauncher;

    public SetLockSuccessActivity() {
        // Registered in the constructor because launchers must be registered before the activity
        // is started; onHomeResult only handles what the home screen returns.
        this.resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onHomeResult);
    }

    private void loadNativeAd() {
        try {
            // All four checks must pass: a network connection, at least one native id, the remote
            // native_success flag, and the ad-config check. Otherwise the container is hidden
            // without any request being made.
            if (IsNetWork.haveNetworkConnectionUMP(this) && ConstantIdAds.listIDAdsNativeSuccess.size() != 0 && ConstantRemote.native_success && AdConfigHelper.getInstance().isAdAllowed(getBaseContext())) {
                // This runs on the worker thread started by startNativeAdLoad, so the loading
                // placeholder is inflated on the UI thread before the request goes out.
                runOnUiThread(this::showNativeLoading);
                NativeAdManager.getInstance().loadNativeAd(this, ConstantIdAds.listIDAdsNativeSuccess, new NativeAdCallback() {
                    @Override
                    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                        // Posted to the UI thread so the view swap happens there, whichever thread
                        // delivers the callback.
                        runOnUiThread(() -> showNativeAd(nativeAd));
                    }

                    @Override
                    public void onAdFailedToLoad(@Nullable LoadAdError loadAdError) {
                        runOnUiThread(this::hideAdView);
                    }

                    private void showNativeAd(NativeAd nativeAd) {
                        // The loaded ad replaces the loading placeholder: the container is
                        // cleared, then the filled layout is added and populated.
                        NativeAdView adView = (NativeAdView) LayoutInflater.from(SetLockSuccessActivity.this).inflate(R.layout.layout_native_show_large_cta_above, null);
                        SetLockSuccessActivity.this.binding.nativeSuccess.removeAllViews();
                        SetLockSuccessActivity.this.binding.nativeSuccess.addView(adView);
                        NativeAdManager.getInstance().populateNativeAdView(nativeAd, adView);
                        AdConfigHelper.getInstance().setupNativeView(adView, "OT");
                    }

                    private void hideAdView() {
                        // INVISIBLE keeps the container's space in the layout, unlike GONE, so the
                        // content around it does not move when the ad fails.
                        SetLockSuccessActivity.this.binding.nativeSuccess.setVisibility(View.INVISIBLE);
                    }
                });
            } else {
                runOnUiThread(this::hideNativeAd);
            }
        } catch (Exception e) {
            // Any exception from the checks or the load request ends in the same hidden state as a
            // failed load.
            e.printStackTrace();
            runOnUiThread(this::onNativeError);
        }
    }


    private void onHomeResult(ActivityResult result) {
        // Reset whatever the result code; RESULT_OK only adds a debug log.
        this.isNavigating = false;
        if (result.getResultCode() == RESULT_OK) {
            Log.d("activity_check", "home");
        }
    }

    private void onHomeClick(View view) {
        // A source outside 1 to 7 matches no case and logs nothing, but the navigation below still
        // happens.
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
        // The remote flag alone picks which home activity opens.
        if (ConstantRemote.test_ui_home){
            intent = new Intent(this, HomeUpdateActivity.class);
        }else {
            intent = new Intent(this, HomeActivity.class);
        }
        resultLauncher.launch(intent);
        // Called right after the launch, it finishes this screen and the activities below it with
        // the same affinity, so going back from the new home screen does not lead through the
        // earlier screens.
        finishAffinity();
    }


    private void showNativeLoading() {
        NativeAdView adView = (NativeAdView) LayoutInflater.from(this).inflate(R.layout.layout_native_load_large_cta_above, null);
        binding.nativeSuccess.removeAllViews();
        binding.nativeSuccess.addView(adView);
        // Set VISIBLE here because every hide path leaves the container INVISIBLE.
        binding.nativeSuccess.setVisibility(View.VISIBLE);
    }

    private void hideNativeAd() {
        binding.nativeSuccess.setVisibility(View.INVISIBLE);
    }

    private void onNativeError() {
        binding.nativeSuccess.setVisibility(View.INVISIBLE);
    }


    public void startNativeAdLoad() {
        // The eligibility checks and the load request run off the UI thread; each view change
        // inside them is posted back.
        new Thread(this::loadNativeAd).start();
    }

    @Override
    public void handleBackPressed() {
    }

    @Override
    public void setupListeners() {
        binding.btnBackHome.setOnClickListener(this::onHomeClick);
    }

    @Override
    public void setupViews() {
        // The load starts before source is checked, so with source 0 the thread is already running
        // when finish is called.
        startNativeAdLoad();
        source = getIntent().getIntExtra(AppPrefs.EXTRA_SOURCE, 0);
        // A missing extra defaults to 0: a retry toast is shown and finish is requested. Execution
        // still goes on to the switch below, which matches no case for 0.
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
    public SetLockSuccessBinding createBinding() {
        return SetLockSuccessBinding.inflate(getLayoutInflater());
    }

}
