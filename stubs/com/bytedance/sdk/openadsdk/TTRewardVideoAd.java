/*
 * Stand-in for the ad service's SDK (no network, no real ads): a reward video. The static methods
 * act on the ad last loaded or shown: its app download fails (failDownload), or, once shown, the
 * user watches it to the end (then the slot's reward is verified), skips or closes it, or playback
 * fails (failPlayback).
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public final class TTRewardVideoAd {

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

        void onSkippedVideo();
    }

    private static TTRewardVideoAd current;

    private final AdSlot slot;
    private RewardAdInteractionListener listener;
    private TTAppDownloadListener downloadListener;

    TTRewardVideoAd(AdSlot slot) {
        this.slot = slot;
        current = this;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }

    public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
        // The activity and scene are ignored and nothing plays; only onAdShow fires, whereas the
        // ad SDK plays the video on its own full-screen player.
        current = this;
        listener.onAdShow();
    }

    public static void watchToEnd() {
        current.listener.onVideoComplete();
        current.listener.onRewardVerify(true, current.slot.rewardAmount, current.slot.rewardName);
    }

    public static void skip() {
        current.listener.onSkippedVideo();
    }

    public static void close() {
        current.listener.onAdClose();
    }

    public static void failPlayback() {
        current.listener.onVideoError();
    }

    public static void failDownload() {
        current.downloadListener.onDownloadFailed(100, 50, "app.apk", "app");
    }
}
