/*
 * Stand-in for the Cocos2d-x engine's Java-to-JS bridge: there is no JS engine, so evalString logs
 * each script and keeps it in scripts, where a run or a test reads what the game was told.
 */
package org.cocos2dx.lib;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Cocos2dxJavascriptJavaBridge {

    public static final List<String> scripts = new CopyOnWriteArrayList<>();

    public static int evalString(String value) {
        // The stub only logs and stores the script; Cocos2d-x runs it as JavaScript.
        Log.i("Cocos2dxJavascriptJavaBridge", "evalString " + value);
        scripts.add(value);
        return 0;
    }
}
