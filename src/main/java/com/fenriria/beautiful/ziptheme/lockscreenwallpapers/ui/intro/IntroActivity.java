/*
 * Runs the onboarding pager. setupViews picks three or four slide images, with title, content and
 * indicator arrays of the same length, then posts setupViewPager so the adapter is built once
 * viewHeight has been measured. The fourth slide is used only when network, native-intro-full ad
 * ids, the remote flag and AdConfigHelper all allow it. Later checks repeat that test through
 * images.size() > 3, and losing the connection while scrolling drops that slide. The Next button
 * advances the pages; from page 2 on it goes through the intro interstitial, cached in the shared
 * ConstantIdAds.mInterIntro, before navigateToHome picks the next screen.
 */
package com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.intro;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.ads.sapp.admob.NativeAdManager;
import com.ads.sapp.admob.AppOpenManager;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.R;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ads.ConstantIdAds;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ads.ConstantRemote;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ads.IsNetWork;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.home.HomeActivity;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.home.HomeUpdateActivity;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.permission.PermissionActivity;

import admanager.AdCallback;
import admanager.InterstitialAdManager;
import ui.binding.ActivityIntroBinding;
import callback.NativeAdCallback;
import adconfig.AdConfigHelper;
import base.BaseActivity;
import utils.AnalyticsLogger;
import utils.AppInfo;
import utils.PermissionChecker;

import java.util.ArrayList;
import java.util.List;

public class IntroActivity extends BaseActivity<ActivityIntroBinding> {
    /**
     * Holds three or four views, matching the length of titles and contents; updateIndicator
     * indexes all three by page position.
     */
    ImageView[] indicators = null;
    List<Integer> images;
    IntroSlideAdapter pagerAdapter;
    /**
     * Measured height of the viewHeight view, handed to the slide adapter.
     */
    int viewHeight;
    String[] titles, contents;
    /**
     * Updated on every scroll callback with the left-hand visible page, not only when the pager
     * settles.
     */
    int currentPage = 0;
    private boolean introShown = false;

