/*
 * Robolectric tests that VideoPicManager adds at most one picture view to the activity's content
 * frame however often showPic runs. They also check that the view is placed by fixed dp sizes,
 * that hidePic removes it, and that it follows a recreated activity.
 */
package com.dorronix.ui;

import static org.junit.Assert.assertEquals;

import android.view.Gravity;
import android.widget.FrameLayout;

import com.fakerandroid.boot.FakerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class VideoPicManagerTest {

    @Test
    @Config(qualifiers = "xhdpi")
    public void showPicOnceAtBottomRightThenHide() {
        FakerActivity activity = Robolectric.buildActivity(FakerActivity.class).setup().get();
        VideoPicManager manager = VideoPicManager.getInstance(activity);
        FrameLayout content = activity.findViewById(android.R.id.content);
        manager.showPic();
        manager.showPic();
        // The second showPic adds nothing while the picture is already shown.
        assertEquals(1, content.getChildCount());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) content.getChildAt(0).getLayoutParams();
        // At xhdpi one dp is two pixels.
        assertEquals(66, params.width);
        assertEquals(60, params.height);
        assertEquals(Gravity.RIGHT | Gravity.BOTTOM, params.gravity);
        // The margins are 200 dp at the bottom and 110 dp at the right, doubled at this density;
        // the size is 33 by 30 dp.
        assertEquals(400, params.bottomMargin);
        assertEquals(220, params.rightMargin);
        manager.hidePic();
        assertEquals(0, content.getChildCount());
    }

    @Test
    public void showPicOnRecreatedActivity() {
        ActivityController<FakerActivity> controller = Robolectric.buildActivity(FakerActivity.class).setup();
        VideoPicManager.getInstance(controller.get()).showPic();
        controller.recreate();
        FakerActivity activity = controller.get();
        // After recreate, getInstance receives the new activity, and the single expected child
        // shows the picture is attached to that activity's content.
        VideoPicManager.getInstance(activity).showPic();
        FrameLayout content = activity.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
    }
}
