/* Small working replacement for the stat SDK's mid helper, which can't be had. */
package com.tencent.a.a.a.a;

public class h {

    /** A mid is valid when it is non-empty and not the "0" that stands for none. */
    public static boolean b(String mid) {
        return mid != null && mid.trim().length() != 0 && !"0".equals(mid);
    }
}
