/*
 * Small working replacement for the stat SDK, which can't be had: the device's user. Its id is
 * made once and kept in the stat preferences (key "ui"); a user whose id was made in this process
 * is new (type 0), any other returning (type 1); the device address is the device's ANDROID_ID.
 */
package com.tencent.wxop.stat;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.UUID;

public class au {

    private static au instance;

    private com.tencent.wxop.stat.common.a user;

    public static synchronized au a(Context context) {
        if (instance == null) {
            instance = new au();
        }
        return instance;
    }

    public synchronized com.tencent.wxop.stat.common.a b(Context context) {
        if (user == null) {
            SharedPreferences preferences = StatConfig.preferences(context);
            String id = preferences.getString("ui", null);
            int type = 1;
            if (id == null) {
                id = UUID.randomUUID().toString();
                preferences.edit().putString("ui", id).apply();
                type = 0;
            }
            String address = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            user = new com.tencent.wxop.stat.common.a(id, address, type);
        }
        return user;
    }
}
