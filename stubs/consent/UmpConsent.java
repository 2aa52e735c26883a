// Stand-in for the UMP consent check used by the network gate: follows ConsentManager.
package consent;

import android.content.Context;

public class UmpConsent {
    public static boolean canShowAds(Context context) {
        return ConsentManager.isConsentGiven(context);
    }
}
