// Stand-in for the install-referrer library's connection listener
// (`app.referrer.ReferrerStateListener`), as InstallReferrerFetcher implements it.
package app.referrer;

/**
 * Lacks onInstallReferrerServiceDisconnected, which the library's listener also declares.
 */
public interface ReferrerStateListener {
  void onSetupFinished(int responseCode);
}
