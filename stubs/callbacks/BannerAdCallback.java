// Stand-in for the ad wrapper's banner callback: a no-op method that callers override.
package callbacks;

public class BannerAdCallback {
    public void onAdFinished() {
    }
}
