/*
 * Runs the launch screen. On setup it seeds the local database with the built-in catalogue of
 * wallpapers, backgrounds, zippers, rows and sounds, replaces the shared ad-id lists with empty
 * ones, and starts a ten-second timer thread. It then uses network state, the show_ump flag and a
 * stored consent value to choose between a consent form, fetching ad ids from a web service, or
 * moving on after a delay. A remote-config fetch runs alongside; its callback writes flags into
 * ConstantRemote that the ad steps and navigateNext read when they run. Once ids arrive, a banner
 * is shown, then an open-app ad or an interstitial, and these paths lead to navigateNext, which
 * sets resume ads and opens the language, intro, permission or home screen.
 */
package com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.splash;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.ads.sapp.admob.AppOpenManager;
import com.ads.sapp.admob.NativeAdManager;
import com.google.android.gms.tasks.Task;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.MyApplication;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.R;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ads.AdsModel;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ads.ApiService;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ads.ConstantIdAds;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ads.ConstantRemote;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ads.IsNetWork;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.database.AppDatabase;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.home.HomeActivity;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.home.HomeUpdateActivity;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.intro.IntroActivity;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.language.LanguageStartActivity;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.permission.PermissionActivity;

import aderror.AdError;
import base.BaseActivity;
import callbacks.BannerAdCallback;
import callback.NativeAdCallback;
import adconfig.AdConfigHelper;
import consent.ConsentManager;
import app.meldanor.data.MeldanorDao;
import app.meldanor.data.MeldanorEntry;
import ui.binding.SplashBinding;
import admanager.AdCallback;
import admanager.InterstitialAdManager;
import setup.FirebaseSetup;
import utils.AnalyticsLogger;
import utils.AppInfo;
import utils.AppPrefs;
import utils.PermissionChecker;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Splash activity bound to SplashBinding. Apart from appOpenCallback, consentManager, isTimeout
 * and timeoutThread, its state lives in the static lists of ConstantIdAds and the static fields of
 * ConstantRemote, so what it leaves there is what later screens see.
 */
public class SplashActivity extends BaseActivity<SplashBinding> {
    /**
     * Kept in a field once showOpenSplash builds it. Its only override moves on by calling
     * navigateNext when the open-app ad is dismissed.
     */
    NativeAdCallback appOpenCallback;

    /**
     * Inflates the view binding. Its rlBanner container is hidden or shown by the network and
     * banner checks below.
     */
    @Override
    public SplashBinding createBinding() {
        return SplashBinding.inflate(getLayoutInflater());
    }

    /**
     * Assigned only in showConsentForm, before requestConsent is called, and read in
     * onConsentResult. That callback is reached only through requestConsent, so the field is
     * already set whenever onConsentResult uses it.
     */
    ConsentManager consentManager;

    /**
     * Order matters here. AppInfo is initialised before any AppInfo read in this class. The lists
     * are reset before checkConsentAndProceed can start a fetch that appends to them. The consent
     * decision is scheduled before the remote-config fetch starts, and nothing here waits for that
     * fetch.
     */
    @Override
    public void setupViews() {
        // Runs first, so the later AppInfo reads of the stored consent value and the launch count
        // happen after it.
        AppInfo.init(this);
        // Runs on every splash setup, on the calling thread, with the same fixed ids each time.
        // How a row whose id already exists is treated is up to the DAO's insert.
        insertDefaultWallpapers();

        // Offline launches hide the banner area at once. The offline branches in loadAdsFromApi
        // and showBannerSplash hide it again as well.
        if (!IsNetWork.haveNetworkConnection(SplashActivity.this)) {
            binding.rlBanner.setVisibility(View.GONE);
        }

        // Log sự kiện mở màn hình Splash
        AnalyticsLogger.logEvent(getBaseContext(), "splash_open");

        // disable resume ads
        AppOpenManager.getInstance().disableAppResume();
        // disable resume ads on this activity
        AppOpenManager.getInstance().disableAppResumeWithActivity(SplashActivity.class);
        // The lists are static and outlive this activity. Without new empty lists, a second splash
        // in the same process would append the fetched ids after the ones from the earlier run.
        resetAdsLists();
        // The timer runs on its own thread and does not block or stop the consent, fetch or ad
        // steps that follow.
        startTimeoutThread();
        // Decides among the consent form, the ad-id fetch and a delayed move to the next screen.
        // The network and remote flags are read as they stand at this moment.
        checkConsentAndProceed();
        // Started after the consent decision. The fetch result reaches ConstantRemote only when
        // its callback completes, so the ad steps read whatever values the fields hold when they
        // run.
        setupRemoteConfig();
    }

    @Override
    public void setupListeners() { }

    /**
     * Set to true by waitTimeout on the timer thread about ten seconds after startTimeoutThread.
     * It is written from that thread and not from the UI thread.
     */
    boolean isTimeout = false;
    /**
     * Holds the last thread started by startTimeoutThread.
     */
    Thread timeoutThread;

