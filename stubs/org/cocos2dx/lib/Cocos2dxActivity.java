/*
 * Stand-in for the Cocos2d-x engine's activity: no renderer and no JS engine. It loads the
 * engine's native library (the stand-in built from stubs/native) and runs runOnGLThread's
 * Runnables, in order, on one engine thread named "GLThread".
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Cocos2dxActivity extends Activity {

    private static final ExecutorService glThread = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "GLThread");
        thread.setDaemon(true);
        return thread;
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.loadLibrary("cocos2djs");
    }

    public void runOnGLThread(final Runnable runnable) {
        // The stub queues work on a plain thread; Cocos2d-x queues it on its GL render thread.
        glThread.execute(runnable);
    }
}
