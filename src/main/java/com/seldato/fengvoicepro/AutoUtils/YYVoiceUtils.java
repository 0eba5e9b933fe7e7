/*
 * Singleton that starts VoiceSDK listening and sends the next result to one caller. startListener
 * wraps the caller in a one-shot listener stored in the static mOnVoiceListener. The wrapper
 * clears that field before passing the result on, so a second call made before any result replaces
 * the first caller.
 */
package com.seldato.fengvoicepro.AutoUtils;

import com.seldato.fengvoicepro.AD.MyApp;
import com.seldato.fengvoicepro.AD.OnBasicListener;
import com.yideng168.voicelibrary.VoiceSDK;

public class YYVoiceUtils {
    private static final YYVoiceUtils sInstance = new YYVoiceUtils();
    /**
     * Takes the next recognised text (MyApp forwards it) instead of command matching.
     */
    public static OnBasicListener mOnVoiceListener;

    public static YYVoiceUtils getInstance() {
        return sInstance;
    }

    public void startListener(final OnBasicListener listener) {
        mOnVoiceListener = new OnBasicListener() {
            @Override
            public void result(boolean sucess, String msg) {
                mOnVoiceListener = null;
                listener.result(sucess, msg);
            }
        };
        VoiceSDK.getInstance().startListener(MyApp.getContext());
    }
}
