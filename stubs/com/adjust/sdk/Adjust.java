// Stand-in for the Adjust SDK: calls go to the log.
package com.adjust.sdk;

import android.util.Log;

public class Adjust {
    private static final String TAG = "Adjust";

    public static void onCreate(AdjustConfig config) {
        Log.d(TAG, "onCreate");
    }

    public static void setEnabled(boolean enabled) {
        Log.d(TAG, "setEnabled " + enabled);
    }

    public static void onResume() {
        Log.d(TAG, "onResume");
    }

    public static void onPause() {
        Log.d(TAG, "onPause");
    }
}
