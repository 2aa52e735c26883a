/*
 * Lists every entry of type OPEN_SOUND in ascending order. On a tap it stores the chosen id under
 * OPEN_SOUND and launches either PlaySoundOpenActivity to preview the sound or SetLockActivity
 * directly. Both launches share one result launcher, whose callback refreshes the list and the
 * banner when RESULT_OK comes back. Leaving the screen may first show a back interstitial held in
 * the shared ConstantIdAds slot, and always ends with RESULT_OK. itemClicked blocks repeated taps
 * until the screen resumes.
 */
package com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.home.sound;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.R;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ads.ConstantIdAds;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ads.ConstantRemote;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ads.IsNetWork;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.database.AppDatabase;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.home.setlock.SetLockActivity;

import app.ui.sound.SoundAdapter;
import admanager.AdCallback;
import admanager.InterstitialAdManager;
import base.BaseActivity;
import app.meldanor.data.MeldanorEntry;
import ui.binding.SoundOpenBinding;
import listener.OnItemClickListener;
import utils.AnalyticsLogger;
import utils.AppPrefs;

import java.util.ArrayList;
import java.util.List;

public class SoundOpenActivity extends BaseActivity<SoundOpenBinding> {

    /**
     * Replaced in setupViews by the database list, which is the list the adapter is built on.
     */
    List<MeldanorEntry> sounds = new ArrayList<>();
    SoundAdapter soundAdapter ;
    /**
     * Set by the first tap and cleared in onResume, so a second tap cannot launch a second screen
     * while the first launch is under way.
     */
    boolean itemClicked = false;
    @SuppressLint("NotifyDataSetChanged")
    ActivityResultLauncher<Intent> setLockLauncher;

    public SoundOpenActivity() {
        // The launcher is registered in the constructor because AndroidX requires registration
        // before the activity reaches STARTED.
        this.setLockLauncher = registerForActivityResult(new StartActivityForResult(), this::onSetLockResult);
    }

    private void loadInterstitialBack() {
        // A load starts only when the shared slot is empty, so the ad loaded here can be reused
        // across visits.
        if (IsNetWork.haveNetworkConnectionUMP(this) && ConstantIdAds.mInterSoundBack == null && ConstantIdAds.listIDAdsInterSoundBack.size() != 0 && ConstantRemote.inter_sound_back) {
            ConstantIdAds.mInterSoundBack = InterstitialAdManager.getInstance().loadInterstitial(this, ConstantIdAds.listIDAdsInterSoundBack);
        }
    }

    private void onBackButtonClick(View view) {
        handleBackPressed();
    }

