/* Stand-in for the ad service's SDK (no network, no real ads): the manager that makes loaders. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
