// Replaces the outside library's event hub: screen on/off broadcasts and the screen-text / window listeners.
package com.xiaoyi.intentsdklibrary.SDK.Event;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.xiaoyi.intentsdklibrary.Bean.NowActivityNameBean;
import com.xiaoyi.intentsdklibrary.ScreenTextBean;

public class EvenSDK {
    private static final EvenSDK sInstance = new EvenSDK();
    public static OnScreenTextListener mOnScreenTextListener;
    public static OnActivityNameListener mOnActivityNameListener;
    private OnScreenEventListener mOnScreenEventListener;
    private Context mRegistered;

    public static EvenSDK getInstance() {
        return sInstance;
    }

    public void setOnScreenListener(Context context, OnScreenEventListener listener) {
        mOnScreenEventListener = listener;
        if (mRegistered == context.getApplicationContext()) return;
        mRegistered = context.getApplicationContext();
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        context.getApplicationContext().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                String action = intent.getAction();
                ScreenType type = Intent.ACTION_SCREEN_ON.equals(action) ? ScreenType.SCREEN_ON
                        : Intent.ACTION_SCREEN_OFF.equals(action) ? ScreenType.SCREEN_OFF : ScreenType.USER_PRESENT;
                if (mOnScreenEventListener != null) mOnScreenEventListener.onResult(type);
            }
        }, filter);
    }

    public enum ScreenType {SCREEN_ON, SCREEN_OFF, USER_PRESENT}

    public interface OnScreenEventListener {
        void onResult(ScreenType type);
    }

    public interface OnScreenTextListener {
        void onResult(ScreenTextBean bean);
    }

    public interface OnActivityNameListener {
        void onResult(NowActivityNameBean bean);
    }
}
