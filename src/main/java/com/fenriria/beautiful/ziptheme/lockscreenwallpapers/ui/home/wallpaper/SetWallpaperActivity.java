/*
 * Shows one wallpaper entry, found by the id passed under AppPrefs.WALLPAPER, and applies its
 * drawable resource to the home screen, the lock screen or both. The apply step runs on a worker
 * thread while a loading view shows. It then returns to the UI thread, either to show a failure
 * toast or to pass through the set interstitial to a success screen. Back and set each use their
 * own static interstitial slot in ConstantIdAds. Both slots are preloaded in setupViews and
 * reloaded after an ad closes, and both share the ConstantRemote time windows that also gate the
 * sound screen's ad.
 */
package com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.home.wallpaper;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.ads.sapp.admob.NativeAdManager;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.R;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ads.ConstantIdAds;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ads.ConstantRemote;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ads.IsNetWork;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.database.AppDatabase;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.home.setlock.SetLockSuccessActivity;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.home.setlock.SetLockSuccessUpdateActivity;

import androidx.activity.result.ActivityResultLauncher;

import java.io.IOException;

import ui.binding.SetWallpaperBinding;

import app.meldanor.data.MeldanorEntry;
import admanager.InterstitialAdManager;
import admanager.AdCallback;
import utils.AnalyticsLogger;
import utils.AppPrefs;
import androidx.activity.result.contract.ActivityResultContracts;
import base.BaseActivity;

public class SetWallpaperActivity extends BaseActivity<SetWallpaperBinding> {
    /**
     * Stays null when no entry matches the id. setupViews only logs that case.
     */
    MeldanorEntry selectedItem;

