// Replaces the outside library's accessibility service: posts window changes and screen text, lends itself for gestures.
package com.xiaoyi.intentsdklibrary.SDK.Action;

import android.accessibilityservice.AccessibilityService;
import android.content.Intent;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityEvent;

import com.xiaoyi.intentsdklibrary.Bean.NowActivityNameBean;
import com.xiaoyi.intentsdklibrary.ScreenTextBean;

import org.greenrobot.eventbus.EventBus;

public class ActionAsService extends AccessibilityService {
    public static ActionAsService mService;

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        mService = this;
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        String pkg = String.valueOf(event.getPackageName());
        if (event.getEventType() == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
            EventBus.getDefault().post(new NowActivityNameBean(pkg, String.valueOf(event.getClassName())));
        }
        String text = TextUtils.join("", event.getText());
        if (!TextUtils.isEmpty(text)) {
            EventBus.getDefault().post(new ScreenTextBean(pkg, text));
        }
    }

    @Override
    public void onInterrupt() {
    }

    @Override
    public boolean onUnbind(Intent intent) {
        mService = null;
        return super.onUnbind(intent);
    }
}