    /**
     * Clears the container before inflating the banner layout into it, so reloads after a result
     * do not stack banner views. The collapsible banner is requested to anchor at the bottom.
     */
    private void showBannerAd() {
        binding.rlBanner.removeAllViews();
        RelativeLayout bannerView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.layout_banner_control, null, false);
        binding.rlBanner.addView(bannerView);
        InterstitialAdManager.getInstance().loadCollapsibleBanner(this, ConstantIdAds.listIDAdsBannerCollapsibleOpenSound, "bottom");
        binding.rlBanner.setVisibility(View.VISIBLE);
    }

    private void showBannerInBackground() {
        runOnUiThread(this::showBannerAd);
    }

    @Override
    public void setupListeners() {
        binding.ivBack.setOnClickListener(view -> onBackButtonClick(view));
    }

    private void onSetLockResult(ActivityResult result) {
        // isNavigating is cleared for every result, so the list can navigate again even after a
        // cancel.
        isNavigating = false;
        // The full rebind picks up a selection that may have changed on the launched screen, and
        // the banner is reloaded.
        if (result.getResultCode() == RESULT_OK) {
            soundAdapter.notifyDataSetChanged();
            loadBannerAd();
            Log.d("activity_check", "home");
        }
    }


    @Override
    public void setupViews() {
        // Ad loads start before the list is built, so they run while the user browses.
        loadInterstitialBack();
        loadBannerAd();
        AnalyticsLogger.logEvent(getBaseContext(), "open_sound_view");

        sounds = AppDatabase.getInstance(this).getMeldaNorDao().findAllByTypeAsc(AppPrefs.OPEN_SOUND);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        soundAdapter = new SoundAdapter(this, sounds, new OnItemClickListener() {
            @Override
            public void onItemClick(MeldanorEntry item) {
                if (itemClicked) return;
                itemClicked = true;

                    AnalyticsLogger.logEvent(getBaseContext(), "open_sound_item_click");
                    // A source of 0 has nothing to preview, so SetLockActivity opens directly with
                    // EXTRA_SOURCE 4. Both branches store the id under OPEN_SOUND before launching.
                    if (item.getSource() != 0) {
                        Intent intent = new Intent(getBaseContext(), PlaySoundOpenActivity.class);
                        AppPrefs.putInt(getBaseContext(), AppPrefs.OPEN_SOUND, item.getId());
                        setLockLauncher.launch(intent);
                    } else {
                        Intent intent = new Intent(getBaseContext(), SetLockActivity.class);
                        intent.putExtra(AppPrefs.EXTRA_SOURCE, 4);
                        AppPrefs.putInt(getBaseContext(), AppPrefs.OPEN_SOUND, item.getId());
                        setLockLauncher.launch(intent);
                    }
            }
        });
        binding.rcvSoundOpen.setLayoutManager(layoutManager);
        binding.rcvSoundOpen.setAdapter(soundAdapter);
    }

    private void loadBannerAd() {
        // When the banner cannot be shown, GONE removes its space completely. Otherwise the worker
        // thread only posts showBannerAd back to the UI thread.
        if (!IsNetWork.haveNetworkConnectionUMP(this) || ConstantIdAds.listIDAdsBannerCollapsibleOpenSound.size() == 0 || !ConstantRemote.banner_collapsible_opensound) {
            binding.rlBanner.setVisibility(View.GONE);
        } else new Thread(this::showBannerInBackground).start();
    }

    @Override
    public void handleBackPressed() {
        AnalyticsLogger.logEvent(getBaseContext(), "open_sound_back_click");
        showInterstitialThenFinish();
    }

    /**
     * Every path ends with RESULT_OK and finish. The ad is skipped when there is no network, no
     * ids, or the remote flag is off, or while the startup or between-ad interval, in seconds
     * converted to milliseconds, has not yet passed. For example, a 60 s spacing with the last ad
     * closed 45 s ago gives 45000 <= 60000, so there is no ad.
     */
    public void showInterstitialThenFinish() {
        if (!IsNetWork.haveNetworkConnectionUMP(this) || ConstantIdAds.listIDAdsInterSoundBack.isEmpty() || !ConstantRemote.inter_sound_back || (System.currentTimeMillis() - ConstantRemote.interval_interstitial_from_start_old) <= ConstantRemote.interval_interstitial_from_start * 1000L) {
            setResult(RESULT_OK);
            finish();
            return;
        }
        if (System.currentTimeMillis() - ConstantRemote.time_interval_old <= ConstantRemote.interval_between_interstitial * 1000L) {
            setResult(RESULT_OK);
            finish();
            return;
        }
        try {
            if (ConstantIdAds.mInterSoundBack != null) {
                InterstitialAdManager.getInstance().showInterstitial(this, ConstantIdAds.mInterSoundBack, new AdCallback() {

                    @Override
                    public void onNextAction() {
                        super.onNextAction();
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onAdClosed() {
                        // Stamps the shared spacing clock and empties the slot, then preloads a
                        // replacement.
                        super.onAdClosed();
                        ConstantRemote.time_interval_old = System.currentTimeMillis();
                        ConstantIdAds.mInterSoundBack = null;
                        loadInterstitialBack();
                    }
                }, true);
            } else {
                setResult(RESULT_OK);
                finish();
                // finish only schedules the teardown, so this load call still runs and refills the
                // slot for a later visit.
                loadInterstitialBack();
            }
        } catch (Exception unused) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables list taps when the user returns from a launched screen.
        itemClicked = false;
    }

    @Override
    public SoundOpenBinding createBinding() {
        return SoundOpenBinding.inflate(getLayoutInflater());
    }
}
