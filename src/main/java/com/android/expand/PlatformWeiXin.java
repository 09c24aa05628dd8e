/*
 * Bridges the game to the WeChat SDK through the static AppActivity.appActivity instance and its
 * api client. shareToWeiXin parses a JSON share request and builds either a webpage or an image
 * message on the UI thread. sendLoginAuth starts an authorization request. onShareCallBack returns
 * results to the JavaScript engine on the GL thread, and receviedSecretNotice hands deep-link text
 * to native code. Every method needs AppActivity.appActivity to be set before it is called.
 */
package com.android.expand;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.microbeam.casual.puzzle.R;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.Util;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class PlatformWeiXin extends Activity {

    /**
     * Holds the last value extracted from a deep link by JumpActivity; it stays empty until such a
     * link arrives.
     */
    public static String pendingSecret = "";
    /**
     * share to weixin
     *
     * @param jsonString json param
     */
    public static void shareToWeiXin(final String jsonString) {
        Log.e("shareToWeiXin","shareToWeiXin string = "+jsonString);

        int shareType = 0;              //分享类型 0:图片分享  1:网页分享
        String shareURL = "";           //分享网页链接
        String shareTitle ="";          //分享Tittle
        String shareDescription = "";   //分享文本描述信息
        String shareImagePath ="";      //分享图片路径
        int shareScene = 0;             //0：WXSceneSession 微信好友，其他：WXSceneTimeline 朋友圈
        // The keys are read in order and getString or getInt throws on the first missing or
        // mistyped key. Every field after that key keeps its default, for example a request
        // without "url" ends up as an image share to a friend session with an empty path.
        try {
            JSONObject shareObject = new JSONObject(jsonString);
            shareTitle = shareObject.getString("title");
            shareDescription = shareObject.getString("des");
            shareURL = shareObject.getString("url");
            shareImagePath = shareObject.getString("image");
            shareType = shareObject.getInt("shareType");
            shareScene = shareObject.getInt("modle");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            final int finalShareType = shareType;
            final int finalShareScene = shareScene;
            final String finalShareURL = shareURL;
            final String finalShareImagePath = shareImagePath;
            final String finalShareTitle = shareTitle;
            final String finalShareDescription = shareDescription;
            // The message is built on the UI thread. Its values are copied into final locals first
            // because the anonymous Runnable can only capture final variables.
            AppActivity.appActivity.runOnUiThread(new Runnable() {
                public void run() {
                    // Type 1 and any type other than 0 (the else branch) both send a webpage card
                    // with the app icon scaled to 120x120 as its thumbnail.
                    if (finalShareType == 1) {
                        //创建一个WXWebpageObject对象，用于封装要发送的URL
                        WXWebpageObject webpage = new WXWebpageObject();
                        webpage.webpageUrl = finalShareURL;
                        //用WXWebpageObject对象初始化一个WXNediaMessage对象
                        WXMediaMessage msg = new WXMediaMessage(webpage);
                        msg.title = finalShareTitle;
                        msg.description = finalShareDescription;
                        Bitmap thumb = BitmapFactory.decodeResource(AppActivity.appActivity.getResources(), R.drawable.icon);
                        Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 120, 120, true);
                        msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
                        //构建一个请求对象
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = buildTransaction("webpage");
                        req.message = msg;
                        // Scene 0 sends to a single chat; any other number posts to the timeline.
                        req.scene = finalShareScene == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;

                        //调用api接口发送数据到微信
                        AppActivity.appActivity.api.sendReq(req);
                    } else if (finalShareType == 0) {
                        // decodeFile returns null for a missing or undecodable path, and then
                        // nothing is sent and no callback is made.
                        Bitmap bmp = BitmapFactory.decodeFile(finalShareImagePath);
                        if (bmp == null){
                            return;
                        }
                        WXImageObject imgObj = new WXImageObject(bmp);
                        WXMediaMessage msg = new WXMediaMessage();
                        msg.mediaObject = imgObj;

                        //设置缩略图
                        double scale = (double) bmp.getHeight() / bmp.getWidth();
                        int SHARE_WIDTH = 150;
                        int SHARE_HEIGHT = (int) (SHARE_WIDTH * scale);
                        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, SHARE_WIDTH, SHARE_HEIGHT, true);
                        // The full-size bitmap is recycled once the thumbnail exists; only the
                        // thumbnail and imgObj are used afterwards.
                        bmp.recycle();
                        msg.thumbData = Util.bmpToByteArray(thumbBmp, true);

                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = buildTransaction("img");
                        req.message = msg;
                        req.scene = finalShareScene == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                        AppActivity.appActivity.api.sendReq(req);
                    }else {
                        //创建一个WXWebpageObject对象，用于封装要发送的URL
                        WXWebpageObject webpage = new WXWebpageObject();
                        webpage.webpageUrl = finalShareURL;
                        //用WXWebpageObject对象初始化一个WXNediaMessage对象
                        WXMediaMessage msg = new WXMediaMessage(webpage);
                        msg.title = finalShareTitle;
                        msg.description = finalShareDescription;
                        Bitmap thumb = BitmapFactory.decodeResource(AppActivity.appActivity.getResources(), R.drawable.icon);
                        Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 120, 120, true);
                        msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
                        //构建一个请求对象
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = buildTransaction("webpage");
                        req.message = msg;
                        req.scene = finalShareScene == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;

                        //调用api接口发送数据到微信
                        AppActivity.appActivity.api.sendReq(req);
                    }
                }
            });
        }catch (Exception e){

        }
    }

    /**
     * result is spliced unquoted into a JavaScript expression, so callers must pass text that is
     * already a valid JS value, such as a JSON object.
     */
    public static void onShareCallBack(final String result) {
        Log.e("shareToWeiXinCallBack", "shareToWeiXinCallBack method called begin = " + result);
        // The JavaScript engine is evaluated on the GL thread, so the call is posted there instead
        // of running on the caller's thread.
        AppActivity.appActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Log.e("shareToWeiXinCallBack", "shareToWeiXinCallBack method called start = " + result);
                Cocos2dxJavascriptJavaBridge.evalString("cc.jsEngineCallback(" + result + ")");
                Log.e("shareToWeiXinCallBack", "shareToWeiXinCallBack method called end");
            }
        });
    }
    /**
     * Transaction ids are the type followed by the current time in milliseconds, such as "img"
     * plus the timestamp; a null type gives just the timestamp.
     */
    private static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
        /**
         * Implemented in native code. It is called from JumpActivity on the GL thread with the
         * text taken from the deep link.
         */
        public static native void receviedSecretNotice(final String secretString);

        /**
         * Requests the snsapi_userinfo scope with fixed state and transaction values. The SDK's
         * answer arrives asynchronously elsewhere, not as a return value here.
         */
        public static void sendLoginAuth(){
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "123";
            req.transaction="login";
            AppActivity.appActivity.api.sendReq(req);
        }
}
