// Replaces the outside voice library with android.speech.tts.TextToSpeech and android.speech.SpeechRecognizer.
package com.yideng168.voicelibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class VoiceSDK {
    private static final VoiceSDK sInstance = new VoiceSDK();
    private TextToSpeech mTts;
    private SpeechRecognizer mRecognizer;

    public static VoiceSDK getInstance() {
        return sInstance;
    }

    public void init(Context context) {
        if (mTts == null) {
            mTts = new TextToSpeech(context.getApplicationContext(), new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                }
            });
        }
    }

    public void startSpeak(Context context, String text) {
        init(context);
        mTts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "speak");
    }

    public void stopSpeak() {
        if (mTts != null) mTts.stop();
    }

    public void setting(Activity activity) {
        try {
            activity.startActivity(new Intent("com.android.settings.TTS_SETTINGS"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void post(int type, String value) {
        EventBus.getDefault().post(new VoiceSDKMsg(type, value));
    }

    // One recognition on the main thread: 3 when listening starts, 1 with the best text, 5 with an error, 4 when done.
    public void startListener(Context context) {
        if (!SpeechRecognizer.isRecognitionAvailable(context)) {
            post(5, "本机没有可用的语音识别服务！");
            post(4, "");
            return;
        }
        if (mRecognizer != null) mRecognizer.destroy();
        mRecognizer = SpeechRecognizer.createSpeechRecognizer(context.getApplicationContext());
        mRecognizer.setRecognitionListener(new Listener() {
            @Override
            public void onReadyForSpeech(Bundle params) {
                post(3, "");
            }

            @Override
            public void onResults(Bundle results) {
                ArrayList<String> list = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                post(1, list == null || list.isEmpty() ? "" : list.get(0));
                post(4, "");
            }

            @Override
            public void onError(int error) {
                post(5, "语音识别失败：" + error);
                post(4, "");
            }
        });
        mRecognizer.startListening(recognizeIntent());
    }

    static Intent recognizeIntent() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "zh-CN");
        return intent;
    }

    // RecognitionListener with empty defaults.
    static abstract class Listener implements RecognitionListener {
        public void onReadyForSpeech(Bundle params) {
        }

        public void onBeginningOfSpeech() {
        }

        public void onRmsChanged(float rmsdB) {
        }

        public void onBufferReceived(byte[] buffer) {
        }

        public void onEndOfSpeech() {
        }

        public void onPartialResults(Bundle partialResults) {
        }

        public void onEvent(int eventType, Bundle params) {
        }
    }
}
