/*
 * Loads full-screen video ads keyed by code id and plays them on request, reporting load and play
 * outcomes to JS through AdSdkManager. A load stores the ad when it arrives but reports success
 * only once the video is cached. Showing removes the ad from the map, so each loaded ad plays at
 * most once and another load is needed. The videoCompleted flag is shared by all code ids and
 * reset each time an ad is shown.
 */
package com.ads.placement;

import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import java.util.HashMap;

import org.cocos2dx.javascript.AppActivity;

import com.ads.bridge.AdSdkManager;

public class FullScreenVideoAd {

    // 是否完整观看视频
    private static boolean videoCompleted = false;

    // 全屏视频广告对象
    private static HashMap<String, TTFullScreenVideoAd> fullScreenAds = new HashMap<>();

    /**
     * If no ad is stored for codeId, nothing is shown and no result reaches JS.
     */
    public static void showFullScreenAd(final String codeId) {
        videoCompleted = false;
        TTFullScreenVideoAd ad = fullScreenAds.get(codeId);
        if (ad != null) {
            //在获取到广告后展示
            ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                @Override
                public void onAdShow() {

                }

                @Override
                public void onAdVideoBarClick() {

                }

                @Override
                public void onAdClose() {
                    // A finished video reports success. A skipped video, or one closed before
                    // completing, reports error 4. For example, onVideoComplete followed by
                    // onSkippedVideo leaves the flag false, so the result is error 4.
                    if (videoCompleted) {
                        AdSdkManager.notifyPlayResult(true, codeId, 0);
                    } else {
                        AdSdkManager.notifyPlayResult(false, codeId, 4);
                    }
                }

                @Override
                public void onVideoComplete() {
                    videoCompleted = true;
                }

                @Override
                public void onSkippedVideo() {
                    videoCompleted = false;
                }
            });
            ad.showFullScreenVideoAd(AppActivity.appActivity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            // Removed right after showing so the same ad object is not shown twice.
            fullScreenAds.remove(codeId);
        }
    }

    public static void loadFullScreenAd(final String codeId,
                                        String userId,
                                        int canvasWidth,
                                        int canvasHeight) {
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(AppActivity.appActivity);
        // The express size comes from the canvas arguments, unlike the fixed banner size.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                //设置广告期望大小
                .setExpressViewAcceptedSize(canvasWidth,canvasHeight)
                .setSupportDeepLink(true)
                .setOrientation(2)
                .build();
        //请求广告
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("loadFullScreenVideoAd", message);
                // Every load failure is reported as error 1. The SDK's code and message only reach
                // the log.
                AdSdkManager.notifyLoadResult(false, codeId, 1);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // A later load for the same code id replaces the stored ad.
                fullScreenAds.put(codeId, ad);
            }

            @Override
            public void onFullScreenVideoCached() {
                AdSdkManager.notifyLoadResult(true, codeId, 0);
            }
        });
    }
}
