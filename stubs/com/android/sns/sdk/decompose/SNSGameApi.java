/*
 * Stand-in for the game's ad SDK, which can't be had here. It shows no ads: it logs each call
 * with its id, and plays a rewarded video as if it was watched to the end.
 */
package com.android.sns.sdk.decompose;

import android.util.Log;

public class SNSGameApi {

    private static final String TAG = "SNSGameApi";

    private static DecomposeAdEvent mEvent;

    public static void setDecomposeAdEvent(DecomposeAdEvent event) {
        mEvent = event;
    }

    public static void showPoster(String id) {
        Log.i(TAG, "showPoster " + id);
    }

    public static void closePoster(String id) {
        Log.i(TAG, "closePoster " + id);
    }

    public static void showAdDelay(String id, int delayed) {
        Log.i(TAG, "showAdDelay " + id + " " + delayed);
    }

    public static void showBanner(String id) {
        Log.i(TAG, "showBanner " + id);
    }

    public static void showRewardVideo(String id) {
        Log.i(TAG, "showRewardVideo " + id);
        if (mEvent != null) {
            mEvent.onReward(id);
            mEvent.onClosed(id, 0);
        }
    }
}
