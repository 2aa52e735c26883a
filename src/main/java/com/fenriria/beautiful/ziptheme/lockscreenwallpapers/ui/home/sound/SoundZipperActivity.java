/*
 * Lists the stored sound entries in a vertical list and routes a tap by the entry's source. A
 * nonzero source opens PlaySoundZipperActivity. A zero source opens SetLockActivity with
 * EXTRA_SOURCE 5. Both branches first store the entry id under AppPrefs.ZIPPER_SOUND. The
 * isClicked flag blocks repeat taps until onResume clears it. Back may show the interstitial kept
 * in the static slot ConstantIdAds.mInterSoundBack, gated by network, remote flags and two time
 * windows in ConstantRemote, and always ends by finishing with RESULT_OK. The collapsible banner
 * loads in setupViews and again whenever a launched screen returns RESULT_OK.
 */
package com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.home.sound;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.R;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ads.ConstantIdAds;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ads.ConstantRemote;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ads.IsNetWork;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.database.AppDatabase;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.home.setlock.SetLockActivity;

import androidx.activity.result.ActivityResultLauncher;

import app.meldanor.data.MeldanorEntry;

import java.util.ArrayList;
import java.util.List;

import app.ui.sound.SoundAdapter;

import ui.binding.SoundZipperBinding;

import admanager.InterstitialAdManager;
import admanager.AdCallback;
import utils.AnalyticsLogger;
import utils.AppPrefs;
import listener.OnItemClickListener;
import androidx.activity.result.contract.ActivityResultContracts;
import base.BaseActivity;

/**
 * Lists the stored sound entries. Tapping one saves its id under AppPrefs.ZIPPER_SOUND, then opens either
 * a preview screen or lock setup.
 */
public class SoundZipperActivity extends BaseActivity<SoundZipperBinding> {

