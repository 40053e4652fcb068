// Stand-in for the embedded ad SDK's missing job service (declared in the manifest), which
// JobSchedulerHelper schedules after an offerwall click: it runs the SDK's install check
// (InstallCheckTask, which reschedules itself while apps are tracked) off the main thread and
// finishes the job when the check is done. A job may start the process, so it starts the SDK
// first.
package com.appbrain;

import android.app.job.JobParameters;
import android.app.job.JobService;

import app.internal.InstallCheckTask;
import app.internal.InstallTracker;
import app.internal.SdkInit;
import app.util.BackgroundTask;

public class AppBrainJobService extends JobService {
    @Override
    public boolean onStartJob(final JobParameters params) {
        SdkInit.init(this);
        BackgroundTask.executeOnPool(new InstallCheckTask(InstallTracker.Holder.instance, new Runnable() {
            @Override
            public void run() {
                jobFinished(params, false);
            }
        }));
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
