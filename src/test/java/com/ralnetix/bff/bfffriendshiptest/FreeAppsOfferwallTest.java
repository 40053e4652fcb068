/*
 * Presses the settings menu's free-apps button on a Robolectric device that has no store app,
 * captures the URL the offerwall web view loads, and unpacks the request encoded in that URL to
 * check its fields.
 */
package com.ralnetix.bff.bfffriendshiptest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Base64;

import app.proto.ClickType;
import app.proto.OfferwallEvent;
import app.proto.ProtoMessage;
import app.request.AppInstallRequest;
import app.util.Prefs;
import app.util.PrefsEditor;
import com.appbrain.core.ClickDispatcher;
import com.appbrain.core.OfferwallScreen;
import com.appbrain.core.ScreenDialogFragment;

import java.io.ByteArrayInputStream;
import java.time.Duration;
import java.util.zip.GZIPInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** "More free apps" on a device without the Play Store: the embedded SDK's offerwall. */
@RunWith(RobolectricTestRunner.class)
public class FreeAppsOfferwallTest {

  @Test
  public void moreFreeAppsWithoutPlayStoreLoadsTheOfferwallWithTheEncodedRequest() throws Exception {
    Robolectric.buildActivity(Splash.class).setup(); // starts the SDK
    // Advances virtual time by one second, so the tasks the splash posted, SDK start-up among
    // them, run before the prefs are touched.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    // The offerwall host as the server's settings give it, kept in the SDK's external prefs.
    new PrefsEditor(Prefs.INSTANCE.extPrefs.awaitPrefs()).putString("owserver", "https://ow.adnetwork.example");
    MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
    menu.settingsButton(null);
    // The offerwall appears asynchronously, so the click alone leaves nothing to assert yet.
    menu.settingsDialog.findViewById(R.id.setFreeApps).performClick();

    String url = null;
    // Polls at most 100 times. Each round advances the main looper by 100 ms of virtual time and
    // sleeps 20 ms of real time so background work can post back. The loop stops once the tagged
    // fragment's screen is an OfferwallScreen with a loaded URL.
    for (int i = 0; i < 100 && url == null; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      ScreenDialogFragment host = (ScreenDialogFragment) menu.getFragmentManager()
          .findFragmentByTag(ClickDispatcher.FRAGMENT_TAG);
      if (host != null && host.controller.screen instanceof OfferwallScreen) {
        url = shadowOf(((OfferwallScreen) host.controller.screen).webView).getLastLoadedUrl();
      }
      Thread.sleep(20);
    }
    assertNotNull(url);
    String prefix = "https://ow.adnetwork.example/offerwall/?data=";
    assertTrue(url, url.startsWith(prefix));
    // The data parameter is URL-safe Base64, without padding or wrapping, over gzip, over a
    // serialised AppInstallRequest; the next three steps undo these layers in reverse order.
    byte[] zipped = Base64.decode(url.substring(prefix.length()), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    byte[] request = new GZIPInputStream(new ByteArrayInputStream(zipped)).readAllBytes();
    AppInstallRequest sent = (AppInstallRequest) ProtoMessage.parseFrom(AppInstallRequest.DEFAULT_INSTANCE, request);
    assertEquals("ow", sent.packageName);
    // The request's data field carries a second message, an OfferwallEvent, which is parsed from
    // its bytes.
    OfferwallEvent event = (OfferwallEvent) ProtoMessage.parseFrom(OfferwallEvent.DEFAULT_INSTANCE, sent.data.toByteArray());
    assertEquals(ClickType.DIRECT_CLICK.value, event.clickType);
    assertEquals("frag", event.params);
  }
}
