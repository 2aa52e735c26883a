// Stand-in for Google Mobile Ads' LoadAdError: handed to native-ad callbacks when a load fails.
package com.google.android.gms.ads;

public class LoadAdError {
}
