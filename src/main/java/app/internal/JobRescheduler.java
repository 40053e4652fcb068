package app.internal;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.appbrain.AppBrainJobService;

import app.util.AppContext;

/**
 * Makes sure the AppBrain service is scheduled: with an alarm below API 24 or when the config
 * forces it, otherwise with a job if none is pending yet.
 */
public final class JobRescheduler implements Runnable {
  @Override
  public void run() {
    // Same alarm-versus-job rule as JobSchedulerHelper.scheduleBySdk. The alarm path always resets
    // the alarm to fire right away.
    boolean forceAlarm = Build.VERSION.SDK_INT < Build.VERSION_CODES.N
        || Config.getInt(0, "forcealm") == 1;
    if (forceAlarm) {
      JobSchedulerHelper.scheduleAlarm(0);
      return;
    }
    JobScheduler jobScheduler =
        (JobScheduler) AppContext.get().getSystemService(Context.JOB_SCHEDULER_SERVICE);
    // An AppBrain job that is already pending is left in place. Only a missing one is scheduled,
    // with period 0.
    boolean found = false;
    //noinspection ConstantConditions
    for (JobInfo jobInfo : jobScheduler.getAllPendingJobs()) {
      if (TextUtils.equals(jobInfo.getService().getClassName(),
          AppBrainJobService.class.getName())) {
        found = true;
        break;
      }
    }
    if (!found) {
      JobSchedulerHelper.rescheduleJob(0);
    }
  }
}
