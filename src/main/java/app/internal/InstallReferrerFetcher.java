/*
 * Fetches the install referrer once per install and keeps it in internal preferences. When
 * preferences are ready, the constructor loads a stored referrer. If none is stored and fewer than
 * five attempts were made, it counts an attempt and connects a ReferrerClient whose callback runs
 * fetchReferrer. fetchReferrer queries the service, stores the values and notifies listeners. The
 * referrer field and the listener list are shared across threads; the list is guarded by locking
 * on itself.
 */
package app.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import app.referrer.InstallReferrerClient;

import app.referrer.ReferrerClient;
import app.referrer.ReferrerStateListener;
import app.util.Callback;
import app.util.Log2;
import app.util.Prefs;
import app.util.PrefsEditor;
import app.util.PrefsStore;

import com.google.android.gms.internal.ads.zg0;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

/**
 * Fetches the install referrer and stores it in the internal preferences.
 */
public final class InstallReferrerFetcher {
  public static InstallReferrerFetcher instance;
  /**
   * Released by InstallReferrerCallback after a connection setup ends, or by the constructor when
   * no connection is tried. A count of one means the first of these frees every waiter.
   */
  public final CountDownLatch connectedLatch = new CountDownLatch(1);
  public final ArrayList<Callback<String>> listeners = new ArrayList<>();
  public volatile InstallReferrerDetails referrer;
  /**
   * Persisted as "install_referrer_attempts", so the limit of five attempts holds across app
   * restarts.
   */
  public int attempts;

  public InstallReferrerFetcher(final Context appContext) {
    Prefs.INSTANCE.runWhenExternalReady(new Runnable() {
      @Override
      public void run() {
        Prefs prefs = Prefs.INSTANCE;
        PrefsStore internal = prefs.getInternalPrefs();
        attempts = internal.getIntValue(0, "install_referrer_attempts");
        String r = internal.getStringValue("install_referrer", null);
        if (r != null) {
          referrer = new InstallReferrerDetails(
              internal.getIntValue(0, "referrer_click_timestamp"),
              internal.getIntValue(0, "install_begin_timestamp"),
              r);
        }
        // The attempt is saved before connecting, so an attempt that fails or crashes still counts
        // toward the limit.
        if (referrer == null && attempts < 5) {
          attempts++;
          PrefsEditor edit = new PrefsEditor(prefs.getInternalPrefs());
          edit.putInt("install_referrer_attempts", attempts);
          Prefs.apply(edit);
          try {
            if (appContext == null) {
              throw new IllegalArgumentException("Please provide a valid Context.");
            }
            ReferrerClient installReferrerClient = new ReferrerClient(appContext);
            installReferrerClient.startConnection(
                new InstallReferrerCallback(InstallReferrerFetcher.this, appContext, installReferrerClient));
          } catch (Throwable e) {
            // A missing referrer library shows up as a class-loading error, which queues a type 1
            // event and prints a setup message. Other failures are only logged.
            if (e instanceof NoClassDefFoundError || e instanceof ClassNotFoundException) {
              RequestQueue.get().add(RequestQueue.newLogEvent(1));
              Log.println(Log.ERROR, "AppBrain", "Couldn't find referrer API dependency. " +
                  "Please check https://bit.ly/2LjzK2N for the correct AppBrain SDK setup.");
            } else {
              Log2.error("conn installref", e);
            }
          }
        } else {
          // This is reached when a referrer is stored or when attempts are used up; in the latter
          // case listeners get null.
          connectedLatch.countDown();
          synchronized (listeners) {
            for (Callback<String> c : listeners) {
              c.accept(referrer != null ? referrer.installReferrer : null);
            }
          }
        }
      }
    });
  }

  /**
   * Synchronized so that concurrent first calls create a single fetcher, which is built with the
   * application context.
   */
  public static synchronized InstallReferrerFetcher getInstance(Context context) {
    InstallReferrerFetcher instance = InstallReferrerFetcher.instance;
    if (instance == null) {
      instance = new InstallReferrerFetcher(context.getApplicationContext());
      InstallReferrerFetcher.instance = instance;
    }
    return instance;
  }

