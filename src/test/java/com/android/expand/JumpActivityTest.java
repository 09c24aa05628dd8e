/*
 * Opens JumpActivity with a view intent under Robolectric. A link of the form "private" + APP_ID +
 * "://majiang/<secret>" must store the secret in PlatformWeiXin.pendingSecret and log it under
 * receviedSecretNotice. Any link, matching or not, must start AppActivity and finish the jump
 * activity.
 */
package com.android.expand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.TestHost;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class JumpActivityTest {

    @Before
    public void start() {
        TestHost.start();
        // Started activities and the pending secret are shared state, so both are reset before
        // each test.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        PlatformWeiXin.pendingSecret = "";
    }

    private static JumpActivity open(String link) {
        // setup() runs create, start and resume, so all that JumpActivity does on opening has
        // happened when this returns.
        return Robolectric.buildActivity(JumpActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
    }

    @Test
    public void deepLinkHandsSecretToGameAndOpensApp() throws InterruptedException {
        JumpActivity jump = open("private" + AppActivity.APP_ID + "://majiang/s3cret");
        TestHost.settle();

        assertEquals("s3cret", PlatformWeiXin.pendingSecret);
        assertEquals("s3cret", ShadowLog.getLogsForTag("receviedSecretNotice").get(0).msg);
        assertEquals(AppActivity.class.getName(), shadowOf(jump).getNextStartedActivity().getComponent().getClassName());
        assertTrue(jump.isFinishing());
    }

    @Test
    public void otherLinkOnlyOpensApp() throws InterruptedException {
        // Same path under another scheme: nothing is stored or logged, yet the app still opens.
        JumpActivity jump = open("https://example.com/majiang/s3cret");
        TestHost.settle();

        assertEquals("", PlatformWeiXin.pendingSecret);
        assertTrue(ShadowLog.getLogsForTag("receviedSecretNotice").isEmpty());
        assertEquals(AppActivity.class.getName(), shadowOf(jump).getNextStartedActivity().getComponent().getClassName());
        assertTrue(jump.isFinishing());
    }
}
