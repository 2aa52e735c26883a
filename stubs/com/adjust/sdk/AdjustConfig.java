// Stand-in for the Adjust SDK's AdjustConfig: keeps nothing.
package com.adjust.sdk;

import android.content.Context;

public class AdjustConfig {
    public static final String ENVIRONMENT_PRODUCTION = "production";

    /**
     * Keeps none of its arguments, and every setter below ignores its value, unlike the Adjust
     * SDK, which stores the token, environment and settings.
     */
    public AdjustConfig(Context context, String appToken, String environment) {
    }

    public void setLogLevel(LogLevel logLevel) {
    }

    public void setDefaultTracker(String tracker) {
    }

    public void setSendInBackground(boolean sendInBackground) {
    }
}
