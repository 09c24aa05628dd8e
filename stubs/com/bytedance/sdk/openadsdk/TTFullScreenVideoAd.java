/*
 * Stand-in for the ad service's SDK (no network, no real ads): a full-screen video. Once shown it
 * plays until the user acts on it through the static methods watchToEnd, skip and close.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public final class TTFullScreenVideoAd {

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    private static TTFullScreenVideoAd onScreen;

    private FullScreenVideoAdInteractionListener listener;

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
        // Nothing is displayed and the activity and scene are ignored; only onAdShow fires,
        // whereas the ad SDK plays the video on its own full-screen player.
        onScreen = this;
        listener.onAdShow();
    }

    public static void watchToEnd() {
        onScreen.listener.onVideoComplete();
    }

    public static void skip() {
        onScreen.listener.onSkippedVideo();
    }

    public static void close() {
        TTFullScreenVideoAd ad = onScreen;
        onScreen = null;
        ad.listener.onAdClose();
    }
}
