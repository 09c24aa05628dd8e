/*
 * Small working replacement for the stat SDK, which can't be had: helpers that e.java calls.
 * c: a value is accepted when non-empty; j: the app's version name; s: the next event index, kept
 * in the stat preferences (key "idx"); w: 1 when the app was never updated since its install, else
 * 0; a: whole days since the app's install (or, with sinceUpdate, its last update).
 */
package com.tencent.wxop.stat.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.tencent.wxop.stat.StatConfig;

public class k {

    public static boolean c(String value) {
        return value != null && value.trim().length() != 0;
    }

    public static String j(Context context) {
        return packageInfo(context).versionName;
    }

    public static synchronized Integer s(Context context) {
        SharedPreferences preferences = StatConfig.preferences(context);
        int index = preferences.getInt("idx", 0) + 1;
        preferences.edit().putInt("idx", index).apply();
        return index;
    }

    public static int w(Context context) {
        PackageInfo info = packageInfo(context);
        return info.firstInstallTime == info.lastUpdateTime ? 1 : 0;
    }

    public static long a(Context context, boolean sinceUpdate) {
        PackageInfo info = packageInfo(context);
        long since = sinceUpdate ? info.lastUpdateTime : info.firstInstallTime;
        return (System.currentTimeMillis() - since) / (24 * 60 * 60 * 1000L);
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
