/*
 * Loads one express banner ad through the ad SDK, renders it and places the rendered view in the
 * shared bannerContainer. Only one banner is held in bannerAd: a newly loaded ad replaces and
 * destroys the old one. Load errors, render failures, failed downloads and dislike selections all
 * tear the banner down through destroyBanner. If bannerContainer is null when rendering succeeds,
 * the rendered view is not shown.
 */
package com.ads.placement;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.HashMap;
import java.util.List;

import org.cocos2dx.javascript.AppActivity;

public class BannerAd {

    private static String logTag = "BannerVideoActivity";

    private static HashMap<String, View> viewsById = new HashMap<>();

    /**
     * Assigned by outside code. Every use checks it for null.
     */
    public static RelativeLayout bannerContainer;

    private static TTNativeExpressAd bannerAd;

    /**
     * Each step checks for null, so this can run when no banner is loaded. The activity's
     * removeBannerView is called every time.
     */
    public static void destroyBanner() {
        if(bannerContainer != null) {
            bannerContainer.removeAllViews();
        }
        if(bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
        AppActivity.appActivity.removeBannerView();
    }

    /**
     * codeId plays no part here: whichever banner is held is destroyed.
     */
    public static void dismissBanner(final String codeId) {
        destroyBanner();
    }

    private static HashMap<String,TTNativeExpressAd> adsById = new HashMap<>();
    /**
     * Requests a single ad with an express view size of 640 by 64 and an image size of 640 by 320.
     * The rendered view reaches the screen later, through onRenderSuccess.
     */
    public static void loadBanner(final String codeId,
                                  String userId,
                                  int canvasWidth,
                                  int canvasHeight) {
        //创建TTAdNative对象
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(AppActivity.appActivity);

        //创建广告请求参数AdSlot
        //期望的广告View大小
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)  //请求广告数量
                .setExpressViewAcceptedSize(640f,64f)
                .setImageAcceptedSize(640,320)
                .build();
        //请求广告，对请求回调的广告作渲染处理
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                Log.e(logTag, "load error : " + code + ", " + message);
                // A failed load also removes any banner already showing, not just the one
                // requested.
                destroyBanner();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty or null result returns early and keeps any earlier banner in place.
                if (ads == null || ads.size() == 0){
                    return;
                }
                // Only the first ad is used, matching the request for one ad. A banner still held
                // is destroyed first.
                if (bannerAd != null) {
                    bannerAd.destroy();
                }
                // The next line sets a slide interval of 30 * 1000 = 30000 ms, so the banner
                // rotates every 30 seconds.
                bannerAd = ads.get(0);
                //设置轮询时间
                bannerAd.setSlideIntervalTime(30 * 1000);
                // Listeners are bound before render() so the render success or failure callback is
                // already in place.
                bindAdListeners(bannerAd, codeId);
                bannerAd.render();
            }
        });

    }

    private static void bindAdListeners(TTNativeExpressAd ad, String codeId) {

        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Log.e(logTag,"广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.e(logTag,"广告展示");

            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e(logTag, msg + " code:" + code);
                // A render failure removes the banner entirely rather than leaving an empty
                // container.
                destroyBanner();
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e(logTag, "渲染成功");
                if( bannerContainer != null) {
                    // Clearing first keeps the container at one child. Otherwise each successful
                    // render would stack another view.
                    bannerContainer.removeAllViews();
                    bannerContainer.addView(view);
                }
            }
        });

        bindDislikeCallback(ad, false);

        // Only ads with interaction type 4 get a download listener. Every other type stops here
        // with just the interaction and dislike callbacks set.
        if (ad.getInteractionType() != 4) {
            return;
        }


        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                Log.e(logTag, "点击开始下载");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                Log.e(logTag, "下载中，点击暂停");

            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                Log.e(logTag, "下载暂停，点击继续");

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                Log.e(logTag, "下载失败，点击重新下载");
                // Only a failed download removes the banner; the other download states only log.
                destroyBanner();
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                Log.e(logTag, "安装完成，点击图片打开");

            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                Log.e(logTag, "点击安装");

            }
        });
    }

    private static void bindDislikeCallback(TTNativeExpressAd ad, boolean customStyle) {
        ad.setDislikeCallback(AppActivity.appActivity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value) {
                Log.e(logTag, "点击 " + value);
                // Choosing a dislike option removes the banner. Cancelling leaves it showing.
                destroyBanner();
            }

            @Override
            public void onCancel() {
                Log.e(logTag, "点击取消 ");
            }
        });
    }
}
