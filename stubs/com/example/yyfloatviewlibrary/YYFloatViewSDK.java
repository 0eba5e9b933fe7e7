// Stand-in for the outside float-window library: overlay windows (WindowManager, TYPE_APPLICATION_OVERLAY) kept by tag.
package com.example.yyfloatviewlibrary;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import java.util.HashMap;
import java.util.Map;

public class YYFloatViewSDK {

    private static final YYFloatViewSDK sInstance = new YYFloatViewSDK();
    private WindowManager mWindowManager;
    private final Map<String, View> mViews = new HashMap<>();
    private final Map<String, WindowManager.LayoutParams> mParams = new HashMap<>();

    public static YYFloatViewSDK getInstance() {
        return sInstance;
    }

    public void show(Context context, String tag, View view, int x, int y, int width, int height) {
        View old = mViews.get(tag);
        if (old != null) {
            old.setVisibility(View.VISIBLE);
            return;
        }
        mWindowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                width > 0 ? width : WindowManager.LayoutParams.WRAP_CONTENT,
                height > 0 ? height : WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        lp.gravity = Gravity.TOP | Gravity.START;
        lp.x = x;
        lp.y = y;
        mWindowManager.addView(view, lp);
        mViews.put(tag, view);
        mParams.put(tag, lp);
    }

    public void hide(String tag) {
        View view = mViews.remove(tag);
        mParams.remove(tag);
        if (view != null) {
            mWindowManager.removeView(view);
        }
    }

    public View getView(String tag) {
        return mViews.get(tag);
    }

    public boolean isShow(String tag) {
        return mViews.containsKey(tag);
    }

    public void updateView(String tag, View view) {
        View old = mViews.get(tag);
        if (old == null) {
            return;
        }
        mWindowManager.removeView(old);
        mWindowManager.addView(view, mParams.get(tag));
        mViews.put(tag, view);
    }

    public void updateSizeAndshow(String tag, int width, int height) {
        View view = mViews.get(tag);
        if (view == null) {
            return;
        }
        WindowManager.LayoutParams lp = mParams.get(tag);
        lp.width = width;
        lp.height = height;
        mWindowManager.updateViewLayout(view, lp);
        view.setVisibility(View.VISIBLE);
    }

    public int getStartX(String tag) {
        WindowManager.LayoutParams lp = mParams.get(tag);
        return lp == null ? 0 : lp.x;
    }

    public int getStartY(String tag) {
        WindowManager.LayoutParams lp = mParams.get(tag);
        return lp == null ? 0 : lp.y;
    }
}
