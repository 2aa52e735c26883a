// Stand-in for the ad wrapper's interstitial callback: no-op methods that callers override.
package admanager;

import aderror.AdError;

public class AdCallback {
    public void onNextAction() {
    }

    public void onAdClosed() {
    }

    public void onAdShown() {
    }

    public void onAdFailedToLoad(AdError error) {
    }

    public void onAdFailedToShow(AdError error) {
    }
}
