// Stand-in for the ad wrapper's ad gate and native-view styling: ads are allowed only with consent.
package adconfig;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;

import consent.ConsentManager;

public class AdConfigHelper {
    private static AdConfigHelper instance;

    public static synchronized AdConfigHelper getInstance() {
        if (instance == null) {
            instance = new AdConfigHelper();
        }
        return instance;
    }

    public boolean isAdAllowed(Context context) {
        return ConsentManager.isConsentGiven(context);
    }

    public static void setupNativeView(NativeAdView adView, String screen) {
    }

    public void loadAd(Activity activity, ArrayList<String> ids, boolean preload) {
    }
}
