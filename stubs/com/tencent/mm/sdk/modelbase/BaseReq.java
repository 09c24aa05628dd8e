/* Stand-in for WeChat's SDK (share and sign-in are not rebuilt): the base of the requests sent. */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {

    public String transaction;
}
