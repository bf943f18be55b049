/*
 * Places a small view inflated from a layout near the bottom-right of the content frame and
 * removes it again. showPic builds the view once, and later calls reuse it.
 */
package com.dorronix.ui;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.jisucsmx.mig.R;
import com.dorronix.sdk.Utils;

import java.lang.ref.WeakReference;

/**
 * Singleton that adds an inflated overlay to the activity's content frame. A different activity
 * passed in, such as a recreated one, replaces the one kept.
 */
public class VideoPicManager {
    private static VideoPicManager mInstance;
    private FrameLayout mContentView;
    private LinearLayout mGoPic;
    /**
     * Weak, so this singleton does not keep a destroyed activity alive. Once the activity is
     * collected, get() no longer matches and getInstance builds a new instance.
     */
    private WeakReference<Activity> mActivity;
    public boolean mShowPic;
    private VideoPicManager(Activity gameActivity) {
        mActivity = new WeakReference<Activity>(gameActivity);
        mContentView = gameActivity.getWindow().getDecorView().findViewById(android.R.id.content);
    }
    public static synchronized VideoPicManager getInstance(Activity activity) {
        // Comparison is by identity, so passing any other activity instance rebuilds the manager
        // and drops the old view.
        if (mInstance == null || mInstance.mActivity.get() != activity) {
            mInstance = new VideoPicManager(activity);
        }
        return mInstance;
    }

    public void showPic() {
        Log.e("XYZ","showPic");
        if (mContentView == null) {
            return;
        }
        if (mGoPic == null) {
            createPic();
        }
        // A view can have only one parent, so it is detached before addView to avoid an
        // IllegalStateException on repeated calls.
        if (mGoPic.getParent() != null) {
            ((ViewGroup)mGoPic.getParent()).removeView(mGoPic);
        }
        // Fixed at 33×30 dp, with 200 dp bottom and 110 dp right margins, each converted to pixels
        // for the current density.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(Utils.dp2px(mActivity.get(), 33), Utils.dp2px(mActivity.get(), 30));
        params.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        params.bottomMargin = Utils.dp2px(mActivity.get(), 200);
        params.rightMargin = Utils.dp2px(mActivity.get(), 110);
        mContentView.addView(mGoPic, params);
    }

    public void hidePic() {
        Log.e("XYZ","hidePic");
        if (mContentView == null) {
            // Looks up the content frame again in case it was not found when the instance was
            // built.
            mContentView = mActivity.get().getWindow().getDecorView().findViewById(android.R.id.content);
        }
        if (mContentView == null) {
            return;
        }
        if (mGoPic == null) {
            return;
        }
        mContentView.removeView(mGoPic);
    }

    private void createPic() {
        // Inflated with no root, so its size and position come only from the params set in
        // showPic.
        mGoPic = (LinearLayout) LayoutInflater.from(mActivity.get()).inflate(R.layout.layout_video, null);
    }
}
