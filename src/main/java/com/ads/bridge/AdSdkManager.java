/*
 * Sends ad SDK results back to the Cocos2d-x JavaScript layer and starts the ad SDK. Each notify
 * method builds a small JSON object and hands its text, with a JS function name, to
 * invokeJsCallback, which evaluates the call on the GL thread. init starts the SDK behind a static
 * flag, so repeated calls do nothing after the first success.
 */
package com.ads.bridge;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class AdSdkManager {

    /**
     * Evaluates callback(json) in JS. The JSON text arrives as an object literal, e.g.
     * cc.jsADLoadCallback({"type":"ads","adid":"x","success":"1"}). The call is
     * posted to the GL thread, where the JS engine runs, rather than run on the caller's thread.
     */
    public static void invokeJsCallback(final String json, final String callback) {
        Log.e("TTAdManagerHolder","GameAdCallBack method called begin = " + json);
        AppActivity.appActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Log.e("TTAdManagerHolder","GameAdCallBack method called start = " + json);
                // The callback name and JSON text are joined without escaping, so callback must
                // name a JS function and json must be valid JS expression text, which
                // JSONObject.toString output is.
                Cocos2dxJavascriptJavaBridge.evalString(callback + "(" + json + ")");
                Log.e("TTAdManagerHolder","GameAdCallBack method called end");
            }
        });
    }

    /**
     * Success adds "success":"1"; failure adds a numeric "error" instead. For example,
     * notifyLoadResult(false, "x", 1) sends {"type":"ads","adid":"x","error":1} to
     * cc.jsADLoadCallback. A null adid leaves the adid key out, since JSONObject.put with null
     * removes the key.
     */
    public static void notifyLoadResult(boolean success,String adid, int error){
        JSONObject adInfo = new JSONObject();

        try {
            adInfo.put("type", "ads");
            adInfo.put("adid",adid);
            if(success) {
                adInfo.put("success", "1");
            }else{
                adInfo.put("error",error);
            }
        } catch (JSONException e) {
            // If a put fails, the exception is only printed and the callback still runs with
            // whatever keys were added.
            e.printStackTrace();
        }
        AdSdkManager.invokeJsCallback(adInfo.toString(), "cc.jsADLoadCallback");
    }

    /**
     * Builds the same JSON as notifyLoadResult but delivers it to cc.jsADPlayCallback.
     */
    public static void notifyPlayResult(boolean success,String adid, int error){
        JSONObject adInfo = new JSONObject();

        try {
            adInfo.put("type", "ads");
            adInfo.put("adid",adid);
            if(success) {
                adInfo.put("success", "1");
            }else{
                adInfo.put("error",error);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdSdkManager.invokeJsCallback(adInfo.toString(), "cc.jsADPlayCallback");
    }

    /**
     * Set only after TTAdSdk.init returns, so an init that throws leaves it false and a later call
     * tries again.
     */
    private static boolean initialized;

    public static void init(Context context) {
        initSdk(context);
    }

    private static void initSdk(Context context) {
        if(!initialized) {
            TTAdSdk.init(context, buildConfig(context));
            initialized = true;
        }
    }

    private static TTAdConfig buildConfig(Context context) {
        return (new TTAdConfig.Builder()).appId("YOUR_APP_ID")
                .useTextureView(true)
                .appName("弹球大乐斗")
                .titleBarTheme(1)
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                .debug(false)
                .directDownloadNetworkType(new int[]{4, 3}) //允许直接下载的网络状态集合
                .supportMultiProcess(true) //是否支持多进程，true支持
                .needClearTaskReset()

                .build();
    }
}
