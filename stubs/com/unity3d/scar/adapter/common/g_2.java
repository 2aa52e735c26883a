// Stand-in for the Unity SCAR interstitial listener wrapper (obfuscated g_2).
package com.unity3d.scar.adapter.common;

public interface g_2 {
}
