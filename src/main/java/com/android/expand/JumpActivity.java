/*
 * Handles a deep link opened with this app's custom URI scheme. It pulls the text after the
 * "majiang/" prefix and stores it in PlatformWeiXin.pendingSecret. If the game activity already
 * exists, it also passes that text to the native side on the GL thread. It then always starts
 * AppActivity and finishes itself.
 */
package com.android.expand;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import org.cocos2dx.javascript.AppActivity;

public class JumpActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = this.getIntent();
        String getdata= intent.getDataString();
        Log.e("java log", "WXEntryActivity getdata 111 = " + getdata);
        // The prefix is built from AppActivity.APP_ID, so only links using this app's own scheme
        // are handled; other links, or a launch with no data, skip straight to starting
        // AppActivity.
        if (getdata!=null && getdata.contains("private" + AppActivity.APP_ID + "://majiang/") ==true){
            String secret=getdata.replaceAll("private" + AppActivity.APP_ID + "://majiang/","");

            // Storing the value means it is not lost if no AppActivity instance exists yet and the
            // notification below is skipped.
            PlatformWeiXin.pendingSecret=secret;
            if(AppActivity.appActivity != null)
            {
                AppActivity.appActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        PlatformWeiXin.receviedSecretNotice(secret);
                    }
                });
            }
        }
        // 跳转到AppActivity
        Intent in=new Intent(JumpActivity.this,AppActivity.class);
        // This runs whether or not a link matched, so opening this activity always lands the user
        // in AppActivity.
        startActivity(in);
        JumpActivity.this.finish();//结束掉


    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }
}
