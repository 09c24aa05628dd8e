/*
 * Starts AppActivity through TestHost and checks its startup wiring and permission flow. When the
 * permissions are not held, phone-state and storage access are requested with code 102. The SDK
 * start is detected from the QuickSdkImpl log line and must happen only after both are granted.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import com.ads.placement.BannerAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final int GRANTED = PackageManager.PERMISSION_GRANTED;
    private static final int DENIED = PackageManager.PERMISSION_DENIED;

    private static boolean sdkStarted() {
        // The SDK start is seen only through this exact log message, so changing its text breaks
        // both tests.
        return ShadowLog.getLogsForTag("QuickSdkImpl").stream().anyMatch(l -> l.msg.equals("QuickSdkImpl initSdk"));
    }

    @Test
    public void startAsksForPermissionsAndStartsSdkWhenGranted() {
        AppActivity app = TestHost.start();

        assertSame(app, AppActivity.appActivity);
        assertNotNull(app.api);
        // onCreate must attach the banner container before any ad loads into it.
        assertTrue(BannerAd.bannerContainer.isAttachedToWindow());
        ShadowActivity.PermissionsRequest request = shadowOf(app).getLastRequestedPermission();
        assertEquals(102, request.requestCode);
        assertEquals(PERMISSIONS.length, request.requestedPermissions.length);
        assertTrue(Arrays.asList(request.requestedPermissions).containsAll(Arrays.asList(PERMISSIONS)));

        // A partial grant and a full grant under another code must both leave the SDK unstarted;
        // only the full grant for 102 starts it.
        app.onRequestPermissionsResult(102, PERMISSIONS, new int[]{GRANTED, DENIED});
        app.onRequestPermissionsResult(101, PERMISSIONS, new int[]{GRANTED, GRANTED});
        assertFalse(sdkStarted());
        app.onRequestPermissionsResult(102, PERMISSIONS, new int[]{GRANTED, GRANTED});
        assertTrue(sdkStarted());
    }

    @Test
    public void startWithPermissionsGrantedStartsSdkWithoutAsking() {
        // Granting before launch makes startup skip the request and start the SDK at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);

        AppActivity app = TestHost.start();

        assertNull(shadowOf(app).getLastRequestedPermission());
        assertTrue(sdkStarted());
    }
}
