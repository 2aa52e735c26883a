/*
 * Builds AdMob ad requests that each carry the request agent and network extras from the AdConfig
 * given at construction.
 */
package ads;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

import config.AdConfig;

public class AdRequestFactory {
    private AdConfig settings;

    public AdRequestFactory(AdConfig settings) {
        this.settings = settings;
    }

    public AdRequest build() {
        return newBuilder().build();
    }

    public AdRequest buildWithAdString(String adString) {
        return newBuilder()
                .setAdString(adString)
                .build();
    }

    /**
     * Shared starting point for both build methods; callers may add more settings to the returned
     * builder before building it.
     */
    public AdRequest.Builder newBuilder() {
        return new AdRequest.Builder()
                .setRequestAgent(settings.getRequestAgent())
                .addNetworkExtrasBundle(AdMobAdapter.class, settings.getExtras());
    }
}
