/*
 * Previews the chosen zipper sound on a lock screen mock-up that cannot be touched, and lets the
 * user play it, change the media volume, and move on to SetLockActivity. setupViews reads the
 * selected sound, background, zipper and row entries from the database and hands their resources
 * to the lockScreen view. A sound whose source is 0 finishes the screen instead. The volume icon,
 * seek bar and hardware volume keys all write or re-read STREAM_MUSIC and keep volumeOn, the seek
 * bar, the icon and timeText in step. The done button may show a shared interstitial before
 * launching SetLockActivity, and a native ad is loaded on a worker thread and drawn back on the UI
 * thread.
 */
package com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.home.sound;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ads.sapp.admob.NativeAdManager;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.R;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ads.ConstantIdAds;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ads.ConstantRemote;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ads.IsNetWork;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.database.AppDatabase;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.home.setlock.SetLockActivity;

import admanager.AdCallback;
import admanager.InterstitialAdManager;
import adconfig.AdConfigHelper;
import base.BaseActivity;
import callback.NativeAdCallback;
import app.meldanor.data.MeldanorEntry;
import ui.binding.PlaySoundBinding;
import utils.AnalyticsLogger;
import utils.AppPrefs;

import java.io.File;
import java.util.Timer;

public class PlaySoundZipperActivity extends BaseActivity<PlaySoundBinding> {

    /**
     * Created in setupViews from the selected sound's resource, and released and nulled in
     * onDestroy.
     */
    MediaPlayer mediaPlayer;
    MeldanorEntry rowEntry;
    /**
     * All of these are filled in setupViews. leftEntry and rightEntry are looked up only when a
     * row entry exists, and they are matched by that row's row id.
     */
    MeldanorEntry zipperEntry,selectedSound,leftEntry,rightEntry,backgroundEntry;
    Timer timer = new Timer();
    /**
     * Both are STREAM_MUSIC index values, so they share the seek bar's scale, which updateVolumeUi
     * sets to maxVolume.
     */
    int maxVolume,currentVolume;
    /**
     * Mirrors whether the stream volume is nonzero, and decides which way toggleVolume flips.
     */
    boolean volumeOn = true;
    AudioManager audioManager;
    ActivityResultLauncher<Intent> setLockLauncher;

    public PlaySoundZipperActivity() {
        // The launcher is registered in the constructor because AndroidX requires registration
        // before the activity reaches STARTED.
        this.setLockLauncher = registerForActivityResult(new StartActivityForResult(), this::onSetLockResult);
    }

    @Override
    public PlaySoundBinding createBinding() {
        return PlaySoundBinding.inflate(getLayoutInflater());
    }

    /**
     * The sound id is stored under ZIPPER_SOUND before the launch, so the launched screen can read
     * the chosen sound from preferences. Source 5 is passed as the extra.
     */
    private void goToSetLock() {
        Intent intent = new Intent(getBaseContext(), SetLockActivity.class);
        intent.putExtra(AppPrefs.EXTRA_SOURCE, 5);
        AppPrefs.putInt(getBaseContext(), AppPrefs.ZIPPER_SOUND, selectedSound.getId());
        this.setLockLauncher.launch(intent);
    }


    /**
     * Starts loadNativeAd on a new thread. Every view change in that method is posted back with
     * runOnUiThread.
     */
    public void loadNativeAdInBackground() {
        new Thread(this::loadNativeAd).start();
    }

    private void onBackButtonClick(View view) {
        handleBackPressed();
    }

    /**
     * Turning the sound back on does not restore the previous level. It always sets 3/5 of the
     * maximum using integer math: a maximum of 15 gives 45/5 = 9, and a maximum of 7 gives 21/5 =
     * 4. setProgress also fires the seek bar listener, which writes the same level to the stream.
     */
    private void toggleVolume(View view) {
        volumeOn = !volumeOn;
        if(volumeOn) {
            currentVolume = maxVolume * 3/5;
            binding.seekBar.setProgress(currentVolume);
            binding.volumeIcon.setImageResource(R.drawable.volume_up);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
            binding.timeText.setText(String.valueOf(currentVolume));
        } else {
            binding.seekBar.setProgress(0);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
            binding.volumeIcon.setImageResource(R.drawable.volume_off);
            binding.timeText.setText("0");
        }
    }

