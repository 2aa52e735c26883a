// Stand-in for the Unity SCAR interstitial listener wrapper.
package com.unity3d.scar.adapter.common;

public interface IScarInterstitialAdListenerWrapper {
}
