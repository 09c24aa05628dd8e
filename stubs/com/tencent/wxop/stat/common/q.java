/* Small working replacement for the stat SDK, which can't be had: JSON helpers that e.java calls. */
package com.tencent.wxop.stat.common;

import org.json.JSONException;
import org.json.JSONObject;

public class q {

    /** Puts value under key only when it is non-empty. */
    public static void a(JSONObject json, String key, String value) throws JSONException {
        if (k.c(value)) {
            json.put(key, value);
        }
    }
}
