// Stand-in for the ad wrapper's ad error: handed to callbacks when an ad fails.
package aderror;

public class AdError {
}