    /**
     * Built in setupViews. The result callback calls notifyDataSetChanged on it, so it must exist
     * before any launched screen can return.
     */
    SoundAdapter adapter;
    List<MeldanorEntry> items = new ArrayList<>();
    /**
     * Set by the first tap and cleared in onResume, so a second tap before the next screen covers
     * this one is ignored.
     */
    boolean isClicked = false;
    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity reaches STARTED.
     */
    @SuppressLint("NotifyDataSetChanged")
    ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Cleared on every return, whatever the result code.
                isNavigating = false;
                // Only a RESULT_OK return redraws all rows and reloads the banner. Any other code
                // leaves both as they were.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    adapter.notifyDataSetChanged();
                    loadCollapsibleBanner();
                    Log.d("activity_check", "home");
                }
            });

    /**
     * Preloads into the static slot only when there is a network, the slot is empty, the id list
     * is non-empty and inter_sound_back is on. Because the slot is static, a loaded ad outlives
     * this activity and is not requested twice.
     */
    private void loadInterSoundBackAd() {
        if (!IsNetWork.haveNetworkConnectionUMP(SoundZipperActivity.this)) return;
        if (ConstantIdAds.mInterSoundBack == null){
            if (ConstantIdAds.listIDAdsInterSoundBack.size() != 0 && ConstantRemote.inter_sound_back) {
                ConstantIdAds.mInterSoundBack = InterstitialAdManager.getInstance().loadInterstitial(SoundZipperActivity.this, ConstantIdAds.listIDAdsInterSoundBack);
            }
        }
    }

    private void onBackClicked(View view) {
        handleBackPressed();
    }

    @Override
    public SoundZipperBinding createBinding() {
        return SoundZipperBinding.inflate(getLayoutInflater());
    }

    /**
     * Must run on the UI thread because it edits views. It clears the container first, so repeated
     * calls never stack banners.
     */
    private void showBannerAd() {
        binding.rlBanner.removeAllViews();
        RelativeLayout adContainerView = (RelativeLayout) LayoutInflater.from(SoundZipperActivity.this).inflate(R.layout.layout_banner_control, null, false);

        binding.rlBanner.addView(adContainerView);
        InterstitialAdManager.getInstance().loadCollapsibleBanner(this, ConstantIdAds.listIDAdsBannerCollapsibleZipperSound,
                "bottom");
        binding.rlBanner.setVisibility(View.VISIBLE);
    }

    /**
     * Called from the worker thread started in loadCollapsibleBanner, and hops back to the UI
     * thread for the view work.
     */
    private void postBannerAd() {
        runOnUiThread(() -> showBannerAd());
    }
    @Override
    public void setupListeners() {

        binding.ivBack.setOnClickListener(this::onBackClicked);
    }

    @Override
    public void setupViews() {
        loadInterSoundBackAd();
        loadCollapsibleBanner();
        AnalyticsLogger.logEvent(getBaseContext(), "zipper_sound_view");
        // Entries of type ZIPPER_SOUND, in the ascending order the DAO returns. The adapter
        // receives this same list.
        items = AppDatabase.getInstance(this).getMeldaNorDao().findAllByTypeAsc(AppPrefs.ZIPPER_SOUND);


        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        adapter = new SoundAdapter(this, items, new OnItemClickListener() {
            @Override
            public void onItemClick(MeldanorEntry item) {
                if (isClicked)
                    return;
                isClicked = true;
                AnalyticsLogger.logEvent(getBaseContext(), "zipper_sound_item_click");

                // The source value alone decides the next screen: nonzero goes to the preview, 0
                // goes to lock setup.
                if (item.getSource() != 0) {

                    Intent intent = new Intent(getBaseContext(), PlaySoundZipperActivity.class);
                    // The chosen id is passed only through AppPrefs, not as an intent extra.
                    AppPrefs.putInt(getBaseContext(), AppPrefs.ZIPPER_SOUND, item.getId());

                    resultLauncher.launch(intent);
                } else {
                    Intent intent = new Intent(getBaseContext(), SetLockActivity.class);
                    // Only this branch adds EXTRA_SOURCE, with the value 5.
                    intent.putExtra(AppPrefs.EXTRA_SOURCE, 5);
                    AppPrefs.putInt(getBaseContext(), AppPrefs.ZIPPER_SOUND, item.getId());
                    resultLauncher.launch(intent);
                }
            }
        });

        binding.rcvSoundZipper.setLayoutManager(layoutManager);
        binding.rcvSoundZipper.setAdapter(adapter);
    }

    /**
     * With no network, an empty id list or banner_collapsible_zippersound off, the container is
     * hidden and nothing loads.
     */
    private void loadCollapsibleBanner() {
        if (!IsNetWork.haveNetworkConnectionUMP(SoundZipperActivity.this)) {
            binding.rlBanner.setVisibility(View.GONE);
            return;
        }
        if (ConstantIdAds.listIDAdsBannerCollapsibleZipperSound.size() != 0 && ConstantRemote.banner_collapsible_zippersound) {
            new Thread(this::postBannerAd).start();
        } else {
            binding.rlBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void handleBackPressed() {
        AnalyticsLogger.logEvent(getBaseContext(), "zipper_sound_back_click");
        showInterstitialAndFinish();
    }
    /**
     * Each early exit finishes with RESULT_OK and no ad. For example, with
     * interval_between_interstitial at 30 and the last ad closed 20 s ago, 20000 <= 30000 ms, so
     * the screen just finishes.
     */
    public void showInterstitialAndFinish() {
        if (!IsNetWork.haveNetworkConnectionUMP(SoundZipperActivity.this) || ConstantIdAds.listIDAdsInterSoundBack.isEmpty() || !ConstantRemote.inter_sound_back) {
            setResult(Activity.RESULT_OK);
            finish();
            return;
        }
        long currentTime = System.currentTimeMillis();
        // First window: measured from interval_interstitial_from_start_old, which blocks ads for
        // the configured number of seconds.
        if (currentTime - ConstantRemote.interval_interstitial_from_start_old <= ConstantRemote.interval_interstitial_from_start * DateUtils.SECOND_IN_MILLIS) {
            setResult(Activity.RESULT_OK);
            finish();
            return;
        }
        // Second window: time_interval_old is stamped when any of these interstitials closes, so
        // this spaces ads across screens.
        if (currentTime - ConstantRemote.time_interval_old <= ConstantRemote.interval_between_interstitial * DateUtils.SECOND_IN_MILLIS) {
            setResult(Activity.RESULT_OK);
            finish();
            return;
        }

        try {
            if (ConstantIdAds.mInterSoundBack != null) {
                // onNextAction finishes the screen. onAdClosed stamps the shared time, empties the
                // slot and preloads the next ad.
                InterstitialAdManager.getInstance().showInterstitial(this, ConstantIdAds.mInterSoundBack, new AdCallback() {
                    @Override
                    public void onNextAction() {
                        super.onNextAction();
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        ConstantRemote.time_interval_old = System.currentTimeMillis();
                        ConstantIdAds.mInterSoundBack = null;
                        loadInterSoundBackAd();
                    }
                }, true);
            } else {
                // If no ad is loaded yet, finish at once and start a preload for the next back
                // press.
                setResult(Activity.RESULT_OK);
                finish();
                loadInterSoundBackAd();
            }
        } catch (Exception e) {
            // Any exception still finishes with RESULT_OK, so back always leaves the screen.
            setResult(Activity.RESULT_OK);
            finish();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables taps when the user comes back from a launched screen.
        isClicked = false;
    }
}
