/*
 * Handles the Home and Recent Apps buttons for a HistoryList screen. Both callbacks destroy the
 * screen's ad view, set isWentToHistoryLog and stop its receiverHelper watch, so the two presses
 * are treated the same apart from the log text.
 */
package com.ralnetix.bff.bfffriendshiptest;

import android.util.Log;

public final class HistoryListHomeKeyListener implements Splash.HomeKeyListener
{
    public final HistoryList historyList;
    @Override
    public final void onHomeKeyPressed() {

        HistoryList.destroyAdView( historyList );
        Log.i("OpenAppAds...History List...:","onHomeButtonPressed reached inside of loadHomePressedStuff");
        historyList.isWentToHistoryLog = true;
        historyList.receiverHelper.stopWatch();
    }

    @Override
    public final void onRecentAppsPressed() {
        Log.i("OpenAppAds...History List...:","onHomeLongPressed reached inside of loadHomePressedStuff");
        HistoryList.destroyAdView( this.historyList );
        this.historyList.isWentToHistoryLog = true;
        this.historyList.receiverHelper.stopWatch();
    }

    public HistoryListHomeKeyListener(HistoryList historyList)
    {
        this.historyList = historyList;
    }
}
