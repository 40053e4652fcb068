/*
 * Robolectric checks of the MainThread helpers and of resource loading, run under a plain
 * Application.
 */
package com.ralnetix.bff.bfffriendshiptest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;
import android.content.ContextWrapper;

import app.util.MainThread;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BuildTest {

  @Test
  public void mainThreadRunsAtOnceOnItselfAndPostsFromOtherThreads() throws Exception {
    AtomicInteger runs = new AtomicInteger();
    // The test body runs on Robolectric's main thread, so the task runs inline and the count is
    // already 1.
    MainThread.runOnMainThread(runs::incrementAndGet);
    assertEquals(1, runs.get());

    Thread other = new Thread(() -> MainThread.runOnMainThread(runs::incrementAndGet));
    other.start();
    other.join();
    // When called from another thread the task is only posted, so the count stays at 1 until the
    // main looper is idled.
    assertEquals(1, runs.get());
    ShadowLooper.idleMainLooper();
    assertEquals(2, runs.get());
  }

  @Test
  public void findActivityUnwrapsContextsAndAppResourcesLoad() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    // findActivity unwraps both ContextWrapper layers to reach the wrapped activity.
    assertSame(activity, MainThread.findActivity(new ContextWrapper(new ContextWrapper(activity))));
    // The Application is not an Activity, so nothing is found and null is returned.
    assertNull(MainThread.findActivity(RuntimeEnvironment.getApplication()));
    assertEquals("BFF Friendship Test", activity.getString(R.string.app_name));
  }
}
