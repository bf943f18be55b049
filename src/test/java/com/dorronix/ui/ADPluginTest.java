/*
 * Robolectric tests of ADPlugin's static helpers: lookups by key, screen-relative layout JSON, and
 * the order of SNSGameApi calls each ad action makes. Results are checked through the messages the
 * stub and FakerActivity write to the log, and each test starts from a newly created
 * FakerActivity.
 */
package com.dorronix.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dorronix.sdk.TimeThreadUtils;
import com.fakerandroid.boot.FakerActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ADPluginTest {

    private FakerActivity activity;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(FakerActivity.class).setup().get();
    }

    /**
     * Collects the message text of each log entry with the given tag, in logging order, so tests
     * can compare exact call sequences.
     */
    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void getAdIdGivesValueOrEmpty() {
        assertEquals("banner_id_1", ADPlugin.getAdId(activity, "Banner_ID"));
        assertEquals("", ADPlugin.getAdId(activity, "Missing"));
    }

    @Test
    public void getAdPositionParsesNumbersOrGivesNull() {
        // A key with a position gives nine doubles in their stored order; a missing key gives
        // null, not an empty array.
        assertArrayEquals(new double[]{0.8, 0.3, 0.5, 0.1, 1.0, 0.1, 0.05, 0.9, 0.12},
                ADPlugin.getAdPosition(activity, "Native_Home_WK_Data"), 0);
        assertNull(ADPlugin.getAdPosition(activity, "Missing"));
    }

    @Test
    public void isVideoIDOnlyForVideoKeys() {
        assertTrue(ADPlugin.isVideoID(activity, "video_id_1"));
        assertFalse(ADPlugin.isVideoID(activity, "banner_id_1"));
    }

    @Test
    public void generateWKArgsComputesFromScreen() {
        // Robolectric's default screen is 320x470 px.
        String[] args = ADPlugin.generateWKArgs(0.5, 0.5, 0.25, 0.5, 1.0,
                0.25, 0.25, 0.75, 0.75, "native_home", 2, true);
        // Sizes scale the screen: 0.5 gives 160 by 235, and the button's 0.25 gives 80 by 117.5.
        // The y values are fractions of the height (0.5×470=235, 0.75×470=352.5). The expected x
        // values equal a fraction of the width left beside each box: 0.25×(320−160)=40 and
        // 0.75×(320−80)=180. The button name is the base name with the index appended.
        assertEquals("{\"width\":\"160.0\",\"height\":\"235.0\",\"x\":\"40.0\",\"y\":\"235.0\","
                + "\"alpha\":\"1.0\",\"scene_name\":\"VIP礼包\"}", args[0]);
        assertEquals("{\"btn_width\":\"80.0\",\"btn_height\":\"117.5\",\"btn_x\":\"180.0\","
                + "\"btn_y\":\"352.5\",\"btn_alpha\":\"1.0\",\"btn_name\":\"native_home2\","
                + "\"btn_isscale\":true,\"scene_name\":\"\"}", args[1]);
    }

    @Test
    public void generateWKArgsBareOrEmptyButtonName() throws Exception {
        String[] bare = ADPlugin.generateWKArgs(1, 1, 0, 0, 1, 1, 1, 0, 0, "native_home", -1, false);
        // An index of -1 leaves the button name bare.
        assertEquals("native_home", new JSONObject(bare[1]).getString("btn_name"));
        // An empty base name makes the second string empty, not JSON.
        assertEquals("", ADPlugin.generateWKArgs(1, 1, 0, 0, 1, 1, 1, 0, 0, "", 2, false)[1]);
    }

    @Test
    public void doNativeWKAdClosesThenShowsPoster() {
        ADPlugin.doNativeWKAd(activity, "Home", 1, true);
        // The trailing space shows that closePoster received an empty id, and that closing comes
        // before showing.
        assertEquals(Arrays.asList("closePoster ", "showPoster native_home_id_1"), logs("SNSGameApi"));
    }

    @Test
    public void closeNativeStopsAndRemovesTimers() throws Exception {
        TimeThreadUtils timer = new TimeThreadUtils(10, () -> { });
        timer.start();
        // map is static and shared, so putting the timer under a key is how AD_CloseNative finds
        // it.
        ADPlugin.map.put("Home", timer);
        ADPlugin.AD_CloseNative();
        // join waits at most one second, so a timer that was not stopped fails the isAlive check
        // instead of hanging the test.
        timer.join(1000);
        assertFalse(timer.isAlive());
        assertTrue(ADPlugin.map.isEmpty());
        assertEquals(Arrays.asList("closePoster "), logs("SNSGameApi"));
    }

    @Test
    public void rewardReachesActivityOnlyForVideoIds() {
        // The stub fires onReward inside showRewardVideo, so any setAdType log appears before
        // doVideoAd returns; only the video id gets through.
        ADPlugin.doVideoAd(activity, "Video_ID");
        ADPlugin.doVideoAd(activity, "Native_Home_WK_ID");
        assertEquals(Arrays.asList("showRewardVideo video_id_1", "showRewardVideo native_home_id_1"),
                logs("SNSGameApi"));
        assertEquals(Arrays.asList("setAdType video_id_1"), logs("FakerActivity"));
    }

    @Test
    public void doNativeAdAsksForDelayedAd() {
        ADPlugin.doNativeAd(activity, "Native_Home_WK_ID", 3);
        assertEquals(Arrays.asList("showAdDelay native_home_id_1 3"), logs("SNSGameApi"));
    }

    @Test
    public void showBannerShowsBannerId() {
        ADPlugin.showBanner(activity);
        assertEquals(Arrays.asList("showBanner banner_id_1"), logs("SNSGameApi"));
    }
}
