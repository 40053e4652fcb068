// Stand-in for the embedded ad SDK's missing host activity (declared in the manifest): it shows
// the screen named in its extras through ScreenBase.ScreenController, as ScreenDialogFragment does,
// but full screen, so the screen may use back itself.
package com.appbrain;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.util.AppContext;
import com.appbrain.core.ScreenBase;

public class AppBrainActivity extends Activity implements ScreenBase.ScreenHost {
    public final ScreenBase.ScreenController controller = new ScreenBase.ScreenController();

    /** Starts the host with these screen arguments; without an activity it starts a new task. */
    public static void start(Activity activity, Bundle args) {
        Context context = activity != null ? activity : AppContext.get();
        Intent intent = new Intent(context, AppBrainActivity.class);
        intent.putExtras(args);
        if (activity == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(controller.createScreen(this, savedInstanceState));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putLong("StartTime", controller.startTime);
        if (controller.screen != null) {
            controller.screen.saveState(outState);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        controller.resume();
    }

    @Override
    protected void onPause() {
        if (controller.screen != null) {
            ScreenBase.reportShown(controller.screen);
            controller.screen.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (controller.screen != null) {
            ScreenBase.reportShown(controller.screen);
            controller.screen.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (!controller.shouldBlockBack()) {
            super.onBackPressed();
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public boolean isBackAllowed() {
        return true;
    }

    @Override
    public boolean relaunchIfActivityGone() {
        return false;
    }

    @Override
    public Bundle getArguments() {
        Bundle extras = getIntent().getExtras();
        return extras != null ? extras : new Bundle();
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public boolean isClosed() {
        return isFinishing() || isDestroyed();
    }
}
