package app.internal;

import android.os.SystemClock;

import app.util.BackgroundTask;
import app.util.Prefs;

/**
 * Task that resolves the hosts from the preferences again when they changed or were last resolved more than
 * 8 minutes ago.
 */
public final class HostRefreshTask implements java.lang.Runnable
{
  public final HostResolver resolver;

  public HostRefreshTask(HostResolver resolver) {
    this.resolver = resolver;
  }

  @Override
  public void run() {
    String hosts = Prefs.INSTANCE.getExternalPrefs().getStringValue("pdn", null);
    // Without a stored host list nothing happens.
    if (hosts != null) {
      // 480000 ms is 8 minutes of elapsedRealtime, which keeps counting through sleep and
      // wall-clock changes.
      if (!hosts.equals(resolver.lastHosts) || SystemClock.elapsedRealtime() > 480000L + resolver.lastUpdate) {
        resolver.lastHosts = hosts;
        // State is updated before the lookup is queued, so another run within 8 minutes queues no
        // second lookup.
        resolver.lastUpdate = SystemClock.elapsedRealtime();
        BackgroundTask.executeOnPool(new ResolveHostsTask(hosts));
      }
    }
  }
}
