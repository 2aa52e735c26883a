// Stand-in for the analytics logger (Firebase Analytics): events go to the log.
package utils;

import android.content.Context;
import android.util.Log;

public class AnalyticsLogger {
    private static final String TAG = "AnalyticsLogger";

    public static void logEvent(Context context, String event) {
        Log.d(TAG, event);
    }

    public static void logEventWithParam(Context context, String event, String param, String value) {
        Log.d(TAG, event + " " + param + "=" + value);
    }
}
