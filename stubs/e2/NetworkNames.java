// Stand-in for the SDK's missing `e2.NetworkNames`: a mediation network's name for log
// messages. The networks' names are not known, so it is "network " and the number.
package e2;

public final class NetworkNames {
  private NetworkNames() {}

  public static String name(int network) {
    return "network " + network;
  }
}
