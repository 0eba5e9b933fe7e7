// Plain stand-in for OpenCV's base loader callback.
package org.opencv.android;

import android.content.Context;
import android.util.Log;

public class BaseLoaderCallback implements LoaderCallbackInterface {

    public BaseLoaderCallback(Context context) {
    }

    @Override
    public void onManagerConnected(int status) {
        // Only logs a failed status and ignores the context; OpenCV's own callback also shows an
        // error dialog and finishes the Activity.
        if (status != SUCCESS) Log.e("OpenCVLoader", "load failed: " + status);
    }
}
