package com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import consent.ConsentManager;

@RunWith(RobolectricTestRunner.class)
public class IsNetWorkTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void resetConsent() {
        ConsentManager.setConsentGiven(false);
    }

    private void setNetwork(int type, String typeName, boolean connected) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(null, type, 0, true, connected);
        // The shadow leaves the type name unset; a device names the types as given here.
        ReflectionHelpers.setField(info, "mTypeName", typeName);
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(type, info);
    }

    private void setWifiAndMobile(boolean wifi, boolean mobile) {
        setNetwork(ConnectivityManager.TYPE_WIFI, "WIFI", wifi);
        setNetwork(ConnectivityManager.TYPE_MOBILE, "MOBILE", mobile);
    }

    @Test
    public void connectedWifiOrMobileCounts() {
        setWifiAndMobile(true, false);
        assertTrue(IsNetWork.haveNetworkConnection(context));

        setWifiAndMobile(false, true);
        assertTrue(IsNetWork.haveNetworkConnection(context));
    }

    @Test
    public void otherConnectedNetworksDoNotCount() {
        setWifiAndMobile(false, false);
        setNetwork(ConnectivityManager.TYPE_ETHERNET, "ETHERNET", true);

        assertFalse(IsNetWork.haveNetworkConnection(context));
    }

    @Test
    public void umpCheckAlsoNeedsConsent() {
        setWifiAndMobile(true, false);
        assertFalse(IsNetWork.haveNetworkConnectionUMP(context));

        ConsentManager.setConsentGiven(true);
        assertTrue(IsNetWork.haveNetworkConnectionUMP(context));
    }
}
