// Stand-in for the Unity SCAR ad load listener.
package adrequest;

public interface AdLoadListener {
    void onAdLoaded();
}
