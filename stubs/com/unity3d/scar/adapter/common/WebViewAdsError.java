// Stand-in for the Unity SCAR ads error type.
package com.unity3d.scar.adapter.common;

public class WebViewAdsError {
}
