// Stand-in for the ad wrapper's interstitial holder: opaque, never holds an ad here.
package adswrapper;

public class InterstitialAdWrapper {
}
