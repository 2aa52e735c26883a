/*
 * Drives the home screen of a zipper lock-screen app: feature tiles open other screens, a sound
 * sheet, a permission request or a full-screen preview, and a switch starts or stops
 * ScreenEventService. Navigation to the first five screens passes through goTo methods, which may
 * first show a cached interstitial from the static slots in ConstantIdAds. The interval stamps in
 * ConstantRemote gate those interstitials, and each closed ad clears its slot and starts a reload.
 * The two flags select and dialog block double taps while a launch or dialog is pending, and
 * several callbacks reset them. The preview is built from database entries read in setupViews and
 * added through WindowManager, so initWindow must run before it. Back removes the preview first,
 * then shows either a rate dialog or an exit dialog depending on the rated state and exit count.
 */
package com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.home;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ads.sapp.admob.AppOpenManager;
import com.ads.sapp.admob.NativeAdManager;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.R;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ads.ConstantIdAds;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ads.ConstantRemote;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ads.IsNetWork;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.database.AppDatabase;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.home.background.BackgroundActivity;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.home.personalize.PersonalziedActivity;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.home.row.RowStyleActivity;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.home.sound.SoundOpenActivity;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.home.sound.SoundZipperActivity;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.home.wallpaper.WallpaperActivity;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.home.zipper.ZipperStyleActivity;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.preview.ScreenEventService;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.setting.SettingActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import adconfig.AdConfigHelper;
import admanager.AdCallback;
import admanager.InterstitialAdManager;
import base.BaseActivity;
import ui.binding.ActivityHomeBinding;
import ui.binding.SoundOptionBinding;
import exit.ExitDialog;
import exit.ExitDialogListener;
import app.meldanor.data.MeldanorEntry;
import callback.NativeAdCallback;
import permission.PermissionDialog;
import permission.PermissionHintDialog;
import rate.RateDialog;
import rate.RateDialogListener;
import utils.AdsUiHelper;
import utils.AnalyticsLogger;
import utils.AppInfo;
import utils.AppPrefs;

public class HomeActivity extends BaseActivity<ActivityHomeBinding> {
    /**
     * Assigned in initWindow and used to add and remove the preview overlay; it stays null until
     * setupViews has run initWindow.
     */
    WindowManager windowManager;
    /**
     * The five selected entries are read in setupViews. The left and right zipper parts are looked
     * up in showPreviewOverlay from the selected row's row id. Any of them can be null when no row
     * matches, so every use checks for null.
     */
    MeldanorEntry backgroundItem, zipperItem, rowItem, zipperLeftItem, zipperRightItem, soundOpenItem, soundZipperItem;
    /**
     * Built once by initWindow and passed to every addView of the preview overlay.
     */
    WindowManager.LayoutParams overlayParams;
    /**
     * Exit counts, held as strings, at which handleBackPressed offers the rate dialog. The count
     * is compared through String.valueOf, so a count of 6 matches "6" and shows the rate dialog,
     * while 7 falls through to the exit dialog.
     */
    ArrayList<String> listRate = new ArrayList<>(Arrays.asList("2", "4", "6", "8", "10"));
    /**
     * Non-null while a preview overlay exists. showPreview returns early on it, and handleBackPressed and
     * onComplete set it back to null after removing the view.
     */
    ZipperScreenLockView zipperScreenLockView = null;

    /**
     * Passed to requestPermissions in showPersonalizeDialog and matched again in
     * onRequestPermissionsResult.
     */
    private final int STORAGE_REQUEST_CODE = 124;
    /**
     * Matched in onRequestPermissionsResult to pick the notification branch.
     */
    private final int NOTIFICATION_REQUEST_CODE = 127;
    /**
     * Counts storage denials where the system will not show a rationale. It is stored in AppPrefs
     * under "STORAGE" and reloaded in setupViews, so the count carries across launches.
     */
    private int storageCount = 0;
    /**
     * Same as storageCount, for notification denials, stored under "NOTIFICATION".
     */
    private int notificationCount = 0;
    
    /**
     * Created in showPreviewOverlay for the chosen open sound. It is released by its own
     * completion listener or by onDestroy, whichever comes first, and both null the field
     * afterwards.
     */
    MediaPlayer mediaPlayerSoundOpen = null;
    /**
     * Created in showPreviewOverlay for the chosen zipper sound, played while dragging, and
     * released when the zipper opens, before a new one is created, or in onDestroy.
     */
    MediaPlayer mediaPlayerSoundZipper = null;
    
    /**
     * True from the moment a tile starts a navigation until the screen returns. Click handlers
     * return early while it is set, so a fast second tap cannot launch a second screen. It is
     * cleared by the launcher callback, the dialog dismiss listeners, onRestart, onResume and
     * setupViews.
     */
    boolean select = false;
    /**
     * True while the sound sheet or the storage permission dialog is open, so onSoundClick and
     * onPersonalizedClick do not stack a second copy. The dismiss listeners clear it.
     */
    boolean dialog = false;
    /**
     * One launcher for the feature screens, the settings pages and the email chooser. Results from
     * all of them go through the same callback, which resets the flags.
     */
    ActivityResultLauncher<Intent> launcher;

