/*
 * Stand-in for the ad SDK's load error type, which can't be had here.
 */
package com.android.sns.sdk.plugs.ad;

public class ErrorCode {
}
