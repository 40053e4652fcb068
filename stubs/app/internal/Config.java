// Stand-in for the SDK's missing server-config holder `app.internal.Config`. Values are read from
// the SDK's external prefs (where the server's settings are kept), falling back to the caller's
// default when unset, unparsable or before init. `check`/`recordEvent` count named events in
// memory. The fields of the server's ConfigData are not known, so `update` only keeps the last one
// received.
package app.internal;

import app.util.Prefs;
import app.util.PrefsStore;

import java.util.HashMap;

import proto.ConfigData;

public final class Config {
  public static final HashMap<String, Integer> events = new HashMap<>();

  public final ServerConfigs serverConfigs = new ServerConfigs();
  public volatile ConfigData data = ConfigData.DEFAULT_INSTANCE;

  public static final class Holder {
    public static final Config INSTANCE = new Config();
  }

  public static final class ConfigHolder {
    public static final Config instance = Holder.INSTANCE;
  }

  public void update(ConfigData data) {
    this.data = data;
  }

  private static String value(String key) {
    PrefsStore store = Prefs.INSTANCE.getExternalPrefs();
    return store == null ? null : store.getStringValue(key, null);
  }

  public static int getInt(int def, String key) {
    try {
      String v = value(key);
      return v == null ? def : Integer.parseInt(v.trim());
    } catch (NumberFormatException e) {
      return def;
    }
  }

  public static int getNumber(int def, String key) {
    return getInt(def, key);
  }

  public static long getLong(long def, String key) {
    try {
      String v = value(key);
      return v == null ? def : Long.parseLong(v.trim());
    } catch (NumberFormatException e) {
      return def;
    }
  }

  public static double getDouble(String key, double def) {
    try {
      String v = value(key);
      return v == null ? def : Double.parseDouble(v.trim());
    } catch (NumberFormatException e) {
      return def;
    }
  }

  public static void recordEvent(String name) {
    synchronized (events) {
      Integer n = events.get(name);
      events.put(name, n == null ? 1 : n + 1);
    }
  }

  public static void check(String name) {
    recordEvent(name);
  }
}
