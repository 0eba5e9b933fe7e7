// Replaces the outside wake-word engine: listens again and again with SpeechRecognizer and reports the heard text in params.
package com.yideng168.voicelibrary;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.SpeechRecognizer;

import java.util.ArrayList;

public class WakeUpSDK {
    private static final WakeUpSDK sInstance = new WakeUpSDK();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Context mContext;
    private onWakeupListener mListener;
    private SpeechRecognizer mRecognizer;
    private boolean mOn;

    public static WakeUpSDK getInstance() {
        return sInstance;
    }

    public void initVoiceWakeUp(Context context, onWakeupListener listener) {
        mContext = context.getApplicationContext();
        mListener = listener;
    }

    public void startVoiceWakeUP() {
        if (mContext == null || mOn) return;
        if (!SpeechRecognizer.isRecognitionAvailable(mContext)) {
            mListener.onEvent("wp.error", "Recorder open failed", null, 0, 0);
            return;
        }
        mOn = true;
        mRecognizer = SpeechRecognizer.createSpeechRecognizer(mContext);
        mRecognizer.setRecognitionListener(new VoiceSDK.Listener() {
            @Override
            public void onResults(Bundle results) {
                ArrayList<String> list = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                if (list != null && !list.isEmpty()) mListener.onEvent("wp.data", list.get(0), null, 0, 0);
                again();
            }

            @Override
            public void onError(int error) {
                if (error == SpeechRecognizer.ERROR_AUDIO || error == SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS) {
                    stopVoiceWakeUP();
                    mListener.onEvent("wp.error", "Recorder open failed", null, 0, 0);
                } else {
                    again();
                }
            }
        });
        mRecognizer.startListening(VoiceSDK.recognizeIntent());
    }

    // Listens once more shortly after, unless stopped meanwhile.
    private void again() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mOn && mRecognizer != null) mRecognizer.startListening(VoiceSDK.recognizeIntent());
            }
        }, 300);
    }

    public void stopVoiceWakeUP() {
        mOn = false;
        if (mRecognizer != null) {
            mRecognizer.destroy();
            mRecognizer = null;
        }
    }

    public interface onWakeupListener {
        void onEvent(String name, String params, byte[] data, int offset, int length);
    }
}
