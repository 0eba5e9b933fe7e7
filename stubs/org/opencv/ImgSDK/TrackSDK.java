// Plain stand-in for the outside screen recorder (screen recording is the device's): gives a blank screen-sized bitmap.
package org.opencv.ImgSDK;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;

public class TrackSDK {
    private static final TrackSDK sInstance = new TrackSDK();
    private Bitmap mBitmap;
    private boolean mRecording;

    public static TrackSDK getInstance() {
        return sInstance;
    }

    public void startRecording(Context context, OnStrartRecordListener listener) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        if (mBitmap == null) mBitmap = Bitmap.createBitmap(dm.widthPixels, dm.heightPixels, Bitmap.Config.ARGB_8888);
        mRecording = true;
        listener.result(true, "");
    }

    public boolean isRecording() {
        return mRecording;
    }

    public Bitmap getBitMap() {
        return mBitmap;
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
