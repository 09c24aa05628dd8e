/* Small working replacement for the stat SDK, which can't be had: event types; a() is the number. */
package com.tencent.wxop.stat.a;

public enum f {
    SESSION_ENV(1),
    NETWORK_DETECTOR(2);

    private final int type;

    f(int type) {
        this.type = type;
    }

    public int a() {
        return type;
    }
}
