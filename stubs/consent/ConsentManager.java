// Stand-in for the UMP consent manager: consent is not given unless a test sets it.
package consent;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ConsentManager {
    public interface ConsentCallback {
        void onConsentResult(boolean consentGiven);
    }

    private static ConsentManager instance;
    private static boolean consentGiven;

    public static synchronized ConsentManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentManager();
        }
        return instance;
    }

    /** For tests only. */
    public static void setConsentGiven(boolean given) {
        consentGiven = given;
    }

    public void setDebugMode(boolean debug) {
    }

    /** Answers once, on the main thread. */
    public void requestConsent(Activity activity, ConsentCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onConsentResult(consentGiven));
    }

    public boolean canRequestAds() {
        return consentGiven;
    }

    public static boolean isConsentGiven(Context context) {
        return consentGiven;
    }
}
