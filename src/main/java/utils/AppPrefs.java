package utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static SharedPreferences access and the app's shared keys. Each catalogue type is the Room type of
 * its rows and also the pref key of that category's pending id.
 */
public final class AppPrefs {

    public static final String WALLPAPER = "wallpaper";
    public static final String BACKGROUND = "background";
    public static final String ZIPPER = "zipper";
    public static final String ROW = "row";
    public static final String ROW_LEFT = "row_left";
    public static final String ROW_RIGHT = "row_right";
    public static final String ZIPPER_SOUND = "zipper_sound";
    public static final String OPEN_SOUND = "open_sound";

    /** Intent extra: the number of the screen that started SetLock or a success screen. */
    public static final String EXTRA_SOURCE = "extra_source";

    public static final String KEY_LANGUAGE = "key_language";
    public static final String KEY_RATE_STAR = "key_rate_star";
    public static final String SERVICE_RUNNING = "service_running";

    /** Result code of WelcomeBackActivity. */
    public static final int RESULT_WELCOME_BACK = 100;

    private static final String PREFS_NAME = "app_prefs";

    private AppPrefs() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int def) {
        return prefs(context).getInt(key, def);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String def) {
        return prefs(context).getString(key, def);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean def) {
        return prefs(context).getBoolean(key, def);
    }
}
