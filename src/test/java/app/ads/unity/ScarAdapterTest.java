/*
 * Tests that ScarAdapter loads ads asynchronously. Right after loadInterstitialAd and
 * loadRewardedAd, the loaded-ads map holds nothing. Only after the main looper runs does it hold a
 * ScarInterstitialLoader and a ScarRewardedLoader, each under the key of the request that loaded
 * it.
 */
package app.ads.unity;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.unity3d.scar.adapter.common.IAdsErrorHandler;
import com.unity3d.scar.adapter.common.IScarInterstitialAdListenerWrapper;
import com.unity3d.scar.adapter.common.IScarRewardedAdListenerWrapper;
import com.unity3d.scar.adapter.common.WebViewAdsError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import adrequest.AdRequest2;
import scarloaders.ScarInterstitialLoader;
import scarloaders.ScarRewardedLoader;

@RunWith(RobolectricTestRunner.class)
public class ScarAdapterTest {

    /** Reads the adapter's loaded-ads map (protected in the SCAR base). */
    static class Probe extends ScarAdapter {
        /**
         * The error handler and both listener wrappers are empty anonymous classes, so callbacks
         * do nothing and the test looks only at the map.
         */
        Probe() {
            super(new IAdsErrorHandler<WebViewAdsError>() { }, "game-42");
        }

        Object loaded(String key) {
            return _loadedAds.get(key);
        }
    }

    @Test
    public void loadsAreStoredUnderTheRequestKeyOnceLoaded() {
        Context context = RuntimeEnvironment.getApplication();
        Probe adapter = new Probe();

        adapter.loadInterstitialAd(context, new AdRequest2("inter-key"), new IScarInterstitialAdListenerWrapper() { });
        adapter.loadRewardedAd(context, new AdRequest2("rewarded-key"), new IScarRewardedAdListenerWrapper() { });
        // Nothing is stored until tasks posted to the main looper have run.
        assertNull(adapter.loaded("inter-key"));

        // Runs everything queued on the main looper, which is where the loaders get stored.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(adapter.loaded("inter-key") instanceof ScarInterstitialLoader);
        assertTrue(adapter.loaded("rewarded-key") instanceof ScarRewardedLoader);
    }
}
