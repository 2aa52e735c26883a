/*
 * Tests the two checks in IsNetWork against networks that AppHost places in Robolectric's
 * ConnectivityManager. haveNetworkConnection is true for a connected wifi or mobile network, and
 * false when only another type, here ethernet, is connected. haveNetworkConnectionUMP also
 * requires the consent flag in ConsentManager.
 */
package com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.ConnectivityManager;

import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import consent.ConsentManager;

@RunWith(RobolectricTestRunner.class)
public class IsNetWorkTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The consent flag is set through a static call, so it is cleared after each test to keep it
     * from carrying into the next one.
     */
    @After
    public void resetConsent() {
        ConsentManager.setConsentGiven(false);
    }

    @Test
    public void connectedWifiOrMobileCounts() {
        AppHost.network(true, false);
        assertTrue(IsNetWork.haveNetworkConnection(context));

        AppHost.network(false, true);
        assertTrue(IsNetWork.haveNetworkConnection(context));
    }

    @Test
    public void otherConnectedNetworksDoNotCount() {
        AppHost.network(false, false);
        // Wifi and mobile are both disconnected first, so ethernet is the only connected network.
        AppHost.setNetwork(ConnectivityManager.TYPE_ETHERNET, "ETHERNET", true);

        assertFalse(IsNetWork.haveNetworkConnection(context));
    }

    @Test
    public void umpCheckAlsoNeedsConsent() {
        AppHost.network(true, false);
        // A connected network alone is not enough while consent is unset.
        assertFalse(IsNetWork.haveNetworkConnectionUMP(context));

        ConsentManager.setConsentGiven(true);
        assertTrue(IsNetWork.haveNetworkConnectionUMP(context));
    }
}
