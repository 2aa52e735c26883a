// Stand-in for the ad wrapper's interstitial and collapsible-banner manager: no ad is ever shown.
package admanager;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

import aderror.AdError;
import adswrapper.InterstitialAdWrapper;
import config.AdConfig;

public class InterstitialAdManager {
    private static InterstitialAdManager instance;

    public static synchronized InterstitialAdManager getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManager();
        }
        return instance;
    }

    public void init(Application application, AdConfig adConfig, boolean debug) {
    }

    /** Returns an empty wrapper: nothing ever loads into it. */
    public InterstitialAdWrapper loadInterstitial(Activity activity, ArrayList<String> ids) {
        return new InterstitialAdWrapper();
    }

    /**
     * Nothing is shown. Callers move on from different overrides (onNextAction or onAdClosed),
     * none from both, so both fire once, in that order, on the main thread.
     */
    public void showInterstitial(Activity activity, InterstitialAdWrapper ad, AdCallback callback, boolean reload) {
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.onAdClosed();
            callback.onNextAction();
        });
    }

    /** The splash interstitial fails to load, once, on the main thread. */
    public void loadSplashInterstitialAds(Activity activity, ArrayList<String> ids, long timeout, long delay, AdCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(new AdError()));
    }

    public void loadCollapsibleBanner(Activity activity, ArrayList<String> ids, String gravity) {
    }
}
