// Stand-in for the Unity SCAR rewarded loader: reports loaded, once, on the main thread.
package scarloaders;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.unity3d.scar.adapter.common.d_2;
import com.unity3d.scar.adapter.common.h_2;
import com.unity3d.scar.adapter.common.l_2;

import adrequest.AdLoadListener;
import adrequest.AdRequest2;
import ads.AdRequestFactory;

public class ScarRewardedLoader {
    public ScarRewardedLoader(Context context, AdRequestFactory requestFactory, AdRequest2 request, d_2<l_2> errorHandler, h_2 listener) {
    }

    public void loadAd(AdLoadListener loadListener) {
        new Handler(Looper.getMainLooper()).post(loadListener::onAdLoaded);
    }
}
