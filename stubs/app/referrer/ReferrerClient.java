// Stand-in for the install-referrer library's client (`app.referrer.ReferrerClient`),
// with the internal fields InstallReferrerFetcher reads and writes: clientState (0 disconnected,
// 1 connecting, 2 connected, 3 closed), service, connection and context. This build has no
// install-referrer service to bind to, so startConnection reports the setup as finished with
// code 1 (service unavailable); the fetcher then tears the client down as it does for any code
// other than 0 and 3.
package app.referrer;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.RemoteException;

public final class ReferrerClient extends InstallReferrerClient {
  public int clientState;
  public Service service;
  public ServiceConnection connection;
  public final Context context;

  /** The referrer service of a connected client. */
  public interface Service {
    Bundle getInstallReferrer(Bundle request) throws RemoteException;
  }

  public ReferrerClient(Context context) {
    this.context = context;
  }

  /**
   * clientState is neither checked nor changed, so even a connected or closed client gets code 1,
   * where the library reports 0 or a developer error.
   */
  public void startConnection(ReferrerStateListener listener) {
    listener.onSetupFinished(1);
  }
}
