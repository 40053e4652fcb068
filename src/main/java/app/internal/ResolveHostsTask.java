/*
 * Resolves each host name in a comma-separated list through InetAddress, ignoring the results and
 * any failure, so one bad host does not stop the others.
 */
package app.internal;

import java.net.InetAddress;

/**
 * Resolves each host in a comma-separated list.
 */
public final class ResolveHostsTask implements Runnable {
  public final String hosts;

  public ResolveHostsTask(String hosts) {
    this.hosts = hosts;
  }

  @Override
  public void run() {
    for (String host : hosts.split(",")) {
      try {
        InetAddress.getByName(host);
      } catch (Throwable throwable) {
        // Ignored.
      }
    }
  }
}
