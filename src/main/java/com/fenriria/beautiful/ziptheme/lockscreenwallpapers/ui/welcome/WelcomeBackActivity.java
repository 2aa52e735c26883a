/*
 * Shows a fullscreen welcome-back screen that logs a view event and shows a native ad when
 * conditions allow. Content draws edge to edge under transparent bars, and the system bars are
 * hidden again three seconds after they reappear. The ad loads in two phases: a placeholder layout
 * is added on the main thread, the request runs on a worker thread, and callbacks switch back to
 * the UI thread to show the filled ad view or hide the container. Back presses are swallowed, so
 * the start button, which sets a result and finishes, is the only way out.
 */
package com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.welcome;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.ads.sapp.admob.NativeAdManager;
import com.ads.sapp.admob.AppOpenManager;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.R;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ads.ConstantIdAds;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ads.ConstantRemote;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ads.IsNetWork;

import java.util.Objects;

import utils.AdsUiHelper;
import utils.AnalyticsLogger;
import utils.AppPrefs;
import ui.binding.WelcomeBackBinding;
import callback.NativeAdCallback;
import adconfig.AdConfigHelper;

public class WelcomeBackActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate before any other method runs; every later method reads views through
     * it.
     */
    public WelcomeBackBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdsUiHelper.applyLanguage(getBaseContext());
        binding = WelcomeBackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setNavigationBarColor(Color.TRANSPARENT);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // The callback is enabled and its handler does nothing, so a back press neither finishes
        // the activity nor reaches default handling.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleBackPressed();
            }
        });
        // The layout flags let content draw under the status bar, so its height is added to the
        // existing top padding; for example, 24dp at density 3 adds 72px.
        binding.getRoot().setPadding(binding.getRoot().getPaddingLeft(), binding.getRoot().getPaddingTop() + getStatusBarHeight(), binding.getRoot().getPaddingRight(), binding.getRoot().getPaddingBottom());
        setupFullscreen();
        trackScreenView();
        bindClickListeners();
    }

    private int getStatusBarHeight() {
        // getIdentifier returns 0 when the platform dimen is not found, and then no padding is
        // added.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
    }

    private void trackScreenView() {
        // Starts the ad load as well as logging, so it should run once, from onCreate.
        loadNativeAd();
        AnalyticsLogger.logEvent(this, "welcome_back_view");
    }

    private void bindClickListeners() {
        binding.llStart.setOnClickListener(this::onGreatClick);
    }

    private void onGreatClick(View view) {
        AnalyticsLogger.logEvent(this, "welcome_back_greate_click");
        setResult(AppPrefs.RESULT_WELCOME_BACK);
        finish();
    }

    private void handleBackPressed() {
        // Back navigation is disabled on this screen.
    }

    public void setupFullscreen() {
        WindowInsetsControllerCompat insetsController;
        // On API 30 and above the controller comes from the decor view and may be null; below that
        // it is built from the window and the root view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            insetsController = ViewCompat.getWindowInsetsController(getWindow().getDecorView());
        } else {
            insetsController = new WindowInsetsControllerCompat(getWindow(), binding.getRoot());
        }
        // With no controller the bars stay visible and no visibility listener is registered, so
        // nothing is hidden again later.
        if (insetsController == null) {
            return; }
        insetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        insetsController.hide(WindowInsetsCompat.Type.systemBars());
        final View decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(this::handleSystemUiVisibility);
    }

    private void handleSystemUiVisibility(int visibilityFlags) {
        // Hide the system bars again a few seconds after they reappear.
        if (visibilityFlags == View.SYSTEM_UI_FLAG_VISIBLE) {
            // The Handler is bound to the calling thread's looper, which is the main thread here,
            // so the hide runs three seconds later on the UI thread; each reappearance posts
            // another delay.
            new Handler().postDelayed(this::hideSystemBars, 3000L);
        }}

    private void hideSystemBars() {
        WindowInsetsControllerCompat insetsController;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            insetsController = ViewCompat.getWindowInsetsController(getWindow().getDecorView());
        } else {
            insetsController = new WindowInsetsControllerCompat(getWindow(), binding.getRoot());
        }
        // Unlike setupFullscreen, a null controller here throws instead of returning quietly.
        Objects.requireNonNull(insetsController);
        insetsController.hide(WindowInsetsCompat.Type.systemBars());
    }

    public void loadNativeAd() {
        try {
            // All four checks must pass. Otherwise the container becomes INVISIBLE, which keeps
            // its layout space, unlike GONE.
            if (IsNetWork.haveNetworkConnectionUMP(WelcomeBackActivity.this) && ConstantIdAds.listIDAdsNativeResume.size() != 0 && ConstantRemote.native_resume && AdConfigHelper.getInstance().isAdAllowed(getBaseContext())) {
                // The loading layout is a placeholder inflated without a parent. It stays until a
                // callback replaces it or hides the container.
                NativeAdView nativeAdView = (NativeAdView) LayoutInflater.from(this).inflate(R.layout.layout_native_load_large_cta_above, null);
                binding.nativeWelcome.removeAllViews();
                binding.nativeWelcome.addView(nativeAdView);
                binding.nativeWelcome.setVisibility(View.VISIBLE);
                // Only the request runs off the main thread. Both callbacks post their view
                // changes back with runOnUiThread.
                new Thread(this::loadNativeAdAsync).start();
            } else {
                binding.nativeWelcome.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            // Any exception during setup hides the container, the same result as a failed check.
            e.printStackTrace();
            binding.nativeWelcome.setVisibility(View.INVISIBLE);
        }
    }

    private void loadNativeAdAsync() {
        NativeAdManager.getInstance().loadNativeAd(WelcomeBackActivity.this, ConstantIdAds.listIDAdsNativeResume, new NativeAdCallback() {
            @Override
            public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                runOnUiThread(() -> showNativeAd(nativeAd));
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                runOnUiThread(this::hideNativeAd);
            }

            private void showNativeAd(NativeAd nativeAd) {
                // Replaces the placeholder with the display layout, fills it from the loaded ad,
                // then applies the helper's setup with the "OT" tag.
                NativeAdView nativeAdView = (NativeAdView) LayoutInflater.from(getBaseContext())
                        .inflate(R.layout.layout_native_show_large_cta_above, null);
                binding.nativeWelcome.removeAllViews();
                binding.nativeWelcome.addView(nativeAdView);
                NativeAdManager.getInstance().populateNativeAdView(nativeAd, nativeAdView);
                AdConfigHelper.getInstance().setupNativeView(nativeAdView, "OT");
            }

            private void hideNativeAd() {
                // Hides the container only. The placeholder view stays inside it.
                binding.nativeWelcome.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports this class to AppOpenManager on every resume, not just the first.
        AppOpenManager.getInstance().setResumedActivity(this.getClass());
    }

}
