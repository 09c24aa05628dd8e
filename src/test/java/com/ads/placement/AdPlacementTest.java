/*
 * Drives the banner, full-screen video and reward video placements under Robolectric and checks
 * what appears on screen and what the game is told. Banner cases count the views in
 * BannerAd.bannerContainer. Video cases compare, in order, the load and play callback scripts that
 * the game receives against strings built by load and play.
 */
package com.ads.placement;

import static org.junit.Assert.assertEquals;

import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import org.cocos2dx.javascript.TestHost;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdPlacementTest {

    @Before
    public void start() {
        TestHost.start();
    }

    /**
     * result is raw JSON members placed after adid, so load("901", "\"success\":\"1\"") gives
     * cc.jsADLoadCallback({"type":"ads","adid":"901","success":"1"}).
     */
    private static String load(String adid, String result) {
        return "cc.jsADLoadCallback({\"type\":\"ads\",\"adid\":\"" + adid + "\"," + result + "})";
    }

    private static String play(String adid, String result) {
        return "cc.jsADPlayCallback({\"type\":\"ads\",\"adid\":\"" + adid + "\"," + result + "})";
    }

    /**
     * Settles first because ad loads answer through posted main-thread work, so an earlier count
     * would miss the new view.
     */
    private static int bannerViews() throws InterruptedException {
        TestHost.settle();
        return BannerAd.bannerContainer.getChildCount();
    }

    @Test
    public void bannerShowsUntilDestroyed() throws InterruptedException {
        RelativeLayout container = BannerAd.bannerContainer;
        BannerAd.loadBanner("945", "user", 720, 1280);
        assertEquals(1, bannerViews());
        BannerAd.loadBanner("945", "user", 720, 1280);
        assertEquals(1, bannerViews());

        BannerAd.destroyBanner();
        assertEquals(0, bannerViews());
        BannerAd.loadBanner("945", "user", 720, 1280);
        assertEquals(1, bannerViews());
        // Destroying empties the container but keeps the same container object, the one
        // AppActivity attached on creation.
        assertEquals(container, BannerAd.bannerContainer);
    }

    @Test
    public void bannerIsTakenOffByDismissAndFailures() throws InterruptedException {
        // Each action is one way to take the banner off: dismissal by ad id, a load with an empty
        // id, a render failure, a dislike choice and a failed download.
        List<Runnable> takeOff = Arrays.asList(
                () -> BannerAd.dismissBanner("download945"),
                () -> BannerAd.loadBanner("", "user", 720, 1280),
                () -> TTNativeExpressAd.failRender("template error", 107),
                () -> TTNativeExpressAd.dislike(0, "not interested"),
                TTNativeExpressAd::failDownload);
        for (Runnable action : takeOff) {
            BannerAd.loadBanner("download945", "user", 720, 1280);
            assertEquals(1, bannerViews());
            action.run();
            assertEquals(0, bannerViews());
        }
        // an ad that downloads no app has no download to fail
        BannerAd.loadBanner("945", "user", 720, 1280);
        TTNativeExpressAd.failDownload();
        assertEquals(1, bannerViews());
    }

    @Test
    public void fullScreenVideoLoadsAndPaysOutAfterCompletion() throws InterruptedException {
        FullScreenVideoAd.loadFullScreenAd("901", "user", 720, 1280);
        TestHost.settle();
        FullScreenVideoAd.showFullScreenAd("901");
        // Watching to the end before close is what makes the play result success.
        TTFullScreenVideoAd.watchToEnd();
        TTFullScreenVideoAd.close();

        assertEquals(Arrays.asList(load("901", "\"success\":\"1\""), play("901", "\"success\":\"1\"")), TestHost.scripts());
    }

    @Test
    public void fullScreenVideoErrors() throws InterruptedException {
        // For full-screen video an empty ad id gives load error 1, unlike reward video's 40001.
        FullScreenVideoAd.loadFullScreenAd("", "user", 720, 1280);
        FullScreenVideoAd.loadFullScreenAd("901", "user", 720, 1280);
        TestHost.settle();
        FullScreenVideoAd.showFullScreenAd("901");
        TTFullScreenVideoAd.watchToEnd();
        // A skip still counts after watchToEnd: the close that follows reports play error 4.
        TTFullScreenVideoAd.skip();
        TTFullScreenVideoAd.close();
        // Showing an ad that was already closed adds no script, so each loaded ad plays once.
        FullScreenVideoAd.showFullScreenAd("901");
        FullScreenVideoAd.loadFullScreenAd("901", "user", 720, 1280);
        TestHost.settle();
        FullScreenVideoAd.showFullScreenAd("901");
        // Closing without watching also reports error 4.
        TTFullScreenVideoAd.close();

        assertEquals(Arrays.asList(load("", "\"error\":1"), load("901", "\"success\":\"1\""), play("901", "\"error\":4"),
                load("901", "\"success\":\"1\""), play("901", "\"error\":4")), TestHost.scripts());
    }

    @Test
    public void rewardVideoLoadsAndPaysOutAfterCompletion() throws InterruptedException {
        RewardVideoAd.loadRewardAd("902", "user", 720, 1280);
        TestHost.settle();
        RewardVideoAd.showRewardAd("902");
        TTRewardVideoAd.watchToEnd();
        TTRewardVideoAd.close();

        assertEquals(Arrays.asList(load("902", "\"success\":\"1\""), play("902", "\"success\":\"1\"")), TestHost.scripts());
    }

    @Test
    public void rewardVideoErrors() throws InterruptedException {
        // The empty id gives TTAdNative's ERROR_NO_CODE_ID, 40001, as the load error.
        RewardVideoAd.loadRewardAd("", "user", 720, 1280);
        RewardVideoAd.loadRewardAd("902", "user", 720, 1280);
        TestHost.settle();
        // A failed download after a successful load sends a second load script, with error 1.
        TTRewardVideoAd.failDownload();
        RewardVideoAd.showRewardAd("902");
        // Playback failure reports play error 1; the close after it and the later show add no
        // script.
        TTRewardVideoAd.failPlayback();
        TTRewardVideoAd.close();
        RewardVideoAd.showRewardAd("902");

        assertEquals(Arrays.asList(load("", "\"error\":40001"), load("902", "\"success\":\"1\""), load("902", "\"error\":1"),
                play("902", "\"error\":1")), TestHost.scripts());
    }
}