    /**
     * Fetches the splash ad-id list and sorts each entry into the static ConstantIdAds list named
     * by its key. It has three outcomes. A non-empty body fills the lists, adds fallbacks and
     * continues to the banner step. An empty body, a missing body, a failure or an exception while
     * enqueueing moves on after 3000 ms. Being offline by the UMP-specific check hides the banner
     * and also moves on after 3000 ms.
     */
    private void loadAdsFromApi() {
        if (IsNetWork.haveNetworkConnectionUMP(this)) {
            try {
                // The request is asynchronous. The try/catch covers only exceptions thrown while
                // building or enqueueing the call, not those raised later inside the callbacks. On
                // Android, Retrofit delivers these callbacks on the main thread, so the view and
                // Handler calls inside touch the UI thread.
                ApiService.apiService.callAdsSplash()
                        .enqueue(new Callback<>() {
                            @Override
                            public void onResponse(@NonNull Call<List<AdsModel>> call, @NonNull Response<List<AdsModel>> response) {
                                // Only a present, non-empty list reaches the sorting loop and the
                                // banner step. Both other cases skip fillDefaultAdIds, so the
                                // lists stay as resetAdsLists left them.
                                if (response.body() != null) {
                                    if (!response.body().isEmpty()) {
                                        for (AdsModel adsModel : response.body()) {
                                            // Names not listed in the cases are ignored. The same
                                            // name may appear several times, and each occurrence
                                            // appends its id, so a list keeps the ids in response
                                            // order. For example, two "inter_splash" entries with
                                            // ids A then B give listIDAdsInterSplash = [A, B].
                                            switch (adsModel.getName()) {
                                                case "open_splash":
                                                    ConstantIdAds.listIDAdsOpenSplash.add(adsModel.getAds_id());
                                                    break;
                                                case "banner_splash":
                                                    ConstantIdAds.listIDAdsBannerSplash.add(adsModel.getAds_id());
                                                    break;
                                                case "inter_splash":
                                                    ConstantIdAds.listIDAdsInterSplash.add(adsModel.getAds_id());
                                                    break;
                                                case "native_language":
                                                    ConstantIdAds.listIDAdsNativeLanguage.add(adsModel.getAds_id());
                                                    break;
                                                case "inter_intro":
                                                    ConstantIdAds.listIDAdsInterIntro.add(adsModel.getAds_id());
                                                    break;
                                                case "native_intro":
                                                    ConstantIdAds.listIDAdsNativeIntro.add(adsModel.getAds_id());
                                                    break;
                                                case "native_home":
                                                    ConstantIdAds.listIDAdsNativeHome.add(adsModel.getAds_id());
                                                    break;
                                                case "native_success":
                                                    ConstantIdAds.listIDAdsNativeSuccess.add(adsModel.getAds_id());
                                                    break;
                                                case "inter_permission":
                                                    ConstantIdAds.listIDAdsInterPermission.add(adsModel.getAds_id());
                                                    break;
                                                case "native_permission":
                                                    ConstantIdAds.listIDAdsNativePermission.add(adsModel.getAds_id());
                                                    break;
                                                case "inter_all":
                                                    ConstantIdAds.listIDAdsInterAll.add(adsModel.getAds_id());
                                                    break;
                                                case "banner_collapsible":
                                                    ConstantIdAds.listIDAdsBannerCollapsible.add(adsModel.getAds_id());
                                                    break;
                                                case "native_all":
                                                    ConstantIdAds.listIDAdsNativeAll.add(adsModel.getAds_id());
                                                    break;
                                                case "banner_all":
                                                    ConstantIdAds.listIDAdsBanner.add(adsModel.getAds_id());
                                                    break;
                                                case "native_intro_full":
                                                    ConstantIdAds.listIDAdsNativeIntroFull.add(adsModel.getAds_id());
                                                    break;
                                                case "banner_collapsible_home":
                                                    ConstantIdAds.listIDAdsBannerCollapsibleHome.add(adsModel.getAds_id());
                                                    break;
                                                case "inter_home_preview":
                                                    ConstantIdAds.listIDAdsInterHomePreview.add(adsModel.getAds_id());
                                                    break;
                                                case "inter_back":
                                                    ConstantIdAds.listIDAdsInterBack.add(adsModel.getAds_id());
                                                    break;
                                                case "inter_apply":
                                                    ConstantIdAds.listIDAdsInterApply.add(adsModel.getAds_id());
                                                    break;
                                                case "banner_collapsible_zippersound":
                                                    ConstantIdAds.listIDAdsBannerCollapsibleZipperSound.add(adsModel.getAds_id());
                                                    break;
                                                case "banner_collapsible_opensound":
                                                    ConstantIdAds.listIDAdsBannerCollapsibleOpenSound.add(adsModel.getAds_id());
                                                    break;
                                                case "inter_sound_back":
                                                    ConstantIdAds.listIDAdsInterSoundBack.add(adsModel.getAds_id());
                                                    break;
                                                case "inter_sound_next":
                                                    ConstantIdAds.listIDAdsInterSoundNext.add(adsModel.getAds_id());
                                                    break;
                                                case "inter_back_wallpaper":
                                                    ConstantIdAds.listIDAdsInterBackWallpaper.add(adsModel.getAds_id());
                                                    break;
                                                case "inter_set_wallpaper":
                                                    ConstantIdAds.listIDAdsInterSetWallpaper.add(adsModel.getAds_id());
                                                    break;
                                                case "native_resume":
                                                    ConstantIdAds.listIDAdsNativeResume.add(adsModel.getAds_id());
                                                    break;
                                                case "inter_home_background":
                                                    ConstantIdAds.listIDAdsInterHomeBackground.add(adsModel.getAds_id());
                                                    break;
                                                case "inter_home_zipperstyle":
                                                    ConstantIdAds.listIDAdsInterHomeZipperStyle.add(adsModel.getAds_id());
                                                    break;
                                                case "inter_home_rowstyle":
                                                    ConstantIdAds.listIDAdsInterHomeRowStyle.add(adsModel.getAds_id());
                                                    break;
                                                case "inter_home_personalize":
                                                    ConstantIdAds.listIDAdsInterHomePersonalize.add(adsModel.getAds_id());
                                                    break;
                                                case "inter_home_wallpaper":
                                                    ConstantIdAds.listIDAdsInterHomeWallpaper.add(adsModel.getAds_id());
                                                    break;
                                                case "native_zippersound_1":
                                                    ConstantIdAds.listIDAdsNativeZipperSound1.add(adsModel.getAds_id());
                                                    break;
                                                case "native_zippersound_2":
                                                    ConstantIdAds.listIDAdsNativeZipperSound2.add(adsModel.getAds_id());
                                                    break;
                                                case "native_opensound_1":
                                                    ConstantIdAds.listIDAdsNativeOpenSound1.add(adsModel.getAds_id());
                                                    break;
                                                case "native_opensound_2":
                                                    ConstantIdAds.listIDAdsNativeOpenSound2.add(adsModel.getAds_id());
                                                    break;
                                                // This key fills listDriveID. That list is passed to
                                                // the banner call and to AdConfigHelper.loadAd, and
                                                // fillDefaultAdIds gives it no fallback, so it stays
                                                // empty unless the response carries this key.
                                                case "drive_id_test":
                                                    ConstantIdAds.listDriveID.add(adsModel.getAds_id());
                                                    break;
                                            }
                                        }
                                        // Runs after the loop, so ids from the response take
                                        // precedence and only lists still empty get one fallback
                                        // entry. For example, a response holding only
                                        // "open_splash" with id X leaves listIDAdsOpenSplash as
                                        // [X], while listIDAdsInterSplash receives its single
                                        // fallback.
                                        fillDefaultAdIds();

                                        // Dumps every list after the fallbacks are applied, so the
                                        // log shows the ids the ad steps will actually use.
                                        Log.e("call_api", "open_splash: " + ConstantIdAds.listIDAdsOpenSplash.toString());
                                        Log.e("call_api", "inter_splash: " + ConstantIdAds.listIDAdsInterSplash.toString());
                                        Log.e("call_api", "native_language: " + ConstantIdAds.listIDAdsNativeLanguage.toString());
                                        Log.e("call_api", "inter_intro: " + ConstantIdAds.listIDAdsInterIntro.toString());
                                        Log.e("call_api", "native_intro: " + ConstantIdAds.listIDAdsNativeIntro.toString());
                                        Log.e("call_api", "banner_splash: " + ConstantIdAds.listIDAdsBannerSplash.toString());
                                        Log.e("call_api", "banner_collapsible: " + ConstantIdAds.listIDAdsBannerCollapsible.toString());
                                        Log.e("call_api", "inter_all: " + ConstantIdAds.listIDAdsInterAll.toString());
                                        Log.e("call_api", "banner: " + ConstantIdAds.listIDAdsBanner.toString());
                                        Log.e("call_api", "native_all: " + ConstantIdAds.listIDAdsNativeAll.toString());
                                        Log.e("call_api", "inter_permission: " + ConstantIdAds.listIDAdsInterPermission.toString());
                                        Log.e("call_api", "native_permission: " + ConstantIdAds.listIDAdsNativePermission.toString());
                                        Log.e("call_api", "native_home: " + ConstantIdAds.listIDAdsNativeHome.toString());
                                        Log.e("call_api", "native_success: " + ConstantIdAds.listIDAdsNativeSuccess.toString());
                                        Log.e("call_api", "native_intro_full: " + ConstantIdAds.listIDAdsNativeIntroFull.toString());
                                        Log.e("call_api", "banner_collapsible_home: " + ConstantIdAds.listIDAdsBannerCollapsibleHome.toString());
                                        Log.e("call_api", "inter_home_preview: " + ConstantIdAds.listIDAdsInterHomePreview.toString());
                                        Log.e("call_api", "inter_back: " + ConstantIdAds.listIDAdsInterBack.toString());
                                        Log.e("call_api", "inter_apply: " + ConstantIdAds.listIDAdsInterApply.toString());
                                        Log.e("call_api", "banner_collapsible_zippersound: " + ConstantIdAds.listIDAdsBannerCollapsibleZipperSound.toString());
                                        Log.e("call_api", "banner_collapsible_opensound: " + ConstantIdAds.listIDAdsBannerCollapsibleOpenSound.toString());
                                        Log.e("call_api", "inter_sound_back: " + ConstantIdAds.listIDAdsInterSoundBack.toString());
                                        Log.e("call_api", "inter_sound_next: " + ConstantIdAds.listIDAdsInterSoundNext.toString());
                                        Log.e("call_api", "inter_back_wallpaper: " + ConstantIdAds.listIDAdsInterBackWallpaper.toString());
                                        Log.e("call_api", "inter_set_wallpaper: " + ConstantIdAds.listIDAdsInterSetWallpaper.toString());
                                        Log.e("call_api", "native_resume: " + ConstantIdAds.listIDAdsNativeResume.toString());
                                        Log.e("call_api", "inter_home_background: " + ConstantIdAds.listIDAdsInterHomeBackground.toString());
                                        Log.e("call_api", "inter_home_zipperstyle: " + ConstantIdAds.listIDAdsInterHomeZipperStyle.toString());
                                        Log.e("call_api", "inter_home_rowstyle: " + ConstantIdAds.listIDAdsInterHomeRowStyle.toString());
                                        Log.e("call_api", "inter_home_personalize: " + ConstantIdAds.listIDAdsInterHomePersonalize.toString());
                                        Log.e("call_api", "inter_home_wallpaper: " + ConstantIdAds.listIDAdsInterHomeWallpaper.toString());
                                        Log.e("call_api", "native_zippersound_1: " + ConstantIdAds.listIDAdsNativeZipperSound1.toString());
                                        Log.e("call_api", "native_zippersound_2: " + ConstantIdAds.listIDAdsNativeZipperSound2.toString());
                                        Log.e("call_api", "native_opensound_1: " + ConstantIdAds.listIDAdsNativeOpenSound1.toString());
                                        Log.e("call_api", "native_opensound_2: " + ConstantIdAds.listIDAdsNativeOpenSound2.toString());
                                        Log.e("call_api", "drive_id_test: " + ConstantIdAds.listDriveID.toString());

                                        // Continues the chain. The banner step leads to the
                                        // open-app or interstitial choice, which then calls
                                        // navigateNext.
                                        showBannerSplash();
                                    } else {
                                        // An empty response skips fillDefaultAdIds and the ad
                                        // steps. Every list stays empty for the screens that
                                        // follow, and the app moves on after 3000 ms.
                                        new Handler().postDelayed(() -> {
                                            navigateNext();
                                        }, 3000);
                                    }
                                } else {
                                    // Error responses have no body; continue instead of staying on the splash
                                    new Handler().postDelayed(() -> {
                                        navigateNext();
                                    }, 3000);
                                }
                            }

                            // Called for transport errors and for failures to convert the
                            // response. The splash does not retry and moves on after 3000 ms with
                            // the lists still empty.
                            @Override
                            public void onFailure(@NonNull Call<List<AdsModel>> call, @NonNull Throwable t) {
                                Log.e("Alex", "error");
                                new Handler().postDelayed(() -> {
                                    navigateNext();
                                }, 3000);
                            }
                        });
            } catch (Exception e) {
                // Reached only if building or enqueueing the request throws. The banner area is
                // hidden and the screen moves on after the same 3000 ms delay as the failure
                // paths.
                binding.rlBanner.setVisibility(View.GONE);
                new Handler().postDelayed(this::navigateNext, 3000);
            }
        } else {
            // Unlike setupViews, this branch uses the UMP-specific network check. Failing it hides
            // the banner and skips the fetch entirely.
            binding.rlBanner.setVisibility(View.GONE);
            new Handler().postDelayed(this::navigateNext, 3000);
        }
    }


    /**
     * Builds the consent manager from the application context and asks for consent. The answer
     * arrives in onConsentResult, which stores it and either fetches ad ids or moves on. Debug
     * mode is switched off before the request is made.
     */
    private void showConsentForm() {
        consentManager = ConsentManager.getInstance(this.getApplicationContext());
        consentManager.setDebugMode(false);
        consentManager.requestConsent(this, this::onConsentResult);
    }

    /**
     * The fetch result is applied in applyRemoteConfigValues, which runs from the callback and not
     * inline.
     */
    private void setupRemoteConfig() {
        // Called before initRemoteConfig, so the setup step runs ahead of the config fetch it
        // precedes.
        FirebaseSetup.initialize(this);

        // The lambda hands the finished task to the static applyRemoteConfigValues. A failed task
        // changes no ConstantRemote field.
        ConstantRemote.initRemoteConfig(task -> applyRemoteConfigValues(task));
    }

