// Stand-in for Google Mobile Ads' AdMobAdapter: only the key of its network extras bundle.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
