/*
 * Shows the animated splash screen while it decides where to go next. onCreate starts Mobile Ads,
 * registers a HomeKeyWatcher and loads an interstitial. It also counts the visit in preferences
 * and sets up the star and night-sky animations. It then starts a 9 second SplashCountdownTimer
 * when online, or a SplashDelayThread when offline. The timer, runnables and listeners read and
 * change the activity's public fields, and launchMainMenu opens MainMenu and finishes this
 * activity, guarded by homePressed.
 */
package com.ralnetix.bff.bfffriendshiptest;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.AdState;
import app.ui.SplashMidLeftStarListener;
import app.ui.SplashLeftStarListener;
import app.ui.SplashInterstitialCallback;
import app.ui.SplashDelayThread;
import app.ui.SplashFadeRunnable;
import app.ui.SplashAnimationRunnable;
import app.ui.SplashRightStarListener;
import app.ui.SplashMidRightStarListener;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.util.MainThread;

import java.io.File;

public class Splash extends Activity
{
    /**
     * Each of the four sets uses shareInterpolator false, so each child animation keeps its own
     * interpolator; onCreate fills each set for one star.
     */
    public final AnimationSet leftAnimations = new AnimationSet(false);

    public final AnimationSet midLeftAnimations = new AnimationSet(false);

    public final AnimationSet midRightAnimations = new AnimationSet(false);

    public final AnimationSet rightAnimations = new AnimationSet(false);

    public ConstraintLayout alphaLayout;

    /**
     * Created only on the online path, so it stays null when the device is offline.
     */
    public SplashCountdownTimer countDownTimer;

    public ConstraintLayout nightView;

    public ImageView leftStar,leftMiddleStar,rightMiddleStar,rightStar;

    /**
     * Never assigned in this class; SplashCountdownTimer shows it only when it is non-null.
     */
    public InterstitialAd interstitialAd;

    /**
     * homePressed also works as a once-only guard: launchMainMenu and onBackPressed set it, and
     * onResume clears it together with leaveRequested.
     */
    public boolean mainMenuLaunched = false, homePressed = false, leaveRequested = false;

    public HomeKeyWatcher homeKeyWatcher;

