/*
 * Runs a permission screen that shows three switches for overlay, notification and storage access,
 * lets the user grant each one, and then moves on to a home screen, sometimes after an
 * interstitial ad. Each switch is refreshed from the live permission state at setup, after a
 * runtime permission result, and after returning from a system settings page through
 * settingsLauncher. A granted switch is locked against touch so it cannot be turned off. Storage
 * and notification denials that the system will no longer prompt for are counted and saved in
 * AppPrefs; from the second one, a hint dialog linking to app settings is shown. Continue passes
 * through a chain of network, ad-id, remote-flag and timing checks, and each failing check falls
 * straight through to goNextScreen.
 */
package com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.permission;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.result.ActivityResult;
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
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.R;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ads.ConstantIdAds;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ads.ConstantRemote;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ads.IsNetWork;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.home.HomeActivity;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.home.HomeUpdateActivity;

import base.BaseActivity;
import admanager.InterstitialAdManager;
import admanager.AdCallback;
import callback.NativeAdCallback;
import adconfig.AdConfigHelper;
import utils.AnalyticsLogger;
import utils.AppPrefs;
import utils.AdsUiHelper;
import permission.PermissionHintDialog;
import ui.binding.PermissionBinding;

public class PermissionActivity extends BaseActivity<PermissionBinding> {

