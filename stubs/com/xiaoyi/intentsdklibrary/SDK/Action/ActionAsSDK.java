// Replaces the outside library's accessibility helper: checks the service and taps through its dispatchGesture.
package com.xiaoyi.intentsdklibrary.SDK.Action;

import android.accessibilityservice.GestureDescription;
import android.content.Context;
import android.graphics.Path;
import android.provider.Settings;

import com.xiaoyi.intentsdklibrary.ClickViewBean;

import org.greenrobot.eventbus.EventBus;

public class ActionAsSDK {
    private static final ActionAsSDK sInstance = new ActionAsSDK();
    private Context mContext;

    public static ActionAsSDK getInstance() {
        return sInstance;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
    }

    public boolean checkAs(Context context) {
        String on = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        return on != null && on.contains(context.getPackageName() + "/" + ActionAsService.class.getName());
    }

    public void clickXY(int x, int y) {
        ActionAsService service = ActionAsService.mService;
        if (service != null) {
            Path path = new Path();
            path.moveTo(x, y);
            GestureDescription gesture = new GestureDescription.Builder()
                    .addStroke(new GestureDescription.StrokeDescription(path, 0, 50)).build();
            service.dispatchGesture(gesture, null, null);
        }
        EventBus.getDefault().post(new ClickViewBean(x, y));
    }
}
