// Stand-in for the Unity SCAR rewarded listener wrapper.
package com.unity3d.scar.adapter.common;

public interface IScarRewardedAdListenerWrapper {
}
