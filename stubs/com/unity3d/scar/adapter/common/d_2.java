// Stand-in for the Unity SCAR ads error handler (obfuscated d_2).
package com.unity3d.scar.adapter.common;

public interface d_2<T> {
}
