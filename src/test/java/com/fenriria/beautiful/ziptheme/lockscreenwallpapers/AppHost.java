package com.fenriria.beautiful.ziptheme.lockscreenwallpapers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.database.AppDatabase;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

/**
 * The device's part, for the start command and the tests: Robolectric's networks carry no type
 * name, so they are named here as a device names them; activities are started as Android starts
 * them, from the intents that the app sends; and each test is a new install, though Robolectric
 * keeps the app's statics from one test to the next.
 */
public final class AppHost {
    private AppHost() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static void network(boolean wifi, boolean mobile) {
        setNetwork(ConnectivityManager.TYPE_WIFI, "WIFI", wifi);
        setNetwork(ConnectivityManager.TYPE_MOBILE, "MOBILE", mobile);
    }

    public static void setNetwork(int type, String typeName, boolean connected) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(null, type, 0, true, connected);
        ReflectionHelpers.setField(info, "mTypeName", typeName);
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(type, info);
    }

    /** Starts the activity that the intent names, through its whole start-up. */
    public static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Drops the catalogue database that an earlier test in this JVM left open. */
    public static void freshInstall() {
        AppDatabase database = ReflectionHelpers.getStaticField(AppDatabase.class, "instance");
        if (database != null) {
            database.close();
            ReflectionHelpers.setStaticField(AppDatabase.class, "instance", null);
        }
    }

    /** Starts the launcher activity that the manifest names, on a new install. */
    public static Activity launch() throws ClassNotFoundException {
        freshInstall();
        return start(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
    }

    /** Starts the app from its launcher and lets the splash hand off, dropping the screens it asked for. */
    public static void passSplash() throws ClassNotFoundException {
        launch();
        runFor(5);
        while (nextStarted() != null) {
        }
    }

    /** Passes the splash, then starts screen as the app starts one. */
    public static Activity startAfterSplash(Class<? extends Activity> screen) throws ClassNotFoundException {
        passSplash();
        return start(new Intent(app(), screen));
    }

    /** Lets the app's own timers run for the given time on the main thread. */
    public static void runFor(long seconds) {
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
    }

    /** The next activity that the app asked to start, or null. */
    public static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }
}
