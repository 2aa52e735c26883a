/*
 * Runs the first-launch language picker. setupViews logs an open event, builds one of two
 * eight-language lists chosen by the test_ui_lof remote flag, moves the device's language to the
 * top, shows the matching title and starts loading a native ad. Tapping a language records its
 * code and name. Save refuses until a language is picked, then applies and stores it, and
 * navigateNext opens the intro, home or permission screen before closing the task's activities.
 * The ad request runs on a background thread, and its callbacks post back to the UI thread to swap
 * the placeholder for the ad or hide the container.
 */
package com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.language;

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
import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.intro.IntroActivity;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.permission.PermissionActivity;

import adapter.LanguageStartAdapter;
import base.BaseActivity;
import callback.NativeAdCallback;
import ui.binding.LanguageStartBinding;
import model.LanguageItem;
import utils.AdsUiHelper;
import utils.AnalyticsLogger;
import utils.AppInfo;
import utils.AppPrefs;
import utils.PermissionChecker;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LanguageStartActivity
        extends BaseActivity<LanguageStartBinding> {

    /**
     * Built by loadLanguages and passed to LanguageStartAdapter, which keeps using this same list.
     */
    List<LanguageItem> languages;
    /**
     * Both stay null until the first tap; onSaveClick depends on that to detect that no language
     * was picked.
     */
    String selectedLanguage, selectedLanguageName;

    // Launcher
    ActivityResultLauncher<Intent> languageLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    this::onLauncherResult
            );

    // =============================================================
    // NAVIGATION LOGIC
    // =============================================================
    private void navigateNext() {

        // The first open always goes to the intro. Later opens show it only when the show_intro
        // remote flag is on.
        if (AppInfo.getOpenCount(this) == 1) {
            languageLauncher.launch(new Intent(this, IntroActivity.class));

        } else if (ConstantRemote.show_intro) {
            languageLauncher.launch(new Intent(this, IntroActivity.class));

        } else if (PermissionChecker.hasOverlayPermission(this)
                && PermissionChecker.hasNotificationPermission(this)
                && PermissionChecker.hasStoragePermission(this)) {
            // Reached with the intro off and all three permissions granted; the home variant then
            // follows test_ui_home.
            if (ConstantRemote.test_ui_home) {
                languageLauncher.launch(new Intent(this, HomeUpdateActivity.class));
            } else {
                languageLauncher.launch(new Intent(this, HomeActivity.class));
            }
        } else {
            // Reached when any one of the overlay, notification or storage permissions is missing.
            languageLauncher.launch(new Intent(this, PermissionActivity.class));
        }

        // Clears the task, so going back from the next screen leaves the app instead of reopening
        // this picker.
        finishAffinity();
    }

    // =============================================================
    // LOAD LANGUAGE LIST
    // =============================================================
    private void loadLanguages() {

        languages = new ArrayList<>();
        String currentLang = Locale.getDefault().getLanguage();

        // Both branches hold the same eight codes. They differ only in where Chinese appears and
        // in its display name: "Chinese" last here, "China" second below. That name is what save
        // stores.
        if (ConstantRemote.test_ui_lof) {
            languages.add(new LanguageItem("English", "en", false));
            languages.add(new LanguageItem("French", "fr", false));
            languages.add(new LanguageItem("German", "de", false));
            languages.add(new LanguageItem("Hindi", "hi", false));
            languages.add(new LanguageItem("Indonesia", "in", false));
            languages.add(new LanguageItem("Portuguese", "pt", false));
            languages.add(new LanguageItem("Spanish", "es", false));
            languages.add(new LanguageItem("Chinese", "zh", false));
        } else {
            languages.add(new LanguageItem("English", "en", false));
            languages.add(new LanguageItem("China", "zh", false));
            languages.add(new LanguageItem("French", "fr", false));
            languages.add(new LanguageItem("German", "de", false));
            languages.add(new LanguageItem("Hindi", "hi", false));
            languages.add(new LanguageItem("Indonesia", "in", false));
            languages.add(new LanguageItem("Portuguese", "pt", false));
            languages.add(new LanguageItem("Spanish", "es", false));
        }

        // Same move-to-top pass as the settings picker. For "es" at index 7 of the second list,
        // add(0) puts es first and remove(8) drops the old copy, giving [es, en, zh, ..., pt].
        for (int i = 0; i < languages.size(); i++) {
            if (languages.get(i).getCode().equals(currentLang)) {
                languages.add(0, languages.get(i));
                languages.remove(i + 1);
            }
        }
    }

    // =============================================================
    // ON SAVE BUTTON CLICK
    // =============================================================
    private void onSaveClick(View v) {
        // Logged before the check, so taps that are rejected are counted too.
        AnalyticsLogger.logEvent(this, "language_fo_save_click");

        // Nothing seeds selectedLanguage on this screen, so save needs an explicit tap; an empty
        // code is rejected the same way as null.
        if (selectedLanguage == null || selectedLanguage.isEmpty()) {
            Toast.makeText(this, R.string.please_select_a_language, Toast.LENGTH_SHORT).show();
            return;
        }
        AdsUiHelper.setLanguage(getBaseContext(), selectedLanguage);
        // The name is set in the same call as the code, so it comes from the same item that passed
        // the check above.
        AppPrefs.putString(this, AppPrefs.KEY_LANGUAGE, selectedLanguageName);
        navigateNext();
    }

    // =============================================================
    // ON LANGUAGE SELECTED
    // =============================================================
    private void onLanguageSelected(LanguageItem item) {
        selectedLanguage = item.getCode();
        selectedLanguageName = item.getName();
        // Logged on every tap, including repeat taps on the same item.
        AnalyticsLogger.logEvent(this, "language_fo_item_click");
    }

    // =============================================================
    // LAUNCHER RESULT HANDLER
    // =============================================================
    private void onLauncherResult(ActivityResult result) {
        // Clears the navigation flag inherited from BaseActivity when the launched screen returns;
        // RESULT_OK only adds a debug log.
        isNavigating = false;
        if (result.getResultCode() == RESULT_OK) {
            Log.d("activity_check", "home");
        }
    }

    // =============================================================
    // BIND LISTENERS
    // =============================================================
    @Override
    public void setupListeners() {
        // ivGone is the only click listener here; back goes through handleBackPressed.
        binding.ivGone.setOnClickListener(this::onSaveClick);
    }

    // =============================================================
    // INIT UI
    // =============================================================
    @Override
    public void setupViews() {
        AnalyticsLogger.logEvent(this, "language_fo_open");
        loadLanguages();
        // The title follows the same flag as the list, so each list is paired with its own title.
        if(ConstantRemote.test_ui_lof) {
            binding.tvTitle2.setVisibility(View.VISIBLE);
            binding.tvTitle.setVisibility(View.GONE);
        } else {
            binding.tvTitle.setVisibility(View.VISIBLE);
            binding.tvTitle2.setVisibility(View.GONE);
        }

        LinearLayoutManager lm = new LinearLayoutManager(this);
        LanguageStartAdapter adapter = new LanguageStartAdapter(languages, this::onLanguageSelected, this);
        binding.rcvLangStart.setLayoutManager(lm);
        binding.rcvLangStart.setAdapter(adapter);
        // Started after the adapter is attached. The request itself runs on its own thread, so
        // this returns once the placeholder is in place.
        showNativeAd();
    }

    @Override
    public void handleBackPressed() {
        // Back from the first-run picker closes this task's activities instead of returning to
        // whatever launched it.
        finishAffinity();
    }

    @Override
    public LanguageStartBinding createBinding() {
        return LanguageStartBinding.inflate(getLayoutInflater());
    }

    public void showNativeAd() {
        try {
            // Checks network, configured IDs and the native_language flag; unlike the intro slide,
            // AdConfigHelper is not consulted here.
            boolean canLoad = IsNetWork.haveNetworkConnectionUMP(this)
                    && ConstantIdAds.listIDAdsNativeLanguage.size() != 0
                    && ConstantRemote.native_language;
            if (!canLoad) {
                binding.nativeLanguage.setVisibility(View.GONE);
                return;
            }

            // Show container + inflate layout on main thread
            NativeAdView adView = (NativeAdView) LayoutInflater.from(this).inflate(R.layout.layout_native_load_large_cta_above, null);
            // Clears the container so the loading placeholder is its only child before it is
            // shown.
            binding.nativeLanguage.removeAllViews();
            binding.nativeLanguage.addView(adView);
            binding.nativeLanguage.setVisibility(View.VISIBLE);

            // Only the request leaves the main thread; the placeholder above was inflated and
            // added on the main thread.
            new Thread(() -> {
                NativeAdManager.getInstance().loadNativeAd(this, ConstantIdAds.listIDAdsNativeLanguage, new NativeAdCallback() {

                    private void showNativeAdView(NativeAd nativeAd) {
                        // Replaces the loading placeholder with the display layout and fills it
                        // from the loaded ad.
                        NativeAdView adView = (NativeAdView) LayoutInflater.from(LanguageStartActivity.this).inflate(R.layout.layout_native_show_large_cta_above, null);
                        binding.nativeLanguage.removeAllViews();
                        binding.nativeLanguage.addView(adView);
                        NativeAdManager.getInstance().populateNativeAdView(nativeAd, adView);
                    }

                    private void hideNativeAd() {
                        binding.nativeLanguage.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                        // The request was started from a background thread, so view changes are
                        // posted to the UI thread.
                        runOnUiThread(() -> showNativeAdView(nativeAd));
                    }

                    @Override
                    public void onAdFailedToLoad(@Nullable LoadAdError error) {
                        // Failure hides the container with GONE, so the layout reclaims its space.
                        runOnUiThread(() -> hideNativeAd());
                    }

                });
            }).start();
        } catch (Exception e) {
            // Covers failures while checking, inflating or starting the thread; the container is
            // hidden the same way as when ads are off.
            e.printStackTrace();
            binding.nativeLanguage.setVisibility(View.GONE);
        }
    }
}
