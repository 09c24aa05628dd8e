/*
 * Calls PlatformWeiXin's share, login and callback entry points and inspects the requests recorded
 * in WXAPIFactory.sentReqs and the scripts sent to the game. The share input is the game's JSON.
 * In these cases shareType 0 gives an image and 1 or 2 a webpage. modle 0 gives the session scene
 * and 1 or 2 the timeline.
 */
package com.android.expand;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.cocos2dx.javascript.TestHost;
import org.cocos2dx.javascript.ThirdSdkImpl;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlatformWeiXinTest {

    @Before
    public void start() {
        TestHost.start();
    }

    /**
     * Builds the share JSON with a fixed title, description and url; image is a file path, empty
     * for webpage shares.
     */
    private static String share(int shareType, int modle, String image) {
        return "{\"title\":\"Pinball\",\"des\":\"Beat my score\",\"url\":\"https://example.com/game\","
                + "\"image\":\"" + image + "\",\"shareType\":" + shareType + ",\"modle\":" + modle + "}";
    }

    private static SendMessageToWX.Req lastShare() {
        // Takes the newest request, so each share is checked right after it is made.
        List<BaseReq> sent = WXAPIFactory.sentReqs;
        return (SendMessageToWX.Req) sent.get(sent.size() - 1);
    }

    private static Bitmap decode(byte[] data) {
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    @Test
    public void shareWebPageToSession() {
        PlatformWeiXin.shareToWeiXin(share(1, 0, ""));

        SendMessageToWX.Req req = lastShare();
        assertTrue(req.transaction.startsWith("webpage"));
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals("https://example.com/game", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertEquals("Pinball", req.message.title);
        assertEquals("Beat my score", req.message.description);
        // With no image given, the thumbnail is expected to be 120 by 120.
        assertEquals(120, decode(req.message.thumbData).getWidth());
        assertEquals(120, decode(req.message.thumbData).getHeight());
    }

    @Test
    public void shareImageTypesAndScenes() throws Exception {
        File image = File.createTempFile("shot", ".png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A 300 by 200 PNG lets the asserts tell the full image from the thumbnail.
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PlatformWeiXin.shareToWeiXin(share(0, 1, image.getPath()));
        SendMessageToWX.Req req = lastShare();
        assertTrue(req.transaction.startsWith("img"));
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertEquals(300, decode(((WXImageObject) req.message.mediaObject).imageData).getWidth());
        // The thumbnail keeps the 3:2 shape: 300 by 200 becomes 150 by 100, while the image data
        // stays 300 wide.
        assertEquals(150, decode(req.message.thumbData).getWidth());
        assertEquals(100, decode(req.message.thumbData).getHeight());

        PlatformWeiXin.shareToWeiXin(share(2, 2, ""));
        assertTrue(lastShare().message.mediaObject instanceof WXWebpageObject);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, lastShare().scene);

        // nothing is sent for an image that can't be decoded, nor for text that is not the share JSON
        File notImage = File.createTempFile("shot", ".png");
        Files.write(notImage.toPath(), "not an image".getBytes());
        PlatformWeiXin.shareToWeiXin(share(0, 0, notImage.getPath()));
        PlatformWeiXin.shareToWeiXin("not json");
        PlatformWeiXin.shareToWeiXin("{\"shareType\":1}");
        // Only the two valid shares above were recorded. The undecodable file, the non-JSON text
        // and the JSON without the other share fields each sent nothing.
        assertEquals(2, WXAPIFactory.sentReqs.size());
    }

    @Test
    public void loginSendsAuthRequest() {
        PlatformWeiXin.sendLoginAuth();

        SendAuth.Req req = (SendAuth.Req) WXAPIFactory.sentReqs.get(0);
        assertEquals("snsapi_userinfo", req.scope);
        // Login is expected with fixed scope, state and transaction values.
        assertEquals("123", req.state);
        assertEquals("login", req.transaction);
    }

    @Test
    public void resultsReachTheGame() throws Exception {
        PlatformWeiXin.onShareCallBack("{\"errCode\":0}");
        ThirdSdkImpl.shareToWeiXinCallBack(new JSONObject().put("share", "ok"));

        // onShareCallBack passes its text unchanged to cc.jsEngineCallback, while
        // shareToWeiXinCallBack wraps its JSON in cc.jsSdkInfoCallback; both arrive in call order.
        assertEquals(Arrays.asList("cc.jsEngineCallback({\"errCode\":0})", "cc.jsSdkInfoCallback({\"share\":\"ok\"})"),
                TestHost.scripts());
    }
}
