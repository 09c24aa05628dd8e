/*
 * Loads rewarded video ads keyed by code id and plays them, turning SDK events into load and play
 * results for JS through AdSdkManager. A load stores the ad and attaches a download listener;
 * success is reported once the video is cached. Showing installs an interaction listener, plays
 * the ad and removes it from the map, so each ad is shown once. Two static flags, shared across
 * code ids and reset at each show, decide which play result is sent on close.
 */
package com.ads.placement;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.HashMap;

import org.cocos2dx.javascript.AppActivity;

import com.ads.bridge.AdSdkManager;

public class RewardVideoAd extends Activity {

    /**
     * Set by onVideoComplete and read on close to decide between success and error 2.
     */
    private static boolean videoCompleted = false;

    /**
     * Set by onVideoError so that onAdClose does not send a second failure.
     */
    private static boolean videoFailed = false;

    private static HashMap<String, TTRewardVideoAd> rewardAds = new HashMap<>();

    public static void showRewardAd(final String codeId) {
        videoCompleted = false;
        videoFailed = false;
        // With no stored ad for codeId, nothing is shown and JS gets no play result.
        TTRewardVideoAd ad = rewardAds.get(codeId);
        if (ad != null) {
            ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onAdShow() {
                }

                @Override
                public void onAdVideoBarClick() {
                }

                @Override
                public void onAdClose() {
                    // The reward is decided only by the completion flag, not by onRewardVerify.
                    // Closing early reports error 2, unless a playback error was already reported.
                    if (videoCompleted) {
                        AdSdkManager.notifyPlayResult(true, codeId, 0);
                    } else if (!videoFailed) {
                        AdSdkManager.notifyPlayResult(false, codeId, 2);
                    }
                }
                @Override
                public void onVideoComplete() {
                    // For example, complete then close sends
                    // {"type":"ads","adid":codeId,"success":"1"} to cc.jsADPlayCallback.
                    videoCompleted = true;
                }
                @Override
                public void onVideoError() {
                    // Reported at once. onAdClose then sends no second result.
                    videoFailed = true;
                    AdSdkManager.notifyPlayResult(false, codeId, 1);
                }
                @Override
                public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {

                }
                // Skipping does not touch the flags, so a skipped video leaves videoCompleted
                // false and closing reports error 2.
                @Override
                public void onSkippedVideo() {}
            });
            ad.showRewardVideoAd(AppActivity.appActivity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "弹球大乐斗");
            // Removed after showing, so each loaded ad plays at most once and showRewardAd needs a
            // fresh load.
            rewardAds.remove(codeId);
        }
    }

    public static void loadRewardAd(final String codeId,
                                    String userId,
                                    int canvasWidth,
                                    int canvasHeight) {
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(AppActivity.appActivity);
        // The image size comes from the canvas arguments. The userId is passed through to the SDK
        // with the fixed reward name and an amount of 1.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(2)
                .setImageAcceptedSize(canvasWidth, canvasHeight)
                .setRewardName("奖励")
                .setRewardAmount(1)
                .setUserID(userId)
                .setOrientation(2)
                .setMediaExtra("media_extra")
                .build();

        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                Log.e("loadRewardVideoAd", "loadRewardVideoAd onError = " + msg);
                // Unlike the full-screen loader, the SDK's own error code is passed to JS
                // unchanged.
                AdSdkManager.notifyLoadResult(false, codeId, code);
            }

            // A later load for the same code id replaces the stored ad.
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // 保存广告对象
                rewardAds.put(codeId, ad);
                // 设置下载监听器
                ad.setDownloadListener(new TTAppDownloadListener() {
                    // This sends a load failure with error 1 even after a cached success was
                    // already reported, so JS can receive two load results for one code id.
                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        // 下载失败
                        AdSdkManager.notifyLoadResult(false, codeId, 1);
                    }
                    @Override
                    public void onIdle() { }
                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) { }
                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) { }
                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Log.e("loadRewardVideoAd", "loadRewardVideoAd onDownloadFinished = " + fileName);

                    }
                    @Override
                    public void onInstalled(String fileName, String appName) { }
                });
            }

            @Override
            public void onRewardVideoCached() {
                // 广告加载完成
                AdSdkManager.notifyLoadResult(true, codeId, 0);
            }
        });
    }

}
