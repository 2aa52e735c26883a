// Stand-in for the Unity SCAR adapter base (obfuscated j_2): a = ad storage, b = loaded ads by request key, d = error handler.
package com.unity3d.scar.adapter.common;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import ad.AdStorage;
import adrequest.AdRequest2;

public abstract class j_2 {
    protected AdStorage a;
    protected Map<String, Object> b = new ConcurrentHashMap<>();
    protected d_2<l_2> d;

    public j_2(d_2<l_2> errorHandler) {
        d = errorHandler;
    }

    public abstract void d(Context context, AdRequest2 request, g_2 listener);

    public abstract void e(Context context, AdRequest2 request, h_2 listener);
}
