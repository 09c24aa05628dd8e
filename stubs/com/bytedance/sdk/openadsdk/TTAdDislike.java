/* Stand-in for the ad service's SDK (no network, no real ads): the dislike dialog's callback. */
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onSelected(int position, String value);

        void onCancel();
    }
}
