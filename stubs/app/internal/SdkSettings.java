// Stand-in for the embedded ad SDK's missing settings holder. Each switch is a plain flag. The SDK
// ships enabled, as it would in an app that embeds it: the SDK, its click reports and its event
// logging are on, and sampling is not bypassed.
package app.internal;

public final class SdkSettings {
    public static final SdkSettings current = new SdkSettings();
    public static final Switch clickSetting = new Switch(true);
    public static final Switch eventLogging = new Switch(true);

    public volatile boolean enabled = true;
    public volatile boolean bypassSampling = false;

    public boolean isEnabled() {
        return enabled;
    }

    public boolean bypassesSampling() {
        return bypassSampling;
    }

    /** One on/off setting. */
    public static final class Switch {
        public volatile boolean enabled;

        public Switch(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }
}
