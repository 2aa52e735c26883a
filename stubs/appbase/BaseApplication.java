// Stand-in for the ad wrapper's base Application (adConfig, adKey, configureAds); sets up the Firebase stand-in as Firebase's own provider would.
package appbase;

import android.app.Application;

import com.google.firebase.FirebaseApp;

import config.AdConfig;

public class BaseApplication extends Application {
    protected AdConfig adConfig;
    protected String adKey = "";

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
        adConfig = new AdConfig(getPackageName());
    }

    public void configureAds() {
    }
}
