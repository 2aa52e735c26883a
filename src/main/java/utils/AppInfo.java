package utils;

import android.content.Context;

/**
 * Launch and exit counters and the rated flag, kept in AppPrefs. getInt and putInt take no Context:
 * they use the one that init keeps, so init must run first.
 */
public final class AppInfo {

    public static final String EMAIL = "support@example.com";
    public static final String APP_NAME = "Zipper Lock Screen";

    private static final String KEY_OPEN_COUNT = "open_count";
    private static final String KEY_EXIT_COUNT = "exit_count";
    private static final String KEY_RATED = "rated";

    private static Context appContext;

    private AppInfo() {
    }

    /**
     * Keeps the application context and counts a launch. MyApplication and the splash both call it,
     * so a launch is counted once per application instance, that is once per process.
     */
    public static void init(Context context) {
        Context app = context.getApplicationContext();
        if (app == appContext) {
            return;
        }
        appContext = app;
        putInt(KEY_OPEN_COUNT, getInt(KEY_OPEN_COUNT, 0) + 1);
    }

    public static int getInt(String key, int def) {
        return AppPrefs.getInt(appContext, key, def);
    }

    public static void putInt(String key, int value) {
        AppPrefs.putInt(appContext, key, value);
    }

    /** Number of launches, this one included: 1 on the first launch. */
    public static int getOpenCount(Context context) {
        return AppPrefs.getInt(context, KEY_OPEN_COUNT, 0);
    }

    /**
     * Counts an exit attempt and returns the attempts so far. Home calls it once each time Back
     * offers to leave the app while it is not rated.
     */
    public static int getExitCount(Context context) {
        int count = AppPrefs.getInt(context, KEY_EXIT_COUNT, 0) + 1;
        AppPrefs.putInt(context, KEY_EXIT_COUNT, count);
        return count;
    }

    public static boolean isRated(Context context) {
        return AppPrefs.getBoolean(context, KEY_RATED, false);
    }

    public static void setRated(Context context) {
        AppPrefs.putBoolean(context, KEY_RATED, true);
    }
}
