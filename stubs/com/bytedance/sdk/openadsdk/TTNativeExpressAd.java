/*
 * Stand-in for the ad service's SDK (no network, no real ads): a banner ad. render() answers
 * onRenderSuccess with a plain orange View of the slot's express size (dp). A code id that starts
 * with "download" gives a download ad (interaction type 4), any other a landing-page ad (3). What
 * the user or the live service does to the banner last rendered are the static methods dislike,
 * failDownload and failRender.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public final class TTNativeExpressAd {

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    private static TTNativeExpressAd rendered;

    private final Context context;
    private final AdSlot slot;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private TTAppDownloadListener downloadListener;
    private View view;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    public int getInteractionType() {
        return slot.codeId.startsWith("download") ? 4 : 3;
    }

    /** The stand-in has one ad a slot, so there is nothing to rotate. */
    public void setSlideIntervalTime(int intervalTime) {
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        // The activity is ignored, while the ad SDK uses it to show its dislike dialog.
        dislikeCallback = callback;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }

    public void render() {
        float density = context.getResources().getDisplayMetrics().density;
        view = new View(context);
        view.setBackgroundColor(Color.rgb(0xff, 0x98, 0x00));
        view.setLayoutParams(new ViewGroup.LayoutParams(
                (int) (slot.expressWidth * density), (int) (slot.expressHeight * density)));
        rendered = this;
        listener.onRenderSuccess(view, slot.expressWidth, slot.expressHeight);
    }

    public void destroy() {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** The user picks a dislike reason. */
    public static void dislike(int position, String value) {
        rendered.dislikeCallback.onSelected(position, value);
    }

    /** The app download of a download ad fails; other ads download nothing. */
    public static void failDownload() {
        if (rendered.downloadListener != null) {
            rendered.downloadListener.onDownloadFailed(100, 50, "app.apk", "app");
        }
    }

    /** The service fails to render the banner's template. */
    public static void failRender(String msg, int code) {
        rendered.listener.onRenderFail(rendered.view, msg, code);
    }
}
