// Stand-in for the embedded ad SDK's missing service (declared in the manifest) that
// JobSchedulerHelper's alarm starts: like AppBrainJobService, it runs the SDK's install check
// (InstallCheckTask) off the main thread, then stops. It starts the SDK first.
package com.appbrain;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.internal.InstallCheckTask;
import app.internal.InstallTracker;
import app.internal.SdkInit;
import app.util.BackgroundTask;

public class AppBrainService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        SdkInit.init(this);
        BackgroundTask.executeOnPool(new InstallCheckTask(InstallTracker.Holder.instance, new Runnable() {
            @Override
            public void run() {
                stopSelf(startId);
            }
        }));
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
