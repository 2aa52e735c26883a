// Stand-in for the ad SDK initializer: nothing to initialize.
package adsinit;

import android.content.Context;

public class AdsInitializer {
    public static void initialize(Context context) {
    }
}
