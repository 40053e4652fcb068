/*
 * Fetches URL bodies in the background and merges concurrent requests. fetch() records callbacks
 * per URL in pending and starts a FetchTask only for the first one. onPostExecute then delivers
 * one FetchResult to every queued callback before clearing the entry.
 */
package app.util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class UrlFetcher {

  public static final class FetchTask extends BackgroundTask {
    public final UrlFetcher fetcher;
    public final String url;

    public FetchTask(UrlFetcher fetcher, String url) {
      this.fetcher = fetcher;
      this.url = url;
    }

    @Override
    public final Object doInBackground() {
      try {
        HttpHelper.getInstance();
        HttpHelper.Response response = HttpHelper.request(url, false, null);
        // Only a 404 is treated as a failure; other statuses still return their body.
        if (response.status == 404) {
          throw new IOException("Http 404");
        }
        return new FetchResult(response.body);
      } catch (Throwable e) {
        // Any failure, including the 404, becomes a FetchResult with a null body, so callbacks see
        // failure as null and never as an exception.
        return new FetchResult(null);
      }
    }

    @Override
    public final void onPostExecute(Object o) {
      FetchResult result = (FetchResult) o;
      synchronized (fetcher.pending) {
        List<Callback> callbacks = fetcher.pending.get(url);
        if (callbacks != null) {
          for (Callback cb : callbacks) {
            cb.accept(result);
          }
        }
        // Removal happens in the same locked block, so a fetch arriving after delivery starts a
        // fresh request instead of joining a finished one.
        fetcher.pending.remove(url);
      }
    }
  }

  public static final class FetchResult {
    public final byte[] body;

    public FetchResult(byte[] body) {
      this.body = body;
    }
  }

  public final HashMap<String, List<Callback>> pending = new HashMap<>();

  public final void fetch(String url, FetchListener callback) {
    synchronized (pending) {
      List<Callback> callbacks = pending.get(url);
      boolean pendingPresent = callbacks != null;
      if (pendingPresent) {
        callbacks.add(callback);
      } else {
        callbacks = new ArrayList<>();
        callbacks.add(callback);
        pending.put(url, callbacks);
      }
      if (!pendingPresent) {
        new FetchTask(this, url).execute(new Void[] {null});
      }
    }
  }
}