    /**
     * Decision table for the start of the ad flow. Offline moves on after 3000 ms. With show_ump
     * set, a stored 0 shows the consent form, 1 configures ads and fetches ids after 1500 ms, and
     * 2 moves on after 3000 ms. Without show_ump, ads are configured and ids fetched after 1500
     * ms.
     */
    private void checkConsentAndProceed() {
        if (IsNetWork.haveNetworkConnection(this)) {
            // show_ump is not among the fields applyRemoteConfigValues assigns, and
            // setupRemoteConfig is called after this method. The branch therefore uses the value
            // ConstantRemote already holds.
            if (ConstantRemote.show_ump) {
                // Lấy trạng thái consent
                int consentCheck = AppInfo.getInt("CONSENT_CHECK", 0); // Mặc định là 0

                // The values 1 and 2 are the ones onConsentResult stores, so after the form has
                // been answered once, later launches take the 1 or 2 case without showing it.
                switch (consentCheck) {
                    case 0:
                        // Hiển thị form UMP
                        showConsentForm();
                        break;

                    case 1:
                        // Đồng ý quảng cáo
                        ((MyApplication) getApplication()).configureAds();
                        // Ads are configured first, and the ad-id fetch starts 1500 ms later.
                        new Handler().postDelayed(this::loadAdsFromApi, 1500);
                        break;

                    case 2:
                        // Không đồng ý quảng cáo
                        new Handler().postDelayed(this::navigateNext, 3000);
                        break;
                }
            } else {
                ((MyApplication) getApplication()).configureAds();
                new Handler().postDelayed(this::loadAdsFromApi, 1500);
            }

        } else {
            // Offline launches never fetch ids and reach navigateNext after 3000 ms.
            new Handler().postDelayed(this::navigateNext, 3000);
        }
    }

    /**
     * Resets state shared through static fields before a new fetch. Each list is replaced by a new
     * ArrayList rather than cleared, so any object still holding a reference to an old list keeps
     * its old contents.
     */
    private void resetAdsLists() {
        // These test flags start false on every launch. Only a successful config apply in
        // applyRemoteConfigValues sets them again, so a failed or unfinished fetch leaves the
        // default screens in place.
        ConstantRemote.test_ui_3intro = false;
        ConstantRemote.test_ui_success = false;
        ConstantRemote.test_ui_per = false;
        ConstantRemote.test_ui_lof = false;
        ConstantRemote.test_ui_welcomeback = false;
        ConstantRemote.test_ui_home = false;

        ConstantIdAds.listIDAdsOpenSplash = new ArrayList<>();
        ConstantIdAds.listIDAdsInterSplash = new ArrayList<>();
        ConstantIdAds.listIDAdsBannerSplash = new ArrayList<>();
        ConstantIdAds.listIDAdsNativeLanguage = new ArrayList<>();
        ConstantIdAds.listIDAdsInterIntro = new ArrayList<>();
        ConstantIdAds.listIDAdsNativeIntro = new ArrayList<>();
        ConstantIdAds.listIDAdsNativeHome = new ArrayList<>();
        ConstantIdAds.listIDAdsNativeSuccess = new ArrayList<>();
        ConstantIdAds.listIDAdsInterPermission = new ArrayList<>();
        ConstantIdAds.listIDAdsNativePermission = new ArrayList<>();
        ConstantIdAds.listIDAdsInterAll = new ArrayList<>();
        ConstantIdAds.listIDAdsBannerCollapsible = new ArrayList<>();
        ConstantIdAds.listIDAdsNativeAll = new ArrayList<>();
        ConstantIdAds.listIDAdsBanner = new ArrayList<>();
        ConstantIdAds.listIDAdsNativeIntroFull = new ArrayList<>();
        ConstantIdAds.listIDAdsBannerCollapsibleHome = new ArrayList<>();
        ConstantIdAds.listIDAdsInterHomePreview = new ArrayList<>();
        ConstantIdAds.listIDAdsInterBack = new ArrayList<>();
        ConstantIdAds.listIDAdsInterApply = new ArrayList<>();
        ConstantIdAds.listIDAdsBannerCollapsibleZipperSound = new ArrayList<>();
        ConstantIdAds.listIDAdsBannerCollapsibleOpenSound = new ArrayList<>();
        ConstantIdAds.listIDAdsInterSoundBack = new ArrayList<>();
        ConstantIdAds.listIDAdsInterSoundNext = new ArrayList<>();
        ConstantIdAds.listIDAdsInterBackWallpaper = new ArrayList<>();
        ConstantIdAds.listIDAdsInterSetWallpaper = new ArrayList<>();
        ConstantIdAds.listIDAdsNativeResume = new ArrayList<>();
        ConstantIdAds.listIDAdsInterHomeBackground = new ArrayList<>();
        ConstantIdAds.listIDAdsInterHomeZipperStyle = new ArrayList<>();
        ConstantIdAds.listIDAdsInterHomeRowStyle = new ArrayList<>();
        ConstantIdAds.listIDAdsInterHomePersonalize = new ArrayList<>();
        ConstantIdAds.listIDAdsInterHomeWallpaper = new ArrayList<>();
        ConstantIdAds.listIDAdsNativeZipperSound1 = new ArrayList<>();
        ConstantIdAds.listIDAdsNativeZipperSound2 = new ArrayList<>();
        ConstantIdAds.listIDAdsNativeOpenSound1 = new ArrayList<>();
        ConstantIdAds.listIDAdsNativeOpenSound2 = new ArrayList<>();
        ConstantIdAds.listDriveID = new ArrayList<>();
    }

