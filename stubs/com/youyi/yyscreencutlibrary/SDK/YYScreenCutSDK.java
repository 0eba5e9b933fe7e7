// Stand-in for the outside screen-capture library: screen capture is the device's; this hands back a blank screen-sized Bitmap.
package com.youyi.yyscreencutlibrary.SDK;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;

public class YYScreenCutSDK {

    private static final YYScreenCutSDK sInstance = new YYScreenCutSDK();

    public static YYScreenCutSDK getInstance() {
        return sInstance;
    }

    public void cutFull(Context context, OnCutListener listener) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        listener.result(true, Bitmap.createBitmap(dm.widthPixels, dm.heightPixels, Bitmap.Config.ARGB_8888));
    }

    // the area choice is the device's too: the whole screen
    public void cutRect(Context context, Object rect, OnCutListener listener) {
        cutFull(context, listener);
    }

    public interface OnCutListener {
        void result(boolean success, Bitmap bitmap);
    }
}
