package com.seldato.fengvoicepro.Util;

public class RawUtils {
    // makes the folders the app writes into
    public static void getAllRawFile() {
        ImgUtil.imgDir().mkdirs();
    }
}
