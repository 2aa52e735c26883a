// Stand-in for the Unity SCAR ad storage.
package ad;

import ads.AdRequestFactory;

public class AdStorage {
    public AdStorage(AdRequestFactory requestFactory) {
    }
}
