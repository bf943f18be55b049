/*
 * Checks that the launcher intent for the app package resolves to FakerActivity, and that starting
 * it through that intent makes getActivity() return the same instance.
 */
package com.fakerandroid.boot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FakerActivityTest {

    @Test
    public void launcherStartsFakerActivity() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.jisucsmx.mig");
        assertEquals(FakerActivity.class.getName(), launch.getComponent().getClassName());
        FakerActivity activity = Robolectric.buildActivity(FakerActivity.class, launch).setup().get();
        // assertSame compares references, which proves onCreate stored this exact instance.
        assertSame(activity, FakerActivity.getActivity());
    }
}
