package com.seldato.fengvoicepro.SDK.OCR;

// Plain stand-in for the cloud OCR service: it finds no text.

import android.content.Context;

public class OCRSDK {
    private static final OCRSDK sInstance = new OCRSDK();

    public static OCRSDK getInstance() {
        return sInstance;
    }

    public void init() {
    }

    public void startOCR(Context context, String path, OnORCResultListener listener) {
        listener.result("");
    }

    public interface OnORCResultListener {
        void result(String content);
    }
}
