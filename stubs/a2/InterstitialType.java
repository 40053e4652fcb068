// Stand-in for the embedded ad SDK's missing interstitial-type names. The SDK's own name table is
// not known, so a type is named by its number.
package a2;

public final class InterstitialType {
    public static String name(int type) {
        return String.valueOf(type);
    }
}
