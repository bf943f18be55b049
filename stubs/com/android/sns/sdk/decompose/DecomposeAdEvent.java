/*
 * Stand-in for the ad SDK's base ad listener, which can't be had here: every event does nothing.
 */
package com.android.sns.sdk.decompose;

import com.android.sns.sdk.plugs.ad.ErrorCode;

public class DecomposeAdEvent {

    public void onReward(String id) {
    }

    public void onClosed(String id, int type) {
    }

    public void onLoadFailed(String id, ErrorCode errorCode) {
    }
}
