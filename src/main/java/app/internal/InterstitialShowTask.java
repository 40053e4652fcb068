/*
 * Runnable posted by InterstitialBuilder.show that displays the interstitial. When a mediated
 * interstitial is present, not destroyed, and its waterfall has a loaded adapter not yet shown,
 * that adapter is asked to show and an opening timeout is posted; on success the mediation manager
 * marks the ad shown and the task ends. In every other case it falls back to ClickDispatcher: type
 * 2 shows an interstitial, type 3 an app popup, and other types pick the offer dialog, app popup
 * or interstitial by random draws.
 */
package app.internal;

import android.app.Activity;
import android.util.Log;

import a2.AdListener;
import c2.MediatedAdapter;
import c2.MediatedInterstitial;
import c2.MediationAdapters;
import c2.MediationManager;
import c2.MediationResult;
import c2.MediationWaterfall;
import c2.OpeningTimeoutTask;
import com.appbrain.core.ClickDispatcher;
import app.util.MainThread;
import e2.NetworkNames;
import app.proto.ClickType;

public final class InterstitialShowTask implements Runnable {
  public final Activity activity;
  public final boolean hasCallback;
  public final InterstitialOptions options;
  public final AdListener listener;
  public final MediatedInterstitial mediated;
  public final double chance;
  public final ClickType clickType;

  public InterstitialShowTask(Activity activity, boolean hasCallback, InterstitialOptions options,
      InterstitialListener listener, MediatedInterstitial mediated, double chance,
      ClickType clickType) {
    this.activity = activity;
    this.hasCallback = hasCallback;
    this.options = options;
    this.listener = listener;
    this.mediated = mediated;
    this.chance = chance;
    this.clickType = clickType;
  }

  @Override
  public void run() {
    MediatedInterstitial mediated = this.mediated;
    if (mediated != null) {
      boolean shown = false;
      if (!mediated.destroyed) {
        MediationWaterfall waterfall = mediated.waterfall;
        MediatedAdapter adapter;
        // A waterfall already shown or without a loaded adapter yields no adapter, so each
        // waterfall is shown at most once.
        if (waterfall.shown || waterfall.loadedAdapter == null) {
          adapter = null;
        } else {
          // Only the loaded adapter is kept, the others are destroyed.
          for (MediatedAdapter other : waterfall.adapters) {
            if (other != waterfall.loadedAdapter) {
              other.destroy();
            }
          }
          waterfall.shown = true;
          adapter = waterfall.loadedAdapter;
        }
        if (adapter != null) {
          // Only an adapter still in LOADED is opened; any other state leaves shown false and
          // falls through to the unmediated path.
          if (adapter.state == MediatedAdapter.State.LOADED) {
            adapter.state = MediatedAdapter.State.OPENING;
            Log.d("AppBrain", "Showing mediated interstitial from "
                + NetworkNames.name(adapter.config.getNetwork()));
            MediationAdapters.InterstitialWrapper wrapper = adapter.wrapper;
            boolean showInterstitial;
            try {
              // A throw from the network's adapter is treated the same as a false return.
              showInterstitial = wrapper.adapter.showInterstitial();
            } catch (Throwable e) {
              Log.i("AppBrain", "Error showing interstitial: "
                  + NetworkNames.name(wrapper.network) + ", " + e);
              showInterstitial = false;
            }
            if (!showInterstitial) {
              // A failed show finishes the adapter with ERROR and the task continues to the
              // fallback below.
              adapter.finish(MediationResult.ERROR);
            } else {
              MainThread.postDelayed(new OpeningTimeoutTask(adapter), adapter.openingTimeoutMs);
              shown = true;
            }
          }
          if (shown) {
            MediationManager.get().markShown(mediated.adId);
          }
        }
      }
      if (shown) {
        return;
      }
    }
    final int type = options.type;
    if (type == 2) {
      ClickDispatcher.showInterstitial(activity, hasCallback, options, listener, clickType);
    } else if (type == 3) {
      ClickDispatcher.showAppPopup(activity, hasCallback, options, listener);
    } else if (Math.random() < chance) {
      ClickDispatcher.ClickRequest request = new ClickDispatcher.ClickRequest(options,
          clickType == null ? ClickType.SKIPPED_INTERSTITIAL : clickType);
      request.listener = listener;
      ClickDispatcher.showOfferDialog(activity, request);
    } else {
      // Show the app popup with the configured probability.
      double appPopupProbability = Config.getDouble("apppopup", 0.05);
      // With the default 0.05 and chance 0.3, the app popup gets 0.7 × 0.05 = 3.5% of these runs
      // and the interstitial the remaining 66.5%.
      if (Math.random() < appPopupProbability) {
        ClickDispatcher.showAppPopup(activity, hasCallback, options, listener);
      } else {
        ClickDispatcher.showInterstitial(activity, hasCallback, options, listener, clickType);
      }
    }
  }
}
