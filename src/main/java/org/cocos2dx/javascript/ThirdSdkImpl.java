/*
 * Links native SDK code to the Cocos2d-x JavaScript layer and gates SDK start-up on runtime
 * permissions. `onCreate` goes through the singleton to `initPermission`. That calls `initSdk` at
 * once when both phone-state and storage permissions are granted, and otherwise requests both with
 * request code 102. `shareToWeiXinCallBack` forwards a JSON result to the script side.
 */
package org.cocos2dx.javascript;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

public class ThirdSdkImpl {

    /**
     * Created lazily on the first `getInstance` call and then reused.
     */
    private static ThirdSdkImpl mInstace;

    public static ThirdSdkImpl getInstance() {
        if (mInstace == null) {
            mInstace = new ThirdSdkImpl();
        }
        return mInstace;
    }

    /**
     * The JSON text is pasted verbatim as the argument, so the script becomes
     * `cc.jsSdkInfoCallback({...})`. The work is queued with `runOnGLThread` so it runs on the
     * thread that hosts the Cocos JavaScript engine.
     */
    public static void shareToWeiXinCallBack(JSONObject jsonObject) {

               final String json = jsonObject.toString();
                Log.e("QuickSdkImpl", "QuickSdkImpl method called begin = " + json);
                AppActivity.appActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("QuickSdkImpl", "QuickSdkImpl method called start = ");
                        Cocos2dxJavascriptJavaBridge.evalString("cc.jsSdkInfoCallback("+json+")");
                        Log.e("QuickSdkImpl", "QuickSdkImpl method called end");
                    }
                });
    }

    public void initPermission(){
        try {
            int hasReadphone = ContextCompat.checkSelfPermission(AppActivity.appActivity, Manifest.permission.READ_PHONE_STATE);
            int hasPermission = ContextCompat.checkSelfPermission(AppActivity.appActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // Both permissions must be granted; if either is missing, both are requested together.
            if (hasReadphone == PackageManager.PERMISSION_GRANTED && hasPermission == PackageManager.PERMISSION_GRANTED){
                initSdk(AppActivity.appActivity);
            }else{
                String[] permissionsList = { Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                ActivityCompat.requestPermissions(AppActivity.appActivity, permissionsList, 102);
            }
        } catch (Exception e) {
            String[] permissionsList = { Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            ActivityCompat.requestPermissions(AppActivity.appActivity, permissionsList, 102);
        }
    }

    /**
     * Only logs; nothing else is initialised here.
     */
    public void initSdk(Activity mActivity) {
        Log.e("QuickSdkImpl", "QuickSdkImpl initSdk");
    }

    public void onCreate(Activity activity) {
        ThirdSdkImpl.getInstance().initPermission();
    }

}
