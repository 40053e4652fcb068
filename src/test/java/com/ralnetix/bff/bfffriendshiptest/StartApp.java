/*
 * Hosts the whole launch under one Robolectric test: installs the manifest's providers, builds and
 * resumes the launcher activity, then steps the main looper in 250 ms slices. Each explicit
 * activity intent the app fires along the way is launched and becomes the current screen. After 20
 * s of looper time it prints the texts of the current activity and of any showing dialogs, and
 * composites them into one PNG beside the resource APK.
 */
package com.ralnetix.bff.bfffriendshiptest;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.time.Duration;
import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (see README, "Start"): hosts the app under Robolectric the way Android starts
 * it, lets time pass, then prints the screen reached and saves a screenshot under the build dir.
 * It plays the host only: it clicks nothing. Not a test: surefire runs it only when named.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

  @Test
  public void start() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    PackageManager pm = app.getPackageManager();
    // The application is created by the runner from the manifest; then the manifest's providers.
    for (ProviderInfo provider : pm.getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
      // asSubclass throws if a manifest provider class is not a ContentProvider, which stops the
      // run here.
      Robolectric.setupContentProvider(
          Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
    }
    // Then the activity of the MAIN/LAUNCHER intent filter.
    Intent intent = pm.getLaunchIntentForPackage(app.getPackageName());
    ActivityController<? extends Activity> current = launch(intent);
    // This counts looper time, not wall time: 80 steps of 250 ms, and each idleFor runs whatever
    // falls due, such as a splash timer.
    for (int ms = 0; ms < 20000; ms += 250) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
      // One intent is popped per step, so a second start within the same 250 ms is taken on the
      // next step.
      Intent next = shadowOf(app).getNextStartedActivity();
      // Implicit intents, such as a chooser or a store link, name no class to build, so they are
      // skipped.
      if (next != null && next.getComponent() != null) {
        ActivityController<? extends Activity> started = launch(next);
        // An activity that did not call finish stays alive behind the new one; only the newest is
        // reported.
        if (current.get().isFinishing()) {
          current.pause().stop().destroy();
        }
        current = started;
      }
    }
    Activity activity = current.get();
    System.out.println("Screen reached: " + activity.getClass().getName());
    printTexts(activity.getWindow().getDecorView());
    // getShownDialogs keeps dismissed dialogs too, hence the isShowing check.
    for (Dialog dialog : ShadowDialog.getShownDialogs()) {
      if (dialog.isShowing()) {
        System.out.println("Dialog on top:");
        printTexts(dialog.getWindow().getDecorView());
      }
    }
    View root = activity.getWindow().getDecorView();
    // Under the class's qualifiers a full-screen window is 720 by 1280 pixels (360 by 640 dp at
    // density 2); a zero width or height would make createBitmap throw.
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    root.draw(canvas);
    for (Dialog dialog : ShadowDialog.getShownDialogs()) {
      if (dialog.isShowing()) {
        // Dialog windows are drawn over the activity, centred, behind a dim layer.
        View window = dialog.getWindow().getDecorView();
        canvas.drawColor(0x99000000);
        canvas.save();
        // For example, a 720-pixel root and a 600-pixel dialog give an x offset of 60; save and
        // restore stop the shift from carrying into the next dialog.
        canvas.translate((root.getWidth() - window.getWidth()) / 2f, (root.getHeight() - window.getHeight()) / 2f);
        window.draw(canvas);
        canvas.restore();
      }
    }
    File png = new File(buildDir(), "start-screen.png");
    try (FileOutputStream out = new FileOutputStream(png)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Screenshot: " + png.getAbsolutePath());
  }

  private static ActivityController<? extends Activity> launch(Intent intent) throws Exception {
    Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    return Robolectric.buildActivity(type, intent).setup();
  }

  /**
   * Prints one line per shown, non-empty TextView, depth first, and buttons count as TextViews.
   * isShown is false under any non-VISIBLE ancestor, so hidden subtrees are skipped whole.
   */
  private static void printTexts(View view) {
    if (!view.isShown()) {
      return;
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      System.out.println("  " + ((TextView) view).getText().toString().replace("\n", " / "));
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        printTexts(((ViewGroup) view).getChildAt(i));
      }
    }
  }

  /** The build dir: where the linked resources of test_config.properties were written. */
  private static File buildDir() throws Exception {
    Properties config = new Properties();
    // If this Gradle-written resource is absent, in is null and load throws before any PNG is
    // written.
    try (InputStream in = StartApp.class.getClassLoader().getResourceAsStream("com/android/tools/test_config.properties")) {
      config.load(in);
    }
    return new File(config.getProperty("android_resource_apk")).getParentFile();
  }
}
