package app.ads.unity;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.unity3d.scar.adapter.common.d_2;
import com.unity3d.scar.adapter.common.g_2;
import com.unity3d.scar.adapter.common.h_2;
import com.unity3d.scar.adapter.common.l_2;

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
        Probe() {
            super(new d_2<l_2>() { }, "game-42");
        }

        Object loaded(String key) {
            return b.get(key);
        }
    }

    @Test
    public void loadsAreStoredUnderTheRequestKeyOnceLoaded() {
        Context context = RuntimeEnvironment.getApplication();
        Probe adapter = new Probe();

        adapter.d(context, new AdRequest2("inter-key"), new g_2() { });
        adapter.e(context, new AdRequest2("rewarded-key"), new h_2() { });
        assertNull(adapter.loaded("inter-key"));

        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(adapter.loaded("inter-key") instanceof ScarInterstitialLoader);
        assertTrue(adapter.loaded("rewarded-key") instanceof ScarRewardedLoader);
    }
}
