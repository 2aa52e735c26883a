// Stand-in for the Unity SCAR ads error type (obfuscated l_2).
package com.unity3d.scar.adapter.common;

public class l_2 {
}
