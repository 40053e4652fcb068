// Stand-in for the SDK's missing `app.internal.SimpleEventLogger`, the logger
// SessionTracker uses while the SDK is disabled: it queues nothing and only writes the tag to
// the log.
package app.internal;

import app.util.Log2;
import logging.Logger2;

public final class SimpleEventLogger implements Logger2 {
  @Override
  public void log(String tag) {
    Log2.info("event " + tag);
  }
}
