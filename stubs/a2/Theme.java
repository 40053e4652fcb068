// Stand-in for the embedded ad SDK's missing interstitial-theme names. The SDK's own name table is
// not known, so a theme is named by its number.
package a2;

public final class Theme {
    public static String name(int theme) {
        return String.valueOf(theme);
    }
}