    /**
     * Reloads the regular banner only on a RESULT_OK return. isNavigating is cleared on every
     * return.
     */
    ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                isNavigating = false;
                if (result.getResultCode() == Activity.RESULT_OK) {
                    loadBannerAd();
                    Log.d("activity_check", "home");
                }
            });


    /**
     * The remote flag test_ui_success picks the success layout. Both get EXTRA_SOURCE 7, and this
     * screen finishes right after launching.
     */
    private void goToSuccessScreen() {
        Intent intent;
        if (ConstantRemote.test_ui_success) {
            intent = new Intent(getBaseContext(), SetLockSuccessUpdateActivity.class);
        } else {
            intent = new Intent(getBaseContext(), SetLockSuccessActivity.class);
        }
        intent.putExtra(AppPrefs.EXTRA_SOURCE, 7);
        resultLauncher.launch(intent);
        finish();
    }

    /**
     * The entry's source is used as a drawable resource id. The flag order here is (homeScreen,
     * lockScreen), so both are true.
     */
    private void onSetBothClick(View view) {
        AnalyticsLogger.logEvent(getBaseContext(), "wallpaper_set_both_click");


        setWallpaper(selectedItem.getSource(), true, true);
    }

    private void onSetLockClick(View view) {
        AnalyticsLogger.logEvent(getBaseContext(), "wallpaper_set_lock_screen_click");
        // Lock screen only: homeScreen is false, lockScreen is true.
        setWallpaper(selectedItem.getSource(), false, true);
    }

    private void onSetHomeClick(View view) {
        AnalyticsLogger.logEvent(getBaseContext(), "wallpaper_set_home_screen_click");
        // Home screen only: homeScreen is true, lockScreen is false.
        setWallpaper(selectedItem.getSource(), true, false);
    }

    private void onBackClicked(View view) {
        handleBackPressed();
    }

    @Override
    public SetWallpaperBinding createBinding() {
        return SetWallpaperBinding.inflate(getLayoutInflater());
    }

    /**
     * Unlike the list screens, this loads a regular banner from listIDAdsBanner through
     * NativeAdManager.
     */
    private void showBannerAd() {
        binding.rlBanner.setVisibility(View.VISIBLE);
        NativeAdManager.getInstance().loadBanner(SetWallpaperActivity.this, ConstantIdAds.listIDAdsBanner);
    }

    private void postBannerAd() {
        runOnUiThread(() -> showBannerAd());
    }

    /**
     * The WallpaperManager is fetched and the loading view shown on the calling thread before the
     * worker starts. Note that applyWallpaper takes the two flags in the opposite order,
     * (lockScreen, homeScreen).
     */
    public void setWallpaper(int id, boolean homeScreen, boolean lockScreen) {
        WallpaperManager wm = WallpaperManager.getInstance(this);
        showLoading();
        new Thread(() -> applyWallpaper(id, lockScreen, wm, homeScreen)).start();
    }

    private void onWallpaperSet() {
        hideLoading();
        showInterSetAndGoSuccess();
    }

    private void onWallpaperSetFailed() {
        Toast.makeText(getBaseContext(), R.string.set_wallpaper_failed, Toast.LENGTH_SHORT).show();
        hideLoading();
    }

    /**
     * The resource must decode to a BitmapDrawable. The lock screen is set before the home screen.
     * An IOException from either setBitmap call goes to the failure path, so a failure on the home
     * call leaves an already applied lock wallpaper in place.
     */
    private void applyWallpaper(int id, boolean lockScreen, WallpaperManager wm, boolean homeScreen) {
        try {
            Drawable drawable = getResources().getDrawable(id);
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (lockScreen) {
                // A null crop hint uses the whole bitmap. true allows backup, and the flag picks
                // which wallpaper is written.
                wm.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
            }
            if (homeScreen) {
                wm.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM);
            }
            // Hopping to the UI thread is required because hideLoading, the toast and the activity
            // launch all touch UI.
            runOnUiThread(this::onWallpaperSet);
        } catch (IOException e) {
            runOnUiThread(this::onWallpaperSetFailed);
            Log.e("zipcheck", "error: ", e);
            e.printStackTrace();
        }
    }

    @Override
    public void setupListeners() {
        binding.btnBoth.setOnClickListener(this::onSetBothClick);
        binding.btnLock.setOnClickListener(this::onSetLockClick);
        binding.btnHome.setOnClickListener(this::onSetHomeClick);
        binding.ivBack.setOnClickListener(this::onBackClicked);
    }

    @Override
    public void setupViews() {
        loadBannerAd();
        loadInterBackAd();
        loadInterSetAd();
        AnalyticsLogger.logEvent(getBaseContext(), "wallpaper_set_view");
        // With no extra, the id defaults to 0 and is looked up like any other id.
        MeldanorEntry item = AppDatabase.getInstance(this).getMeldaNorDao().findById(getIntent().getIntExtra(AppPrefs.WALLPAPER, 0));
        selectedItem = item;
        if (item != null) {
            // The source doubles as the drawable resource shown in the preview, the same value
            // later passed to setWallpaper.
            binding.ivWallpaper.setImageResource(item.getSource());
        } else {
            Log.e("zipcheck", "null");
        }
    }
    /**
     * With no network, an empty id list or the banner flag off, the container is hidden. Otherwise
     * a worker thread posts the load back to the UI thread.
     */
    private void loadBannerAd() {
        if (!IsNetWork.haveNetworkConnectionUMP(SetWallpaperActivity.this)) {
            binding.rlBanner.setVisibility(View.GONE);
            return;
        }
        if (ConstantIdAds.listIDAdsBanner.size() != 0 && ConstantRemote.banner) {
            new Thread(this::postBannerAd).start();
        } else {
            binding.rlBanner.setVisibility(View.GONE);
        }
    }
    @Override
    public void handleBackPressed() {
        showInterBackAndFinish();
    }

    /**
     * Fills the back slot only if it is empty, there is a network, the id list is non-empty and
     * inter_back_wallpaper is on.
     */
    private void loadInterBackAd() {
        if (!IsNetWork.haveNetworkConnectionUMP(SetWallpaperActivity.this)) return;
        if (ConstantIdAds.mInterBackWallpaper == null) {
            if (ConstantIdAds.listIDAdsInterBackWallpaper.size() != 0 && ConstantRemote.inter_back_wallpaper) {
                ConstantIdAds.mInterBackWallpaper = InterstitialAdManager.getInstance().loadInterstitial(SetWallpaperActivity.this, ConstantIdAds.listIDAdsInterBackWallpaper);
            }
        }
    }

    /**
     * Same rules as loadInterBackAd, applied to the set-wallpaper slot and its flag.
     */
    private void loadInterSetAd() {
        if (!IsNetWork.haveNetworkConnectionUMP(SetWallpaperActivity.this)) return;
        if (ConstantIdAds.mInterSetWallpaper == null) {
            if (ConstantIdAds.listIDAdsInterSetWallpaper.size() != 0 && ConstantRemote.inter_set_wallpaper) {
                ConstantIdAds.mInterSetWallpaper = InterstitialAdManager.getInstance().loadInterstitial(SetWallpaperActivity.this, ConstantIdAds.listIDAdsInterSetWallpaper);
            }
        }
    }

    /**
     * Same gating as the set path, but every exit finishes with RESULT_OK instead of opening the
     * success screen.
     */
    public void showInterBackAndFinish() {
        if (!IsNetWork.haveNetworkConnectionUMP(SetWallpaperActivity.this) || ConstantIdAds.listIDAdsInterBackWallpaper.isEmpty() || !ConstantRemote.inter_back_wallpaper) {
            setResult(Activity.RESULT_OK);
            finish();
            return;
        }
        long currentTime = System.currentTimeMillis();
        if (currentTime - ConstantRemote.interval_interstitial_from_start_old <= ConstantRemote.interval_interstitial_from_start * DateUtils.SECOND_IN_MILLIS) {
            setResult(Activity.RESULT_OK);
            finish();
            return;
        }
        if (currentTime - ConstantRemote.time_interval_old <= ConstantRemote.interval_between_interstitial * DateUtils.SECOND_IN_MILLIS) {
            setResult(Activity.RESULT_OK);
            finish();
            return;
        }

        try {
            if (ConstantIdAds.mInterBackWallpaper != null) {
                InterstitialAdManager.getInstance().showInterstitial(this, ConstantIdAds.mInterBackWallpaper, new AdCallback() {
                    @Override
                    public void onNextAction() {
                        super.onNextAction();
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        // The closing time goes into the shared time_interval_old, so the next
                        // interstitial on any of these screens waits out
                        // interval_between_interstitial.
                        ConstantRemote.time_interval_old = System.currentTimeMillis();
                        ConstantIdAds.mInterBackWallpaper = null;
                        loadInterBackAd();
                    }
                }, true);
            } else {
                setResult(Activity.RESULT_OK);
                finish();
                loadInterBackAd();
            }
        } catch (Exception e) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    /**
     * Every path ends in goToSuccessScreen. The checks only decide whether an ad is shown first,
     * in this order: network and flags, time since start, time since the last ad.
     */
    public void showInterSetAndGoSuccess() {
        if (!IsNetWork.haveNetworkConnectionUMP(SetWallpaperActivity.this) || ConstantIdAds.listIDAdsInterSetWallpaper.isEmpty() || !ConstantRemote.inter_set_wallpaper) {
            goToSuccessScreen();
            return;
        }
        long currentTime = System.currentTimeMillis();
        if (currentTime - ConstantRemote.interval_interstitial_from_start_old <= ConstantRemote.interval_interstitial_from_start * DateUtils.SECOND_IN_MILLIS) {
            goToSuccessScreen();
            return;
        }
        if (currentTime - ConstantRemote.time_interval_old <= ConstantRemote.interval_between_interstitial * DateUtils.SECOND_IN_MILLIS) {
            goToSuccessScreen();
            return;
        }

        try {
            if (ConstantIdAds.mInterSetWallpaper != null) {
                // onNextAction moves on to the success screen. onAdClosed stamps the shared time,
                // empties the slot and preloads another ad.
                InterstitialAdManager.getInstance().showInterstitial(this, ConstantIdAds.mInterSetWallpaper, new AdCallback() {
                    @Override
                    public void onNextAction() {
                        super.onNextAction();
                        goToSuccessScreen();
                    }
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        ConstantRemote.time_interval_old = System.currentTimeMillis();
                        ConstantIdAds.mInterSetWallpaper = null;
                        loadInterSetAd();
                    }
                }, true);
            } else {
                // No ad is ready, so go on at once and preload one for the next set.
                goToSuccessScreen();
                loadInterSetAd();
            }
        } catch (Exception e) {
            // Any failure while showing the ad still reaches the success screen.
            goToSuccessScreen();
        }
    }
}
