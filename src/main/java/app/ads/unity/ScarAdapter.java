/*
 * Loads interstitial and rewarded ads for the Unity SCAR adapter. The constructor builds one
 * AdRequestFactory from an AdConfig holding the game id, and the signal collector and every loader
 * share it. Each load method builds its loader, then starts the load inside Utils.runOnUiThread.
 * The loader is recorded in the inherited _loadedAds under the request key only when onAdLoaded
 * fires.
 */
package app.ads.unity;

import android.content.Context;

import ad.AdStorage;

import ads.AdRequestFactory;

import com.unity3d.scar.adapter.common.IAdsErrorHandler;
import com.unity3d.scar.adapter.common.IScarInterstitialAdListenerWrapper;
import com.unity3d.scar.adapter.common.IScarRewardedAdListenerWrapper;
import com.unity3d.scar.adapter.common.ScarAdapterBase;
import com.unity3d.scar.adapter.common.Utils;
import com.unity3d.scar.adapter.common.WebViewAdsError;

import config.AdConfig;

import adrequest.AdLoadListener;
import adrequest.AdRequest2;

import scarloaders.ScarInterstitialLoader;
import scarloaders.ScarRewardedLoader;

public class ScarAdapter extends ScarAdapterBase {
    /**
     * Set once in the constructor and passed to the AdStorage and to each loader, so they all
     * build requests from the same AdConfig.
     */
    private AdRequestFactory adRequestFactory;

    public ScarAdapter(IAdsErrorHandler<WebViewAdsError> adsErrorHandler, String unityGameId) {
        super(adsErrorHandler);
        adRequestFactory = new AdRequestFactory(new AdConfig(unityGameId));
        // _signalCollector is inherited from ScarAdapterBase; this line has to follow the factory
        // assignment because AdStorage takes that factory.
        _signalCollector = new AdStorage(adRequestFactory);
    }

    @Override
    public void loadInterstitialAd(final Context context,
                                   final AdRequest2 adRequest,
                                   final IScarInterstitialAdListenerWrapper listener) {
        // The loader is built on the calling thread; only loadAd runs inside the Runnable handed
        // to Utils.runOnUiThread.
        final ScarInterstitialLoader interstitialLoader = new ScarInterstitialLoader(context, adRequestFactory, adRequest, _adsErrorHandler, listener);
        Utils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                interstitialLoader.loadAd(new AdLoadListener() {
                    @Override
                    public void onAdLoaded() {
                        // Stored only from the success callback, so a load that never reports
                        // success leaves no entry under this key.
                        _loadedAds.put(adRequest.getKey(), interstitialLoader);
                    }
                });
            }
        });
    }


    @Override
    public void loadRewardedAd(final Context context,
                               final AdRequest2 adRequest,
                               final IScarRewardedAdListenerWrapper listener) {
        final ScarRewardedLoader loader = new ScarRewardedLoader(context, adRequestFactory, adRequest, _adsErrorHandler, listener);
        Utils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loader.loadAd(new AdLoadListener() {
                    @Override
                    public void onAdLoaded() {
                        // Same rule as the interstitial path: the rewarded loader is recorded
                        // under the request key only after it reports a load.
                        _loadedAds.put(adRequest.getKey(), loader);
                    }
                });
            }
        });
    }
}