    /**
     * Registered as a field initializer so it exists before the activity is started; AndroidX
     * rejects registration after STARTED. Home is launched through this launcher, and its result
     * only clears isNavigating.
     */
    ActivityResultLauncher<Intent> homeLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), this::onHomeResult);

    /**
     * Created in setupViews, so every path that launches it (the overlay click and the hint
     * dialog) relies on setupViews having run first. Its result goes to onSettingsResult.
     */
    private ActivityResultLauncher<Intent> settingsLauncher;

    // Storage permission
    private boolean hasStoragePermission() {
        // Tùy theo Android version mà check sớm như thế nào
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // READ_EXTERNAL_STORAGE is checked first on every version. Only when it is not granted
        // does API 33 and above fall back to READ_MEDIA_IMAGES; older versions then report no
        // access.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED;
        }
        return false;
    }

    /**
     * Request codes passed to requestPermissions, which onRequestPermissionsResult uses to tell
     * the storage reply (124) from the notification reply (127).
     */
    private final int storageRequestCode = 124;
    private final int notificationRequestCode = 127;

    @SuppressLint("ClickableViewAccessibility")
    private void updateNotificationSwitch() {
        // Below API 33, POST_NOTIFICATIONS is not a runtime permission, so the else branch shows
        // the switch as on and locked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                binding.swNotificationPer.setChecked(true);
                // Chặn chạm nếu đã được cấp quyền
                binding.swNotificationPer.setOnTouchListener((v, event) -> {
                    // Returning true consumes the touch, so the switch never reaches its own touch
                    // handling: it cannot toggle, and its click listener does not fire.
                    return true;
                });
            } else {
                binding.swNotificationPer.setChecked(false);
                // Cho phép chạm nếu chưa được cấp quyền
                binding.swNotificationPer.setOnTouchListener((v, event) -> {
                    // Returning false passes the touch on to the switch, so it toggles and
                    // onNotificationAllowClick runs.
                    return false;
                });
            }
        } else {
            binding.swNotificationPer.setChecked(true);
            // Đối với phiên bản Android dưới 13
            binding.swNotificationPer.setOnTouchListener((v, event) -> {
                return true;
            });
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    private void updateOverlaySwitch() {
        // Overlay access is not a runtime permission. It is read with Settings.canDrawOverlays and
        // can only be changed on the system page opened by onOverlayAllowClick.
        if (Settings.canDrawOverlays(this)) {
            binding.swOverlayPer.setChecked(true);
            // Chặn chạm vào công tắc nếu đã được cấp quyền
            binding.swOverlayPer.setOnTouchListener((v, event) -> {
                return true;
            });
        } else {
            binding.swOverlayPer.setChecked(false);
            // Cho phép chạm vào công tắc nếu chưa có quyền
            binding.swOverlayPer.setOnTouchListener((v, event) -> {
                return false;
            });
        }
    }

    // Gọi khi mở app hoặc quay lại từ màn hình cài đặt
    @SuppressLint("ClickableViewAccessibility")
    private void updateStorageSwitch() {
        // Uses the same two-step check as hasStoragePermission, so either READ_EXTERNAL_STORAGE
        // or, on API 33 and above, READ_MEDIA_IMAGES turns the switch on.
        if (hasStoragePermission()) {
            binding.swStoragePer.setChecked(true);
            // Chặn chạm nếu đã được cấp quyền
            binding.swStoragePer.setOnTouchListener((v, event) -> {
                return true;
            });
        } else {
            binding.swStoragePer.setChecked(false);
            // Cho phép chạm nếu chưa có quyền
            binding.swStoragePer.setOnTouchListener((v, event) -> {
                return false;
            });
        }
    }


    @Override
    public PermissionBinding createBinding() {
        return PermissionBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setupListeners() {
        // The click listeners on the switches only fire while the matching touch listener returns
        // false, that is while the permission is still missing.
        binding.tvContinue.setOnClickListener(this::onContinueClick);
        binding.swOverlayPer.setOnClickListener(this::onOverlayAllowClick);
        binding.swNotificationPer.setOnClickListener(this::onNotificationAllowClick);
        binding.swStoragePer.setOnClickListener(this::onStorageAllowClick);
    }

    // Action
    private void onContinueClick(View v) {
        AnalyticsLogger.logEvent(getBaseContext(), "permission_continue_click");
        // The ad decision and the navigation both happen inside showInterstitialThenNext.
        showInterstitialThenNext();
    }

    private void onOverlayAllowClick(View v) {
        AnalyticsLogger.logEvent(getBaseContext(), "permission_allow_click");
        // Re-checks the grant, so a click when overlay access already exists does nothing.
        if (!Settings.canDrawOverlays(PermissionActivity.this)) {
            try {
                // This activity class is passed to AppOpenManager.disableAppResumeWithActivity
                // before the app leaves for a settings page. The same call comes before each
                // settings launch and each counted denial in this class.
                AppOpenManager.getInstance().disableAppResumeWithActivity(PermissionActivity.class);
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                // The package URI makes the system open the overlay page for this app rather than
                // the list of all apps.
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                // Launched through settingsLauncher, so returning from the page refreshes all
                // three switches via onSettingsResult.
                settingsLauncher.launch(intent);
            } catch (Exception e) {
                // A failure to start the page is only logged. The switch stays off and can be
                // tapped again.
                e.printStackTrace();
                Log.e("PermissionError", "Error opening settings: " + e.getMessage());
            }
        }
        // Else bị chặn chạm check
    }

    private void onNotificationAllowClick(View v) {
        AnalyticsLogger.logEvent(getBaseContext(), "permission_allow_click");
        // The request is only sent on API 33 and above; on older versions the click does nothing
        // here.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, notificationRequestCode);
            }
        }
    }

    private void onStorageAllowClick(View v) {
        AnalyticsLogger.logEvent(getBaseContext(), "permission_allow_click");
        // Asks for READ_MEDIA_IMAGES on API 33 and above and READ_EXTERNAL_STORAGE below it. Both
        // replies arrive with request code 124.
        if (!hasStoragePermission()) {
            // Yêu cầu quyền nếu chưa có
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, storageRequestCode);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, storageRequestCode);
            }
        }
    }

    /**
     * Each guard (network, a non-empty id list, the remote flag, AdConfigHelper) hides the
     * container when it fails. Only when all pass is a loading layout shown and the load started.
     * Runs at setup and after every return from settings.
     */
    public void refreshNativeAd() {
        try {
            if (IsNetWork.haveNetworkConnection(PermissionActivity.this)) {
                if (ConstantIdAds.listIDAdsNativePermission.size() != 0) {
                    if (ConstantRemote.native_permission) {
                            if (AdConfigHelper.getInstance().isAdAllowed(getBaseContext())) {
                                @SuppressLint("InflateParams") NativeAdView mNativeAdView = (NativeAdView) LayoutInflater.from(this)
                                        .inflate(R.layout.layout_native_load_large_cta_above, null);
                                // Clearing before adding keeps at most one view in the container
                                // across repeated refreshes.
                                binding.nativePermission.removeAllViews();
                                binding.nativePermission.addView(mNativeAdView);
                                binding.nativePermission.setVisibility(View.VISIBLE);
                                // The load starts on a new thread; the callbacks below switch back
                                // with runOnUiThread before touching any view.
                                new Thread(this::loadNativeAd).start();
                            } else binding.nativePermission.setVisibility(View.GONE);
                    } else binding.nativePermission.setVisibility(View.GONE);
                } else binding.nativePermission.setVisibility(View.GONE);
            } else binding.nativePermission.setVisibility(View.GONE);
        } catch (Exception e) {
            // Any exception while checking or inflating just hides the ad area, so the rest of the
            // screen keeps working.
            e.printStackTrace();
            binding.nativePermission.setVisibility(View.GONE);
        }
    }

    private void loadNativeAd() {
        NativeAdManager.getInstance()
                .loadNativeAd(PermissionActivity.this, ConstantIdAds.listIDAdsNativePermission, new NativeAdCallback() {
                    @Override
                    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                        // Views may only be changed on the UI thread, so the filled ad is posted
                        // there.
                        runOnUiThread(() -> showNativeAd(nativeAd));
                    }

                    @Override
                    public void onAdFailedToLoad(@Nullable LoadAdError loadAdError) {
                        // A failed load collapses the container instead of leaving the loading
                        // layout on screen.
                        runOnUiThread(this::hideNativeAd);
                    }

                    private void showNativeAd(NativeAd nativeAd) {
                        // A different layout is inflated for the filled ad, replacing the loading
                        // layout that refreshNativeAd placed.
                        NativeAdView adView = (NativeAdView) LayoutInflater.from(PermissionActivity.this)
                                .inflate(R.layout.layout_native_show_large_cta_above, null);
                        binding.nativePermission.removeAllViews();
                        binding.nativePermission.addView(adView);
                        NativeAdManager.getInstance()
                                .populateNativeAdView(nativeAd, adView);
                        AdConfigHelper.getInstance().setupNativeView(adView, "PE");
                    }

                    private void hideNativeAd() {
                        binding.nativePermission.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Ignores the result code and re-reads every permission from the system, since the user may
     * have changed any of them on the settings page. The ad is refreshed as well.
     */
    private void onSettingsResult(ActivityResult result) {
        isNavigating = false;
        refreshNativeAd();
        updateOverlaySwitch();
        updateNotificationSwitch();
        updateStorageSwitch();
    }

    private void onHomeResult(ActivityResult result) {
        isNavigating = false; // Reset lại isNavigating
        // Only a RESULT_OK reply is logged; any other code just leaves isNavigating cleared.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Log.d("activity_check", "home");
        }
    }

    /**
     * Counts of denials the system will no longer prompt for. They are loaded from AppPrefs in
     * setupViews and written back on each increment, so they add up across launches.
     */
    private int storageDeniedCount = 0;
    private int notificationDeniedCount = 0;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == notificationRequestCode) {
            // grantResults can be empty when the request is interrupted, so each branch checks the
            // length before reading the first entry.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                updateNotificationSwitch(); // Update trạng thái
            }
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                updateNotificationSwitch(); // Update trạng thái
                // After a denial, a false rationale flag means the system will not show the prompt
                // again, so only that case is counted.
                if (!shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    notificationDeniedCount++;
                    AppOpenManager.getInstance().disableAppResumeWithActivity(PermissionActivity.class);
                    AppPrefs.putInt(this, "NOTIFICATION", notificationDeniedCount);
                    // Example: a stored count of 1 from an earlier launch becomes 2 on the next
                    // such denial; 2 > 1, so the notification dialog (code 1) opens. The first
                    // counted denial shows nothing.
                    if (notificationDeniedCount > 1) {
                        showPermissionDialog(1);
                    }
                }
            }
        }
        if (requestCode == storageRequestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                updateStorageSwitch(); // Update trạng thái
            }
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                updateStorageSwitch(); // Update trạng thái
                // The rationale check uses the same permission that onStorageAllowClick requested
                // for this version: READ_MEDIA_IMAGES on API 33 and above, READ_EXTERNAL_STORAGE
                // below it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES)) {
                        storageDeniedCount++;
                        AppOpenManager.getInstance().disableAppResumeWithActivity(PermissionActivity.class);
                        AppPrefs.putInt(this, "STORAGE", storageDeniedCount);
                        // Khi người dùng từ chối quyền từ lần thứ 2
                        if (storageDeniedCount > 1) {
                            // Code 2 selects the storage text and icon. The dialog's allow button
                            // then opens the app details page.
                            showPermissionDialog(2);
                        }
                    }
                } else {
                    if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        storageDeniedCount++;
                        AppOpenManager.getInstance().disableAppResumeWithActivity(PermissionActivity.class);
                        AppPrefs.putInt(this, "STORAGE", storageDeniedCount);
                        // Khi người dùng từ chối quyền từ lần thứ 2
                        if (storageDeniedCount > 1) {
                            showPermissionDialog(2);
                        }
                    }
                }
            }
        }
    }

    /**
     * Checks run in order: network, a non-empty id list, the remote flag, AdConfigHelper, time
     * since start, time since the last interstitial, and a loaded ad. Each failing branch, a null
     * ad or an exception calls goNextScreen directly. When the ad is shown, navigation waits for
     * onAdClosed.
     */
    public void showInterstitialThenNext() {
        if (IsNetWork.haveNetworkConnection(this)) {
                    if (!ConstantIdAds.listIDAdsInterPermission.isEmpty()) {
                        if (ConstantRemote.inter_permission) {
                            if (AdConfigHelper.getInstance().isAdAllowed(getBaseContext())) {
                                // Both intervals are in seconds and multiplied by 1000 to compare
                                // with milliseconds. Example: interval_between_interstitial of 30
                                // and a last show 20 s ago gives 20000 > 30000, which is false, so
                                // the ad is skipped.
                                if (System.currentTimeMillis() - ConstantRemote.interval_interstitial_from_start_old > ConstantRemote.interval_interstitial_from_start * 1000L) {
                                    if (System.currentTimeMillis() - ConstantRemote.time_interval_old > ConstantRemote.interval_between_interstitial * 1000L) {
                                        try {
                                            if (ConstantIdAds.mInterPermission != null) {
                                                InterstitialAdManager.getInstance().showInterstitial(this, ConstantIdAds.mInterPermission, new AdCallback() {
                                                    @Override
                                                    public void onAdClosed() {
                                                        super.onAdClosed();
                                                        goNextScreen();
                                                    }

                                                    @Override
                                                    public void onAdShown() {
                                                        super.onAdShown();
                                                        // Recording the show time starts the gap that the
                                                        // second timing check measures for the next
                                                        // interstitial.
                                                        ConstantRemote.time_interval_old = System.currentTimeMillis();
                                                    }
                                                }, true);
                                            } else goNextScreen();
                                        } catch (Exception e) {
                                            // An error while showing still moves the user on
                                            // rather than leaving them on this screen.
                                            goNextScreen();
                                        }
                                    } else goNextScreen();
                                } else goNextScreen();
                            } else goNextScreen();
                        } else goNextScreen();
                    } else goNextScreen();
        } else goNextScreen();
    }

    /**
     * Loads only when ConstantIdAds.mInterPermission holds nothing, so an ad stored earlier is
     * reused. The stored value is the one showInterstitialThenNext later shows.
     */
    private void loadPermissionInterstitial() {
        if (IsNetWork.haveNetworkConnection(PermissionActivity.this)) {
            if (ConstantIdAds.mInterPermission == null) {
                if (ConstantIdAds.listIDAdsInterPermission.size() != 0) {
                    ConstantIdAds.mInterPermission = InterstitialAdManager.getInstance().loadInterstitial(PermissionActivity.this, ConstantIdAds.listIDAdsInterPermission);
                }
            }
        }
    }

    @Override
    public void setupViews() {
        AnalyticsLogger.logEvent(getBaseContext(),"permission_open");
        // The counters are restored here, before any permission reply can arrive, so the
        // second-denial rule spans app launches.
        storageDeniedCount = AppPrefs.getInt(PermissionActivity.this,"STORAGE",0);
        notificationDeniedCount = AppPrefs.getInt(PermissionActivity.this,"NOTIFICATION",0);
        // test_ui_per hides the notification and overlay rows and swaps the image, button text and
        // color. The storage row stays visible in both layouts.
        if (ConstantRemote.test_ui_per) {
            binding.clNotification.setVisibility(View.GONE);
            binding.clOverlay.setVisibility(View.GONE);
            binding.ivPer.setImageResource(R.drawable.img_permission_ud);
            binding.tvContinue.setText(R.string.agree_and_continue);
            binding.tvContinue.setTextColor(Color.parseColor("#299294"));
        } else {
            binding.clNotification.setVisibility(View.VISIBLE);
            binding.ivPer.setImageResource(R.drawable.img_permission);
            binding.clOverlay.setVisibility(View.VISIBLE);
            binding.tvContinue.setText(R.string.continue_);
            binding.tvContinue.setTextColor(Color.parseColor("#104243"));
        }
        // Each switch shows the current grant and gets its touch lock before the user can tap it.
        updateOverlaySwitch();
        updateNotificationSwitch();
        updateStorageSwitch();
        loadPermissionInterstitial();
        refreshNativeAd();
        // Đăng ký ActivityResultLauncher để xử lý kết quả từ màn hình cài đặt
        settingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            onSettingsResult(result);
        });
    }

    @Override
    public void handleBackPressed() {
        // Back closes this activity together with the activities below it in the task that share
        // its affinity, instead of returning to a previous screen.
        finishAffinity();
    }

    /**
     * permission selects the content: 1 for notification, 2 for storage, 3 for overlay. Any other
     * value shows the dialog with the layout's default content.
     */
    private void showPermissionDialog(int permission) {

        PermissionHintDialog dialog = new PermissionHintDialog(PermissionActivity.this, false);
        AdsUiHelper.prepareForDialog(PermissionActivity.this);
        if (permission == 1) {
            dialog.binding.tvContent.setText(R.string.notification_permission_content);
            dialog.binding.ivLayer.setImageResource(R.drawable.notifications_active);
        } else if (permission == 2) {
            dialog.binding.tvContent.setText(R.string.storage_permission_content);
            dialog.binding.ivLayer.setImageResource(R.drawable.icon_storage);
        } else if (permission == 3) {
            dialog.binding.tvContent.setText(R.string.overlay_permission_content);
            dialog.binding.ivLayer.setImageResource(R.drawable.layers);
        }

        // Deny only closes the dialog. The counter keeps its value, so the dialog appears again on
        // the next counted denial.
        dialog.binding.btnDeny.setOnClickListener(v -> dialog.dismiss());
        dialog.binding.btnAllow.setOnClickListener(v -> {
            AppOpenManager.getInstance().disableAppResumeWithActivity(PermissionActivity.class);
            Intent intent = new Intent();
            // Overlay access has its own settings page. Any other code opens the app details page,
            // where notification and storage can be changed once the runtime prompt no longer
            // appears.
            if (permission == 3){
                intent.setAction(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                Uri uri = Uri.fromParts("package", this.getPackageName(), null);
                intent.setData(uri);
            } else {
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", this.getPackageName(), null);
                intent.setData(uri);
            }
            // The dialog is dismissed before leaving, and settingsLauncher brings the switches up
            // to date on return.
            dialog.dismiss();
            settingsLauncher.launch(intent);
        });
        dialog.show();
    }

    private void goNextScreen () {
        // test_ui_home picks which home activity opens; both are started through homeLauncher.
        if (ConstantRemote.test_ui_home) {
            homeLauncher.launch(new Intent(PermissionActivity.this, HomeUpdateActivity.class));
        } else {
            homeLauncher.launch(new Intent(PermissionActivity.this, HomeActivity.class));
        }
        // finishAffinity right after the launch removes this screen, so back from the home screen
        // does not return here.
        finishAffinity();
    }
}
