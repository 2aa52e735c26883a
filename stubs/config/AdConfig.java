// Stand-in for the ad wrapper's AdConfig: the app's ad settings and the SCAR request settings (agent, extras).
package config;

import android.os.Bundle;

public class AdConfig {
    private final String requestAgent;
    private final Bundle extras = new Bundle();

    public AdConfig(String requestAgent) {
        this.requestAgent = requestAgent;
    }

    public String getRequestAgent() {
        return requestAgent;
    }

    public Bundle getExtras() {
        return extras;
    }

    public void setAdProvider(int provider) {
    }

    public void setResumeEnabled(boolean enabled) {
    }

    public void setResumeAdId(String id) {
    }

    public void setAdKey(String key) {
    }

    public void setLoadType(int type) {
    }
}
