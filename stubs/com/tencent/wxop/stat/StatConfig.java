/*
 * Small working replacement for the stat SDK, which can't be had: the members that e.java calls.
 * The app's stat settings are kept in its shared preferences file PREFERENCES, under the keys
 * appKey, installChannel, customUserId and mid.
 */
package com.tencent.wxop.stat;

import android.content.Context;
import android.content.SharedPreferences;

public class StatConfig {

    public static final String PREFERENCES = "wxop_stat";

    public static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static String getAppKey(Context context) {
        return preferences(context).getString("appKey", null);
    }

    public static String getInstallChannel(Context context) {
        return preferences(context).getString("installChannel", null);
    }

    public static String getCustomUserId(Context context) {
        return preferences(context).getString("customUserId", null);
    }

    public static String getLocalMidOnly(Context context) {
        return preferences(context).getString("mid", null);
    }
}
