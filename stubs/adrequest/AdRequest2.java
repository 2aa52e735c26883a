// Stand-in for the Unity SCAR ad request metadata: its key names the loaded ad.
package adrequest;

public class AdRequest2 {
    private final String key;

    public AdRequest2(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
