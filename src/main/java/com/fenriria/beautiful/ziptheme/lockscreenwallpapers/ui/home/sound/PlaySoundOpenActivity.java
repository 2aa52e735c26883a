/*
 * Previews the sound saved for the open-sound setting, lets the user set the music stream volume,
 * and moves on to the lock-setting screen, sometimes after an interstitial ad. setupViews picks
 * the entry from the database and saved preferences and builds a MediaPlayer from its source. It
 * also syncs the seek bar, volume icon and number label with AudioManager's music stream, and the
 * listeners keep those views and the stream in step. A native ad loads on a worker thread, with
 * every view change posted back through runOnUiThread. Done runs network, remote-flag and timing
 * checks before goToSetLock, whose result triggers a fresh native ad load.
 */
package com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.home.sound;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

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
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.database.AppDatabase;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.home.setlock.SetLockActivity;

import callback.NativeAdCallback;
import adconfig.AdConfigHelper;
import base.BaseActivity;
import ui.binding.PlaySoundOpenBinding;
import admanager.AdCallback;
import admanager.InterstitialAdManager;
import app.meldanor.data.MeldanorEntry;
import utils.AnalyticsLogger;
import utils.AppPrefs;

import java.util.Timer;

public class  PlaySoundOpenActivity extends BaseActivity<PlaySoundOpenBinding> {