    /**
     * registerForActivityResult must be called before the activity reaches STARTED, and calling it
     * from the constructor meets that rule.
     */
    public HomeActivity() {
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Every result code clears the flags, so home accepts taps again after any return.
            // Only RESULT_OK also refreshes the ads.
            isNavigating = false;
            dialog = false;
            select = false;
            if (result.getResultCode() == Activity.RESULT_OK) {
                // Replaces the native and banner ads after a screen returns RESULT_OK. Both
                // methods clear their containers first, so the old views are not stacked.
                loadNative();
                loadBanner();
                Log.d("zipcheck", "home" + dialog + select);
            }
        });
    }

    // load inter
    private void loadBgInterHome() {
        // Loads the background interstitial only when there is a network connection, the slot is
        // empty, the id list is not empty and the remote flag is on. The slot is a static field,
        // so a filled slot is reused instead of being loaded again; goToBg sets it back to null
        // after the ad closes, so this call can refill it.
        if (IsNetWork.haveNetworkConnectionUMP(this)) {
            if (ConstantIdAds.mInterHomeBackground == null && ConstantIdAds.listIDAdsInterHomeBackground.size() != 0 && ConstantRemote.inter_home_background) {
                ConstantIdAds.mInterHomeBackground = InterstitialAdManager.getInstance().loadInterstitial(this,ConstantIdAds.listIDAdsInterHomeBackground);
            }
        }
    }

    /**
     * Same four conditions as loadBgInterHome, applied to the zipper style slot, id list and
     * remote flag.
     */
    private void loadZipperInterHome() {
        if (IsNetWork.haveNetworkConnectionUMP(this)) {
            if (ConstantIdAds.mInterHomeZipperStyle == null && ConstantIdAds.listIDAdsInterHomeZipperStyle.size() != 0 && ConstantRemote.inter_home_zipperstyle) {
                ConstantIdAds.mInterHomeZipperStyle = InterstitialAdManager.getInstance().loadInterstitial(this,ConstantIdAds.listIDAdsInterHomeZipperStyle);
            }
        }
    }

    /**
     * Same four conditions as loadBgInterHome, applied to the row style slot.
     */
    private void loadRowInterHome() {
        if (IsNetWork.haveNetworkConnectionUMP(this)) {
            if (ConstantIdAds.mInterHomeRowStyle == null && ConstantIdAds.listIDAdsInterHomeRowStyle.size() != 0 && ConstantRemote.inter_home_rowstyle) {
                ConstantIdAds.mInterHomeRowStyle = InterstitialAdManager.getInstance().loadInterstitial(this,ConstantIdAds.listIDAdsInterHomeRowStyle);
            }
        }
    }

    /**
     * Same four conditions as loadBgInterHome, applied to the personalize slot.
     */
    private void loadPersonalizeInterHome() {
        if (IsNetWork.haveNetworkConnectionUMP(this)) {
            if (ConstantIdAds.mInterHomePersonalize == null && ConstantIdAds.listIDAdsInterHomePersonalize.size() != 0 && ConstantRemote.inter_home_personalize) {
                ConstantIdAds.mInterHomePersonalize = InterstitialAdManager.getInstance().loadInterstitial(this,ConstantIdAds.listIDAdsInterHomePersonalize);
            }
        }
    }

    /**
     * Same four conditions as loadBgInterHome, applied to the preview slot and its remote flag.
     */
    private void loadPreviewInterHome() {
        if (IsNetWork.haveNetworkConnectionUMP(this)) {
            if (ConstantIdAds.mInterHomePreview == null && ConstantIdAds.listIDAdsInterHomePreview.size() != 0 && ConstantRemote.inter_home_preview) {
                ConstantIdAds.mInterHomePreview = InterstitialAdManager.getInstance().loadInterstitial(this,ConstantIdAds.listIDAdsInterHomePreview);
            }
        }
    }

    /**
     * Same four conditions as loadBgInterHome, applied to the wallpaper slot.
     */
    private void loadWallpaperInterHome() {
        if (IsNetWork.haveNetworkConnectionUMP(this)) {
            if (ConstantIdAds.mInterHomeWallpaper == null && ConstantIdAds.listIDAdsInterHomeWallpaper.size() != 0 && ConstantRemote.inter_home_wallpaper) {
                ConstantIdAds.mInterHomeWallpaper = InterstitialAdManager.getInstance().loadInterstitial(this,ConstantIdAds.listIDAdsInterHomeWallpaper);
            }
        }
    }

    // show banner
    private void loadBanner() {
        // The banner needs a network connection, a non-empty collapsible id list and the remote
        // flag. If any of them fails, the container is hidden so it takes no space.
        if (IsNetWork.haveNetworkConnectionUMP(this) && !ConstantIdAds.listIDAdsBannerCollapsibleHome.isEmpty() && ConstantRemote.banner_collapsible_home) {
            new Thread(() -> {
                // addBanner touches views, so it is posted to the main thread.
                runOnUiThread(() -> addBanner());
            }).start();
        } else {
            binding.rlBanner.setVisibility(View.GONE);
        }
    }

    private void addBanner() {
        // Clears the container first, because loadBanner runs from setupViews and again after each
        // RESULT_OK. Without this the banner layouts would pile up.
        binding.rlBanner.removeAllViews();
        RelativeLayout mBannerInventory = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.layout_banner_control, null, false);
        binding.rlBanner.addView(mBannerInventory);
        // The control layout is added to the container before the collapsible banner is requested
        // with the home id list.
        InterstitialAdManager.getInstance().loadCollapsibleBanner(HomeActivity.this, ConstantIdAds.listIDAdsBannerCollapsibleHome, "bottom");
        binding.rlBanner.setVisibility(View.VISIBLE);
    }

    // show nativeHome
    public void loadNative() {
        // The eligibility check, including isAdAllowed, runs on a worker thread. Every change to
        // nativeHome is posted with runOnUiThread, because views may only be touched on the main
        // thread.
        new Thread(() -> {
            try
            {
                if (IsNetWork.haveNetworkConnectionUMP(this) && ConstantIdAds.listIDAdsNativeHome.size() != 0 && ConstantRemote.native_home && AdConfigHelper.getInstance().isAdAllowed(getBaseContext())) {
                    runOnUiThread(() -> {
                        // LoadingSmallBar
                        NativeAdView adLayoutLoadingSmall = (NativeAdView) LayoutInflater.from(HomeActivity.this).inflate(R.layout.layout_native_load_small_bar_home, null);
                        binding.nativeHome.removeAllViews();
                        binding.nativeHome.addView(adLayoutLoadingSmall);
                        binding.nativeHome.setVisibility(View.VISIBLE);
                    });
                    // The request is started from the worker thread, and both callbacks post their
                    // view work back to the main thread.
                    NativeAdManager.getInstance().loadNativeAd(this,ConstantIdAds.listIDAdsNativeHome, new NativeAdCallback() {
                        @Override
                        public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                            // Admob
                            runOnUiThread(() -> {
                                // ShowNativeHome
                                NativeAdView adLayoutShowSmallBar = (NativeAdView) LayoutInflater.from(HomeActivity.this).inflate(R.layout.layout_native_show_small_bar_home, null);
                                // Removes the loading placeholder so that only the filled ad
                                // layout stays in the container.
                                binding.nativeHome.removeAllViews();
                                binding.nativeHome.addView(adLayoutShowSmallBar);
                                // Fills the inflated layout with the loaded ad's content before
                                // the layout is set up with the helper.
                                NativeAdManager.getInstance().populateNativeAdView(nativeAd, adLayoutShowSmallBar);
                                AdConfigHelper.getInstance().setupNativeView(adLayoutShowSmallBar,"OT");
                            });
                        }

                        @Override
                        public void onAdFailedToLoad(@Nullable LoadAdError loadAdError) {
                            // A failed load hides the container instead of leaving the placeholder
                            // showing.
                            runOnUiThread(() -> binding.nativeHome.setVisibility(View.GONE));
                        }
                    });
                } else {
                    // Hides the slot when any condition fails: no network, no ids, the remote flag
                    // off or ads not allowed.
                    runOnUiThread(() -> binding.nativeHome.setVisibility(View.GONE));
                }
            } catch (Exception e) {
                // Any exception on the worker thread is logged, and the slot is hidden as it is on
                // a failed load.
                e.printStackTrace();
                runOnUiThread(() -> binding.nativeHome.setVisibility(View.GONE));
            }
        }).start();
    }

    // go to screen
    public void openScr(int num) {
        // Maps tile numbers to screens: 1 is background, 2 zipper style, 3 row style, 4
        // personalize, 5 wallpaper, and 6 shows the preview overlay instead of launching. Any
        // other number does nothing. Screens are started through launcher so that the result
        // callback clears select.
        switch (num) {
            case 1:
                launcher.launch(
                        new Intent(this, BackgroundActivity.class));
                break;
            case 2:
                launcher.launch(
                        new Intent(this, ZipperStyleActivity.class));
                break;
            case 3:
                launcher.launch(
                        new Intent(this, RowStyleActivity.class));
                break;
            case 4:
                launcher.launch(
                        new Intent(this, PersonalziedActivity.class));
                break;
            case 5:
                launcher.launch(
                        new Intent(this, WallpaperActivity.class));
                break;
            case 6:
                showPreview();
                break;
        }
    }

    // goto Bg
    public void goToBg(int num) {
        // Checks four gates before showing an ad: ads are possible at all, enough time has passed
        // since the start stamp, enough time has passed since the last interstitial, and an ad is
        // cached. Failing any gate opens the screen straight away.
        if (IsNetWork.haveNetworkConnectionUMP(this) && !ConstantIdAds.listIDAdsInterHomeBackground.isEmpty() && ConstantRemote.inter_home_background) {
            // Both remote intervals are in seconds, so they are multiplied by 1000 to compare with
            // milliseconds. For example, an interval of 10 gives 10000 ms, and a start stamp taken
            // 8 s ago gives 8000, which is not greater, so the screen opens without an ad.
            if (System.currentTimeMillis() - ConstantRemote.interval_interstitial_from_start_old > ConstantRemote.interval_interstitial_from_start * 1000L) {
                // Cooldown between interstitials. With interval_between_interstitial at 30 and the
                // last ad closed 45 s ago, 45000 > 30000 passes. If it closed 20 s ago, the screen
                // opens directly.
                if (System.currentTimeMillis() - ConstantRemote.time_interval_old > ConstantRemote.interval_between_interstitial * 1000L) {
                    try {
                        if (ConstantIdAds.mInterHomeBackground != null) {
                            InterstitialAdManager.getInstance().showInterstitial(HomeActivity.this,ConstantIdAds.mInterHomeBackground , new AdCallback() {
                                @Override
                                public void onNextAction() {
                                    super.onNextAction();

                                    // The screen is opened from onNextAction, so navigation
                                    // happens when the ad flow hands control back rather than when
                                    // the request is made.
                                    openScr(num);
                                }

                                @Override
                                public void onAdClosed() {
                                    super.onAdClosed();

                                    // Starts the cooldown. time_interval_old is one static stamp,
                                    // so closing this ad also holds back the other home
                                    // interstitials.
                                    ConstantRemote.time_interval_old = System.currentTimeMillis();

                                    // Empties the slot so loadBgInterHome passes its null check
                                    // and fetches a fresh ad.
                                    ConstantIdAds.mInterHomeBackground = null;
                                    loadBgInterHome();
                                }
                            },true);
                        } else {
                            // No ad is cached yet, so the screen opens without one and a load
                            // starts for the next tap.
                            openScr(num);
                            loadBgInterHome();
                        }
                    } catch (Exception e) {
                        // If showing the ad throws, the tap still navigates instead of doing
                        // nothing.
                        openScr(num);
                    }
                } else {
                    openScr(num);
                }
            } else {
                openScr(num);
            }
        } else {
            openScr(num);
        }
    }

    // goto Personalize
    public void goToPersonalize(int num) {
        // Same gate sequence as goToBg, using the personalize id list, remote flag and slot.
        if (IsNetWork.haveNetworkConnectionUMP(this) && !ConstantIdAds.listIDAdsInterHomePersonalize.isEmpty() && ConstantRemote.inter_home_personalize) {
            if (System.currentTimeMillis() - ConstantRemote.interval_interstitial_from_start_old > ConstantRemote.interval_interstitial_from_start * 1000L) {
                if (System.currentTimeMillis() - ConstantRemote.time_interval_old > ConstantRemote.interval_between_interstitial * 1000L) {
                    try {
                        if (ConstantIdAds.mInterHomePersonalize != null) {
                            InterstitialAdManager.getInstance().showInterstitial(HomeActivity.this,ConstantIdAds.mInterHomePersonalize , new AdCallback() {
                                @Override
                                public void onNextAction() {
                                    super.onNextAction();

                                    openScr(num);
                                }

                                @Override
                                public void onAdClosed() {
                                    super.onAdClosed();

                                    // The shared cooldown stamp is set here too, so it also delays
                                    // the other home interstitials.
                                    ConstantRemote.time_interval_old = System.currentTimeMillis();

                                    // Clearing the slot lets loadPersonalizeInterHome refill it.
                                    ConstantIdAds.mInterHomePersonalize = null;
                                    loadPersonalizeInterHome();
                                }
                            },true);
                        } else {
                            // Opens the screen without an ad and starts a load for the next tap.
                            openScr(num);
                            loadPersonalizeInterHome();
                        }
                    } catch (Exception e) {
                        openScr(num);
                    }
                } else {
                    openScr(num);
                }
            } else {
                openScr(num);
            }
        } else {
            openScr(num);
        }
    }

    // goto RowStyle
    public void goToRowStyle(int num) {
        // Same gate sequence as goToBg, using the row style id list, remote flag and slot.
        if (IsNetWork.haveNetworkConnectionUMP(this) && !ConstantIdAds.listIDAdsInterHomeRowStyle.isEmpty() && ConstantRemote.inter_home_rowstyle) {
            if (System.currentTimeMillis() - ConstantRemote.interval_interstitial_from_start_old > ConstantRemote.interval_interstitial_from_start * 1000L) {
                if (System.currentTimeMillis() - ConstantRemote.time_interval_old > ConstantRemote.interval_between_interstitial * 1000L) {
                    try {
                        if (ConstantIdAds.mInterHomeRowStyle != null) {
                            InterstitialAdManager.getInstance().showInterstitial(HomeActivity.this,ConstantIdAds.mInterHomeRowStyle , new AdCallback() {
                                @Override
                                public void onNextAction() {
                                    super.onNextAction();

                                    openScr(num);
                                }

                                @Override
                                public void onAdClosed() {
                                    super.onAdClosed();

                                    ConstantRemote.time_interval_old = System.currentTimeMillis();

                                    // Emptying the slot lets loadRowInterHome pass its null check.
                                    ConstantIdAds.mInterHomeRowStyle = null;
                                    loadRowInterHome();
                                }
                            },true);
                        } else {
                            openScr(num);
                            loadRowInterHome();
                        }
                    } catch (Exception e) {
                        openScr(num);
                    }
                } else {
                    openScr(num);
                }
            } else {
                openScr(num);
            }
        } else {
            openScr(num);
        }
    }

    // goto ZipperStyle
    public void goToZipperStyle(int num) {
        // Same gate sequence as goToBg, using the zipper style id list, remote flag and slot.
        if (IsNetWork.haveNetworkConnectionUMP(this) && !ConstantIdAds.listIDAdsInterHomeZipperStyle.isEmpty() && ConstantRemote.inter_home_zipperstyle) {
            if (System.currentTimeMillis() - ConstantRemote.interval_interstitial_from_start_old > ConstantRemote.interval_interstitial_from_start * 1000L) {
                if (System.currentTimeMillis() - ConstantRemote.time_interval_old > ConstantRemote.interval_between_interstitial * 1000L) {
                    try {
                        if (ConstantIdAds.mInterHomeZipperStyle != null) {
                            InterstitialAdManager.getInstance().showInterstitial(HomeActivity.this,ConstantIdAds.mInterHomeZipperStyle , new AdCallback() {
                                @Override
                                public void onNextAction() {
                                    super.onNextAction();

                                    openScr(num);
                                }

                                @Override
                                public void onAdClosed() {
                                    super.onAdClosed();

                                    ConstantRemote.time_interval_old = System.currentTimeMillis();

                                    // Emptying the slot lets loadZipperInterHome pass its null
                                    // check.
                                    ConstantIdAds.mInterHomeZipperStyle = null;
                                    loadZipperInterHome();
                                }
                            },true);
                        } else {
                            openScr(num);
                            loadZipperInterHome();
                        }
                    } catch (Exception e) {
                        openScr(num);
                    }
                } else {
                    openScr(num);
                }
            } else {
                openScr(num);
            }
        } else {
            openScr(num);
        }
    }

    // goto Wallpaper
    public void goToWallpaper(int num) {
        // Same gate sequence as goToBg, using the wallpaper id list, remote flag and slot.
        if (IsNetWork.haveNetworkConnectionUMP(this) && !ConstantIdAds.listIDAdsInterHomeWallpaper.isEmpty() && ConstantRemote.inter_home_wallpaper) {
            if (System.currentTimeMillis() - ConstantRemote.interval_interstitial_from_start_old > ConstantRemote.interval_interstitial_from_start * 1000L) {
                if (System.currentTimeMillis() - ConstantRemote.time_interval_old > ConstantRemote.interval_between_interstitial * 1000L) {
                    try {
                        if (ConstantIdAds.mInterHomeWallpaper != null) {
                            InterstitialAdManager.getInstance().showInterstitial(HomeActivity.this,ConstantIdAds.mInterHomeWallpaper , new AdCallback() {
                                @Override
                                public void onNextAction() {
                                    super.onNextAction();

                                    openScr(num);
                                }

                                @Override
                                public void onAdClosed() {
                                    super.onAdClosed();

                                    ConstantRemote.time_interval_old = System.currentTimeMillis();

                                    // Emptying the slot lets loadWallpaperInterHome pass its null
                                    // check.
                                    ConstantIdAds.mInterHomeWallpaper = null;
                                    loadWallpaperInterHome();
                                }
                            },true);
                        } else {
                            openScr(num);
                            loadWallpaperInterHome();
                        }
                    } catch (Exception e) {
                        openScr(num);
                    }
                } else {
                    openScr(num);
                }
            } else {
                openScr(num);
            }
        } else {
            openScr(num);
        }
    }

    // show rate dialog
    private void showRateDialog() {
        // Shown only from handleBackPressed, so every path that finishes here leaves the app.
        RateDialog rateDialog = new RateDialog(HomeActivity.this, true);
        // The three choices are handled here: not now closes the app, feedback opens an email
        // chooser, and rate starts the in-app review flow.
        rateDialog.setListener(new RateDialogListener() {
            @Override
            public void onNotNow() {
                // Log event
                AnalyticsLogger.logEvent(HomeActivity.this,"rate_not_now");

                // Handle the disappearance of the Dialog
                rateDialog.dismiss();
                // finishAffinity finishes this activity together with the activities below it in
                // the task that share its affinity.
                finishAffinity();
            }

            @Override
            public void onSendFeedback() {
                rateDialog.dismiss();
                // Builds a mailto URI whose subject names the app and whose body carries the
                // rating. For example, a rating of 3 yields a body of the app name, a line "Rate :
                // 3" and an empty "Content: " line.
                Uri mailtoUri = Uri.parse("mailto:" + AppInfo.EMAIL
                        + "?subject=Review for " + AppInfo.APP_NAME + "&body="
                        + AppInfo.APP_NAME + "\n" + "Rate : " + rateDialog.getRating()
                        + "\nContent: ");
                // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email.
                Intent intent = new Intent(Intent.ACTION_SENDTO, mailtoUri);
                try {
                    finishAffinity();
                    launcher.launch(
                            Intent.createChooser(intent, getString(R.string.Send_Email)));
                    // Marks the app as rated, so that later back presses go straight to the exit
                    // dialog in handleBackPressed.
                    AppInfo.setRated(HomeActivity.this);
                    // Log event specific rate
                    int numRate = AppPrefs.getInt(HomeActivity.this, AppPrefs.KEY_RATE_STAR, 0);
                    // The stored star count is used both as the suffix of the parameter name and
                    // as its value. For example, 4 gives "rate_star4" with the value "4", and a
                    // missing key gives 0.
                    AnalyticsLogger.logEventWithParam(HomeActivity.this,"rate_submit","rate_star" + numRate,String.valueOf(numRate));
                } catch (ActivityNotFoundException ex) {
                    // Reached when no app can handle the chooser intent, so a toast is shown
                    // instead of a crash.
                    Toast.makeText(HomeActivity.this, getString(R.string.There_is_no), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onRate() {
                // requestReviewFlow is asynchronous, and its ReviewInfo is needed before
                // launchReviewFlow can run.
                ReviewManager reviewManager = ReviewManagerFactory.create(HomeActivity.this);
                Task<ReviewInfo> request = reviewManager.requestReviewFlow();
                request.addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        // request success
                        // => receive a ReviewInfo INSTANCE
                        ReviewInfo reviewInfo = task.getResult();
                        Task<Void> flow = reviewManager.launchReviewFlow(HomeActivity.this, reviewInfo);
                        // A successful review flow does not report whether the user left a review,
                        // so the logged star count comes from AppPrefs rather than from the flow.
                        flow.addOnSuccessListener(result -> {
                            // get user rating
                            int numRate = AppPrefs.getInt(HomeActivity.this, AppPrefs.KEY_RATE_STAR, 0);

                            // log event
                            AnalyticsLogger.logEventWithParam(HomeActivity.this,"rate_submit","rate_star" + numRate, String.valueOf(numRate));

                            // The app counts as rated and closes only after the review flow
                            // finishes successfully.
                            AppInfo.setRated(HomeActivity.this);
                            rateDialog.dismiss();
                            finishAffinity();
                        });
                    } else {
                        // there was a problem
                        rateDialog.dismiss();
                    }
                });
            }
        });

        // The dialog is shown before the show event is logged.
        rateDialog.show();

        // log event
        AnalyticsLogger.logEvent(this,"rate_show");
    }

    // show PermissionStorageDialog method
    private void showPersonalizeDialog() {
        // Allow asks for READ_MEDIA_IMAGES on Android 13 and above and READ_EXTERNAL_STORAGE below
        // it, matching what hasStoragePermission and onRequestPermissionsResult check. Deny just
        // closes the dialog.
        PermissionDialog permissionDialog = new PermissionDialog(HomeActivity.this, false);
        AdsUiHelper.prepareForDialog(this);
        permissionDialog.binding.btnDeny.setOnClickListener(view -> {
            permissionDialog.dismiss();
        });

        permissionDialog.binding.btnAllow.setOnClickListener(view -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ActivityCompat.requestPermissions(HomeActivity.this,
                        new String[]{Manifest.permission.READ_MEDIA_IMAGES},
                        STORAGE_REQUEST_CODE);
            } else {
                ActivityCompat.requestPermissions(HomeActivity.this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        STORAGE_REQUEST_CODE);
            }
            // The dialog closes right after the system request starts, and its dismiss listener
            // clears the flags.
            permissionDialog.dismiss();
        });

        // The lambda parameter is also named dialog, so this.dialog is needed to reach the field.
        permissionDialog.setOnDismissListener(dialog -> {
            this.dialog = false;
            select = false;
        });
        permissionDialog.show();
    }

    // show dialog
    private void showSoundDialog() {
        // A plain Dialog is styled as a bottom sheet that offers the open sound and zipper sound
        // screens.
        final Dialog dialog = new Dialog(HomeActivity.this);
        AdsUiHelper.prepareForDialog(this);
        SoundOptionBinding sheetBinding = SoundOptionBinding.inflate(getLayoutInflater());

        //setup content view
        dialog.setContentView(sheetBinding.getRoot());

        //setup parameter dialog
        if (dialog.getWindow() != null) {
            // Pins the sheet to the bottom at full width, with a transparent window background so
            // only the layout's own shape shows.
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // Back and outside touches can close the sheet, and both routes reach the dismiss listener
        // that clears the flags.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        sheetBinding.slideLayout.setOnClickListener(view -> {
            dialog.dismiss();
        });

        sheetBinding.openSoundButton.setOnClickListener(view -> {
            // select blocks a second launch if both buttons, or one button twice, are tapped
            // quickly.
            if (select) {
                return;
            }
            select = true;

            Intent intent = new Intent(HomeActivity.this, SoundOpenActivity.class);
            // The sheet is dismissed before the launch so it is gone when the user returns.
            dialog.dismiss();
            launcher.launch(intent);
        });
        sheetBinding.zipSoundButton.setOnClickListener(view -> {
            if (select) {
                return;
            }
            select = true;

            Intent intent = new Intent(HomeActivity.this, SoundZipperActivity.class);
            dialog.dismiss();
            launcher.launch(intent);
        });

        // Runs for every way the sheet closes, whether by a button, an outside touch or back, so
        // the Sound tile and the other tiles respond again.
        dialog.setOnDismissListener(dialog1 -> {
            this.dialog = false;
            select = false;
        });

        dialog.show();
    }

    /**
     * Builds a fresh overlay from the selected entries, attaches sounds and callbacks, then adds
     * it to the window. It depends on windowManager and overlayParams from initWindow.
     */
    private void showPreviewOverlay() {
        Log.d("zipcheck", "Showing overlay");

        // A new view is made on every call. showPreview returns early while the field is non-null,
        // so only one overlay exists at a time.
        zipperScreenLockView = new ZipperScreenLockView(this);

        if (backgroundItem != null) {
            // Ids 150 and 151 hold a file path in name, decoded from storage. Other ids use a
            // bundled resource from getSource(). A missing or undecodable file leaves the
            // background unset.
            if (backgroundItem.getId() == 150 || backgroundItem.getId() == 151) {
                File imgFile = new File(backgroundItem.getName());
                Bitmap myBitmap = null;
                if (imgFile.exists()) {
                    // decodeFile returns null for a file it cannot decode, which the next check
                    // handles.
                    myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                }
                if(myBitmap != null)
                    zipperScreenLockView.setBitmapZipperBg(myBitmap);
            } else {
                zipperScreenLockView.setBitmapZipperBg(backgroundItem.getSource());
            }
        }

        if (zipperItem != null) {
            zipperScreenLockView.setBitmapZipper(zipperItem.getSource());

            // A width of 0 leaves the view's own zipper width unchanged.
            if (zipperItem.getInstanceWidth() != 0)
                zipperScreenLockView.setZipperWidth(zipperItem.getInstanceWidth());

        }

        if (rowItem != null) {
            zipperScreenLockView.setBitmapRow(rowItem.getSource());

            // The left and right parts are looked up by the selected row's row id, so they follow
            // the chosen row. When rowItem is null, these two fields keep whatever they held
            // before.
            zipperLeftItem = AppDatabase.getInstance(HomeActivity.this).getMeldaNorDao().findByTypeAndRowId(AppPrefs.ROW_LEFT, rowItem.getRowId());
            zipperRightItem = AppDatabase.getInstance(HomeActivity.this).getMeldaNorDao().findByTypeAndRowId(AppPrefs.ROW_RIGHT, rowItem.getRowId());
        }

        if (zipperLeftItem != null) {
            zipperScreenLockView.setBitmapZipperLeft(zipperLeftItem.getSource());
        }

        if (zipperRightItem != null) {
            zipperScreenLockView.setBitmapZipperRight(zipperRightItem.getSource());
        }

        if (soundZipperItem != null) {
            // A source of 0 means no sound is chosen, and no player is created. A player left by
            // an earlier preview closed with Back is released first.
            if (soundZipperItem.getSource() != 0) {
                if (mediaPlayerSoundZipper != null) mediaPlayerSoundZipper.release();
                // The zipper sound player is created here, but it starts only when onMove first
                // fires.
                mediaPlayerSoundZipper = MediaPlayer.create(getBaseContext(), soundZipperItem.getSource());
            }
        } else Log.d("zipcheck", "sound zipper null");

        if (soundOpenItem != null) {
            if (soundOpenItem.getSource() != 0) {
                if (mediaPlayerSoundOpen != null) mediaPlayerSoundOpen.release();
                // The open sound player is prepared now and started from onOpen.
                mediaPlayerSoundOpen = MediaPlayer.create(getBaseContext(), soundOpenItem.getSource());
                // The open sound plays once and frees its own player when done. onDestroy releases
                // one that is left.
                mediaPlayerSoundOpen.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        if (mediaPlayerSoundOpen != null) {
                            mediaPlayerSoundOpen.release();
                            mediaPlayerSoundOpen = null;
                        }
                    }
                });
            }
        } else Log.d("zipcheck", "sound open null");

        // onOpen, onCancel and onMove drive the sounds and the removal of the overlay.
        zipperScreenLockView.setCompleteListener(new ZipperScreenLockView.CompleteCallback() {
            @Override
            public void onOpen() {
                // Action when success
                if (mediaPlayerSoundOpen != null) {
                    // Plays the open sound as the zipper completes, then frees the zipper sound
                    // because no more dragging follows.
                    mediaPlayerSoundOpen.start();
                } else {
                    Log.d("zipcheck", "media open null");
                }

                if (mediaPlayerSoundZipper != null) {
                    mediaPlayerSoundZipper.release();
                    mediaPlayerSoundZipper = null;
                }

                // Removes the overlay only while it is attached, then clears the field so
                // showPreview can build a new one.
                if (zipperScreenLockView != null && zipperScreenLockView.isAttachedToWindow()) {
                    windowManager.removeViewImmediate(zipperScreenLockView);
                    zipperScreenLockView = null;
                    Log.d("zipcheck", "open success");
                }
            }

            @Override
            public void onCancel() {
                // Action when cancel
                if (mediaPlayerSoundZipper != null) {
                    // Pauses and rewinds so that the next drag plays the zipper sound from the
                    // beginning.
                    mediaPlayerSoundZipper.pause();
                    mediaPlayerSoundZipper.seekTo(0);
                }

                Log.d("zipcheck", "cancel");
            }

            @Override
            public void onMove() {
                // Action when moving
                if (mediaPlayerSoundZipper != null && !mediaPlayerSoundZipper.isPlaying()) {
                    // Restarts only when not playing, since onMove fires repeatedly during one
                    // drag.
                    mediaPlayerSoundZipper.start();
                }

                Log.d("zipcheck", "moving");
            }
        });

        // Adds the overlay with the shared params. The system UI flags hide the navigation bar
        // over it and keep the layout stable while the bar hides.
        if (zipperScreenLockView != null && !zipperScreenLockView.isAttachedToWindow()) {
            windowManager.addView(zipperScreenLockView, overlayParams);
            zipperScreenLockView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    /**
     * Guards against a second overlay, shows the loading state, then on the main thread hides it
     * and builds the overlay.
     */
    private void showPreview() {
        // Checks if the screen lock is already showing, no need to show it again
        if (zipperScreenLockView != null) return;

        // Show ad loading
        showLoading();

        new Thread(() -> {
            runOnUiThread(() -> {
                // Hide ad loading
                hideLoading();

                // Show Preview
                showPreviewOverlay();
            });
        }).start();
    }

    // show exit dialog
    private void showExitDialog() {
        // Exit removes the whole task with finishAndRemoveTask, while cancel only closes the
        // dialog and leaves home open.
        ExitDialog exitDialog = new ExitDialog(this, true);
        exitDialog.setListener(new ExitDialogListener() {
            @Override
            public void onExit() {
                exitDialog.dismiss();
                finishAndRemoveTask();
            }

            @Override
            public void cancel() {
                exitDialog.dismiss();
            }
        });

        // A failure while showing the dialog is only logged, so that back press shows nothing.
        try {
            exitDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initWindow() {
        // Must run before showPreviewOverlay, because both fields set here are used there.
        windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);

        // TYPE_APPLICATION attaches the overlay to this activity's window, so no overlay
        // permission is needed for the preview. FLAG_NOT_FOCUSABLE leaves key events to the
        // activity, which is why handleBackPressed can remove the overlay. FLAG_LAYOUT_NO_LIMITS lets it
        // extend past the screen decorations.
        overlayParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_FULLSCREEN,
                PixelFormat.TRANSLUCENT);

        // With MATCH_PARENT on both axes, TOP gravity anchors the overlay at the top edge of the
        // window.
        overlayParams.gravity = Gravity.TOP;
    }

    /**
     * select keeps a double tap from opening two settings screens. The launcher callback clears it
     * on return.
     */
    private void onSettingsClick(View view) {
        Log.e("zipcheck", "select - dialog: " + this.select + dialog);
        if (this.select) return;

        this.select = true;
        launcher.launch(
                new Intent(HomeActivity.this, SettingActivity.class));
    }

    /**
     * A switch toggles itself before its click listener runs, so isChecked already holds the new
     * state here.
     */
    private void onLockScreenToggle(View view) {
        Log.e("zipcheck", "select & dialog: " + this.select + dialog);

        AnalyticsLogger.logEvent(getBaseContext(),"home_lockscreen_click");

        // Without overlay permission the switch is set back to off, and a hint dialog offers the
        // overlay settings page.
        if (!Settings.canDrawOverlays(this)) {
            showPermissionDialog(3);
            binding.swLock.setChecked(false);
        } else {
            if (binding.swLock.isChecked()) {
                // Turning the switch on starts ScreenEventService, and turning it off stops the
                // same service.
                startService(new Intent(HomeActivity.this, ScreenEventService.class));

                Toast.makeText(getBaseContext(), R.string.set_lock_screen_on_success, Toast.LENGTH_SHORT).show();
            } else {
                // Toast
                Toast.makeText(getBaseContext(), R.string.set_lock_screen_off_success, Toast.LENGTH_SHORT).show();

                // Stop the service
                stopService(new Intent(HomeActivity.this, ScreenEventService.class));
            }
        }
    }

    /**
     * Sets select before goToBg so that a second tap during an ad or a launch is ignored. The
     * launcher callback or onResume clears it.
     */
    private void onBackgroundClick(View view) {
        Log.e("zipcheck", "select - dialog: " + this.select + dialog);
        if (this.select) return;

        this.select = true;

        AnalyticsLogger.logEvent(getBaseContext(),"home_background_click");

        goToBg(1);
    }

    /**
     * Same guard as onBackgroundClick, leading to the zipper style screen, tile 2.
     */
    private void onZipperClick(View view) {
        Log.e("zipcheck", "select - dialog: " + this.select + dialog);
        if (this.select) return;

        this.select = true;

        AnalyticsLogger.logEvent(getBaseContext(),"home_zipper_click");

        goToZipperStyle(2);
    }

    /**
     * Same guard as onBackgroundClick, leading to the row style screen, tile 3.
     */
    private void onRowClick(View view) {
        Log.e("zipcheck", "select - dialog: " + this.select + dialog);
        if (this.select) return;

        this.select = true;

        AnalyticsLogger.logEvent(getBaseContext(),"home_row_click");

        goToRowStyle(3);
    }

    /**
     * The sound tile opens a dialog instead of a screen, so it is guarded by dialog rather than
     * select.
     */
    private void onSoundClick(View view) {
        Log.e("zipcheck", "select - dialog: " + this.select + dialog);

        // Checks if the dialog is already showing, no need to show it again
        if (this.dialog) return;

        this.dialog = true;

        AnalyticsLogger.logEvent(getBaseContext(),"home_sound_click");

        // Show the sound handling dialog
        showSoundDialog();
    }

    /**
     * Checks permission first. Without it, the dialog flag guards the permission dialog and the
     * method stops. With it, select guards the navigation to tile 4.
     */
    private void onPersonalizedClick(View view) {
        Log.e("zipcheck", "select - dialog: " + this.select + dialog);

        AnalyticsLogger.logEvent(getBaseContext(),"home_personalized_click");

        // Checks if the user has not granted the storage permission
        if (!hasStoragePermission()) {
            // Checks if the dialog is already showing, no need to show it again
            if (this.dialog) return;

            this.dialog = true;

            // Shows the permission dialog
            showPersonalizeDialog();
            return;
        }

        // Checks if the user has already performed this action, no need to do it again
        if (this.select) return;

        this.select = true;

        goToPersonalize(4);
    }

    /**
     * Same guard as onBackgroundClick, leading to the wallpaper screen, tile 5.
     */
    private void onWallpaperClick(View view) {
        Log.e("zipcheck", "select - dialog: " + this.select + dialog);
        if (this.select) return;

        this.select = true;

        AnalyticsLogger.logEvent(getBaseContext(),"home_wallpaper_click");

        goToWallpaper(5);
    }

    /**
     * No flag guards this tile, because showPreview itself returns early while an overlay exists.
     */
    private void onPreviewClick(View view) {
        AnalyticsLogger.logEvent(getBaseContext(),"home_preview_click");

        showPreview();
    }

    /**
     * Either permission is enough. For example, on Android 13 with only READ_MEDIA_IMAGES granted
     * the first check fails and the second returns true. On Android 11 without
     * READ_EXTERNAL_STORAGE the result is false.
     */
    private boolean hasStoragePermission() {
        // Checks if the READ_EXTERNAL_STORAGE permission is granted
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }

        // For Android 13 (API 33) and above, checks READ_MEDIA_IMAGES permission
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public ActivityHomeBinding createBinding() {
        return ActivityHomeBinding.inflate(getLayoutInflater());
    }

    /**
     * Compares the given class name with each entry from ActivityManager.getRunningServices, so
     * the lock switch reflects whether ScreenEventService is already running.
     */
    public boolean isServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE is passed so that the list is not cut short before the service is
        // found.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setupListeners() {
        // Setting
        binding.ivSetting.setOnClickListener(this::onSettingsClick);

        // Lock screen
        binding.swLock.setOnClickListener(this::onLockScreenToggle);

        // Background
        binding.llBackground.setOnClickListener(this::onBackgroundClick);

        // Zipper
        binding.llZipper.setOnClickListener(this::onZipperClick);

        // Row
        binding.llRow.setOnClickListener(this::onRowClick);

        // Sound
        binding.llSound.setOnClickListener(this::onSoundClick);

        // Personalized
        binding.llPersonalized.setOnClickListener(this::onPersonalizedClick);

        // Wallpaper
        binding.llWallpaper.setOnClickListener(this::onWallpaperClick);

        // Preview
        binding.clPreview.setOnClickListener(this::onPreviewClick);
    }

    @Override
    public void setupViews() {
        // Load ads
        loadNative();
        // Starts loading every home ad, resets the flags, restores the denial counts, syncs the
        // switch, reads the selected entries and prepares the overlay window.
        loadBanner();
        loadBgInterHome();
        loadPreviewInterHome();
        loadPersonalizeInterHome();
        loadWallpaperInterHome();
        loadZipperInterHome();
        loadRowInterHome();

        // Initialize flags
        select = false;
        dialog = false;
        Log.e("zipcheck", "select & dialog: " + this.select + dialog);

        // Initialize permission count
        storageCount = AppPrefs.getInt(this, "STORAGE", 0);
        // Restores the notification denial count saved by onRequestPermissionsResult, with 0 as
        // the default.
        notificationCount = AppPrefs.getInt(this, "NOTIFICATION", 0);

        // Log view screen
        AnalyticsLogger.logEvent(getBaseContext(),"home_view");

        // Initialize components
        binding.swLock.setChecked(isServiceRunning(ScreenEventService.class));

        // Each query asks for the entry of one type that is marked as selected, and the result may
        // be null. showPreviewOverlay reads these fields, so the preview shows the selections as
        // they were when this ran.
        backgroundItem = AppDatabase.getInstance(HomeActivity.this).getMeldaNorDao().findByTypeAndSelect(AppPrefs.BACKGROUND, true);
        zipperItem = AppDatabase.getInstance(HomeActivity.this).getMeldaNorDao().findByTypeAndSelect(AppPrefs.ZIPPER, true);
        rowItem = AppDatabase.getInstance(HomeActivity.this).getMeldaNorDao().findByTypeAndSelect(AppPrefs.ROW, true);
        soundOpenItem = AppDatabase.getInstance(HomeActivity.this).getMeldaNorDao().findByTypeAndSelect(AppPrefs.OPEN_SOUND, true);
        soundZipperItem = AppDatabase.getInstance(HomeActivity.this).getMeldaNorDao().findByTypeAndSelect(AppPrefs.ZIPPER_SOUND, true);

        // Must run before any preview, because showPreviewOverlay uses windowManager and
        // overlayParams.
        initWindow();

        // Applies the home screen's own thumb drawable and track tint to the lock switch.
        binding.swLock.setThumbDrawable(ContextCompat.getDrawable(this, R.drawable.custom_thumb_home));
        binding.swLock.setTrackTintList(ContextCompat.getColorStateList(this, R.color.custom_track_home));
    }

    @Override
    public void handleBackPressed() {
        // An open preview takes priority, so back only removes it and returns, leaving the
        // activity on screen.
        if (zipperScreenLockView != null && zipperScreenLockView.isAttachedToWindow()) {
            // Remove the overlay view if it's currently attached to the window
            windowManager.removeViewImmediate(zipperScreenLockView);
            zipperScreenLockView = null;
            return;
        }

        // Once the app is rated, the rate prompt is never offered again and back always leads to
        // the exit dialog.
        if (AppInfo.isRated(this)) {
            // Show the exit dialog
            showExitDialog();
            return;
        }

        // Checks if the app rating criteria are met
        if (listRate.contains(String.valueOf(AppInfo.getExitCount(this)))) {
            // Shown when the stored exit count equals one of the listRate values. For example, a
            // count of 2 matches "2", while a count of 3 does not and falls through to the exit
            // dialog.
            showRateDialog();
            return;
        }

        // Otherwise, show the exit dialog
        showExitDialog();
    }

    @Override
    protected void onDestroy() {
        // Frees both players so that no media resources outlive the activity.
        super.onDestroy();
        // The open sound player releases itself on completion; one still held is freed here.
        if (mediaPlayerSoundZipper != null) {
            mediaPlayerSoundZipper.release();
            mediaPlayerSoundZipper = null;
        }
        if (mediaPlayerSoundOpen != null) {
            mediaPlayerSoundOpen.release();
            mediaPlayerSoundOpen = null;
        }
    }

    /**
     * Denials are counted only when the system will no longer show a rationale. After the second
     * such denial, the hint dialog offers the app details screen.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == NOTIFICATION_REQUEST_CODE) {
            if (grantResults.length > 0) {
                // Permission is denied
                if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    // After a denial, a false rationale result means the system will not ask
                    // again. For example, the first such denial sets the count to 1 with no
                    // dialog, and the second makes it 2, which is greater than 1, so the hint
                    // dialog opens.
                    if (!shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                        notificationCount++;

                        AppOpenManager.getInstance().disableAppResumeWithActivity(HomeActivity.class);

                        // Set count check
                        AppPrefs.putInt(HomeActivity.this, "NOTIFICATION", notificationCount);

                        // Over 1 times show dialog
                        if (notificationCount > 1) showPermissionDialog(2);
                    }
                }
            }
        }
        if (requestCode == STORAGE_REQUEST_CODE) {
            if (grantResults.length > 0) {
                // Permission is denied
                if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    // Checks the rationale for the same permission that showPersonalizeDialog
                    // requested on this API level.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES)) {
                            // The incremented count is saved at once, so the limit carries over to
                            // later launches.
                            storageCount++;

                            AppOpenManager.getInstance().disableAppResumeWithActivity(HomeActivity.class);

                            // Set count check
                            AppPrefs.putInt(HomeActivity.this, "STORAGE", storageCount);

                            // Over 1 times show dialog
                            if (storageCount > 1) showPermissionDialog(2);
                        }
                    } else {
                        if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            storageCount++;

                            AppOpenManager.getInstance().disableAppResumeWithActivity(HomeActivity.class);

                            // Set count check
                            AppPrefs.putInt(HomeActivity.this, "STORAGE", storageCount);

                            // Over 1 times show dialog
                            if (storageCount > 1) showPermissionDialog(2);
                        }
                    }
                }
            }
        }
    }

    // Permission dialog method
    private void showPermissionDialog(int permissionCode) {
        // Code 1 shows notification text, 2 storage text and 3 overlay text. Any other code keeps
        // the layout's default content.
        PermissionHintDialog permissionHintDialog = new PermissionHintDialog(HomeActivity.this, false);
        AdsUiHelper.prepareForDialog(this);
        if (permissionCode == 1) {
            permissionHintDialog.binding.tvContent.setText(R.string.notification_permission_content);
            permissionHintDialog.binding.ivLayer.setImageResource(R.drawable.icon_storage);
        } else if (permissionCode == 2) {
            permissionHintDialog.binding.tvContent.setText(R.string.storage_permission_content);
            permissionHintDialog.binding.ivLayer.setImageResource(R.drawable.icon_storage);
        } else if (permissionCode == 3) {
            permissionHintDialog.binding.tvContent.setText(R.string.overlay_permission_content);
            permissionHintDialog.binding.ivLayer.setImageResource(R.drawable.layers);
        }

        permissionHintDialog.binding.btnDeny.setOnClickListener(v -> {
            permissionHintDialog.dismiss();
        });

        permissionHintDialog.binding.btnAllow.setOnClickListener(v -> {
            AppOpenManager.getInstance().disableAppResumeWithActivity(getClass());
            Intent intent = new Intent();
            // Code 3 opens the overlay permission page for this package. Every other code opens
            // this app's details page, where permissions are changed.
            if (permissionCode == 3) {
                intent.setAction(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                intent.setData(Uri.fromParts("package", getPackageName(), null));
            } else {
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", getPackageName(), null));
            }
            permissionHintDialog.dismiss();
            // The settings page is started through launcher, so the return callback clears the
            // flags and may reload the ads.
            launcher.launch(intent);
        });

        permissionHintDialog.show();
    }

    @Override
    protected void onRestart() {
        // Clears both flags when the activity comes back from being stopped, for example after a
        // screen that was not started through launcher.
        super.onRestart();
        dialog = false;
        select = false;
    }

    @Override
    protected void onResume() {
        // onResume runs on every return to the foreground, so a tap blocked by select or dialog
        // works again once home is visible.
        super.onResume();
        Log.e("zipcheck", "select & dialog: " + this.select + dialog);
        select = false;
        dialog = false;
    }
}
