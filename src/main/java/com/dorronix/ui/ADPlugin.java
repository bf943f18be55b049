/*
 * Shows ad formats through SNSGameApi, looking up each placement id in an "adData" JSON asset read
 * through AssetsUtils. Callers pass a key such as "Banner_ID" or a suffix, the id is resolved with
 * getAdId, and the matching SDK call is made. Before a rewarded video is shown, doVideoAd stores
 * the activity in a static field and registers a listener. That listener passes the reward id back
 * to the activity only when isVideoID finds it among the "Video_" entries. Poster ads close any
 * running timers kept in the static map before a new poster opens.
 */
package com.dorronix.ui;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.android.sns.sdk.decompose.DecomposeAdEvent;
import com.android.sns.sdk.decompose.SNSGameApi;
import com.android.sns.sdk.plugs.ad.ErrorCode;
import com.fakerandroid.boot.FakerActivity;
import com.dorronix.sdk.AssetsUtils;
import com.dorronix.sdk.TimeThreadUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ADPlugin {

    /**
     * Set by setAdReturnState on each rewarded-video request; GameAdListener reads it, so it holds
     * the activity of the most recent video call.
     */
    static FakerActivity mActivity;

    /**
     * Timers keyed by name; AD_CloseNative stops and empties all of them.
     */
    static Map<String, TimeThreadUtils> map = new HashMap<String, TimeThreadUtils>();

    /**
     * Turns fractions of the screen size into pixel geometry, returned as two JSON strings: one
     * for the ad frame and one for its button.
     */
    public static String[] generateWKArgs(double scaleWidth, double scaleHeight,
                                          double scaleX, double scaleY, double scaleAlpha,
                                          double scaleBtnWidth, double scaleBtnHeight,
                                          double scaleBtnX, double scaleBtnY,
                                          String btnName, int index, boolean isScale) {
        String argsStr[] = new String[2];
        JSONObject posjson = null;

        int[] screen = ScreenUtils.getScreen(FakerActivity.getActivity());
        int screenW = screen[0];
        int screenH = screen[1];

        double width = screenW * scaleWidth;
        double height = screenH * scaleHeight;
        // Anchoring the ad by scaleX keeps it on screen: 0 puts its left edge at the left, 1 puts
        // its right edge at the right. With screenW 1080, scaleWidth 0.5 and scaleX 0.5, width is
        // 540 and x = 540 - 270 = 270, which centres it.
        double x = screenW * scaleX - width * scaleX;
        double y = screenH * scaleY;
        posjson = new JSONObject();

        try {
            posjson.put("width", width+"");
            posjson.put("height", height+"");
            posjson.put("x", x+"");
            posjson.put("y", y+"");
            posjson.put("alpha", scaleAlpha+"");
            posjson.put("scene_name", "VIP礼包");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject btnjson = null;
        double btnWidth = screenW * scaleBtnWidth;
        double btnHeight = screenH * scaleBtnHeight;
        double btnX = screenW * scaleBtnX - btnWidth * scaleBtnX;
        double btnY = screenH * scaleBtnY;
        btnjson = new JSONObject();
        try {
            btnjson.put("btn_width", btnWidth+"");
            btnjson.put("btn_height", btnHeight+"");
            btnjson.put("btn_x", btnX+"");
            btnjson.put("btn_y", btnY+"");
            btnjson.put("btn_alpha", "1.0");
            // With btnName "btn" and index 2 the name is "btn2"; an index of -1 or lower leaves
            // the name as given.
            if (index > -1) {
                btnjson.put("btn_name", btnName + index);
            } else {
                btnjson.put("btn_name", btnName);
            }
            btnjson.put("btn_isscale", isScale);
            btnjson.put("scene_name", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        argsStr[0] = posjson.toString();
        argsStr[1] = btnjson.toString();
        // An empty button name means no button, so the second element becomes "" rather than the
        // JSON built above.
        if (TextUtils.isEmpty(btnName))
            argsStr[1] = "";
        return argsStr;
    }

    /**
     * The stored value is a comma-separated list, so "0.5,0.3" gives {0.5, 0.3}. On a
     * JSONException, such as a missing key, null is returned. A part that is not a number throws
     * NumberFormatException out of this method.
     */
    public static double[] getAdPosition(Context context, String key) {
        String json = AssetsUtils.getJson(context, "adData");
        double[] posDoubles = null;
        try {
            JSONObject adDataJson = new JSONObject(json);
            Log.e("tianhou", key + " " + adDataJson.get(key));
            String[] strPos = String.valueOf(adDataJson.get(key)).split(",");
            posDoubles = new double[strPos.length];
            for (int i = 0; i < strPos.length; i++) {
                posDoubles[i] = Double.parseDouble(strPos[i]);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return posDoubles;
    }

    /**
     * An empty asset gives ""; a missing key raises a JSONException, which is caught, so "" is
     * also returned then. Non-string values are converted with String.valueOf.
     */
    public static String getAdId(Context context, String key) {
        String json = AssetsUtils.getJson(context, "adData");
        String adId = "";
        if (TextUtils.isEmpty(json)) {
            return adId;
        }
        try {
            JSONObject adDataJson = new JSONObject(json);
            adId = String.valueOf(adDataJson.get(key));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return adId;
    }

    public static void AD_Native(final Activity activity, final String blockid,  double[] data, String btnName, int index, boolean isScale) {
        // Closing first means only one poster and no stale timers are active when the new one is
        // shown.
        AD_CloseNative();
        SNSGameApi.showPoster(blockid);
    }

    public static void AD_CloseNative() {
        // Removing through the iterator lets the map be emptied during the loop without a
        // ConcurrentModificationException.
        Iterator<Map.Entry<String, TimeThreadUtils>> it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, TimeThreadUtils> entry = it.next();
            Log.i("tianhou", "key = " + entry.getKey());
            entry.getValue().setStop();
            it.remove();
        }
        SNSGameApi.closePoster("");
    }

    public static void doVideoAd(Activity activity, String key) {
        // The listener is registered before the video starts so the reward callback can reach this
        // activity. Any activity other than a FakerActivity fails the cast.
        setAdReturnState((FakerActivity) activity);
        SNSGameApi.showRewardVideo(getAdId(activity, key));
    }

    public static void doNativeAd(Activity activity, String key, int  delayed) {
        Log.i("tianhou111", "展示广告 = " + key);
        SNSGameApi.showAdDelay(getAdId(activity, key), delayed);
    }

    public static void doNativeWKAd(Activity activity, String keySuffix, int index, boolean isScale) {
        // With keySuffix "Home" this reads "Native_Home_WK_ID" and "Native_Home_WK_Data", and uses
        // the button name "native_home".
        String key = "Native_" + keySuffix + "_WK_ID";
        String btnName = "native_" + keySuffix.toLowerCase();
        AD_Native(activity, getAdId(activity, key), getAdPosition(activity, "Native_" + keySuffix + "_WK_Data"),
                btnName, index, isScale);
    }

    private static void setAdReturnState(FakerActivity activity) {
        mActivity = activity;
        SNSGameApi.setDecomposeAdEvent(new GameAdListener());
    }

    private static class GameAdListener extends DecomposeAdEvent {
        @Override
        public void onReward(String id) {
            super.onReward(id);
            // Only ids listed under a "Video_" key in the asset reach the activity.
            if (isVideoID(mActivity, id)) {
                mActivity.setAdType(id);
            }
        }

        @Override
        public void onClosed(String id, int type) {
            super.onClosed(id, type);
        }

        @Override
        public void onLoadFailed(String id, ErrorCode errorCode) {
            super.onLoadFailed(id, errorCode);
        }
    }

    /**
     * Scans every key that starts with "Video_" and compares its value as a string, so a match for
     * any video placement returns true. An empty asset or a parse error gives false.
     */
    public static boolean isVideoID(Context context, String pidVideoId) {
        // json里存在的判定
        String json = AssetsUtils.getJson(context, "adData");
        if (TextUtils.isEmpty(json)) {
            return false;
        }
        try {
            JSONObject adDataJson = new JSONObject(json);
            Iterator<String> it = adDataJson.keys();
            while (it.hasNext()) {// 遍历JSONObject
                String key = it.next();
                if (key.startsWith("Video_")) {
                    String value = String.valueOf(adDataJson.get(key));
                    if (value.equals(pidVideoId)) {
                        return true;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void showBanner(Activity activity) {
        SNSGameApi.showBanner(getAdId(activity, "Banner_ID"));
    }
}
