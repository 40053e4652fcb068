// Stand-in for the embedded ad SDK's missing language helper: the device's current language code.
package app.util;

import java.util.Locale;

public final class Language {
    public final String code;

    public Language(String code) {
        this.code = code;
    }

    public static Language current() {
        return new Language(Locale.getDefault().getLanguage());
    }
}
