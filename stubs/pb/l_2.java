// Stand-in for FirebaseRemoteConfigSettings (obfuscated pb.l_2); b_2 is its Builder, d = setMinimumFetchIntervalInSeconds, c = build.
package pb;

public class l_2 {
    private l_2() {
    }

    public static class b_2 {
        public b_2 d(long seconds) {
            return this;
        }

        public l_2 c() {
            return new l_2();
        }
    }
}