    /**
     * Writes the fixed catalogue by id. Wallpapers use 1–20 and 181–200. Backgrounds use 21–40,
     * 150–151 and 161–180. Zippers use 41–62, rows 71–90, left rows 91–110, right rows 111–130,
     * zipper sounds 131–139 and open sounds 141–149. The last boolean is true for exactly one
     * entry in each of the background, zipper, row, left-row, right-row and both sound groups, and
     * false for every wallpaper.
     */
    private void insertDefaultWallpapers() {
        // One DAO instance from the database singleton serves all of the inserts below.
        MeldanorDao meldanorDao = AppDatabase.getInstance(this).getMeldaNorDao();

        /* ================= WALLPAPER ================= */
        meldanorDao.insert(new MeldanorEntry(1, AppPrefs.WALLPAPER, R.drawable.wall_1, false));
        meldanorDao.insert(new MeldanorEntry(2, AppPrefs.WALLPAPER, R.drawable.wall_2, false));
        meldanorDao.insert(new MeldanorEntry(3, AppPrefs.WALLPAPER, R.drawable.wall_3, false));
        meldanorDao.insert(new MeldanorEntry(4, AppPrefs.WALLPAPER, R.drawable.wall_4, false));
        meldanorDao.insert(new MeldanorEntry(5, AppPrefs.WALLPAPER, R.drawable.wall_5, false));
        meldanorDao.insert(new MeldanorEntry(6, AppPrefs.WALLPAPER, R.drawable.wall_6, false));
        meldanorDao.insert(new MeldanorEntry(7, AppPrefs.WALLPAPER, R.drawable.wall_7, false));
        meldanorDao.insert(new MeldanorEntry(8, AppPrefs.WALLPAPER, R.drawable.wall_8, false));
        meldanorDao.insert(new MeldanorEntry(9, AppPrefs.WALLPAPER, R.drawable.wall_9, false));
        meldanorDao.insert(new MeldanorEntry(10, AppPrefs.WALLPAPER, R.drawable.wall_10, false));
        meldanorDao.insert(new MeldanorEntry(11, AppPrefs.WALLPAPER, R.drawable.wall_11, false));
        meldanorDao.insert(new MeldanorEntry(12, AppPrefs.WALLPAPER, R.drawable.wall_12, false));
        meldanorDao.insert(new MeldanorEntry(13, AppPrefs.WALLPAPER, R.drawable.wall_13, false));
        meldanorDao.insert(new MeldanorEntry(14, AppPrefs.WALLPAPER, R.drawable.wall_14, false));
        meldanorDao.insert(new MeldanorEntry(15, AppPrefs.WALLPAPER, R.drawable.wall_15, false));
        meldanorDao.insert(new MeldanorEntry(16, AppPrefs.WALLPAPER, R.drawable.wall_16, false));
        meldanorDao.insert(new MeldanorEntry(17, AppPrefs.WALLPAPER, R.drawable.wall_17, false));
        meldanorDao.insert(new MeldanorEntry(18, AppPrefs.WALLPAPER, R.drawable.wall_18, false));
        meldanorDao.insert(new MeldanorEntry(19, AppPrefs.WALLPAPER, R.drawable.wall_19, false));
        meldanorDao.insert(new MeldanorEntry(20, AppPrefs.WALLPAPER, R.drawable.wall_20, false));

        /* ================= BACKGROUND ================= */
        meldanorDao.insert(new MeldanorEntry(21, AppPrefs.BACKGROUND, R.drawable.background_1, true));
        meldanorDao.insert(new MeldanorEntry(22, AppPrefs.BACKGROUND, R.drawable.background_2, false));
        meldanorDao.insert(new MeldanorEntry(23, AppPrefs.BACKGROUND, R.drawable.background_3, false));
        meldanorDao.insert(new MeldanorEntry(24, AppPrefs.BACKGROUND, R.drawable.background_4, false));
        meldanorDao.insert(new MeldanorEntry(25, AppPrefs.BACKGROUND, R.drawable.background_5, false));
        meldanorDao.insert(new MeldanorEntry(26, AppPrefs.BACKGROUND, R.drawable.background_6, false));
        meldanorDao.insert(new MeldanorEntry(27, AppPrefs.BACKGROUND, R.drawable.background_7, false));
        meldanorDao.insert(new MeldanorEntry(28, AppPrefs.BACKGROUND, R.drawable.background_8, false));
        meldanorDao.insert(new MeldanorEntry(29, AppPrefs.BACKGROUND, R.drawable.background_9, false));
        meldanorDao.insert(new MeldanorEntry(30, AppPrefs.BACKGROUND, R.drawable.background_10, false));
        meldanorDao.insert(new MeldanorEntry(31, AppPrefs.BACKGROUND, R.drawable.background_11, false));
        meldanorDao.insert(new MeldanorEntry(32, AppPrefs.BACKGROUND, R.drawable.background_12, false));
        meldanorDao.insert(new MeldanorEntry(33, AppPrefs.BACKGROUND, R.drawable.background_13, false));
        meldanorDao.insert(new MeldanorEntry(34, AppPrefs.BACKGROUND, R.drawable.background_14, false));
        meldanorDao.insert(new MeldanorEntry(35, AppPrefs.BACKGROUND, R.drawable.background_15, false));
        meldanorDao.insert(new MeldanorEntry(36, AppPrefs.BACKGROUND, R.drawable.background_16, false));
        meldanorDao.insert(new MeldanorEntry(37, AppPrefs.BACKGROUND, R.drawable.background_17, false));
        meldanorDao.insert(new MeldanorEntry(38, AppPrefs.BACKGROUND, R.drawable.background_18, false));
        meldanorDao.insert(new MeldanorEntry(39, AppPrefs.BACKGROUND, R.drawable.background_19, false));
        meldanorDao.insert(new MeldanorEntry(40, AppPrefs.BACKGROUND, R.drawable.background_20, false));

        /* ================= ZIPPER ================= */
        meldanorDao.insert(new MeldanorEntry(41, AppPrefs.ZIPPER, R.drawable.zipper_1, true));
        meldanorDao.insert(new MeldanorEntry(42, AppPrefs.ZIPPER, R.drawable.zipper_2, false));
        meldanorDao.insert(new MeldanorEntry(43, AppPrefs.ZIPPER, R.drawable.zipper_3, false));
        meldanorDao.insert(new MeldanorEntry(44, AppPrefs.ZIPPER, R.drawable.zipper_4, false));
        meldanorDao.insert(new MeldanorEntry(45, AppPrefs.ZIPPER, R.drawable.zipper_5, false));
        meldanorDao.insert(new MeldanorEntry(46, AppPrefs.ZIPPER, R.drawable.zipper_6, false));
        // This row uses the overload with an extra double argument, as do ids 55 and 57–62 with
        // their own values.
        meldanorDao.insert(new MeldanorEntry(47, AppPrefs.ZIPPER, R.drawable.zipper_7, 108.0, false));
        meldanorDao.insert(new MeldanorEntry(48, AppPrefs.ZIPPER, R.drawable.zipper_8, false));
        meldanorDao.insert(new MeldanorEntry(49, AppPrefs.ZIPPER, R.drawable.zipper_9, false));
        meldanorDao.insert(new MeldanorEntry(50, AppPrefs.ZIPPER, R.drawable.zipper_10, false));
        meldanorDao.insert(new MeldanorEntry(51, AppPrefs.ZIPPER, R.drawable.zipper_11, false));
        meldanorDao.insert(new MeldanorEntry(52, AppPrefs.ZIPPER, R.drawable.zipper_12, false));
        meldanorDao.insert(new MeldanorEntry(53, AppPrefs.ZIPPER, R.drawable.zipper_13, false));
        meldanorDao.insert(new MeldanorEntry(54, AppPrefs.ZIPPER, R.drawable.zipper_14, false));
        meldanorDao.insert(new MeldanorEntry(55, AppPrefs.ZIPPER, R.drawable.zipper_15, 88.0, false));
        meldanorDao.insert(new MeldanorEntry(56, AppPrefs.ZIPPER, R.drawable.zipper_16, false));
        // From here the drawable number no longer follows the id. Ids 57–62 point to zipper_21,
        // zipper_22, zipper_19, zipper_20, zipper_17 and zipper_18 in that order.
        meldanorDao.insert(new MeldanorEntry(57, AppPrefs.ZIPPER, R.drawable.zipper_21, 88.0, false));
        meldanorDao.insert(new MeldanorEntry(58, AppPrefs.ZIPPER, R.drawable.zipper_22, 88.0, false));
        meldanorDao.insert(new MeldanorEntry(59, AppPrefs.ZIPPER, R.drawable.zipper_19, 100.0, false));
        meldanorDao.insert(new MeldanorEntry(60, AppPrefs.ZIPPER, R.drawable.zipper_20, 140.0, false));
        meldanorDao.insert(new MeldanorEntry(61, AppPrefs.ZIPPER, R.drawable.zipper_17, 92.0, false));
        meldanorDao.insert(new MeldanorEntry(62, AppPrefs.ZIPPER, R.drawable.zipper_18, 96.0, false));

        /* ================= ROW ================= */
        meldanorDao.insert(new MeldanorEntry(71, AppPrefs.ROW, R.drawable.row_1, 1, true));
        meldanorDao.insert(new MeldanorEntry(72, AppPrefs.ROW, R.drawable.row_2, 2, false));
        meldanorDao.insert(new MeldanorEntry(73, AppPrefs.ROW, R.drawable.row_3, 3, false));
        meldanorDao.insert(new MeldanorEntry(74, AppPrefs.ROW, R.drawable.row_4, 4, false));
        meldanorDao.insert(new MeldanorEntry(75, AppPrefs.ROW, R.drawable.row_5, 5, false));
        meldanorDao.insert(new MeldanorEntry(76, AppPrefs.ROW, R.drawable.row_6, 6, false));
        meldanorDao.insert(new MeldanorEntry(77, AppPrefs.ROW, R.drawable.row_7, 7, false));
        meldanorDao.insert(new MeldanorEntry(78, AppPrefs.ROW, R.drawable.row_8, 8, false));
        meldanorDao.insert(new MeldanorEntry(79, AppPrefs.ROW, R.drawable.row_9, 9, false));
        meldanorDao.insert(new MeldanorEntry(80, AppPrefs.ROW, R.drawable.row_10, 10, false));
        meldanorDao.insert(new MeldanorEntry(81, AppPrefs.ROW, R.drawable.row_11, 11, false));
        meldanorDao.insert(new MeldanorEntry(82, AppPrefs.ROW, R.drawable.row_12, 12, false));
        meldanorDao.insert(new MeldanorEntry(83, AppPrefs.ROW, R.drawable.row_13, 13, false));
        meldanorDao.insert(new MeldanorEntry(84, AppPrefs.ROW, R.drawable.row_14, 14, false));
        meldanorDao.insert(new MeldanorEntry(85, AppPrefs.ROW, R.drawable.row_15, 15, false));
        meldanorDao.insert(new MeldanorEntry(86, AppPrefs.ROW, R.drawable.row_16, 16, false));
        meldanorDao.insert(new MeldanorEntry(87, AppPrefs.ROW, R.drawable.row_17, 17, false));
        meldanorDao.insert(new MeldanorEntry(88, AppPrefs.ROW, R.drawable.row_18, 18, false));
        meldanorDao.insert(new MeldanorEntry(89, AppPrefs.ROW, R.drawable.row_19, 19, false));
        meldanorDao.insert(new MeldanorEntry(90, AppPrefs.ROW, R.drawable.row_20, 20, false));

        /* ================= ROW LEFT ================= */
        meldanorDao.insert(new MeldanorEntry(91, AppPrefs.ROW_LEFT, R.drawable.row_left_1, 1, true));
        meldanorDao.insert(new MeldanorEntry(92, AppPrefs.ROW_LEFT, R.drawable.row_left_2, 2, false));
        meldanorDao.insert(new MeldanorEntry(93, AppPrefs.ROW_LEFT, R.drawable.row_left_3, 3, false));
        meldanorDao.insert(new MeldanorEntry(94, AppPrefs.ROW_LEFT, R.drawable.row_left_4, 4, false));
        meldanorDao.insert(new MeldanorEntry(95, AppPrefs.ROW_LEFT, R.drawable.row_left_5, 5, false));
        meldanorDao.insert(new MeldanorEntry(96, AppPrefs.ROW_LEFT, R.drawable.row_left_6, 6, false));
        meldanorDao.insert(new MeldanorEntry(97, AppPrefs.ROW_LEFT, R.drawable.row_left_7, 7, false));
        meldanorDao.insert(new MeldanorEntry(98, AppPrefs.ROW_LEFT, R.drawable.row_left_8, 8, false));
        meldanorDao.insert(new MeldanorEntry(99, AppPrefs.ROW_LEFT, R.drawable.row_left_9, 9, false));
        meldanorDao.insert(new MeldanorEntry(100, AppPrefs.ROW_LEFT, R.drawable.row_left_10, 10, false));
        meldanorDao.insert(new MeldanorEntry(101, AppPrefs.ROW_LEFT, R.drawable.row_left_11, 11, false));
        meldanorDao.insert(new MeldanorEntry(102, AppPrefs.ROW_LEFT, R.drawable.row_left_12, 12, false));
        meldanorDao.insert(new MeldanorEntry(103, AppPrefs.ROW_LEFT, R.drawable.row_left_13, 13, false));
        meldanorDao.insert(new MeldanorEntry(104, AppPrefs.ROW_LEFT, R.drawable.row_left_14, 14, false));
        meldanorDao.insert(new MeldanorEntry(105, AppPrefs.ROW_LEFT, R.drawable.row_left_15, 15, false));
        meldanorDao.insert(new MeldanorEntry(106, AppPrefs.ROW_LEFT, R.drawable.row_left_16, 16, false));
        meldanorDao.insert(new MeldanorEntry(107, AppPrefs.ROW_LEFT, R.drawable.row_left_17, 17, false));
        meldanorDao.insert(new MeldanorEntry(108, AppPrefs.ROW_LEFT, R.drawable.row_left_18, 18, false));
        meldanorDao.insert(new MeldanorEntry(109, AppPrefs.ROW_LEFT, R.drawable.row_left_19, 19, false));
        meldanorDao.insert(new MeldanorEntry(110, AppPrefs.ROW_LEFT, R.drawable.row_left_20, 20, false));

        /* ================= ROW RIGHT ================= */
        meldanorDao.insert(new MeldanorEntry(111, AppPrefs.ROW_RIGHT, R.drawable.row_right_1, 1, true));
        meldanorDao.insert(new MeldanorEntry(112, AppPrefs.ROW_RIGHT, R.drawable.row_right_2, 2, false));
        meldanorDao.insert(new MeldanorEntry(113, AppPrefs.ROW_RIGHT, R.drawable.row_right_3, 3, false));
        meldanorDao.insert(new MeldanorEntry(114, AppPrefs.ROW_RIGHT, R.drawable.row_right_4, 4, false));
        meldanorDao.insert(new MeldanorEntry(115, AppPrefs.ROW_RIGHT, R.drawable.row_right_5, 5, false));
        meldanorDao.insert(new MeldanorEntry(116, AppPrefs.ROW_RIGHT, R.drawable.row_right_6, 6, false));
        meldanorDao.insert(new MeldanorEntry(117, AppPrefs.ROW_RIGHT, R.drawable.row_right_7, 7, false));
        meldanorDao.insert(new MeldanorEntry(118, AppPrefs.ROW_RIGHT, R.drawable.row_right_8, 8, false));
        meldanorDao.insert(new MeldanorEntry(119, AppPrefs.ROW_RIGHT, R.drawable.row_right_9, 9, false));
        meldanorDao.insert(new MeldanorEntry(120, AppPrefs.ROW_RIGHT, R.drawable.row_right_10, 10, false));
        meldanorDao.insert(new MeldanorEntry(121, AppPrefs.ROW_RIGHT, R.drawable.row_right_11, 11, false));
        meldanorDao.insert(new MeldanorEntry(122, AppPrefs.ROW_RIGHT, R.drawable.row_right_12, 12, false));
        meldanorDao.insert(new MeldanorEntry(123, AppPrefs.ROW_RIGHT, R.drawable.row_right_13, 13, false));
        meldanorDao.insert(new MeldanorEntry(124, AppPrefs.ROW_RIGHT, R.drawable.row_right_14, 14, false));
        meldanorDao.insert(new MeldanorEntry(125, AppPrefs.ROW_RIGHT, R.drawable.row_right_15, 15, false));
        meldanorDao.insert(new MeldanorEntry(126, AppPrefs.ROW_RIGHT, R.drawable.row_right_16, 16, false));
        meldanorDao.insert(new MeldanorEntry(127, AppPrefs.ROW_RIGHT, R.drawable.row_right_17, 17, false));
        meldanorDao.insert(new MeldanorEntry(128, AppPrefs.ROW_RIGHT, R.drawable.row_right_18, 18, false));
        meldanorDao.insert(new MeldanorEntry(129, AppPrefs.ROW_RIGHT, R.drawable.row_right_19, 19, false));
        meldanorDao.insert(new MeldanorEntry(130, AppPrefs.ROW_RIGHT, R.drawable.row_right_20, 20, false));

        /* ================= ZIPPER SOUND ================= */
        meldanorDao.insert(new MeldanorEntry(131, AppPrefs.ZIPPER_SOUND, 0, true));
        meldanorDao.insert(new MeldanorEntry(132, AppPrefs.ZIPPER_SOUND, R.raw.zipper_1, false));
        meldanorDao.insert(new MeldanorEntry(133, AppPrefs.ZIPPER_SOUND, R.raw.zipper_2, false));
        meldanorDao.insert(new MeldanorEntry(134, AppPrefs.ZIPPER_SOUND, R.raw.zipper_3, false));
        meldanorDao.insert(new MeldanorEntry(135, AppPrefs.ZIPPER_SOUND, R.raw.zipper_4, false));
        meldanorDao.insert(new MeldanorEntry(136, AppPrefs.ZIPPER_SOUND, R.raw.zipper_5, false));
        meldanorDao.insert(new MeldanorEntry(137, AppPrefs.ZIPPER_SOUND, R.raw.zipper_6, false));
        meldanorDao.insert(new MeldanorEntry(138, AppPrefs.ZIPPER_SOUND, R.raw.zipper_7, false));
        meldanorDao.insert(new MeldanorEntry(139, AppPrefs.ZIPPER_SOUND, R.raw.zipper_8, false));

        /* ================= OPEN SOUND ================= */
        meldanorDao.insert(new MeldanorEntry(141, AppPrefs.OPEN_SOUND, 0, true));
        meldanorDao.insert(new MeldanorEntry(142, AppPrefs.OPEN_SOUND, R.raw.open_1, false));
        meldanorDao.insert(new MeldanorEntry(143, AppPrefs.OPEN_SOUND, R.raw.open_2, false));
        meldanorDao.insert(new MeldanorEntry(144, AppPrefs.OPEN_SOUND, R.raw.open_3, false));
        meldanorDao.insert(new MeldanorEntry(145, AppPrefs.OPEN_SOUND, R.raw.open_4, false));
        meldanorDao.insert(new MeldanorEntry(146, AppPrefs.OPEN_SOUND, R.raw.open_5, false));
        meldanorDao.insert(new MeldanorEntry(147, AppPrefs.OPEN_SOUND, R.raw.open_6, false));
        meldanorDao.insert(new MeldanorEntry(148, AppPrefs.OPEN_SOUND, R.raw.open_7, false));
        meldanorDao.insert(new MeldanorEntry(149, AppPrefs.OPEN_SOUND, R.raw.open_8, false));

        /* ================= PERSONAL IMAGE ================= */
        File file1 = new File(getFilesDir(), "personal.png");
        File file2 = new File(getFilesDir(), "personalTest.png");

        // These background rows use the overload that takes a path string along with resource 0,
        // and both are flagged false.
        meldanorDao.insert(new MeldanorEntry(150, AppPrefs.BACKGROUND, 0, file1.getAbsolutePath(), false));
        meldanorDao.insert(new MeldanorEntry(151, AppPrefs.BACKGROUND, 0, file2.getAbsolutePath(), false));


        /* ================= SPECIAL ================= */
        meldanorDao.insert(new MeldanorEntry(161, AppPrefs.BACKGROUND, R.drawable.background_21, false));
        meldanorDao.insert(new MeldanorEntry(162, AppPrefs.BACKGROUND, R.drawable.background_22, false));
        meldanorDao.insert(new MeldanorEntry(163, AppPrefs.BACKGROUND, R.drawable.background_23, false));
        meldanorDao.insert(new MeldanorEntry(164, AppPrefs.BACKGROUND, R.drawable.background_24, false));
        meldanorDao.insert(new MeldanorEntry(165, AppPrefs.BACKGROUND, R.drawable.background_25, false));
        meldanorDao.insert(new MeldanorEntry(166, AppPrefs.BACKGROUND, R.drawable.background_26, false));
        meldanorDao.insert(new MeldanorEntry(167, AppPrefs.BACKGROUND, R.drawable.background_27, false));
        meldanorDao.insert(new MeldanorEntry(168, AppPrefs.BACKGROUND, R.drawable.background_28, false));
        meldanorDao.insert(new MeldanorEntry(169, AppPrefs.BACKGROUND, R.drawable.background_29, false));
        meldanorDao.insert(new MeldanorEntry(170, AppPrefs.BACKGROUND, R.drawable.background_30, false));
        meldanorDao.insert(new MeldanorEntry(171, AppPrefs.BACKGROUND, R.drawable.background_31, false));
        meldanorDao.insert(new MeldanorEntry(172, AppPrefs.BACKGROUND, R.drawable.background_32, false));
        meldanorDao.insert(new MeldanorEntry(173, AppPrefs.BACKGROUND, R.drawable.background_33, false));
        meldanorDao.insert(new MeldanorEntry(174, AppPrefs.BACKGROUND, R.drawable.background_34, false));
        meldanorDao.insert(new MeldanorEntry(175, AppPrefs.BACKGROUND, R.drawable.background_35, false));
        meldanorDao.insert(new MeldanorEntry(176, AppPrefs.BACKGROUND, R.drawable.background_36, false));
        meldanorDao.insert(new MeldanorEntry(177, AppPrefs.BACKGROUND, R.drawable.background_37, false));
        meldanorDao.insert(new MeldanorEntry(178, AppPrefs.BACKGROUND, R.drawable.background_38, false));
        meldanorDao.insert(new MeldanorEntry(179, AppPrefs.BACKGROUND, R.drawable.background_39, false));
        meldanorDao.insert(new MeldanorEntry(180, AppPrefs.BACKGROUND, R.drawable.background_40, false));

        // Ids 181–200 continue the wallpapers with wall_21 through wall_40, all flagged false.
        meldanorDao.insert(new MeldanorEntry(181, AppPrefs.WALLPAPER, R.drawable.wall_21, false));
        meldanorDao.insert(new MeldanorEntry(182, AppPrefs.WALLPAPER, R.drawable.wall_22, false));
        meldanorDao.insert(new MeldanorEntry(183, AppPrefs.WALLPAPER, R.drawable.wall_23, false));
        meldanorDao.insert(new MeldanorEntry(184, AppPrefs.WALLPAPER, R.drawable.wall_24, false));
        meldanorDao.insert(new MeldanorEntry(185, AppPrefs.WALLPAPER, R.drawable.wall_25, false));
        meldanorDao.insert(new MeldanorEntry(186, AppPrefs.WALLPAPER, R.drawable.wall_26, false));
        meldanorDao.insert(new MeldanorEntry(187, AppPrefs.WALLPAPER, R.drawable.wall_27, false));
        meldanorDao.insert(new MeldanorEntry(188, AppPrefs.WALLPAPER, R.drawable.wall_28, false));
        meldanorDao.insert(new MeldanorEntry(189, AppPrefs.WALLPAPER, R.drawable.wall_29, false));
        meldanorDao.insert(new MeldanorEntry(190, AppPrefs.WALLPAPER, R.drawable.wall_30, false));
        meldanorDao.insert(new MeldanorEntry(191, AppPrefs.WALLPAPER, R.drawable.wall_31, false));
        meldanorDao.insert(new MeldanorEntry(192, AppPrefs.WALLPAPER, R.drawable.wall_32, false));
        meldanorDao.insert(new MeldanorEntry(193, AppPrefs.WALLPAPER, R.drawable.wall_33, false));
        meldanorDao.insert(new MeldanorEntry(194, AppPrefs.WALLPAPER, R.drawable.wall_34, false));
        meldanorDao.insert(new MeldanorEntry(195, AppPrefs.WALLPAPER, R.drawable.wall_35, false));
        meldanorDao.insert(new MeldanorEntry(196, AppPrefs.WALLPAPER, R.drawable.wall_36, false));
        meldanorDao.insert(new MeldanorEntry(197, AppPrefs.WALLPAPER, R.drawable.wall_37, false));
        meldanorDao.insert(new MeldanorEntry(198, AppPrefs.WALLPAPER, R.drawable.wall_38, false));
        meldanorDao.insert(new MeldanorEntry(199, AppPrefs.WALLPAPER, R.drawable.wall_39, false));
        meldanorDao.insert(new MeldanorEntry(200, AppPrefs.WALLPAPER, R.drawable.wall_40, false));
    }

