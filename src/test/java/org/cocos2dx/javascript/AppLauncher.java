/*
 * Written as a JUnit test so that Robolectric supplies the Android runtime; its printed output,
 * not any assert, is the result. It relies on TestHost for the reset and the settling, so each
 * call's posted work has run before the next call and before the final report.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.ads.placement.BannerAd;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;

/**
 * The program's start (README): launches AppActivity under Robolectric as the Android host,
 * answers its permission request as a user who grants it, makes the calls given in -Dcalls as the
 * game would, opens the link given in -Dlink in the activity that the manifest registers for it,
 * and prints the app's log, the banner views on screen and the scripts that the game was told. A
 * call is a public static method, class.method, with its arguments after '|'; calls are separated
 * by ';'.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        // Sends Robolectric's captured log to standard output, so the app's log prints as it
        // happens.
        ShadowLog.stream = System.out;
        AppActivity app = TestHost.start();
        ShadowActivity.PermissionsRequest request = shadowOf(app).getLastRequestedPermission();
        if (request != null) {
            // Grants in the shadow application first, then reports every permission granted: a new
            // int array is all zeros, which is PERMISSION_GRANTED.
            shadowOf(app.getApplication()).grantPermissions(request.requestedPermissions);
            app.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[request.requestedPermissions.length]);
        }
        TestHost.settle();

        // An unset property gives one empty string, which the blank check skips.
        // com.ads.placement.BannerAd.loadBanner|945|user|720|1280 splits into five parts and calls
        // the four-argument method.
        for (String call : System.getProperty("calls", "").split(";")) {
            if (!call.trim().isEmpty()) {
                System.out.println("> " + call.trim());
                invoke(call.trim().split("\\|"));
                TestHost.settle();
            }
        }
        if (System.getProperty("link") != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(System.getProperty("link")));
            // Resolves the intent through the manifest's intent filters, so the link opens
            // whichever activity declares it, or nothing.
            ResolveInfo opens = app.getPackageManager().resolveActivity(intent, 0);
            System.out.println("> " + intent.getData() + " opens " + (opens == null ? "nothing" : opens.activityInfo.name));
            if (opens != null) {
                Robolectric.buildActivity(Class.forName(opens.activityInfo.name).asSubclass(Activity.class), intent).setup();
                TestHost.settle();
            }
        }
        System.out.println("banner views on screen: " + BannerAd.bannerContainer.getChildCount());
        System.out.println("scripts the game was told: " + Cocos2dxJavascriptJavaBridge.scripts.size());
        for (String script : Cocos2dxJavascriptJavaBridge.scripts) {
            System.out.println("  " + script);
        }
    }

    private static void invoke(String[] call) throws Exception {
        // The last dot splits class from method, so a nested class needs its binary name with $.
        int dot = call[0].lastIndexOf('.');
        for (Method method : Class.forName(call[0].substring(0, dot)).getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            // The first public method, inherited ones included, with that name and argument count
            // is used; overloads with equal counts are not told apart.
            if (method.getName().equals(call[0].substring(dot + 1)) && types.length == call.length - 1) {
                Object[] args = new Object[types.length];
                for (int i = 0; i < types.length; i++) {
                    String arg = call[i + 1];
                    // Only int and JSONObject parameters are converted; any other type gets the
                    // raw string, so a float parameter makes invoke throw.
                    args[i] = types[i] == int.class ? Integer.parseInt(arg)
                            : types[i] == JSONObject.class ? new JSONObject(arg) : arg;
                }
                // The null receiver means the method must be static.
                method.invoke(null, args);
                return;
            }
        }
        throw new NoSuchMethodException(call[0] + " with " + (call.length - 1) + " arguments");
    }
}
