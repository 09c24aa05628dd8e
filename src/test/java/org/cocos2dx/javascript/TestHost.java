/*
 * Gives the tests and the launcher one way to start the app with empty records of game scripts and
 * WeChat requests, and to wait for work the app posted.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Starts AppActivity under Robolectric and lets the main and GL threads run what they were handed. */
public final class TestHost {

    public static AppActivity start() {
        // Both records are static lists shared across tests, so they are cleared before each
        // start.
        Cocos2dxJavascriptJavaBridge.scripts.clear();
        WXAPIFactory.sentReqs.clear();
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /** Runs the main looper and the GL thread until each has run what the other handed it. */
    public static void settle() throws InterruptedException {
        // Three rounds let a short chain of main-to-GL-to-main hand-offs finish; a longer chain
        // would be left partly run.
        for (int round = 0; round < 3; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            CountDownLatch done = new CountDownLatch(1);
            AppActivity.appActivity.runOnGLThread(done::countDown);
            done.await(10, TimeUnit.SECONDS);
        }
    }

    public static List<String> scripts() throws InterruptedException {
        settle();
        return Cocos2dxJavascriptJavaBridge.scripts;
    }
}
