// Stand-in for the ad wrapper's app-open / resume ad manager (AppOpenManager): no ad is ever shown.
package com.ads.sapp.admob;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

import callback.NativeAdCallback;

public class AppOpenManager {
    private static AppOpenManager instance;

    public static synchronized AppOpenManager getInstance() {
        if (instance == null) {
            instance = new AppOpenManager();
        }
        return instance;
    }

    public void disableAppResume() {
    }

    public void enableAppResume() {
    }

    public void disableAppResumeWithActivity(Class<?> activityClass) {
    }

    public void setResumedActivity(Class<?> activityClass) {
    }

    /** No open-app ad is shown: the callback is dismissed once, on the main thread. */
    public void loadOpenAppAdSplash(Activity activity, ArrayList<String> ids, boolean showOnLoad, NativeAdCallback callback) {
        new Handler(Looper.getMainLooper()).post(callback::onAdDismissed);
    }
}
