/*
 * Wraps the text in a WXTextObject, using it as both the content and the description. It sends the
 * message through the shared BaseApplication.api and returns what sendReq returns. One lazily
 * created instance serves every caller.
 */
package com.example.teleprompter.utlis;

import android.content.Context;

import com.example.teleprompter.base.BaseApplication;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;

/**
 * Shares text to WeChat through the app's WeChat API: scene 0 a friend, scene 1 moments.
 */
public class WeChatShareUtil {
    private static WeChatShareUtil instance;

    public static WeChatShareUtil getInstance(Context context) {
        if (instance == null) {
            instance = new WeChatShareUtil();
        }
        return instance;
    }

    public boolean shareText(String text, int scene) {
        WXTextObject textObject = new WXTextObject();
        textObject.text = text;
        WXMediaMessage message = new WXMediaMessage();
        message.mediaObject = textObject;
        message.description = text;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A millisecond timestamp forms the request's transaction id, which identifies it in the
        // response.
        req.transaction = "text" + System.currentTimeMillis();
        req.message = message;
        // Any scene other than 1 goes to a chat session, so 0, 2 and -1 all share to a friend.
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        return BaseApplication.api.sendReq(req);
    }
}