  /**
   * The client counts as connected only in state 2 with both service and connection set; anything
   * else throws before the query.
   */
  public static void fetchReferrer(InstallReferrerFetcher fetcher, InstallReferrerClient client) throws RemoteException {
    if (!(((ReferrerClient) client).clientState == 2 && ((ReferrerClient) client).service != null
        && ((ReferrerClient) client).connection != null)) {
      throw new IllegalStateException("Service not connected. " +
          "Please start a connection before using the service.");
    }
    Bundle b = new Bundle();
    b.putString("package_name", ((ReferrerClient) client).context.getPackageName());
    Bundle response;
    try {
      response = ((ReferrerClient) client).service.getInstallReferrer(b);
    } catch (RemoteException e) {
      zg0.d("RemoteException getting install referrer information");
      ((ReferrerClient) client).clientState = 0;
      throw e;
    }
    String installReferrer = response.getString("install_referrer");
    // A missing referrer is stored as "". Because the constructor only checks for null, a later
    // start treats it as fetched and does not retry.
    if (installReferrer == null) {
      installReferrer = "";
    }
    fetcher.referrer = new InstallReferrerDetails(
        response.getLong("referrer_click_timestamp_seconds"),
        response.getLong("install_begin_timestamp_seconds"),
        installReferrer);
    Prefs prefs = Prefs.INSTANCE;
    PrefsEditor edit = new PrefsEditor(prefs.getInternalPrefs());
    edit.putString("install_referrer", installReferrer);
    // Timestamps arrive in seconds and are narrowed to int by InstallReferrerDetails, matching the
    // putInt storage.
    edit.putInt("install_begin_timestamp", fetcher.referrer.installBeginTimestamp);
    edit.putInt("referrer_click_timestamp", fetcher.referrer.referrerClickTimestamp);
    Prefs.apply(edit);
    // Only store the referrer as "ref" when none is stored yet.
    if (prefs.getInternalPrefs().getStringValue("ref", null) == null) {
      PrefsEditor refEdit = new PrefsEditor(prefs.getInternalPrefs());
      refEdit.putString("ref", installReferrer);
      Prefs.apply(refEdit);
    }
    synchronized (fetcher.listeners) {
      for (Callback<String> c : fetcher.listeners) {
        c.accept(fetcher.referrer.installReferrer);
      }
    }
  }

  public static final class InstallReferrerDetails {
    public final String installReferrer;
    public final int referrerClickTimestamp;
    public final int installBeginTimestamp;

    /**
     * Narrows both second-based timestamps to int with a plain cast.
     */
    public InstallReferrerDetails(
        long referrerClickTimestamp, long installBeginTimestamp, String installReferrer) {
      this.installReferrer = installReferrer;
      this.referrerClickTimestamp = (int)referrerClickTimestamp;
      this.installBeginTimestamp = (int)installBeginTimestamp;
    }

    @Override
    public String toString() {
      return "InstallReferrerDetails{" +
          "installReferrer='" + installReferrer + '\'' +
          ", referrerClickTimestamp=" + referrerClickTimestamp +
          ", installBeginTimestamp=" + installBeginTimestamp +
          '}';
    }
  }

  public static final class InstallReferrerCallback implements ReferrerStateListener {
    public final InstallReferrerFetcher fetcher;
    public final InstallReferrerClient client;

    /** @noinspection unused */
    public InstallReferrerCallback(InstallReferrerFetcher fetcher, Context appContext, ReferrerClient client) {
      this.fetcher = fetcher;
      this.client = client;
    }

    @Override
    public void onSetupFinished(int responseCode) {
      // Code 0 leads to the query and code 3 is logged as a developer error. Every other code goes
      // straight to cleanup.
      if (responseCode == 0) {
        try {
          InstallReferrerFetcher.fetchReferrer(fetcher, client);
        } catch (Exception e) {
          Log2.error("handle_referrer_resp", e);
        }
      } else if (responseCode == 3) {
        Log2.warn("developer error");
      }
      ((ReferrerClient) client).clientState = 3;
      if (((ReferrerClient) client).connection != null) {
        zg0.c("Unbinding from service.");
        ((ReferrerClient) client).context.unbindService(((ReferrerClient) client).connection);
        ((ReferrerClient) client).connection = null;
      }
      ((ReferrerClient) client).service = null;
      fetcher.connectedLatch.countDown();
    }
  }
}
