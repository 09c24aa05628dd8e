/*
 * Small working replacement for the stat SDK, which can't be had: the device's user: b() its id,
 * c() the device address, d() its type (0 new, 1 returning).
 */
package com.tencent.wxop.stat.common;

public class a {

    private final String userId;
    private final String address;
    private final int type;

    public a(String userId, String address, int type) {
        this.userId = userId;
        this.address = address;
        this.type = type;
    }

    public String b() {
        return userId;
    }

    public String c() {
        return address;
    }

    public int d() {
        return type;
    }
}
