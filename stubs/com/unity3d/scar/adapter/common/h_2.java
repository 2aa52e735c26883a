// Stand-in for the Unity SCAR rewarded listener wrapper (obfuscated h_2).
package com.unity3d.scar.adapter.common;

public interface h_2 {
}
