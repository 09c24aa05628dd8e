/*
 * Hosts the game as its Cocos2d-x activity. On creation it stores itself in appActivity for other
 * code and builds the WeChat API object from APP_ID. It then adds a full-width banner container
 * and starts the third-party SDK and the ad SDK. A later permission result can start the SDK;
 * removeBannerView empties the banner container.
 */
package org.cocos2dx.javascript;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ads.bridge.AdSdkManager;
import com.ads.placement.BannerAd;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

    // 微信AppID; JumpActivity's link scheme is "private" + APP_ID
    public static final String APP_ID = "wxyourappid";

    public static AppActivity appActivity;

    public IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appActivity = this;
        api = WXAPIFactory.createWXAPI(this, APP_ID);

        // banner ads are rendered into this container
        BannerAd.bannerContainer = new RelativeLayout(this);
        addContentView(BannerAd.bannerContainer, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ThirdSdkImpl.getInstance().onCreate(this);
        AdSdkManager.init(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both permissions of request 102 must be granted; a partial grant or any other request
        // code leaves the SDK unstarted.
        if (requestCode == 102 && grantResults.length == 2
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            ThirdSdkImpl.getInstance().initSdk(this);
        }
    }

    public void removeBannerView() {
        // Child views must be changed on the UI thread, so the removal is posted there and callers
        // on other threads may use this.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BannerAd.bannerContainer.removeAllViews();
            }
        });
    }
}