    public Application application;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashers);

        // The interstitial load below is issued right away, without waiting for AdInitListener to
        // be called.
        MobileAds.initialize(this, new AdInitListener());

        homeKeyWatcher = new HomeKeyWatcher(this);

        // Listen for the home and recent apps buttons
        homeKeyWatcher.homeKeyListener = new HomeKeyListener() {
            @Override
            public void onHomeKeyPressed()
            {
            }

            @Override
            public void onRecentAppsPressed()
            {
            }
        };
        // HomeKeyReceiver is an inner class, so it is created through the watcher instance; it is
        // registered here and unregistered by stopWatch in onDestroy.
        homeKeyWatcher.receiver = homeKeyWatcher.new HomeKeyReceiver();
        if (homeKeyWatcher.receiver != null)
        {
            homeKeyWatcher.context.registerReceiver(homeKeyWatcher.receiver, homeKeyWatcher.filter);
        }

        // The "npa" extra passed to the AdMob adapter asks for non-personalized ads;
        // SplashInterstitialCallback is given this activity.
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest, new SplashInterstitialCallback(this));
        Log.i("OpenAppAds....Splash...", "Got to the onCreate");

        SharedPreferences preferences = getSharedPreferences("BFFFFT", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        preferences.getBoolean("PendingTransactionStillPending", false);

        // Reads the stored count with 0 as the default and writes it back plus one, so the first
        // launch stores 1; apply saves it asynchronously.
        int bffVisitCounter = preferences.getInt("bffVisitCounter", 0);
        edit.putInt("bffVisitCounter", ++bffVisitCounter).apply();

        Typeface sniggles = Typeface.createFromAsset(this.getAssets(),
                "font/sniggles.otf");
        Typeface slab = Typeface.createFromAsset(this.getAssets(),
                "font/slab.otf");
        TextView title = findViewById(R.id.splash_main_title);
        TextView loading = findViewById(R.id.splash_loading);
        TextView poweredBy = findViewById(R.id.poweredBy);
        nightView = findViewById(R.id.splash_night_view);
        alphaLayout = findViewById(R.id.splash_alpha_lay);
        title.setTypeface(sniggles);
        loading.setTypeface(sniggles);
        poweredBy.setTypeface(sniggles);
        Resources res = getResources();
        boolean isMDPI = res.getBoolean(R.bool.isMDPI);
        boolean isRTL = res.getBoolean(R.bool.is_right_to_left);
        boolean isHDPI = res.getBoolean(R.bool.is_high_density);
        boolean isXLarge = res.getBoolean(R.bool.is_x_large_screen);
        boolean isLarge = res.getBoolean(R.bool.is_large_screen);
        leftStar = findViewById(R.id.sa_left_star);
        leftMiddleStar = findViewById(R.id.sa_left_middle_star);
        rightMiddleStar = findViewById(R.id.sa_right_middle_star);
        rightStar = findViewById(R.id.sa_right_star);

        Handler mHandler = new Handler();
        // The star animations are left to SplashAnimationRunnable, posted 50 ms later with this
        // activity and the same handler.
        mHandler.postDelayed(new SplashAnimationRunnable(this, mHandler), 50);
        Animation scaleUpHeart = AnimationUtils.loadAnimation(this, R.anim.sa_scale_up_heart);
        Animation pivotLeft = AnimationUtils.loadAnimation(this, R.anim.sa_pivot_left);
        Animation pivotLessLeft = AnimationUtils.loadAnimation(this, R.anim.sa_pivot_less_left);
        Animation pivotRight = AnimationUtils.loadAnimation(this, R.anim.sa_pivot_right);
        Animation pivotLessRight = AnimationUtils.loadAnimation(this, R.anim.sa_pivot_less_right);
        Animation translateLeft = AnimationUtils.loadAnimation(this, R.anim.sa_translate_lefter);
        Animation translateMiddleLeft = AnimationUtils.loadAnimation(this, R.anim.sa_translate_middle_left);
        Animation translateMiddleRight = AnimationUtils.loadAnimation(this, R.anim.sa_translate_middle_right);
        Animation translateRight = AnimationUtils.loadAnimation(this, R.anim.sa_translate_righter);
        // Each set combines a pivot, a translate and the same scaleUpHeart instance. With
        // fillAfter false, the star's final transform is not kept after its set ends. Each set
        // reports to its own star listener.
        rightAnimations.addAnimation(pivotRight);
        rightAnimations.addAnimation(translateRight);
        rightAnimations.addAnimation(scaleUpHeart);
        rightAnimations.setFillAfter(false);
        rightAnimations.setAnimationListener(new SplashRightStarListener(this));

        midRightAnimations.addAnimation(translateMiddleRight);
        midRightAnimations.addAnimation(pivotLessRight);
        midRightAnimations.addAnimation(scaleUpHeart);
        midRightAnimations.setFillAfter(false);
        midRightAnimations.setAnimationListener(new SplashMidRightStarListener(this));

        midLeftAnimations.addAnimation(pivotLessLeft);
        midLeftAnimations.addAnimation(translateMiddleLeft);
        midLeftAnimations.addAnimation(scaleUpHeart);
        midLeftAnimations.setFillAfter(false);
        midLeftAnimations.setAnimationListener(new SplashMidLeftStarListener(this));

        leftAnimations.addAnimation(pivotLeft);
        leftAnimations.addAnimation(translateLeft);
        leftAnimations.addAnimation(scaleUpHeart);
        leftAnimations.setFillAfter(false);
        leftAnimations.setAnimationListener(new SplashLeftStarListener(this));
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // alphaLayout starts hidden. The night view fades from transparent to opaque over 6000 ms
        // and stays opaque because fillAfter is true.
        alphaLayout.setVisibility(View.INVISIBLE);

        Animation aniNightFadeIn = new AlphaAnimation(0.0f, 1.0f);
        AlphaAnimation fadeOut2 = new AlphaAnimation(0.0f, 0.8f);

        aniNightFadeIn.setDuration(6000);
        aniNightFadeIn.setFillAfter(true);

        fadeOut2.setDuration(4500);
        fadeOut2.setFillAfter(true);
        nightView.startAnimation(aniNightFadeIn);

        // fadeOut2 goes from 0 to 0.8 alpha over 4500 ms and is handed to SplashFadeRunnable,
        // which runs 1500 ms after this point.
        Handler showHandler = new Handler();
        showHandler.postDelayed(new SplashFadeRunnable( this, fadeOut2), 1500);

        Log.i("OpenAppAds....Splash...", "Got to the adController()");

        //Checks if the device is online
        ConnectivityManager connManager = (ConnectivityManager) getApplicationContext().getSystemService(
                Context.CONNECTIVITY_SERVICE);
        // A missing connectivity manager or no active network gives null, which counts as offline.
        NetworkInfo netInfo = ( connManager != null ) ? connManager.getActiveNetworkInfo() : null;
        boolean isOnline = ( netInfo != null && connManager.getActiveNetworkInfo().isConnected() );
        // Offline, SplashDelayThread takes the place of the countdown. Online, the timer waits up
        // to 9000 ms and polls for an open ad about once a second.
        if(!isOnline)
        {
            Thread delayThread = new SplashDelayThread(this);
            delayThread.start();
        }
        else
        {
            Log.i("OpenAppAds....Splash...","Create Timer was just reached");
            countDownTimer = new SplashCountdownTimer(this, 9000);

            countDownTimer.start();
        }
        try
        {
            // Only Resources.NotFoundException is caught here; any other exception from this call
            // leaves onCreate.
            MainThread.runOnMainThread(new SplashStartCallback(this));
        }
        catch(Resources.NotFoundException exception)
        {
            exception.printStackTrace();
        }
    }
    /**
     * Deletes depth-first, removing children before their directory. The first child that fails
     * stops the walk with false and leaves the rest. A plain file is simply deleted. If list
     * returns null, the directory's own delete is still tried, and it fails if the directory is
     * not empty. Example: a cache dir holding a/b.txt deletes b.txt, then a, then the cache dir
     * itself.
     */
    public static boolean deleteDirectory(File dir)
    {
        if (dir.isDirectory())
        {
            String[] children = dir.list();
            if(children != null)
            {
                for (String child : children)
                {
                    boolean success = deleteDirectory(new File(dir, child));
                    if (!success)
                    {
                        return false;
                    }
                }
            }
        }
        return dir.delete();
    }

    /**
     * Stops the home key watcher first, then deletes the whole cache directory, the directory
     * itself included; any exception is only printed.
     */
    @Override
    public final void onDestroy()
    {
        homeKeyWatcher.stopWatch();
        Log.i("OpenAppAds....Splash...", "Got to the onDestroy");
        try
        {
            File dir = this.getCacheDir();
            boolean isDirectory = dir != null && dir.isDirectory();
            if (isDirectory)
            {
                deleteDirectory(dir);
            }
        }
        catch (Exception e)
        {
            try
            {
                e.printStackTrace();
            }
            catch (Exception e1)
            {
                e1.printStackTrace();
            }
        }
        super.onDestroy();
    }
    /**
     * Clearing both flags on return lets the timer and launchMainMenu go ahead again.
     */
    @Override
    public final void onResume()
    {
        homePressed = false;
        leaveRequested = false;
        Log.i("OpenAppAds....Splash...", "Got to the onResume");
        super.onResume();
    }
    @Override
    public final void onUserLeaveHint()
    {
        Log.i("OpenAppAds....Splash...", "Got to the onUserLeaveHint");
        super.onUserLeaveHint();
    }
    /**
     * Back ends the whole process instead of returning to an earlier screen; homePressed is set
     * first, so launchMainMenu does nothing if it is reached.
     */
    @Override
    public final void onBackPressed()
    {
        Log.i("OpenAppAds....Splash...", "Got to the onBackPressed");
        homePressed = true;
        moveTaskToBack(true);
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);
        super.onBackPressed();
    }

    /**
     * Does nothing while homePressed is true. Otherwise it opens MainMenu with clear-top, new-task
     * and a slide transition, then finishes the splash and sets homePressed. A later call, for
     * example from both the timer and an ad callback, is therefore ignored. It also clears
     * AdState.pending.
     */
    public static void launchMainMenu(Splash activity)
    {
        if(!activity.homePressed)
        {
            Intent intent = new Intent(activity, MainMenu.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            activity.finish();
            activity.mainMenuLaunched = true;
            activity.homePressed = true;
            AdState.pending = false;
        }
    }
    /**
     * Called by HomeKeyWatcher's receiver when the close system dialogs broadcast carries the
     * reason "homekey" or "recentapps".
     */
    public interface HomeKeyListener
    {
        void onHomeKeyPressed();
        void onRecentAppsPressed();
    }
}
