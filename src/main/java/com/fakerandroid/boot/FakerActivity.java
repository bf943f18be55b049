/*
 * Launcher activity whose onCreate puts the instance in a static field that getActivity() returns.
 * That field is null until the first onCreate, and afterwards it holds the most recently created
 * instance. setAdType only writes its id to the log under the tag FakerActivity.
 */
package com.fakerandroid.boot;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

/**
 * The launcher activity. It keeps itself so that the ad plug-in can reach the running activity,
 * and takes the id of each rewarded video that ADPlugin passes on.
 */
public class FakerActivity extends Activity {

    private static FakerActivity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
    }

    public static FakerActivity getActivity() {
        return mActivity;
    }

    public void setAdType(String id) {
        Log.i("FakerActivity", "setAdType " + id);
    }
}