    /**
     * Result handler for whichever screen navigateToHome launches.
     */
    ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), this::onNextScreenResult);

    private void setupViewPager() {
        // getHeight returns 0 before layout, which is why setupViews posts this method instead of
        // calling it directly.
        viewHeight = binding.viewHeight.getHeight();
        Log.d("intro_check","Chiều cao của viewHeight: " + viewHeight);
        // goToLastPage is passed in so a slide can jump the pager straight to index 3.
        pagerAdapter = new IntroSlideAdapter(this, this, images, viewHeight, this::goToLastPage);
        binding.viewPager.setAdapter(pagerAdapter);

        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);

                currentPage = position;
                // Without a UMP network connection, removes index 3, the repeated final image, so
                // four pages become three; the size guard makes this happen at most once.
                if (!IsNetWork.haveNetworkConnectionUMP(IntroActivity.this) && images.size() > 3) {
                    images.remove(3);
                    pagerAdapter.updateItems(images);
                }

                // This condition matches the one used to build four slides. It is re-checked here
                // because the connection or the ad settings may have changed since.
                if (images.size() > 3 && IsNetWork.haveNetworkConnection(IntroActivity.this) && !ConstantIdAds.listIDAdsNativeIntroFull.isEmpty() && ConstantRemote.native_intro_full && AdConfigHelper.getInstance().isAdAllowed(getBaseContext())) {
                    // position is the left-hand page, so position 1 with offset > 0 means a drag
                    // from page 1 toward page 2 has begun. The native ad, texts and bottom bar
                    // hide as soon as page 2 starts to appear, and stay hidden while it is shown.
                    if (position == 2 || (position == 1 && positionOffset > 0)) {
                        binding.nativeIntro.setVisibility(View.INVISIBLE);
                        binding.tvIntro.setVisibility(View.GONE);
                        binding.tvIntroContent.setVisibility(View.GONE);
                        binding.rlBottom3.setVisibility(View.GONE);
                    } else {
                        binding.nativeIntro.setVisibility(View.VISIBLE);
                        binding.tvIntro.setVisibility(View.VISIBLE);
                        // INVISIBLE keeps the content text's space in the layout, whereas the
                        // VISIBLE branch shows it.
                        if(ConstantRemote.test_ui_3intro){
                            binding.tvIntroContent.setVisibility(View.INVISIBLE);
                        }else {
                            binding.tvIntroContent.setVisibility(View.VISIBLE);
                        }
                        binding.rlBottom3.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                updateIndicator(position);
                // With four pages, page 2 logs nothing and page 3 logs Intro3_view; with three
                // pages, any position of 2 or more logs Intro3_view.
                if (images.size() > 3 && IsNetWork.haveNetworkConnection(IntroActivity.this) && !ConstantIdAds.listIDAdsNativeIntroFull.isEmpty() && ConstantRemote.native_intro_full && AdConfigHelper.getInstance().isAdAllowed(getBaseContext())) {
                    if (position == 0) {
                        AnalyticsLogger.logEvent(IntroActivity.this, "Intro1_view");
                    } else if (position == 1) {
                        AnalyticsLogger.logEvent(IntroActivity.this, "Intro2_view");
                    } else if (position == 3) {
                        AnalyticsLogger.logEvent(IntroActivity.this, "Intro3_view");
                    }
                } else if (position == 0) {
                    AnalyticsLogger.logEvent(IntroActivity.this, "Intro1_view");
                } else if (position == 1) {
                    AnalyticsLogger.logEvent(IntroActivity.this, "Intro2_view");
                } else {
                    AnalyticsLogger.logEvent(IntroActivity.this, "Intro3_view");
                }
            }
        });
    }

    private void onNextScreenResult(ActivityResult result) {
        isNavigating = false;
        if (result.getResultCode() == Activity.RESULT_OK) {
            Log.d("activity_check", "home");
        }
    }

    private void loadInterstitial() {
        // Loads only when no ad is already cached in the static mInterIntro, so one preloaded ad
        // is reused across calls until it is shown.
        if (ConstantIdAds.mInterIntro == null && IsNetWork.haveNetworkConnectionUMP(this) && ConstantIdAds.listIDAdsInterIntro.size() != 0 && ConstantRemote.inter_intro && AdConfigHelper.getInstance().isAdAllowed(getBaseContext())) {
            ConstantIdAds.mInterIntro = InterstitialAdManager.getInstance().loadInterstitial(this, ConstantIdAds.listIDAdsInterIntro);
        }
    }

    private void showInterstitialThenNext() {
        if (IsNetWork.haveNetworkConnectionUMP(this) && ConstantIdAds.listIDAdsInterIntro.size() != 0 && ConstantRemote.inter_intro && AdConfigHelper.getInstance().isAdAllowed(getBaseContext())) {
            // Two time gates, both in seconds converted to ms. For example, with
            // interval_interstitial_from_start 10, an ad may show only once more than 10000 ms
            // have passed since interval_interstitial_from_start_old. The inner check applies
            // interval_between_interstitial to the time the last ad was shown.
            if (System.currentTimeMillis() - ConstantRemote.interval_interstitial_from_start_old > ConstantRemote.interval_interstitial_from_start * 1000L) {
                if (System.currentTimeMillis() - ConstantRemote.time_interval_old > ConstantRemote.interval_between_interstitial * 1000L) {
                    try {
                        if (ConstantIdAds.mInterIntro != null) {
                            // Navigation waits for onAdClosed, so the next screen opens only after
                            // the ad is dismissed.
                            InterstitialAdManager.getInstance().showInterstitial(this, ConstantIdAds.mInterIntro, new AdCallback() {
                                @Override
                                public void onAdClosed() {
                                    super.onAdClosed();
                                    navigateToHome();
                                }

                                @Override
                                public void onAdShown() {
                                    super.onAdShown();
                                    // Records the show time for the inner gate, empties the cache
                                    // and starts preloading the next ad.
                                    ConstantRemote.time_interval_old = System.currentTimeMillis();
                                    ConstantIdAds.mInterIntro = null;
                                    loadInterstitial();
                                }
                            }, true);
                        } else {
                            // No ad is cached yet: navigate at once and start a load for later
                            // use.
                            navigateToHome();
                            loadInterstitial();
                        }
                    } catch (Exception e) {
                        // Any exception while showing still leads on to the next screen.
                        navigateToHome();

                    }
                } else {
                    // Each failed gate skips the ad and navigates directly.
                    navigateToHome();
                }
            } else {
                navigateToHome();
            }
        } else {
            navigateToHome();
        }
    }

    /**
     * titles[position] and contents[position] require position to be below the array length set in
     * setupViews.
     */
    private void updateIndicator(int position) {
        binding.tvIntro.setText(titles[position]);
        binding.tvIntroContent.setText(contents[position]);
        // This uses haveNetworkConnectionUMP, while the page callbacks use haveNetworkConnection.
        // The four-dot loop runs only while images still holds four entries, so it stays within
        // the four-element indicators array.
        if (images.size() > 3 && IsNetWork.haveNetworkConnectionUMP(this) && !ConstantIdAds.listIDAdsNativeIntroFull.isEmpty() && ConstantRemote.native_intro_full && AdConfigHelper.getInstance().isAdAllowed(getBaseContext())) {
            for (int i = 0; i < 4; i++) {
                if (i == position) {
                    indicators[i].setImageResource(R.drawable.ic_intro_s);
                } else {
                    indicators[i].setImageResource(R.drawable.ic_intro_sn);
                }
            }
            Log.e("intro_check", "ck4 visible");
            binding.circle4.setVisibility(View.VISIBLE);
        } else {
            Log.e("intro_check", "ck4 gone");
            // The three-dot path hides the fourth dot, for example after the fourth slide was
            // removed on losing the connection.
            if (binding.circle4.getVisibility() == View.VISIBLE) {
                binding.circle4.setVisibility(View.GONE);
            }
            for (int i = 0; i < 3; i++) {
                if (i == position) {
                    indicators[i].setImageResource(R.drawable.ic_intro_s);
                } else {
                    indicators[i].setImageResource(R.drawable.ic_intro_sn);
                }
            }
        }
    }

    private void onNextClick(View view) {
       // Pages 0 and 1 just advance one page. Any later page, 2 or 3, logs the third-step click
       // and goes through the interstitial to the next screen.
       if (binding.viewPager.getCurrentItem() == 0) {
            AnalyticsLogger.logEvent(this, "Intro1_next_click");
            binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1);
        } else if (binding.viewPager.getCurrentItem() == 1) {
            AnalyticsLogger.logEvent(this, "Intro2_next_click");
            binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1);
        } else {
            AnalyticsLogger.logEvent(this, "Intro3_next_click");
            showInterstitialThenNext();
        }
    }

    /**
     * Index 3 is the fourth slide, which exists only when images holds four entries.
     */
    private void goToLastPage() {
        binding.viewPager.setCurrentItem(3);
    }

    @Override
    public void setupListeners() {
        binding.btnNext2.setOnClickListener(this::onNextClick);
    }

    @Override
    public void setupViews() {
        // Ad loading starts before the slide lists are built; the native ad fills nativeIntro on
        // its own callback.
        loadInterstitial();
        loadNativeAd();
        images = new ArrayList<>();

        // With test_ui_3intro, the content text stays INVISIBLE, keeping its space in the layout.
        if(ConstantRemote.test_ui_3intro){
            binding.tvIntroContent.setVisibility(View.INVISIBLE);
        }else {
            binding.tvIntroContent.setVisibility(View.VISIBLE);
        }
        // Chooses four slides or three. The same condition, tested again elsewhere through
        // images.size() > 3, decides the fourth dot, the hiding of overlays on page 2 and the
        // analytics indices.
        if (IsNetWork.haveNetworkConnectionUMP(this) && !ConstantIdAds.listIDAdsNativeIntroFull.isEmpty() && ConstantRemote.native_intro_full && AdConfigHelper.getInstance().isAdAllowed(getBaseContext())) {
            binding.circle4.setVisibility(View.VISIBLE);
            if(ConstantRemote.test_ui_3intro){
                images.add(R.drawable.img_intro_1_ud);
                images.add(R.drawable.img_intro_2_ud);
                images.add(R.drawable.img_intro_3_ud);
                // The fourth entry repeats the third, and titles and contents do the same, so
                // every array has four entries and position 3 always has text.
                images.add(R.drawable.img_intro_3_ud);
                titles = new String[]{
                        getResources().getString(R.string.intro_1_ud),
                        getResources().getString(R.string.intro_2_ud),
                        getResources().getString(R.string.intro_3_ud),
                        getResources().getString(R.string.intro_3_ud)
                };
            }else {
                images.add(R.drawable.img_intro_1);
                images.add(R.drawable.img_intro_2);
                images.add(R.drawable.img_intro_3);
                images.add(R.drawable.img_intro_3);
                titles = new String[]{
                        getResources().getString(R.string.intro_1),
                        getResources().getString(R.string.intro_2),
                        getResources().getString(R.string.intro_3),
                        getResources().getString(R.string.intro_3)
                };
            }

            // One indicator per slide; the fourth dot is circle4.
            indicators = new ImageView[]{
                    findViewById(R.id.circle1),
                    findViewById(R.id.circle2),
                    findViewById(R.id.circle3),
                    findViewById(R.id.circle4)
            };
            contents = new String[]{
                    getResources().getString(R.string.content_intro_1),
                    getResources().getString(R.string.content_intro_2),
                    getResources().getString(R.string.content_intro_3),
                    getResources().getString(R.string.content_intro_3)
            };
        } else {
            if(ConstantRemote.test_ui_3intro){
                images.add(R.drawable.img_intro_1_ud);
                images.add(R.drawable.img_intro_2_ud);
                images.add(R.drawable.img_intro_3_ud);
                titles = new String[]{
                        getResources().getString(R.string.intro_1_ud),
                        getResources().getString(R.string.intro_2_ud),
                        getResources().getString(R.string.intro_3_ud)
                };
            }else {
                images.add(R.drawable.img_intro_1);
                images.add(R.drawable.img_intro_2);
                images.add(R.drawable.img_intro_3);
                titles = new String[]{
                        getResources().getString(R.string.intro_1),
                        getResources().getString(R.string.intro_2),
                        getResources().getString(R.string.intro_3)
                };
            }

            binding.circle4.setVisibility(View.GONE);
            indicators = new ImageView[]{
                    findViewById(R.id.circle1),
                    findViewById(R.id.circle2),
                    findViewById(R.id.circle3)
            };
            contents = new String[]{
                    getResources().getString(R.string.content_intro_1),
                    getResources().getString(R.string.content_intro_2),
                    getResources().getString(R.string.content_intro_3)
            };
        }
        // Posting to viewHeight runs setupViewPager after that view has been laid out, so its
        // height is known.
        binding.viewHeight.post(this::setupViewPager);
    }

    @Override
    public void handleBackPressed() {
        // Back closes this activity and the activities below it in the task rather than returning
        // to an earlier screen.
        finishAffinity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Tells AppOpenManager which activity is resumed before the superclass onResume runs.
        AppOpenManager.getInstance().setResumedActivity(IntroActivity.class);
        super.onResume();
        // Refreshes the dots and text on each resume, since ad conditions such as network may have
        // changed while the screen was away.
        updateIndicator(binding.viewPager.getCurrentItem());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Before setupViewPager has run, getCurrentItem is 0, so page 0's title and first dot are
        // shown.
        updateIndicator(binding.viewPager.getCurrentItem());
    }

    @Override
    public ActivityIntroBinding createBinding() {
        return ActivityIntroBinding.inflate(getLayoutInflater());
    }

    public void loadNativeAd() {
        try {
            if (IsNetWork.haveNetworkConnectionUMP(this)) {
                if (!ConstantIdAds.listIDAdsNativeIntro.isEmpty() && ConstantRemote.native_intro && AdConfigHelper.getInstance().isAdAllowed(getBaseContext())) {
                    // A loading-state layout fills nativeIntro first. On load it is replaced by
                    // the show layout populated with the ad; on failure, unmet conditions or any
                    // exception, the container is emptied.
                    NativeAdView nativeAdView = (NativeAdView) LayoutInflater.from(this).inflate(R.layout.layout_native_load_small_cta_above, null);
                    binding.nativeIntro.removeAllViews();
                    binding.nativeIntro.addView(nativeAdView);
                    NativeAdManager.getInstance().loadNativeAd(this, ConstantIdAds.listIDAdsNativeIntro, new NativeAdCallback() {
                        @Override
                        public void onAdFailedToLoad(@Nullable LoadAdError adError) {
                            binding.nativeIntro.removeAllViews();
                        }

                        @Override
                        public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                            NativeAdView adView = (NativeAdView) LayoutInflater.from(IntroActivity.this).inflate(R.layout.layout_native_show_small_cta_above, null);
                            binding.nativeIntro.removeAllViews();
                            binding.nativeIntro.addView(adView);
                            NativeAdManager.getInstance().populateNativeAdView(nativeAd, adView);
                            AdConfigHelper.setupNativeView(adView, "IN");
                        }
                    });
                } else {
                    binding.nativeIntro.removeAllViews();
                }
            } else {
                binding.nativeIntro.removeAllViews();
            }
        } catch (Exception e) {
            e.printStackTrace();
            binding.nativeIntro.removeAllViews();
        }
    }

    public void navigateToHome() {
        // The first launch, or a missing notification, storage or overlay permission, leads to
        // PermissionActivity. Otherwise the home variant is chosen by test_ui_home.
        if(AppInfo.getOpenCount(this) == 1){
            resultLauncher.launch(new Intent(this, PermissionActivity.class));
        }else if(!PermissionChecker.hasNotificationPermission(this) || !PermissionChecker.hasStoragePermission(this) || !PermissionChecker.hasOverlayPermission(this)) {
            resultLauncher.launch(new Intent(this, PermissionActivity.class));
        } else if (ConstantRemote.test_ui_home) {
            resultLauncher.launch(new Intent(this, HomeUpdateActivity.class));
        } else {
            resultLauncher.launch(new Intent(this, HomeActivity.class));
        }
        // Runs right after launching, so this activity and those below it in the task close and
        // the launched screen stays on top.
        finishAffinity();
    }
}
