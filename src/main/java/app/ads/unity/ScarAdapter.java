package app.ads.unity;

import android.content.Context;

import ad.AdStorage;

import ads.AdRequestFactory;

import com.unity3d.scar.adapter.common.d_2;
import com.unity3d.scar.adapter.common.g_2;
import com.unity3d.scar.adapter.common.h_2;
import com.unity3d.scar.adapter.common.j_2;
import com.unity3d.scar.adapter.common.k_2;
import com.unity3d.scar.adapter.common.l_2;

import config.AdConfig;

import adrequest.AdLoadListener;
import adrequest.AdRequest2;

import scarloaders.ScarInterstitialLoader;
import scarloaders.ScarRewardedLoader;

/**
 * Both ad formats share the one AdRequestFactory built in the constructor, so they use the same
 * AdConfig and game id.
 */
public class ScarAdapter extends j_2 {
    private AdRequestFactory adCache;

    public ScarAdapter(d_2<l_2> signalCollector, String unityGameId) {
        super(signalCollector);
        adCache = new AdRequestFactory(new AdConfig(unityGameId));
        a = new AdStorage(adCache);
    }

    @Override
    public void d(final Context c,
                  final AdRequest2 r,
                  final g_2 g) {
        // The loader is built on the calling thread; only loadAd runs inside the Runnable handed
        // to k_2.a.
        final ScarInterstitialLoader interstitialLoader = new ScarInterstitialLoader(c, adCache, r, d, g);
        k_2.a(new Runnable() {
            @Override
            public void run() {
                interstitialLoader.loadAd(new AdLoadListener() {
                    @Override
                    public void onAdLoaded() {
                        // Stored under the request key only once loading succeeds; a load that
                        // never reports success stores nothing.
                        b.put(r.getKey(), interstitialLoader);
                    }
                });
            }
        });
    }


    @Override
    public void e(final Context c,
                  final AdRequest2 r,
                  final h_2 h) {
        final ScarRewardedLoader loader = new ScarRewardedLoader(c, adCache, r, d, h);
        k_2.a(new Runnable() {
            @Override
            public void run() {
                loader.loadAd(new AdLoadListener() {
                    @Override
                    public void onAdLoaded() {
                        b.put(r.getKey(), loader);
                    }
                });
            }
        });
    }
}
