/*
 * Sets up the application: it fills the ad config, starts the remote-config fetch, starts the ad
 * and Adjust SDKs, and registers itself for the lifecycle callbacks of every activity. Those
 * callbacks do three jobs. They send a cold start that does not open on SplashActivity to
 * SplashActivity. They count started activities so that a return from the background can open
 * WelcomeBackActivity, gated by a remote flag. They pass each resume and pause to Adjust.
 */
package com.fenriria.beautiful.ziptheme.lockscreenwallpapers;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.ads.sapp.admob.NativeAdManager;
import com.ads.sapp.admob.AppOpenManager;
import com.google.android.gms.tasks.Task;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ads.ConstantRemote;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.splash.SplashActivity;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.welcome.WelcomeBackActivity;

import adsinit.AdsInitializer;

import admanager.InterstitialAdManager;

import appbase.BaseApplication;

import utils.AppInfo;

public class MyApplication extends BaseApplication implements Application.ActivityLifecycleCallbacks{
    /**
     * Stays true while the activities being created are not SplashActivity, and turns false for
     * good once SplashActivity is created.
     */
    private boolean isFirstLaunch = true;

    /** Activities started and not stopped, and whether all had stopped since the last start. */
    private int startedActivities;
    private boolean inBackground;

    @Override
    public void configureAds() {
        // The config setters must all run before the interstitial manager's init below, which
        // receives this config.
        adConfig.setAdProvider(0);
        adConfig.setResumeEnabled(true);
        adConfig.setResumeAdId(getString(R.string.resume));
        adConfig.setAdKey(adKey);
        adConfig.setLoadType(1);
        InterstitialAdManager.getInstance().init(this,adConfig, false);
        NativeAdManager.getInstance().setLoadingEnabled(true);
        NativeAdManager.getInstance().setDisplayEnabled(true);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppInfo.init(this);
        // The fetch runs after a delay, so show_ump keeps its default until loadUmpConfig runs on
        // a completed fetch.
        ConstantRemote.initRemoteConfig(task -> loadUmpConfig(task));


        AdsInitializer.initialize(getApplicationContext());
        AppOpenManager.getInstance().disableAppResumeWithActivity(SplashActivity.class);
        NativeAdManager.getInstance().setReloadMode(0);
        initAdjust();
        // Registered here, before any activity is created, so the very first activity goes through
        // onActivityCreated.
        registerActivityLifecycleCallbacks(this);

    }

    /**
     * A failed fetch leaves show_ump unchanged, so the compiled default stays in force.
     */
    private static void loadUmpConfig(Task<Boolean> task) {
        if (task.isSuccessful()) {
            ConstantRemote.show_ump = ConstantRemote.getRemoteConfigBoolean("show_ump");
        }
    }
    private void initAdjust() {
        String appToken = "YOUR_ADJUST_APP_TOKEN";
        String environment = AdjustConfig.ENVIRONMENT_PRODUCTION;
        AdjustConfig config  = new AdjustConfig  ( this, appToken, environment);
        config.setLogLevel(LogLevel.VERBOSE);
        config.setDefaultTracker(appToken);
        // Nếu cần theo dõi trạng thái nền, bật cở này
        config.setSendInBackground(true);
        Adjust.onCreate(config);
        Adjust.setEnabled ( true ) ;
    }



    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // Example: the system recreates some other activity on a cold start. SplashActivity is
        // started, finishAffinity closes that task, and isFirstLaunch stays true until
        // SplashActivity itself is created.
        if (isFirstLaunch && !activity.getClass().getName().equals(SplashActivity.class.getName())) {
            // Chuyển hướng đến SplashActivity
            Intent intent = new Intent(activity, SplashActivity.class);
            activity.startActivity(intent);
            activity.finishAffinity(); // Đóng tất cả Activity khác
        } else {
            isFirstLaunch = false;
        }

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Back in the foreground: the welcome-back screen opens over the screen that returns.
        if (startedActivities++ == 0 && inBackground && ConstantRemote.test_ui_welcomeback
                && !(activity instanceof SplashActivity) && !(activity instanceof WelcomeBackActivity)) {
            activity.startActivity(new Intent(activity, WelcomeBackActivity.class));
        }
        // Cleared on every start, so only the first start after going to the background can open
        // the welcome-back screen.
        inBackground = false;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // Adjust gets a resume and a pause for each activity, which is how it tracks the session.
        Adjust.onResume();
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        Adjust.onPause();
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        // Pre-decrement: this runs only when the last started activity stops. A configuration
        // change such as a rotation is not counted as leaving the app.
        if (--startedActivities == 0 && !activity.isChangingConfigurations()) {
            inBackground = true;
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }
}