    /**
     * Static, so it reaches no activity state and writes only ConstantRemote fields. If the task
     * did not succeed, nothing is assigned. Every flag then keeps its earlier value, including the
     * test flags that resetAdsLists set to false.
     */
    private static void applyRemoteConfigValues(Task task) {
        if (task.isSuccessful()) {
            // Each boolean is read under a key spelled the same as the field it fills. Renaming a
            // field without changing its key string keeps the old key.
            ConstantRemote.open_splash = ConstantRemote.getRemoteConfigBoolean("open_splash");
            ConstantRemote.banner_splash = ConstantRemote.getRemoteConfigBoolean("banner_splash");
            ConstantRemote.inter_splash = ConstantRemote.getRemoteConfigBoolean("inter_splash");
            ConstantRemote.native_language = ConstantRemote.getRemoteConfigBoolean("native_language");
            ConstantRemote.inter_intro = ConstantRemote.getRemoteConfigBoolean("inter_intro");
            ConstantRemote.native_intro = ConstantRemote.getRemoteConfigBoolean("native_intro");
            ConstantRemote.inter_permission = ConstantRemote.getRemoteConfigBoolean("inter_permission");
            ConstantRemote.native_permission = ConstantRemote.getRemoteConfigBoolean("native_permission");
            ConstantRemote.inter_home_background = ConstantRemote.getRemoteConfigBoolean("inter_home_background");
            ConstantRemote.inter_home_zipperstyle = ConstantRemote.getRemoteConfigBoolean("inter_home_zipperstyle");
            ConstantRemote.native_home = ConstantRemote.getRemoteConfigBoolean("native_home");
            ConstantRemote.inter_home_rowstyle = ConstantRemote.getRemoteConfigBoolean("inter_home_rowstyle");
            ConstantRemote.inter_home_personalize = ConstantRemote.getRemoteConfigBoolean("inter_home_personalize");
            ConstantRemote.inter_home_wallpaper = ConstantRemote.getRemoteConfigBoolean("inter_home_wallpaper");
            ConstantRemote.banner_collapsible_background = ConstantRemote.getRemoteConfigBoolean("banner_collapsible_background");
            ConstantRemote.inter_preview = ConstantRemote.getRemoteConfigBoolean("inter_preview");
            ConstantRemote.native_success = ConstantRemote.getRemoteConfigBoolean("native_success");
            ConstantRemote.banner_collapsible_zipperstyle = ConstantRemote.getRemoteConfigBoolean("banner_collapsible_zipperstyle");
            ConstantRemote.banner = ConstantRemote.getRemoteConfigBoolean("banner");
            ConstantRemote.resume = ConstantRemote.getRemoteConfigBoolean("resume");
            ConstantRemote.banner_collapsible_rowstyle = ConstantRemote.getRemoteConfigBoolean("banner_collapsible_rowstyle");
            ConstantRemote.native_zippersound_1 = ConstantRemote.getRemoteConfigBoolean("native_zippersound_1");
            ConstantRemote.native_zippersound_2 = ConstantRemote.getRemoteConfigBoolean("native_zippersound_2");
            ConstantRemote.native_opensound_1 = ConstantRemote.getRemoteConfigBoolean("native_opensound_1");
            ConstantRemote.native_opensound_2 = ConstantRemote.getRemoteConfigBoolean("native_opensound_2");
            ConstantRemote.banner_collapsible_personalize = ConstantRemote.getRemoteConfigBoolean("banner_collapsible_personalize");
            ConstantRemote.banner_collapsible_wallpaper = ConstantRemote.getRemoteConfigBoolean("banner_collapsible_wallpaper");
            ConstantRemote.native_intro_full = ConstantRemote.getRemoteConfigBoolean("native_intro_full");
            ConstantRemote.banner_collapsible_home = ConstantRemote.getRemoteConfigBoolean("banner_collapsible_home");
            ConstantRemote.inter_home_preview = ConstantRemote.getRemoteConfigBoolean("inter_home_preview");
            ConstantRemote.inter_back = ConstantRemote.getRemoteConfigBoolean("inter_back");
            ConstantRemote.inter_apply = ConstantRemote.getRemoteConfigBoolean("inter_apply");
            ConstantRemote.banner_collapsible_zippersound = ConstantRemote.getRemoteConfigBoolean("banner_collapsible_zippersound");
            ConstantRemote.banner_collapsible_opensound = ConstantRemote.getRemoteConfigBoolean("banner_collapsible_opensound");
            ConstantRemote.inter_sound_back = ConstantRemote.getRemoteConfigBoolean("inter_sound_back");
            ConstantRemote.inter_sound_next = ConstantRemote.getRemoteConfigBoolean("inter_sound_next");
            ConstantRemote.inter_back_wallpaper = ConstantRemote.getRemoteConfigBoolean("inter_back_wallpaper");
            ConstantRemote.inter_set_wallpaper = ConstantRemote.getRemoteConfigBoolean("inter_set_wallpaper");
            ConstantRemote.native_resume = ConstantRemote.getRemoteConfigBoolean("native_resume");
            ConstantRemote.test_ui_3intro = ConstantRemote.getRemoteConfigBoolean("test_ui_3intro");
            ConstantRemote.test_ui_success = ConstantRemote.getRemoteConfigBoolean("test_ui_success");
            ConstantRemote.test_ui_per = ConstantRemote.getRemoteConfigBoolean("test_ui_per");
            ConstantRemote.test_ui_home = ConstantRemote.getRemoteConfigBoolean("test_ui_home");
            ConstantRemote.test_ui_welcomeback = ConstantRemote.getRemoteConfigBoolean("test_ui_welcomeback");
            ConstantRemote.test_ui_lof = ConstantRemote.getRemoteConfigBoolean("test_ui_lof");
            ConstantRemote.show_intro = ConstantRemote.getRemoteConfigBoolean("show_intro");


            // OpenSplash (Tần suất hiển thị)
            ConstantRemote.rate_aoa_inter_splash = ConstantRemote.getRemoteConfigOpenSplash("rate_aoa_inter_splash");

            //Show language
            ConstantRemote.show_language = ConstantRemote.getRemoteConfigString("show_language");

            //Interstitial lần mở app đầu tiên
            ConstantRemote.interval_interstitial_from_start = ConstantRemote.getRemoteConfigLong("interval_interstitial_from_start");
            // Both interval values are read as longs. The starting timestamp below records the
            // moment the config was applied, not when the app process began.
            ConstantRemote.interval_between_interstitial = ConstantRemote.getRemoteConfigLong("interval_between_interstitial");
            ConstantRemote.interval_interstitial_from_start_old = System.currentTimeMillis();

            // Kiểm tra log
            Log.e("call_api", "open_splash: " + ConstantRemote.open_splash);
            Log.e("call_api", "banner_splash: " + ConstantRemote.banner_splash);
            Log.e("call_api", "inter_splash: " + ConstantRemote.inter_splash);
            Log.e("call_api", "native_language: " + ConstantRemote.native_language);
            Log.e("call_api", "inter_intro: " + ConstantRemote.inter_intro);
            Log.e("call_api", "native_intro: " + ConstantRemote.native_intro);
            Log.e("call_api", "inter_permission: " + ConstantRemote.inter_permission);
            Log.e("call_api", "native_permission: " + ConstantRemote.native_permission);
            Log.e("call_api", "native_home: " + ConstantRemote.native_home);
            Log.e("call_api", "inter_home_background: " + ConstantRemote.inter_home_background);
            Log.e("call_api", "inter_home_zipperstyle: " + ConstantRemote.inter_home_zipperstyle);
            Log.e("call_api", "inter_home_rowstyle: " + ConstantRemote.inter_home_rowstyle);
            Log.e("call_api", "inter_home_personalize: " + ConstantRemote.inter_home_personalize);
            Log.e("call_api", "inter_home_wallpaper: " + ConstantRemote.inter_home_wallpaper);
            Log.e("call_api", "banner_collapsible_background: " + ConstantRemote.banner_collapsible_background);
            Log.e("call_api", "inter_preview: " + ConstantRemote.inter_preview);
            Log.e("call_api", "native_success: " + ConstantRemote.native_success);
            Log.e("call_api", "banner_collapsible_zipperstyle: " + ConstantRemote.banner_collapsible_zipperstyle);
            Log.e("call_api", "banner: " + ConstantRemote.banner);
            Log.e("call_api", "resume: " + ConstantRemote.resume);
            Log.e("call_api", "banner_collapsible_rowstyle: " + ConstantRemote.banner_collapsible_rowstyle);
            Log.e("call_api", "native_zippersound_1: " + ConstantRemote.native_zippersound_1);
            Log.e("call_api", "native_zippersound_2: " + ConstantRemote.native_zippersound_2);
            Log.e("call_api", "native_opensound_1: " + ConstantRemote.native_opensound_1);
            Log.e("call_api", "native_opensound_2: " + ConstantRemote.native_opensound_2);
            Log.e("call_api", "banner_collapsible_personalize: " + ConstantRemote.banner_collapsible_personalize);
            Log.e("call_api", "banner_collapsible_wallpaper: " + ConstantRemote.banner_collapsible_wallpaper);
            Log.e("call_api", "native_intro_full: " + ConstantRemote.native_intro_full);
            Log.e("call_api", "banner_collapsible_home: " + ConstantRemote.banner_collapsible_home);
            Log.e("call_api", "inter_home_preview: " + ConstantRemote.inter_home_preview);
            Log.e("call_api", "inter_back: " + ConstantRemote.inter_back);
            Log.e("call_api", "inter_apply: " + ConstantRemote.inter_apply);
            Log.e("call_api", "banner_collapsible_zippersound: " + ConstantRemote.banner_collapsible_zippersound);
            Log.e("call_api", "banner_collapsible_opensound: " + ConstantRemote.banner_collapsible_opensound);
            Log.e("call_api", "inter_sound_back: " + ConstantRemote.inter_sound_back);
            Log.e("call_api", "inter_sound_next: " + ConstantRemote.inter_sound_next);
            Log.e("call_api", "inter_back_wallpaper: " + ConstantRemote.inter_back_wallpaper);
            Log.e("call_api", "inter_set_wallpaper: " + ConstantRemote.inter_set_wallpaper);
            Log.e("call_api", "native_resume: " + ConstantRemote.native_resume);
            Log.e("call_api", "test_ui_lof: " + ConstantRemote.test_ui_lof);
            Log.e("call_api", "test_ui_3intro: " + ConstantRemote.test_ui_3intro);
            Log.e("call_api", "test_ui_welcomeback: " + ConstantRemote.test_ui_welcomeback);
            Log.e("call_api", "test_ui_success: " + ConstantRemote.test_ui_success);
            Log.e("call_api", "test_ui_per: " + ConstantRemote.test_ui_per);
            Log.e("call_api", "test_ui_home: " + ConstantRemote.test_ui_home);
            Log.e("call_api", "show_intro: " + ConstantRemote.show_intro);
            Log.e("call_api", "rate_aoa_inter_splash: " + ConstantRemote.rate_aoa_inter_splash);
            Log.e("call_api", "show_language: " + ConstantRemote.show_language);
            Log.e("call_api", "interval_interstitial_from_start: " + ConstantRemote.interval_interstitial_from_start);
            Log.e("call_api", "interval_between_interstitial: " + ConstantRemote.interval_between_interstitial);
        }
    }

