/*
 * Checks that AdRequestFactory, built from an AdConfig, puts the config's request agent and its
 * AdMob extras bundle on every request it builds. It also checks that only buildWithAdString sets
 * an ad string.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import config.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class AdRequestFactoryTest {

    @Test
    public void everyRequestCarriesAgentAndExtrasAndOnlyOneTheAdString() {
        AdConfig config = new AdConfig("game-42");
        AdRequestFactory factory = new AdRequestFactory(config);

        AdRequest plain = factory.build();
        AdRequest withString = factory.buildWithAdString("ad-string");

        // assertSame requires the very Bundle instance that config returns, not an equal copy.
        for (AdRequest request : new AdRequest[]{plain, withString}) {
            assertEquals("game-42", request.getRequestAgent());
            assertSame(config.getExtras(), request.getNetworkExtrasBundle(AdMobAdapter.class));
        }
        // A plain build leaves the ad string unset.
        assertNull(plain.getAdString());
        assertEquals("ad-string", withString.getAdString());
    }
}
