// Plain stand-in for the outside screen recorder (screen recording is the device's): gives a blank screen-sized bitmap.
package org.opencv.ImgSDK;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;

public class TrackSDK {
    private static final TrackSDK sInstance = new TrackSDK();
    private int mWidth, mHeight;
    private boolean mRecording;

    public static TrackSDK getInstance() {
        return sInstance;
    }

    public void startRecording(Context context, OnStrartRecordListener listener) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        mWidth = dm.widthPixels;
        mHeight = dm.heightPixels;
        mRecording = true;
        listener.result(true, "");
    }

    public boolean isRecording() {
        return mRecording;
    }

    // a new frame each call: callers recycle it
    public Bitmap getBitMap() {
        return Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
    }

    public void destroyRecording(OnDestroyRecordListener listener) {
        mRecording = false;
        listener.result(true, "");
    }

    public interface OnStrartRecordListener {
        void result(boolean sucess, String msg);
    }

    public interface OnDestroyRecordListener {
        void result(boolean sucess, String msg);
    }
}
