/*
 * Runs the splash wait, ticking once a second. It ends the splash by showing an app open ad from
 * MyApplication.appOpenManager, by showing the Splash's interstitial, or by launching the main
 * menu. onTick polls for an open ad. Once one is ready, onTick cancels the timer and calls
 * onFinish early, so both paths share the same decision. The timer reads and writes the Splash's
 * public fields homePressed, leaveRequested, interstitialAd and application.
 */
package com.ralnetix.bff.bfffriendshiptest;

import android.os.CountDownTimer;
import android.util.Log;

public final class SplashCountdownTimer extends CountDownTimer
{
    public final Splash splash;

    @Override
    public final void onFinish()
    {
        Log.i("OpenAppAds....Splash...", "On Finished was just called on the countdown timer");
        // If the application is not a MyApplication, the static appOpenManager is never consulted
        // and the main menu opens at once.
        this.splash.application = this.splash.getApplication();
        if(!( this.splash.application instanceof MyApplication) )
        {
            Log.e("OpenAppAds....Splash...", "The application object was not assigned correctly to an instance of MyApplication class");
            Splash.launchMainMenu( this.splash );
            return;
        }
        Log.i("OpenAppAds....MyApplication...", "Got to the isOpenAdAvailable");
        if( MyApplication.appOpenManager.isAdAvailable() )
        {
            Log.i("OpenAppAds....Splash...", "Notification of open ad Availability has been received in onFinished()!!!!!!");
            if(!this.splash.homePressed && !this.splash.leaveRequested)
            {
                Log.i("OpenAppAds....Splash...", "Home Pressed and Leave Request are both false, checking if an ad is available");
                // Opens the main menu when the open ad flow calls back; the homePressed guard in
                // launchMainMenu makes a repeated call do nothing.
                MyApplication.OnDoneListener onDoneListener = new MyApplication.OnDoneListener()
                {
                    @Override
                    public final void onDone()
                    {
                        Log.i("OpenAppAds....Splash...", "Got inside the onShowAdComplete listener in splash, loading MM intent now");
                        Splash.launchMainMenu( SplashCountdownTimer.this.splash );
                    }
                };
                Log.i("OpenAppAds....MyApplication...", "Got to the isOpenAdAvailable, checking appOpenManager to see if an ad is available (The one with the onShowAdCompleteListener");
                // In the background the ad is not shown. If the activity's toString contains
                // "Splash", the whole process is ended.
                if(MyApplication.isAppInForeground)
                {
                    Log.i("OpenAppAds....MyApplication...", "The app is in the foreground, calling showAdIfAvailable");
                    MyApplication.appOpenManager.showAdIfAvailable(this.splash, onDoneListener);
                }
                else
                {
                    Log.i("OpenAppAds....MyApplication...", "The app is not in the foreground, wont be calling showAdIfAvailable");
                    if(this.splash.toString().contains("Splash"))
                    {
                        Log.i("OpenAppAds....MyApplication...", "The activity was the splash, killing the app now");
                        this.splash.moveTaskToBack(true);
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(1);
                    }
                }
            }
            else
            {
                Log.i("OpenAppAds....Splash...", "User either pressed home or back button and is leaving the app!!");
            }
        }
        else
        {
            // Without an open ad the interstitial is the fallback. When it is shown, this method
            // does not open the main menu itself; when it is null or home was pressed, the main
            // menu opens at once.
            boolean interstitialShown = false;
            if(this.splash.interstitialAd != null && !this.splash.homePressed)
            {
                this.splash.interstitialAd.show( this.splash );
                interstitialShown = true;
            }
            else
            {
                Log.i("Ads", "The interstitial ad was not ready when called for :O");
            }
            if(!interstitialShown)
            {
                Log.i("OpenAppAds....Splash...", "-------------------------------------------------------------------->Is Open Ad Available returned false, loading MM Intent!!!!");
                Splash.launchMainMenu( this.splash );
            }
        }
    }
    @Override
    public final void onTick(long millisUntilFinished)
    {
        this.splash.application = this.splash.getApplication();
        if(!( this.splash.application instanceof MyApplication) )
        {
            Log.e("OpenAppAds....Splash...", "The application object was not assigned correctly to an instance of MyApplication class");
            return;
        }
        Log.i("OpenAppAds....Splash...", "The timer just ticked");
        Log.i("OpenAppAds....MyApplication...", "Got to the isOpenAdAvailable");
        if( MyApplication.appOpenManager.isAdAvailable() )
        {
            Log.i("OpenAppAds....Splash...", "Notification of open ad Availability has been received in the on tick, stopping the countdown and showing the ad!!!!");
            // Cancelling first stops further ticks before onFinish is called by hand. With
            // Splash's 9000 ms timer, an ad that is ready after about 3 seconds is shown then
            // instead of at 9.
            CountDownTimer countDownTimer = this.splash.countDownTimer;
            if(countDownTimer != null)
            {
                countDownTimer.cancel();
                this.splash.countDownTimer.onFinish();
            }
        }
    }
    /**
     * amountOfTime is the total wait in milliseconds; the tick interval is fixed at 1000 ms.
     */
    public SplashCountdownTimer(Splash splash, long amountOfTime)
    {
        super(amountOfTime, 1000);
        this.splash = splash;
    }
}