    /**
     * Returns true with odds equal to the first rate element out of 99. For example, rate "30"
     * gives true on draws 1–30, which is 30 of 99. Rate 0 or below always gives false, and any
     * rate of 99 or more always gives true. A missing list, an empty list or a non-numeric value
     * throws, and the catch then returns true.
     */
    private boolean shouldShowOpenSplash() {
        try {
            int openSplashRate = Integer.parseInt(ConstantRemote.rate_aoa_inter_splash.get(0));
            Random random = new Random();
            // nextInt(99) yields 0–98, so adding 1 gives draws from 1 to 99.
            int draw = random.nextInt(99) + 1; // [1..99]
            return draw <= openSplashRate;
        } catch (Exception e) {
            // Any parse or lookup failure falls back to preferring the open-app ad.
            return true;
        }
    }

    /**
     * Handles the answer from the consent form. Ads are configured when the callback reports
     * consent and requests are allowed. The result is stored as 1 or 2 so later launches skip the
     * form. Then ids are fetched, or the app moves on after 1500 ms.
     */
    private void onConsentResult(boolean consentGiven) {
        if (consentGiven && consentManager.canRequestAds()) {
            ((MyApplication) getApplication()).configureAds();
        }

        // The stored value comes from the static isConsentGiven check, not from the callback
        // parameter. The two can therefore decide differently.
        if (ConsentManager.isConsentGiven(this)) {
            AppInfo.putInt("CONSENT_CHECK", 1);
        } else {
            AppInfo.putInt("CONSENT_CHECK", 2);
        }
        // Fetching needs both the stored-consent check and canRequestAds. If either fails, no ids
        // are loaded for this launch.
        if (ConsentManager.isConsentGiven(this) && consentManager.canRequestAds()) {
            loadAdsFromApi();
        } else {
            new Handler().postDelayed(this::navigateNext, 1500);
        }
    }

