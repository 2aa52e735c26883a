// Stand-in for the ad wrapper's native and open-app ad callback: no-op methods that callers override.
package callback;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

public class NativeAdCallback {
    public void onNativeAdLoaded(NativeAd nativeAd) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdDismissed() {
    }
}
