package com.seldato.fengvoicepro.AD;

// Plain stand-in for the ad and update service: shows no ad, asks no update server.

import android.app.Activity;
import android.content.Context;

public class ADSDK {
    private static final ADSDK sInstance = new ADSDK();
    public static boolean mIsGDT = false;
    public static String nowCheckVersion = "";
    /**
     * Service and privacy pages shipped with the app (assets server.html, private.html).
     */
    public static String HOST = "file:///android_asset";

    public static ADSDK getInstance() {
        return sInstance;
    }

    public void init(Context context) {
    }

    public void showAD(Activity activity, boolean b, OnADFinishListener listener) {
        listener.result(false);
    }

    public interface OnADFinishListener {
        void result(boolean isSuccess);
    }
}
