/* Stand-in for WeChat's SDK (share and sign-in are not rebuilt): the api the app sends through. */
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean sendReq(BaseReq req);
}
