// Stand-in for the SDK's missing `com.appbrain.core.SampleReporter`: reports a sampled
// banner (its label) under a key. With no ad service to report to, it writes it to the log.
package com.appbrain.core;

import app.util.Log2;

public final class SampleReporter {
  public static final SampleReporter INSTANCE = new SampleReporter();

  public void report(String label, String key) {
    Log2.info(key + ": " + label);
  }
}
