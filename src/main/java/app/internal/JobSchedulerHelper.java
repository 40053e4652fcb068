package app.internal;

import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.appbrain.AppBrainJobService;
import com.appbrain.AppBrainService;

import app.util.AppContext;
import app.util.Log2;
import app.util.MarketLookup;

/**
 * Schedules the AppBrain service, either with JobScheduler or with an alarm.
 */
public final class JobSchedulerHelper {
  /**
   * Schedules a job with the specified period. This is for API21 and above.
   */
  @TargetApi(21)
  public static Exception tryScheduleJob(JobScheduler jobScheduler, long periodMs,
      boolean persisted) {
    // Failures are returned instead of thrown, so rescheduleJob can retry with other settings.
    // Null means the job was scheduled.
    Context context = AppContext.get();
    try {
      Integer jobId = Prefs.get().jobId;
      // A stored job id of null or 0 falls back to the fixed default id.
      int id = jobId == null || jobId == 0 ? 1205629301 : jobId;
      JobInfo.Builder builder = new JobInfo.Builder(id,
          new ComponentName(context, AppBrainJobService.class));
      builder.setPersisted(persisted);
      builder.setMinimumLatency(periodMs);
      // The job may run up to 10% plus one second after the latency. For example, 60000 ms gives a
      // deadline of 67000 ms.
      long deadline = (long) (periodMs * 1.1 + 1000.0);
      builder.setOverrideDeadline(deadline);
      int result = jobScheduler.schedule(builder.build());
      // A non-success result is turned into an exception so that every failure takes the same
      // path.
      if (result != JobScheduler.RESULT_SUCCESS) {
        throw new IllegalStateException("JobScheduler failed: " + result);
      }
      return null;
    } catch (Exception e) {
      return e;
    }
  }

  /**
   * Schedules the service using JobScheduler, or an alarm below API 24 or when the config forces
   * it.
   */
  public static void scheduleBySdk(long intervalMs) {
    boolean forceAlarm = Build.VERSION.SDK_INT < Build.VERSION_CODES.N
        || Config.getInt(0, "forcealm") == 1;
    if (forceAlarm) {
      scheduleAlarm(intervalMs);
    } else {
      rescheduleJob(intervalMs);
    }
  }

  /**
   * Uses the alarm manager to schedule the service to run after the given interval. A negative
   * interval only cancels the existing alarm.
   */
  public static void scheduleAlarm(long intervalMs) {
    Context context = AppContext.get();
    Intent intent = new Intent(context, AppBrainService.class);
    // The same service intent and request code 0 always give the same PendingIntent, so cancel
    // removes the alarm set by an earlier call.
    PendingIntent pintent = PendingIntent.getService(context, 0, intent,
        PendingIntent.FLAG_IMMUTABLE);

    AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    am.cancel(pintent); // Cancel possibly existing previous alarm.
    if (intervalMs >= 0) {
      // ELAPSED_REALTIME counts time since boot and does not wake the device.
      am.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + intervalMs, pintent);
    }
  }

  /**
   * Cancels any pending AppBrain job and schedules a new one after the given periodMs. If the
   * period is less than 0, only removes the existing jobs. If scheduling fails for a period of 0
   * or above one week, it is retried with a period of 1 ms or one week respectively.
   *
   * @param periodMs The period plus perhaps some random time, in milliseconds.
   */
  @TargetApi(21)
  public static void rescheduleJob(long periodMs) {
    Context context = AppContext.get();
    JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);


    //noinspection ConstantConditions
    for (JobInfo jobInfo : jobScheduler.getAllPendingJobs()) {
      if (TextUtils.equals(jobInfo.getService().getClassName(),
          AppBrainJobService.class.getName())) {
        jobScheduler.cancel(jobInfo.getId());
      }
    }
    if (periodMs < 0) {
      return;
    }
    PackageManager pm = MarketLookup.getPackageManager();
    // JobScheduler only accepts persisted jobs when the app holds RECEIVE_BOOT_COMPLETED, so
    // persistence follows this permission.
    final boolean hasReceiveBootPermission =
        pm.checkPermission("android.permission.RECEIVE_BOOT_COMPLETED", context.getPackageName())
            == PackageManager.PERMISSION_GRANTED;
    long day = 24 * 60 * 60 * 1000L;
    Exception exception = tryScheduleJob(jobScheduler, periodMs, hasReceiveBootPermission);
    if (exception == null) {
      // Success
      return;
    }
    // Try again with persistence disabled.
    if (hasReceiveBootPermission) {
      exception = tryScheduleJob(jobScheduler, periodMs, false);
      if (exception == null) {
        return;
      }
    }
    // A period in (0, one week] that failed with both persistence settings is not retried with
    // another interval.
    if (periodMs != 0 && periodMs <= 7 * day) {
      Log2.error("scheduleJob", exception);
      return;
    }

    // Try an interval of one week instead of a longer one, or 1 ms instead of 0.
    long interval = periodMs != 0 ? Math.min(periodMs, 7 * day) : 1;
    exception = tryScheduleJob(jobScheduler, interval, hasReceiveBootPermission);
    // Without the permission the first attempt was already non-persisted, so a second try would
    // change nothing.
    if (exception == null || !hasReceiveBootPermission) {
      if (exception == null) {
        Log2.info("Scheduling job succeeded, but interval had to be changed to " + interval);
      } else {
        Log2.error("scheduleJob", exception);
      }
      return;
    }

    // Also try with persist set to false.
    exception = tryScheduleJob(jobScheduler, interval, false);
    if (exception == null) {
      Log2.info("Scheduling job succeeded, but interval had to be changed to " + interval);
    } else {
      Log2.error("scheduleJob", exception);
    }
  }
}
