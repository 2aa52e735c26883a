/*
 * Reports whether the device has a connected Wi-Fi or mobile network by scanning every entry from
 * ConnectivityManager.getAllNetworkInfo. The UMP variant adds one more condition:
 * UmpConsent.canShowAds must also allow ads.
 */
package com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import consent.UmpConsent;

public class IsNetWork {

    public static boolean haveNetworkConnection(Context myContext) {
        boolean HaveConnectedWifi = false;
        boolean HaveConnectedMobile = false;
        ConnectivityManager cm = (ConnectivityManager) myContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] netInfo = cm.getAllNetworkInfo();
        // The loop checks every entry and does not stop early. Other types, such as ethernet, are
        // never counted, so a device on ethernet only reports false.
        for (NetworkInfo ni : netInfo) {
            if (ni.getTypeName().equalsIgnoreCase("WIFI"))
                if (ni.isConnected())
                    HaveConnectedWifi = true;
            if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
                if (ni.isConnected())
                    HaveConnectedMobile = true;
        }
        return HaveConnectedWifi || HaveConnectedMobile;
    }
    public static boolean haveNetworkConnectionUMP(Context myContext) {
        boolean HaveConnectedWifi = false;
        boolean HaveConnectedMobile = false;
        ConnectivityManager cm = (ConnectivityManager) myContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] netInfo = cm.getAllNetworkInfo();
        for (NetworkInfo ni : netInfo) {
            if (ni.getTypeName().equalsIgnoreCase("WIFI"))
                if (ni.isConnected())
                    HaveConnectedWifi = true;
            if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
                if (ni.isConnected())
                    HaveConnectedMobile = true;
        }
        // The && short-circuits, so consent is checked only when a connection was found.
        return (HaveConnectedWifi || HaveConnectedMobile) && UmpConsent.canShowAds(myContext);
    }
}
