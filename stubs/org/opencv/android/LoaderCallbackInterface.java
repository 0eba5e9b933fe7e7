// Plain stand-in for OpenCV's loader callback interface (no native library is loaded).
package org.opencv.android;

public interface LoaderCallbackInterface {
    int SUCCESS = 0;

    void onManagerConnected(int status);
}
