/*
 * Process-wide, mutable ad state shared across screens, as static lists of ad unit IDs for each
 * placement and static interstitial wrappers. Nothing in this class fills or clears them, so their
 * contents depend entirely on whichever code writes to them.
 */
package com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ads;

import java.util.ArrayList;

import adswrapper.InterstitialAdWrapper;

public class ConstantIdAds {

    /**
     * Each list starts empty and is a plain ArrayList. Any screen can read or change it without
     * locking, so writes from several threads would need outside synchronization.
     */
    public static ArrayList<String> listIDAdsOpenSplash = new ArrayList<>();

    public static ArrayList<String> listIDAdsBannerSplash = new ArrayList<>();

    public static ArrayList<String> listIDAdsInterSplash = new ArrayList<>();

    public static ArrayList<String> listIDAdsNativeLanguage = new ArrayList<>();

    public static ArrayList<String> listIDAdsInterIntro = new ArrayList<>();

    public static ArrayList<String> listIDAdsNativeIntro = new ArrayList<>();

    public static ArrayList<String> listIDAdsNativePermission = new ArrayList<>();

    public static ArrayList<String> listIDAdsInterPermission = new ArrayList<>();

    public static ArrayList<String> listIDAdsNativeHome = new ArrayList<>();

    public static ArrayList<String> listIDAdsBannerCollapsible = new ArrayList<>();

    public static ArrayList<String> listIDAdsNativeIntroFull = new ArrayList<>();

    public static ArrayList<String> listIDAdsNativeZipperSound1 = new ArrayList<>();

    public static ArrayList<String> listIDAdsNativeZipperSound2 = new ArrayList<>();

    public static ArrayList<String> listIDAdsNativeOpenSound1 = new ArrayList<>();

    public static ArrayList<String> listIDAdsNativeOpenSound2 = new ArrayList<>();

    public static ArrayList<String> listIDAdsNativeResume = new ArrayList<>();

    public static ArrayList<String> listIDAdsInterHomePreview = new ArrayList<>();

    public static ArrayList<String> listIDAdsInterHomeBackground = new ArrayList<>();

    public static ArrayList<String> listIDAdsInterHomeZipperStyle = new ArrayList<>();

    public static ArrayList<String> listIDAdsInterHomeRowStyle = new ArrayList<>();

    public static ArrayList<String> listIDAdsInterHomePersonalize = new ArrayList<>();

    public static ArrayList<String> listIDAdsInterHomeWallpaper = new ArrayList<>();

    public static ArrayList<String> listIDAdsInterApply = new ArrayList<>();

    public static ArrayList<String> listIDAdsInterBack = new ArrayList<>();

    public static ArrayList<String> listIDAdsInterSoundBack = new ArrayList<>();

    public static ArrayList<String> listIDAdsInterSoundNext = new ArrayList<>();

    public static ArrayList<String> listIDAdsInterBackWallpaper = new ArrayList<>();

    public static ArrayList<String> listIDAdsInterSetWallpaper = new ArrayList<>();

    public static ArrayList<String> listIDAdsBannerCollapsibleHome = new ArrayList<>();

    public static ArrayList<String> listIDAdsBannerCollapsibleZipperSound = new ArrayList<>();

    public static ArrayList<String> listIDAdsBannerCollapsibleOpenSound = new ArrayList<>();

    /**
     * The lists with the suffixes All and the plain Banner list are not tied to one screen, unlike
     * the placement-specific lists above.
     */
    public static ArrayList<String> listIDAdsInterAll = new ArrayList<>();

    public static ArrayList<String> listIDAdsNativeSuccess = new ArrayList<>();

    public static ArrayList<String> listIDAdsNativeAll = new ArrayList<>();

    public static ArrayList<String> listIDAdsBanner = new ArrayList<>();

    /**
     * Starts empty like the ad lists. Nothing here shows who adds to it.
     */
    public static ArrayList<String> listDriveID = new ArrayList<>();

    /**
     * The wrapper fields start null and keep whatever is assigned to them for the life of the
     * process. Readers must handle null, because nothing here loads them.
     */
    public static InterstitialAdWrapper mInterIntro;

    public static InterstitialAdWrapper mInterPermission;

    public static InterstitialAdWrapper mInterHomePreview;

    public static InterstitialAdWrapper mInterHomeBackground;

    public static InterstitialAdWrapper mInterHomeZipperStyle;

    public static InterstitialAdWrapper mInterHomeRowStyle;

    public static InterstitialAdWrapper mInterHomePersonalize;

    public static InterstitialAdWrapper mInterHomeWallpaper;

    public static InterstitialAdWrapper mInterApply;

    public static InterstitialAdWrapper mInterBack;

    public static InterstitialAdWrapper mInterSoundBack;

    public static InterstitialAdWrapper mInterSoundNext;

    public static InterstitialAdWrapper mInterBackWallpaper;

    public static InterstitialAdWrapper mInterSetWallpaper;

    /**
     * Generic wrapper next to the per-screen ones above, in the same way listIDAdsInterAll sits
     * beside the per-screen ID lists.
     */
    public static InterstitialAdWrapper mInterAll;
}
