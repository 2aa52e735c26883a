// Stand-in for the Unity SCAR adapter base: the signal collector, the loaded ads by request key, the error handler.
package com.unity3d.scar.adapter.common;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import ad.AdStorage;
import adrequest.AdRequest2;

public abstract class ScarAdapterBase {
    protected AdStorage _signalCollector;
    protected Map<String, Object> _loadedAds = new ConcurrentHashMap<>();
    protected IAdsErrorHandler<WebViewAdsError> _adsErrorHandler;

    public ScarAdapterBase(IAdsErrorHandler<WebViewAdsError> adsErrorHandler) {
        _adsErrorHandler = adsErrorHandler;
    }

    public abstract void loadInterstitialAd(Context context, AdRequest2 request, IScarInterstitialAdListenerWrapper listener);

    public abstract void loadRewardedAd(Context context, AdRequest2 request, IScarRewardedAdListenerWrapper listener);
}