    /**
     * Depends on mediaPlayer having been created in setupViews. The icon shows the action the next
     * tap will perform.
     */
    private void togglePlay(View view) {
        AnalyticsLogger.logEvent(getBaseContext(), "zipper_sound_play_click");
        if(mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            binding.playIcon.setImageResource(R.drawable.sound_play);
        } else {
            mediaPlayer.start();
            binding.playIcon.setImageResource(R.drawable.sound_pause);
        }

    }

    private void onDoneClick(View view) {
        AnalyticsLogger.logEvent(getBaseContext(), "zipper_sound_play_done_click");
        showInterstitialThenProceed();
    }


    // The preview zipper only displays the theme, so every touch is swallowed.
    private static boolean consumeTouch(View v, MotionEvent motionEvent) {
        return true;
    }

    /**
     * audioManager must be set before updateVolumeUi, which reads the stream levels through it.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void setupViews() {
        loadNativeAdInBackground();
        loadInterstitialSound();
        AnalyticsLogger.logEvent(getBaseContext(), "zipper_sound_play_view");
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        updateVolumeUi();

        MeldanorEntry selectedSoundEntry = AppDatabase.getInstance(this).getMeldaNorDao().findByTypeAndSelect(AppPrefs.ZIPPER_SOUND, true);
        // A value stored under ZIPPER_SOUND takes priority. The row marked selected in the
        // database is only the default when no preference exists.
        int selectedSoundId = AppPrefs.getInt(PlaySoundZipperActivity.this, AppPrefs.ZIPPER_SOUND, selectedSoundEntry.getId());
        selectedSound = AppDatabase.getInstance(this).getMeldaNorDao().findById(selectedSoundId);
        // With a source of 0 there is no resource to play, so the screen closes before any player
        // or preview is set up.
        if(selectedSound.getSource() == 0) {
            finish();
            return;
        } else {
            mediaPlayer = MediaPlayer.create(this, selectedSound.getSource());
        }

        // Rewinds to the start and shows the play icon, so the next tap replays the sound from the
        // beginning.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mediaPlayer.seekTo(0);
                binding.playIcon.setImageResource(R.drawable.sound_play);
            }
        });

        backgroundEntry = AppDatabase.getInstance(this).getMeldaNorDao().findByTypeAndSelect(AppPrefs.BACKGROUND, true);
        zipperEntry = AppDatabase.getInstance(this).getMeldaNorDao().findByTypeAndSelect(AppPrefs.ZIPPER,true);
        rowEntry = AppDatabase.getInstance(this).getMeldaNorDao().findByTypeAndSelect(AppPrefs.ROW, true);

        if(backgroundEntry != null) {
            // These background entries point to an image file on disk instead of a resource.
            if(backgroundEntry.getId() == 150 || backgroundEntry.getId() == 151) {
                // For these ids the entry's name holds the file path.
                File personalImageFile = new File(backgroundEntry.getName());
                Bitmap bitmap = null;
                if (personalImageFile.exists()) {
                    bitmap = BitmapFactory.decodeFile(personalImageFile.getAbsolutePath());
                }

                // If the file is missing or cannot be decoded, no background is set and the view
                // keeps its own.
                if (bitmap != null) {
                    binding.lockScreen.setBitmapZipperBg(bitmap);
                }
            } else {
                binding.lockScreen.setBitmapZipperBg(backgroundEntry.getSource());
            }
        }

        if(zipperEntry != null) {
            binding.lockScreen.setBitmapZipper(zipperEntry.getSource());
            // A width of 0 leaves the view's default zipper width in place.
            if(zipperEntry.getInstanceWidth() != 0) {
                binding.lockScreen.setZipperWidth(zipperEntry.getInstanceWidth());
            }
        }

        if(rowEntry != null) {
            binding.lockScreen.setBitmapRow(rowEntry.getSource());
            leftEntry = AppDatabase.getInstance(this).getMeldaNorDao().findByTypeAndRowId(AppPrefs.ROW_LEFT,rowEntry.getRowId());
            rightEntry = AppDatabase.getInstance(this).getMeldaNorDao().findByTypeAndRowId(AppPrefs.ROW_RIGHT,rowEntry.getRowId());
        }

        if(leftEntry != null) {
            binding.lockScreen.setBitmapZipperLeft(leftEntry.getSource());
        }

        if(rightEntry != null) {
            binding.lockScreen.setBitmapZipperRight(rightEntry.getSource());
        }

        // A touch listener that returns true marks every event as handled, so the preview never
        // reacts to drags.
        binding.lockScreen.setOnTouchListener((view, motionEvent) -> consumeTouch(view, motionEvent));
        binding.lockScreen.setMaskHeight(0);
    }

    @Override
    public void setupListeners() {
        binding.backIcon.setOnClickListener(view -> onBackButtonClick(view));

        binding.volumeIcon.setOnClickListener(view -> toggleVolume(view));

        // onProgressChanged fires for user drags and for programmatic setProgress calls, but it
        // leaves volumeOn alone. onStopTrackingTouch runs only after a user drag and is where
        // volumeOn is brought in line with the new level.
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                binding.timeText.setText(String.valueOf(progress));
                if(progress == 0) {
                    binding.volumeIcon.setImageResource(R.drawable.volume_off);
                } else {
                    binding.volumeIcon.setImageResource(R.drawable.volume_up);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, seekBar.getProgress(), 0);
                int progress = seekBar.getProgress();
                if(progress == 0) {
                    volumeOn = false;
                    binding.volumeIcon.setImageResource(R.drawable.volume_off);
                } else {
                    volumeOn = true;
                    binding.volumeIcon.setImageResource(R.drawable.volume_up);
                }
                binding.timeText.setText(String.valueOf(progress));
            }
        });

        binding.playIcon.setOnClickListener(view -> togglePlay(view));

        binding.nextText.setOnClickListener(view -> onDoneClick(view));
    }

    private void onSetLockResult(ActivityResult result) {
        // isNavigating is cleared for every result, including a cancel, so navigation is allowed
        // again after the launched screen returns.
        isNavigating = false;
        // Only a successful return reloads the native ad.
        if (result.getResultCode() == RESULT_OK) {
            loadNativeAdInBackground();
            Log.d("activity_check", "home");
        }
    }

    /**
     * The user always reaches SetLockActivity. The interstitial is skipped when there is no
     * network, no ad ids, or the remote flag is off, or while the time since the start stamp is
     * within interval_interstitial_from_start seconds. For example, with 30 s configured and 20 s
     * elapsed, 20000 <= 30000, so the ad is skipped.
     */
    public void showInterstitialThenProceed() {
        if (!IsNetWork.haveNetworkConnectionUMP(this) || ConstantIdAds.listIDAdsInterSoundNext.isEmpty() || !ConstantRemote.inter_sound_next || (System.currentTimeMillis() - ConstantRemote.interval_interstitial_from_start_old) <= ConstantRemote.interval_interstitial_from_start * 1000L) {
            goToSetLock();
            return;
        }
        // Spaces ads apart: if the last one closed 45 s ago and interval_between_interstitial is
        // 60, then 45000 <= 60000 and no ad is shown.
        if (System.currentTimeMillis() - ConstantRemote.time_interval_old <= ConstantRemote.interval_between_interstitial * 1000L) {
            goToSetLock();
            return;
        }
        try {
            if (ConstantIdAds.mInterSoundNext != null) {
                InterstitialAdManager.getInstance().showInterstitial(this, ConstantIdAds.mInterSoundNext, new AdCallback() {

                    @Override
                    public void onNextAction() {
                        super.onNextAction();
                        goToSetLock();
                    }

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        ConstantRemote.time_interval_old = System.currentTimeMillis();
                        ConstantIdAds.mInterSoundNext = null;
                        loadInterstitialSound();
                    }
                }, true);
            } else {
                // If no ad is loaded yet, the screen goes on at once and starts a load for later.
                goToSetLock();
                loadInterstitialSound();
            }
        } catch (Exception unused) {
            // Any failure while showing the ad still moves the user forward.
            goToSetLock();
        }
    }

    private void loadInterstitialSound() {
        // A load starts only when the shared slot is empty, so repeated calls do not stack
        // requests.
        if (IsNetWork.haveNetworkConnectionUMP(this) && ConstantIdAds.mInterSoundNext == null && ConstantIdAds.listIDAdsInterSoundNext.size() != 0 && ConstantRemote.inter_sound_next) {
            ConstantIdAds.mInterSoundNext = InterstitialAdManager.getInstance().loadInterstitial(this, ConstantIdAds.listIDAdsInterSoundNext);
        }
    }

    /**
     * Runs on the worker thread from loadNativeAdInBackground. It shows a loading placeholder
     * first, then replaces it with the filled ad, or hides the container if the conditions fail,
     * the load fails or an exception is thrown.
     */
    private void loadNativeAd() {
        try {
            if (IsNetWork.haveNetworkConnectionUMP(this) && ConstantIdAds.listIDAdsNativeZipperSound2.size() != 0 && ConstantRemote.native_zippersound_2 && AdConfigHelper.getInstance().isAdAllowed(getBaseContext())) {
                runOnUiThread(this::showNativeAdLoading);
                NativeAdManager.getInstance().loadNativeAd(this,ConstantIdAds.listIDAdsNativeZipperSound2, new NativeAdCallback() {
                    @Override
                    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                        runOnUiThread(()-> showNativeAd(nativeAd));
                    }

                    @Override
                    public void onAdFailedToLoad(@Nullable LoadAdError loadAdError) {
                        runOnUiThread(()-> hideAdOnError());
                    }

                    private void showNativeAd(NativeAd nativeAd) {
                        NativeAdView nativeAdView = (NativeAdView) LayoutInflater.from(PlaySoundZipperActivity.this).inflate(R.layout.layout_native_show_small_cta_above, null);
                        // Clears out the loading placeholder so that only the real ad view
                        // remains.
                        binding.nativeLoadLayout.removeAllViews();
                        binding.nativeLoadLayout.addView(nativeAdView);
                        NativeAdManager.getInstance().populateNativeAdView(nativeAd, nativeAdView);
                        AdConfigHelper.getInstance().setupNativeView(nativeAdView,"OT");
                    }

                    private void hideAdOnError() {
                        // INVISIBLE, unlike GONE, keeps the ad's space in the layout, so the rest
                        // of the screen does not shift.
                        binding.nativeLoadLayout.setVisibility(View.INVISIBLE);
                    }
                });
            } else {
                runOnUiThread(()-> hideNativeAd());
            }
        } catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(()-> hideNativeAdOnError());
        }
    }

    private void showNativeAdLoading() {
        NativeAdView nativeAdView = (NativeAdView) LayoutInflater.from(this).inflate(R.layout.layout_native_load_small_cta_above, null);
        binding.nativeLoadLayout.removeAllViews();
        binding.nativeLoadLayout.addView(nativeAdView);
        binding.nativeLoadLayout.setVisibility(View.VISIBLE);
    }

    private void hideNativeAd() {
        binding.nativeLoadLayout.setVisibility(View.INVISIBLE);
    }

    private void hideNativeAdOnError() {
        binding.nativeLoadLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * setMax has to come before setProgress, because progress is clamped to the current maximum.
     * The listener fired by setProgress writes the level that was just read back to the stream.
     */
    private void updateVolumeUi() {
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        binding.seekBar.setMax(maxVolume);
        if(currentVolume == 0) {
            volumeOn = false;
            binding.volumeIcon.setImageResource(R.drawable.volume_off);
        } else {
            volumeOn = true;
            binding.volumeIcon.setImageResource(R.drawable.volume_up);
        }

        binding.seekBar.setProgress(currentVolume);
        binding.timeText.setText(String.valueOf(currentVolume));
    }

    @Override
    public void handleBackPressed() {
        AnalyticsLogger.logEvent(getBaseContext(), "zipper_sound_play_back_click");
        // The caller always receives RESULT_OK on a back press.
        setResult(RESULT_OK);
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mediaPlayer is still null when setupViews finished early on a source of 0, so the release
        // is guarded.
        if (timer != null) {
            // The timer is cancelled and nulled so that a repeated call skips it.
            timer.cancel();
            timer = null;
        }
        if(mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the volume keys are intercepted. After super handles the key, the UI is re-read
        // from AudioManager so the seek bar, icon and text follow the stream, and super's result
        // is returned unchanged.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            boolean handled = super.onKeyDown(keyCode, event);
            updateVolumeUi();
            return handled;
        }
        return super.onKeyDown(keyCode, event);
    }

}