    /**
     * The entry being previewed: its source is the resource id passed to MediaPlayer.create, and
     * its id is what goToSetLock saves under OPEN_SOUND.
     */
    MeldanorEntry currentSound;
    AudioManager audioManager;
    /**
     * Filled by syncVolumeUi from AudioManager, and also used as the seek bar max, so seek bar
     * progress equals the music stream volume index one for one.
     */
    int maxVolume;
    int currentVolume;
    MediaPlayer mediaPlayer;
    Timer timer = new Timer();
    /**
     * Mirrors whether the icon shows muted; onVolumeIconClick flips it, while onStopTrackingTouch
     * and syncVolumeUi set it from the actual level.
     */
    boolean volumeOn = true;

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity reaches the started state.
     */
    ActivityResultLauncher<Intent> setLockLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::onSetLockResult
    );

    @Override
    public PlaySoundOpenBinding createBinding() {
        return PlaySoundOpenBinding.inflate(getLayoutInflater());
    }

    public void loadAdsAsync() {
        // loadNativeAd runs off the main thread, which is why each view change inside it is
        // wrapped in runOnUiThread.
        new Thread(() -> {
            loadNativeAd();
        }).start();
    }

    @Override
    public void setupListeners() {
        binding.ivBack.setOnClickListener(view -> onBackButtonClick(view));
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Fires for drags and for programmatic setProgress calls from onVolumeIconClick
                // and syncVolumeUi, so the stream is rewritten on every change; volumeOn is
                // deliberately left alone here.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                binding.tvTime.setText(String.valueOf(progress));
                if (progress == 0) {
                    binding.ivVolume.setImageResource(R.drawable.volume_off);
                } else {
                    binding.ivVolume.setImageResource(R.drawable.volume_up);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Writes the final level again and is the only seek bar callback that updates
                // volumeOn, so a drag to 0 makes the next icon tap turn sound back on.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, seekBar.getProgress(), 0);
                int progress = seekBar.getProgress();
                if (progress == 0) {
                    volumeOn = false;
                    binding.ivVolume.setImageResource(R.drawable.volume_off);
                } else {
                    volumeOn = true;
                    binding.ivVolume.setImageResource(R.drawable.volume_up);
                }
                binding.tvTime.setText(String.valueOf(progress));
            }
        });
        binding.ivVolume.setOnClickListener(view -> onVolumeIconClick(view));
        binding.ivPlay.setOnClickListener(view -> onPlayPauseClick(view));
        binding.tvNext.setOnClickListener(view -> onDoneClick(view));
    }

    @Override
    public void setupViews() {
        // audioManager must be assigned before syncVolumeUi, which dereferences it along with the
        // binding views.
        loadAdsAsync();
        preloadInterstitialSound();
        AnalyticsLogger.logEvent(getBaseContext(),"open_sound_play_view");
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        syncVolumeUi();
        // The selected open-sound entry only supplies the default id; a saved OPEN_SOUND
        // preference overrides it, and the entry is then re-fetched by that id.
        currentSound = AppDatabase.getInstance(this).getMeldaNorDao().findByTypeAndSelect(AppPrefs.OPEN_SOUND,true);
        int soundId = AppPrefs.getInt(this, AppPrefs.OPEN_SOUND, currentSound.getId());
        currentSound = AppDatabase.getInstance(this).getMeldaNorDao().findById(soundId);
        // A source of 0 closes the screen. finish() does not stop setupViews, so the null check
        // below still guards the player.
        if (currentSound.getSource() == 0) {
            finish();
        } else {
            mediaPlayer = MediaPlayer.create(this, currentSound.getSource());
        }
        // Stays null when the source is 0 or when MediaPlayer.create fails and returns null, so no
        // completion listener is attached then.
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // Rewinding lets the next play tap start from the beginning, and the icon and
                    // background return to the stopped look.
                    mediaPlayer.seekTo(0);
                    binding.ivPlay.setImageResource(R.drawable.sound_play);
                    binding.clSound.setBackgroundResource(R.drawable.bg_open_sound_off);
                }
            });
        }
    }

    @Override
    public void handleBackPressed() {
        AnalyticsLogger.logEvent(getBaseContext(),"open_sound_play_back_click");
        // The caller receives RESULT_OK on every back exit, whether or not the user went on to set
        // the lock.
        setResult(RESULT_OK);
        finish();
    }

    private void goToSetLock() {
        Intent setLockIntent = new Intent(getBaseContext(), SetLockActivity.class);
        setLockIntent.putExtra(AppPrefs.EXTRA_SOURCE, 4);
        // The chosen sound is persisted before launching, making it the saved id that setupViews
        // reads back next time.
        AppPrefs.putInt(getBaseContext(),AppPrefs.OPEN_SOUND,currentSound.getId());
        setLockLauncher.launch(setLockIntent);
    }

    private void onBackButtonClick(View view) {
        handleBackPressed();
    }

    private void onVolumeIconClick(View view) {
        volumeOn = !volumeOn;
        if (volumeOn) {
            // Unmuting restores 3/5 of max with integer division rather than the earlier level:
            // max 15 gives 45 / 5 = 9, max 7 gives 21 / 5 = 4. setProgress also triggers
            // onProgressChanged, which sets the stream again.
            currentVolume = 3 * maxVolume / 5;
            binding.seekBar.setProgress(currentVolume);
            binding.ivVolume.setImageResource(R.drawable.volume_up);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
            binding.tvTime.setText(String.valueOf(currentVolume));
        } else {
            // Progress 0 passes through onProgressChanged as well, which also shows volume_off and
            // writes 0 to the stream.
            binding.seekBar.setProgress(0);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
            binding.ivVolume.setImageResource(R.drawable.volume_off);
            binding.tvTime.setText("0");
        }
    }

    private void onPlayPauseClick(View view) {
        AnalyticsLogger.logEvent(getBaseContext(),"open_sound_play_click");
        // pause keeps the position, so the next tap resumes from there; only completion rewinds to
        // 0.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            binding.ivPlay.setImageResource(R.drawable.sound_play);
            binding.clSound.setBackgroundResource(R.drawable.bg_open_sound_off);

        } else {
            mediaPlayer.start();
            binding.ivPlay.setImageResource(R.drawable.sound_pause);
            binding.clSound.setBackgroundResource(R.drawable.bg_open_sound_on);
        }
    }

    private void onDoneClick(View view) {
        AnalyticsLogger.logEvent(getBaseContext(),"open_sound_play_done_click");
        showInterstitialThenNext();
    }

    public void showInterstitialThenNext() {
        // Each failed check goes straight to goToSetLock; the ad appears only with network, a
        // non-empty id list, the remote flag on, both time windows passed and a preloaded ad
        // present.
        if (!IsNetWork.haveNetworkConnectionUMP(this)
                || ConstantIdAds.listIDAdsInterSoundNext.isEmpty()
                || !ConstantRemote.inter_sound_next) {
            goToSetLock();
            return;
        }
        // Strict comparison: with interval_interstitial_from_start = 30, more than 30,000 ms must
        // have passed since interval_interstitial_from_start_old; exactly 30,000 still skips the
        // ad.
        boolean checkTime = System.currentTimeMillis() - ConstantRemote.interval_interstitial_from_start_old
                > ConstantRemote.interval_interstitial_from_start * 1000L;
        if (!checkTime) {
            goToSetLock();
            return;
        }
        // Same rule against time_interval_old, the time the last interstitial was closed, which
        // onAdClosed below updates.
        boolean checkTimeSkip = System.currentTimeMillis() - ConstantRemote.time_interval_old
                > ConstantRemote.interval_between_interstitial * 1000L;
        if (!checkTimeSkip) {
            goToSetLock();
            return;
        }
        try {
            if (ConstantIdAds.mInterSoundNext != null) {
                InterstitialAdManager.getInstance().showInterstitial(
                        this,
                        ConstantIdAds.mInterSoundNext,
                        new AdCallback() {
                            // onNextAction carries the navigation, so goToSetLock runs from the ad
                            // flow rather than after this method returns.
                            @Override
                            public void onNextAction() {
                                super.onNextAction();
                                goToSetLock();
                            }

                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();
                                // Clearing the cached ad lets preloadInterstitialSound pass its
                                // null check and load a fresh one for the next tap.
                                ConstantRemote.time_interval_old = System.currentTimeMillis();
                                ConstantIdAds.mInterSoundNext = null;
                                preloadInterstitialSound();
                            }
                        },
                        true
                );
            } else {
                // No ad is ready: navigate at once and start a preload so a later Done tap may
                // show one.
                goToSetLock();
                preloadInterstitialSound();
            }
        } catch (Exception e) {
            // Any exception while showing still navigates, so the Done button always leads
            // somewhere.
            goToSetLock();
        }
    }


    /**
     * Shows a loading layout in the ad container until showNativeAd swaps in the filled ad view.
     */
    private void showAdPlaceholder() {
        NativeAdView adViewInflate = (NativeAdView) LayoutInflater.from(this).inflate(
                R.layout.layout_native_load_small_cta_above,
                null
        );
        binding.nativeLoad.removeAllViews();
        binding.nativeLoad.addView(adViewInflate);
        binding.nativeLoad.setVisibility(View.VISIBLE);
    }

    private void hideAdContainer() {
        // INVISIBLE keeps the container's layout space, so the content below does not shift when
        // no ad appears.
        binding.nativeLoad.setVisibility(View.INVISIBLE);
    }

    private void hideAdOnError() {
        binding.nativeLoad.setVisibility(View.INVISIBLE);
    }
    private void loadNativeAd() {
        try {
            // Requires network, at least one ad id, the remote native_opensound_2 flag and
            // AdConfigHelper's permission; otherwise the container is hidden.
            boolean shouldLoad = IsNetWork.haveNetworkConnectionUMP(this)
                    && ConstantIdAds.listIDAdsNativeOpenSound2.size() != 0
                    && ConstantRemote.native_opensound_2
                    && AdConfigHelper.getInstance().isAdAllowed(getBaseContext());
            if (shouldLoad) {
                runOnUiThread(this::showAdPlaceholder);
                NativeAdManager.getInstance().loadNativeAd(
                        this,
                        ConstantIdAds.listIDAdsNativeOpenSound2,
                        new NativeAdCallback() {
                            private void hideAdView() {
                                binding.nativeLoad.setVisibility(View.INVISIBLE);
                            }



                            // removeAllViews drops the placeholder before the filled ad view is
                            // added, so the container holds one child.
                            private void showNativeAd(NativeAd nativeAd) {
                                NativeAdView adViewInflate = (NativeAdView) LayoutInflater.from(PlaySoundOpenActivity.this).inflate(
                                        R.layout.layout_native_show_small_cta_above,
                                        null
                                );
                                binding.nativeLoad.removeAllViews();
                                binding.nativeLoad.addView(adViewInflate);
                                NativeAdManager.getInstance().populateNativeAdView(nativeAd, adViewInflate);
                                AdConfigHelper.setupNativeView(adViewInflate, "OT");
                            }

                            @Override
                            public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                                // The ad manager's callback thread is not assumed, so inflating
                                // and populating views are posted to the UI thread.
                                runOnUiThread(() -> showNativeAd(nativeAd));
                            }

                            @Override
                            public void onAdFailedToLoad(@Nullable LoadAdError adError) {
                                // A failed load hides the placeholder rather than leaving the
                                // loading layout visible.
                                runOnUiThread(this::hideAdView);
                            }
                        }
                );
            } else {
                runOnUiThread(this::hideAdContainer);
            }
        } catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(this::hideAdOnError);
        }
    }



    /**
     * isNavigating is cleared on any result, but the native ad reloads only on RESULT_OK.
     */
    private void onSetLockResult(ActivityResult result) {
        isNavigating = false;
        if (result.getResultCode() == RESULT_OK) {
            loadAdsAsync();
            Log.d("activity_check", "home");
        }
    }

    private void preloadInterstitialSound() {

        // The loaded ad is kept in a static field, and the null check keeps a second request from
        // replacing one that is already cached.
        if (IsNetWork.haveNetworkConnectionUMP(this)
                && ConstantIdAds.mInterSoundNext == null
                && ConstantIdAds.listIDAdsInterSoundNext.size() != 0
                && ConstantRemote.inter_sound_next ) {
            ConstantIdAds.mInterSoundNext = InterstitialAdManager.getInstance()
                    .loadInterstitial(this, ConstantIdAds.listIDAdsInterSoundNext);
        }
    }

    /**
     * The max is set before the progress so that setProgress is not clamped to an older, smaller
     * max.
     */
    private void syncVolumeUi() {
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        binding.seekBar.setMax(maxVolume);
        if (currentVolume == 0) {
            volumeOn = false;
            binding.ivVolume.setImageResource(R.drawable.volume_off);
        } else {
            volumeOn = true;
            binding.ivVolume.setImageResource(R.drawable.volume_up);
        }
        binding.seekBar.setProgress(currentVolume);
        binding.tvTime.setText(String.valueOf(currentVolume));
    }

    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // Calls super first, then re-reads the stream so the seek bar, icon and label follow
        // changes made with the hardware volume keys.
        boolean result = super.onKeyDown(keyCode, event);
        if (keyCode == android.view.KeyEvent.KEYCODE_VOLUME_UP
                || keyCode == android.view.KeyEvent.KEYCODE_VOLUME_DOWN) {
            syncVolumeUi();
        }
        return result;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling after cancel keeps a repeated destroy path from cancelling twice.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (mediaPlayer != null) {
            // The player holds native resources, so it is released here and nulled so that no
            // later call reaches a released player.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
