package app.internal;

/**
 * Holds the state for resolving the hostnames from the preferences in the background.
 */
public final class HostResolver {
  public static HostResolver instance;
  /**
   * The host list last resolved. A different stored list triggers a new lookup.
   */
  public String lastHosts;
  // The time that the hosts were last resolved. They are resolved again when this is older than 8 minutes.
  public long lastUpdate = 0;
}
