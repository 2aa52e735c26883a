// Stand-in for the ad wrapper's native and banner manager: no ad is ever shown.
package com.ads.sapp.admob;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;

import callback.NativeAdCallback;
import callbacks.BannerAdCallback;

public class NativeAdManager {
    private static NativeAdManager instance;

    public static synchronized NativeAdManager getInstance() {
        if (instance == null) {
            instance = new NativeAdManager();
        }
        return instance;
    }

    /** Every load fails, once, on the main thread. */
    public void loadNativeAd(Context context, ArrayList<String> ids, NativeAdCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(new LoadAdError()));
    }

    public void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
    }

    /** No banner is shown: the callback finishes once, on the main thread. */
    public void showBanner(Activity activity, ArrayList<String> ids, ArrayList<String> driveIds, BannerAdCallback callback, int timeout) {
        new Handler(Looper.getMainLooper()).post(callback::onAdFinished);
    }

    public void loadBanner(Activity activity, ArrayList<String> ids) {
    }

    public void setLoadingEnabled(boolean enabled) {
    }

    public void setDisplayEnabled(boolean enabled) {
    }

    public void setReloadMode(int mode) {
    }
}
