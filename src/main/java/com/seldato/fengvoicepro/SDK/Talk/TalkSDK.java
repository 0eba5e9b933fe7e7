package com.seldato.fengvoicepro.SDK.Talk;

// Plain stand-in for the chat service: a fixed local reply, no server.

import com.seldato.fengvoicepro.inteface.OnIntentResult;

public class TalkSDK {

    public static void talk(String text, OnIntentResult listener) {
        listener.result(true, "你说的是：" + text, text, null);
    }
}
