/* Stand-in for WeChat's SDK (share and sign-in are not rebuilt): a shared web page. */
package com.tencent.mm.sdk.modelmsg;

public final class WXWebpageObject implements WXMediaMessage.IMediaObject {

    public String webpageUrl;
}
