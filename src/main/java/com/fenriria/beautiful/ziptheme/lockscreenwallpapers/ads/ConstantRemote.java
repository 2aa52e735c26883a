/*
 * Keeps ad and UI feature flags as static fields with compiled defaults, and wraps Firebase Remote
 * Config. initRemoteConfig waits two seconds, then applies fetch settings and XML defaults and
 * calls fetchAndActivate. The caller's listener runs when the fetch finishes. The getters read
 * activated values, but nothing in this class copies them into the fields. Callers must assign
 * them, as MyApplication does with show_ump after a successful fetch.
 */
package com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ads;

import android.os.Handler;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.R;

import java.util.ArrayList;
import java.util.Arrays;

public class ConstantRemote {
    public static boolean show_intro = false;

    /**
     * These defaults hold until a caller overwrites them from the fetched config. Unlike most
     * flags here, show_intro and inter_intro default to off.
     */
    public static boolean show_ump = true;

    public static boolean native_language = true;
    public static boolean native_intro = true;
    public static boolean native_intro_full = true;
    public static boolean native_permission = true;
    public static boolean native_home = true;
    public static boolean native_zippersound_1 = true;
    public static boolean native_zippersound_2 = true;
    public static boolean native_opensound_1 = true;
    public static boolean native_opensound_2 = true;
    public static boolean native_resume = true;
    public static boolean native_success = true;
    public static boolean banner_collapsible_home = true;
    public static boolean banner_collapsible_zippersound = true;
    public static boolean banner_collapsible_opensound = true;
    public static boolean banner_splash = true;
    public static boolean inter_intro = false;
    public static boolean inter_permission = true;
    public static boolean inter_preview = true;
    public static boolean inter_home_preview = true;
    public static boolean inter_home_background = true;
    public static boolean inter_home_zipperstyle = true;
    public static boolean inter_home_rowstyle = true;
    public static boolean inter_home_personalize = true;
    public static boolean inter_home_wallpaper = true;
    public static boolean inter_back_wallpaper = true;
    public static boolean inter_apply = true;
    public static boolean inter_back = true;
    public static boolean inter_sound_back = true;
    public static boolean inter_sound_next = true;
    public static boolean inter_set_wallpaper = true;
    public static boolean open_splash = true;
    public static boolean resume = true;
    public static boolean inter_splash = true;
    public static boolean banner_collapsible_zipperstyle = true;
    public static boolean banner_collapsible_rowstyle = true;
    public static boolean banner_collapsible_personalize = true;
    public static boolean banner_collapsible_background = true;
    public static boolean banner_collapsible_wallpaper = true;
    public static boolean banner = true;
    /**
     * The three intervals are never initialized here, so they stay 0 until assigned.
     */
    public static long interval_between_interstitial;
    public static long interval_interstitial_from_start;
    public static long interval_interstitial_from_start_old;
    /**
     * Held as strings in the same shape that getRemoteConfigString returns, so callers must parse
     * the entries before using them as numbers.
     */
    public static ArrayList<String> show_language = new ArrayList<>(Arrays.asList("1", "2", "3"));

    public static ArrayList<String> rate_aoa_inter_splash = new ArrayList<>(Arrays.asList("30", "70"));

    /**
     * Starts at 0; nothing in this class changes it.
     */
    public static long time_interval_old = 0;

    public static boolean test_ui_lof = false;
    public static boolean test_ui_success = false;
    public static boolean test_ui_home = false;

    /**
     * MyApplication reads this flag before opening WelcomeBackActivity, so it stays off unless a
     * caller turns it on.
     */
    public static boolean test_ui_welcomeback = false;
    public static boolean test_ui_per = false;

    public static boolean test_ui_3intro = false;

    public static void initRemoteConfig(OnCompleteListener<Boolean> onCompleteListener) {

        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.x();

        // A minimum fetch interval of 3600 seconds means that a repeat fetch within an hour is
        // served from the cached values rather than from the server.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3600L).build();

        // new Handler() binds to the calling thread's Looper, so this method must be called on a
        // thread that has one, such as the main thread in Application.onCreate. The body runs 2000
        // ms later.
        new Handler().postDelayed(() -> {
            remoteConfig.setConfigSettingsAsync(configSettings);
            // The settings and defaults calls are asynchronous, and their tasks are not awaited
            // before fetchAndActivate starts.
            remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
            remoteConfig.fetchAndActivate().addOnCompleteListener(onCompleteListener);
        }, 2000);
    }

    /**
     * Reads the activated value; for a key with no value, Firebase returns false.
     */
    public static boolean getRemoteConfigBoolean(String key) {
        return FirebaseRemoteConfig.getInstance().getBoolean(key);
    }

    /**
     * A key with no value reads as 0.
     */
    public static long getRemoteConfigLong(String key) {
        return FirebaseRemoteConfig.getInstance().getLong(key);
    }

    /**
     * Splits on commas without trimming. Example: "1, 2" gives ["1", " 2"], with a leading space
     * that callers must strip before comparing.
     */
    public static ArrayList<String> getRemoteConfigString(String key) {
        String string = FirebaseRemoteConfig.getInstance().getString(key);
        String[] arrOfStr = string.split(",");
        return new ArrayList<>(Arrays.asList(arrOfStr));
    }
    /**
     * Same as above but splits on underscores. Example: "30_70" gives ["30", "70"].
     */
    public static ArrayList<String> getRemoteConfigOpenSplash(String key) {
        String string = FirebaseRemoteConfig.getInstance().getString(key);
        String[] arrOfStr = string.split("_");
        return new ArrayList<>(Arrays.asList(arrOfStr));
    }
}
