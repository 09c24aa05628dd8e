/*
 * Stand-in for WeChat's SDK (share and sign-in are not rebuilt): there is no WeChat app to open,
 * so the api it makes logs each request and keeps it in sentReqs, oldest first, where a run or a
 * test reads what was sent.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseReq;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class WXAPIFactory {

    public static final List<BaseReq> sentReqs = new CopyOnWriteArrayList<>();

    public static IWXAPI createWXAPI(Context context, final String appId) {
        return req -> {
            Log.i("WXAPI", appId + " sendReq " + req.getClass().getName() + " " + req.transaction);
            sentReqs.add(req);
            // Always true here; WeChat's SDK returns false when it cannot send.
            return true;
        };
    }
}