    /**
     * Picks between the open-app ad and the interstitial using the rate in shouldShowOpenSplash.
     */
    private void showSplashAd() {
        // Used only on the path without a banner. The banner's onAdFinished callback makes the
        // same choice inline.
        if (shouldShowOpenSplash()) {
            showOpenSplash();
        } else {
            showInterSplash();
        }
    }

    /**
     * Runs on the timer thread. If the sleep is interrupted, the flag stays false and the stack
     * trace is printed.
     */
    private void waitTimeout() {
        try {
            // Sleep trong 10 giây
            Thread.sleep(10000);
            isTimeout = true; // Đặt cờ timeout sang true sau khi thời gian chờ hết
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * A banner is shown only when online, with at least one banner id and banner_splash set. Its
     * finish callback then picks the open-app ad or the interstitial. Otherwise the area is
     * hidden, AdConfigHelper.loadAd is given listDriveID, and showSplashAd runs 1500 ms later on
     * the main looper.
     */
    private void showBannerSplash() {
        // banner_splash is set by the remote-config callback. If that callback has not yet run,
        // the value read here is the one ConstantRemote already held.
        if (IsNetWork.haveNetworkConnection(SplashActivity.this) && !ConstantIdAds.listIDAdsBannerSplash.isEmpty() && ConstantRemote.banner_splash) {
            binding.rlBanner.setVisibility(View.VISIBLE);
            BannerAdCallback bannerCallback = new BannerAdCallback() {
                @Override
                public void onAdFinished() {
                    super.onAdFinished();
                    // Same choice as showSplashAd: shouldShowOpenSplash picks the open-app ad, and
                    // otherwise the interstitial.
                    if (shouldShowOpenSplash()) {
                        showOpenSplash();
                    } else {
                        showInterSplash();
                    }
                }
            };

            // The banner ids and listDriveID are passed together with the callback and the value
            // 2000. Moving on depends on onAdFinished being called.
            NativeAdManager.getInstance().showBanner(this, ConstantIdAds.listIDAdsBannerSplash, ConstantIdAds.listDriveID, bannerCallback, 2000);
        } else {
            binding.rlBanner.setVisibility(View.GONE);
            // Runs on the path without a banner, before the delayed ad choice.
            AdConfigHelper.getInstance().loadAd(SplashActivity.this, ConstantIdAds.listDriveID, true);
            // Posts to the main looper explicitly. The other Handlers in this class are built
            // without one.
            new Handler(getMainLooper()).postDelayed(() -> {
                showSplashAd();
            }, 1500);
        }
    }

    /**
     * Loads and shows the splash interstitial when online, with at least one id and inter_splash
     * set. Otherwise it moves on at once.
     */
    private void showInterSplash() {
        if (IsNetWork.haveNetworkConnection(SplashActivity.this) && !ConstantIdAds.listIDAdsInterSplash.isEmpty() && ConstantRemote.inter_splash) {
            // Every callback path shown calls navigateNext: finishing the ad, failing to load and
            // failing to show.
            AdCallback adCallback = new AdCallback() {
                @Override
                public void onNextAction() {
                    super.onNextAction();
                    navigateNext();
                }

                @Override
                public void onAdFailedToLoad(AdError error) {
                    super.onAdFailedToLoad(error);
                    navigateNext();
                }

                @Override
                public void onAdFailedToShow(AdError error) {
                    super.onAdFailedToShow(error);
                    navigateNext();
                }
            };

            // The two long values are passed through to the ad manager unchanged, along with the
            // id list and the callback.
            InterstitialAdManager.getInstance().loadSplashInterstitialAds(this, ConstantIdAds.listIDAdsInterSplash, 15000L, 3500L, adCallback);
        } else {
            navigateNext();
        }
    }

    /**
     * Shows the open-app ad when online, with at least one id and open_splash set. Otherwise it
     * moves on at once.
     */
    private void showOpenSplash() {
        if (IsNetWork.haveNetworkConnection(SplashActivity.this) && !ConstantIdAds.listIDAdsOpenSplash.isEmpty() && ConstantRemote.open_splash) {
            appOpenCallback = new NativeAdCallback() {
                @Override
                public void onAdDismissed() {
                    super.onAdDismissed();
                    navigateNext();
                }
            };
            // The callback overrides only onAdDismissed, so within this class, moving on after the
            // ad depends on that dismissal.
            AppOpenManager.getInstance().loadOpenAppAdSplash(this, ConstantIdAds.listIDAdsOpenSplash, true, appOpenCallback);
        } else {
            navigateNext();
        }
    }

    /**
     * Called once from setupViews. Each call starts a new thread and stores it in timeoutThread,
     * replacing any earlier reference.
     */
    private void startTimeoutThread() {
        // Logs the fixed value false with the current time in milliseconds.
        Log.e("call_api_check", "cancelCallApi: " + false + " - " + System.currentTimeMillis());
        timeoutThread = new Thread(this::waitTimeout);
        timeoutThread.start();
    }

    /**
     * Adds one fallback id only to lists that are still empty, so ids from the response always
     * stay first. For example, a fetched inter_splash list [A, B] is left unchanged, and an empty
     * one becomes a single-entry list. listDriveID is not handled here.
     */
    private void fillDefaultAdIds() {
        if (ConstantIdAds.listIDAdsBannerSplash.isEmpty())
            ConstantIdAds.listIDAdsBannerSplash.add("ca-app-pub-0000000000000000/0000000001");
        if (ConstantIdAds.listIDAdsOpenSplash.isEmpty())
            ConstantIdAds.listIDAdsOpenSplash.add("ca-app-pub-0000000000000000/0000000002");
        if (ConstantIdAds.listIDAdsInterSplash.isEmpty())
            ConstantIdAds.listIDAdsInterSplash.add("ca-app-pub-0000000000000000/0000000003");
        if (ConstantIdAds.listIDAdsNativeLanguage.isEmpty())
            ConstantIdAds.listIDAdsNativeLanguage.add("ca-app-pub-0000000000000000/0000000004");
        if (ConstantIdAds.listIDAdsInterIntro.isEmpty())
            ConstantIdAds.listIDAdsInterIntro.add("ca-app-pub-0000000000000000/0000000005");
        if (ConstantIdAds.listIDAdsNativeIntro.isEmpty())
            ConstantIdAds.listIDAdsNativeIntro.add("ca-app-pub-0000000000000000/0000000006");
        if (ConstantIdAds.listIDAdsNativeHome.isEmpty())
            ConstantIdAds.listIDAdsNativeHome.add("ca-app-pub-0000000000000000/0000000007");
        if (ConstantIdAds.listIDAdsNativeSuccess.isEmpty())
            ConstantIdAds.listIDAdsNativeSuccess.add("ca-app-pub-0000000000000000/0000000008");
        if (ConstantIdAds.listIDAdsInterPermission.isEmpty())
            ConstantIdAds.listIDAdsInterPermission.add("ca-app-pub-0000000000000000/0000000009");
        if (ConstantIdAds.listIDAdsNativePermission.isEmpty())
            ConstantIdAds.listIDAdsNativePermission.add("ca-app-pub-0000000000000000/0000000010");
        if (ConstantIdAds.listIDAdsInterAll.isEmpty())
            ConstantIdAds.listIDAdsInterAll.add("ca-app-pub-0000000000000000/0000000011");
        if (ConstantIdAds.listIDAdsBannerCollapsible.isEmpty())
            ConstantIdAds.listIDAdsBannerCollapsible.add("ca-app-pub-0000000000000000/0000000012");
        if (ConstantIdAds.listIDAdsNativeAll.isEmpty())
            ConstantIdAds.listIDAdsNativeAll.add("ca-app-pub-0000000000000000/0000000013");
        if (ConstantIdAds.listIDAdsBanner.isEmpty())
            ConstantIdAds.listIDAdsBanner.add("ca-app-pub-0000000000000000/0000000014");
        if (ConstantIdAds.listIDAdsNativeIntroFull.isEmpty())
            ConstantIdAds.listIDAdsNativeIntroFull.add("ca-app-pub-0000000000000000/0000000015");
        if (ConstantIdAds.listIDAdsBannerCollapsibleHome.isEmpty())
            ConstantIdAds.listIDAdsBannerCollapsibleHome.add("ca-app-pub-0000000000000000/0000000012");
        if (ConstantIdAds.listIDAdsInterHomePreview.isEmpty())
            ConstantIdAds.listIDAdsInterHomePreview.add("ca-app-pub-0000000000000000/0000000011");
        if (ConstantIdAds.listIDAdsInterBack.isEmpty())
            ConstantIdAds.listIDAdsInterBack.add("ca-app-pub-0000000000000000/0000000016");
        if (ConstantIdAds.listIDAdsInterApply.isEmpty())
            ConstantIdAds.listIDAdsInterApply.add("ca-app-pub-0000000000000000/0000000017");
        if (ConstantIdAds.listIDAdsBannerCollapsibleZipperSound.isEmpty())
            ConstantIdAds.listIDAdsBannerCollapsibleZipperSound.add("ca-app-pub-0000000000000000/0000000018");
        if (ConstantIdAds.listIDAdsBannerCollapsibleOpenSound.isEmpty())
            ConstantIdAds.listIDAdsBannerCollapsibleOpenSound.add("ca-app-pub-0000000000000000/0000000019");
        if (ConstantIdAds.listIDAdsInterSoundBack.isEmpty())
            ConstantIdAds.listIDAdsInterSoundBack.add("ca-app-pub-0000000000000000/0000000020");
        if (ConstantIdAds.listIDAdsInterSoundNext.isEmpty())
            ConstantIdAds.listIDAdsInterSoundNext.add("ca-app-pub-0000000000000000/0000000021");
        if (ConstantIdAds.listIDAdsInterBackWallpaper.isEmpty())
            ConstantIdAds.listIDAdsInterBackWallpaper.add("ca-app-pub-0000000000000000/0000000022");
        if (ConstantIdAds.listIDAdsInterSetWallpaper.isEmpty())
            ConstantIdAds.listIDAdsInterSetWallpaper.add("ca-app-pub-0000000000000000/0000000023");
        if (ConstantIdAds.listIDAdsNativeResume.isEmpty())
            ConstantIdAds.listIDAdsNativeResume.add("ca-app-pub-0000000000000000/0000000024");
        if (ConstantIdAds.listIDAdsInterHomeBackground.isEmpty())
            ConstantIdAds.listIDAdsInterHomeBackground.add("ca-app-pub-0000000000000000/0000000025");
        if (ConstantIdAds.listIDAdsInterHomeZipperStyle.isEmpty())
            ConstantIdAds.listIDAdsInterHomeZipperStyle.add("ca-app-pub-0000000000000000/0000000026");
        if (ConstantIdAds.listIDAdsInterHomeRowStyle.isEmpty())
            ConstantIdAds.listIDAdsInterHomeRowStyle.add("ca-app-pub-0000000000000000/0000000027");
        if (ConstantIdAds.listIDAdsInterHomePersonalize.isEmpty())
            ConstantIdAds.listIDAdsInterHomePersonalize.add("ca-app-pub-0000000000000000/0000000028");
        if (ConstantIdAds.listIDAdsInterHomeWallpaper.isEmpty())
            ConstantIdAds.listIDAdsInterHomeWallpaper.add("ca-app-pub-0000000000000000/0000000029");
        if (ConstantIdAds.listIDAdsNativeZipperSound1.isEmpty())
            ConstantIdAds.listIDAdsNativeZipperSound1.add("ca-app-pub-0000000000000000/0000000013");
        if (ConstantIdAds.listIDAdsNativeZipperSound2.isEmpty())
            ConstantIdAds.listIDAdsNativeZipperSound2.add("ca-app-pub-0000000000000000/0000000030");
        if (ConstantIdAds.listIDAdsNativeOpenSound1.isEmpty())
            ConstantIdAds.listIDAdsNativeOpenSound1.add("ca-app-pub-0000000000000000/0000000031");
        if (ConstantIdAds.listIDAdsNativeOpenSound2.isEmpty())
            ConstantIdAds.listIDAdsNativeOpenSound2.add("ca-app-pub-0000000000000000/0000000032");
    }

    /**
     * Sets resume-ad behaviour, then opens the first matching screen. The order is language on the
     * first launch or a show_language match, then intro if show_intro is set, then home if
     * storage, notification and overlay permissions are all granted, and otherwise the permission
     * screen. It then finishes the activities in this task that share this activity's affinity.
     */
    public void navigateNext() {
        // Resume ads were turned off in setupViews. They are turned back on only when the remote
        // resume flag is set and AdConfigHelper allows ads; otherwise they stay off.
        if (ConstantRemote.resume && AdConfigHelper.getInstance().isAdAllowed(getBaseContext())) {
            // enable resume ads
            AppOpenManager.getInstance().enableAppResume();
        } else {
            // disable resume ads
            AppOpenManager.getInstance().disableAppResume();
        }

        // The launch count is read again in the else branch. A count of 1 always opens the
        // language screen, whatever show_language holds.
        if (AppInfo.getOpenCount(this) == 1) {
            openActivity(LanguageStartActivity.class, null);
        } else {
            // This is a substring test on the text of the launch count. With show_language "23", launches
            // 2, 3 and 23 all open the language screen, while 1 is handled above.
            if (ConstantRemote.show_language.contains(String.valueOf(AppInfo.getOpenCount(this)))) {
                openActivity(LanguageStartActivity.class, null);
            } else {
                // show_intro is assigned only by a successful config apply. It takes precedence
                // over the permission checks.
                if (ConstantRemote.show_intro) {
                    openActivity(IntroActivity.class, null);
                } else {
                    // All three permissions must be present. Missing any one of them sends the
                    // user to PermissionActivity.
                    if (PermissionChecker.hasStoragePermission(this) && PermissionChecker.hasNotificationPermission(this) && PermissionChecker.hasOverlayPermission(this)) {
                        // test_ui_home is reset to false at setup and set again only by a
                        // successful config apply, so HomeUpdateActivity opens only if that apply
                        // ran before this point.
                        if (ConstantRemote.test_ui_home) {
                            openActivity(HomeUpdateActivity.class, null);
                        } else {
                            openActivity(HomeActivity.class, null);
                        }
                    } else {
                        openActivity(PermissionActivity.class, null);
                    }
                }
            }
        }
        // Runs after the chosen openActivity call and finishes this activity together with any
        // activities below it in the task that share its affinity.
        finishAffinity();
    }

    /**
     * Back on the splash finishes this activity and those below it with the same affinity, so no
     * earlier screen in the task is shown.
     */
    @Override
    public void handleBackPressed() {
        finishAffinity();
    }
}
