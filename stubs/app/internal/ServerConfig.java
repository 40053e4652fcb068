// Stand-in for the embedded ad SDK's missing ServerConfig: only the type of MarketLookup.config is
// named (ServerConfig.Entry); nothing reads or writes it, so it has no members.
package app.internal;

public final class ServerConfig {
    private ServerConfig() {
    }

    public static final class Entry {
    }
}
