// Stand-in for the Unity SCAR ads error handler.
package com.unity3d.scar.adapter.common;

public interface IAdsErrorHandler<T> {
}
