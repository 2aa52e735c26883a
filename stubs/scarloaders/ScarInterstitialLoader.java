// Stand-in for the Unity SCAR interstitial loader: reports loaded, once, on the main thread.
package scarloaders;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.unity3d.scar.adapter.common.IAdsErrorHandler;
import com.unity3d.scar.adapter.common.IScarInterstitialAdListenerWrapper;
import com.unity3d.scar.adapter.common.WebViewAdsError;

import adrequest.AdLoadListener;
import adrequest.AdRequest2;
import ads.AdRequestFactory;

public class ScarInterstitialLoader {
    public ScarInterstitialLoader(Context context, AdRequestFactory requestFactory, AdRequest2 request, IAdsErrorHandler<WebViewAdsError> errorHandler, IScarInterstitialAdListenerWrapper listener) {
    }

    /**
     * Always reports loaded and fetches nothing, unlike the SCAR loader, which loads an ad for the
     * request and can fail.
     */
    public void loadAd(AdLoadListener loadListener) {
        new Handler(Looper.getMainLooper()).post(loadListener::onAdLoaded);
    }
}
